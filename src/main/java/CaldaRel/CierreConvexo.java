/*
 * Computes the convex hull of a point set incrementally and returns its boundary as a closed chain
 * of edges. After puntos.ordenar() runs, the points are added one at a time to a circular list C
 * of hull vertices. Each new point is spliced in next to the previous one, then testTriangulo
 * orientation checks remove vertices on each side of it. Finally, consecutive vertices of C are
 * joined into edges, the last one closing back to the first. In step mode each stage is recorded
 * into acciones with highlights and the comentarios list (7, 23).
 */
package CaldaRel;

import Acciones.A_algoritmos;
import Acciones.A_arista;
import Acciones.A_linea;
import Acciones.A_seleccionar;
import Acciones.Acciones;
import Acciones.ListaAcciones;

import Sistema.Arista;
import Sistema.ListaAristas;
import Sistema.ListaPuntos;
import Sistema.Punto;

import java.util.ArrayList;
import java.util.List;

public class CierreConvexo {

    /**
     * Fewer than three points return the empty list; in step mode the start step has already been
     * recorded by then. ordenar is called on the caller's own list, so any reordering it does is
     * visible to the caller. nueva stays empty until the final loop, so every snapshot recorded
     * before that loop carries no edges.
     */
    public static ListaAristas cierre_convexo(boolean paso_a_paso, ListaPuntos puntos, Acciones acciones) {
        ListaAristas nueva = new ListaAristas();
        List<Integer> comentarios = new ArrayList<Integer>();
        comentarios.add(7);
        comentarios.add(23);
        if (paso_a_paso) {
            ListaAcciones l_accion = new ListaAcciones();
            List<Integer> seleccionados = new ArrayList<Integer>();
            seleccionados.add(0);
            l_accion.add(new A_algoritmos(
                    seleccionados,
                    comentarios));
            acciones.add("Empezar cierre convexo", nueva, l_accion);
        }
        ListaCircular C = new ListaCircular();
        Punto p1, p2;
        Punto pi, pimenos1;
        int n = puntos.size();
        if (puntos.size() < 3) {
            return nueva;
        }
        puntos.ordenar();
        int j;
        // C starts with the first two points, and the loop handles the points from index 2 onward.
        C.add(puntos.get(0));
        pi = puntos.get(1);
        C.add(pi);
        if (paso_a_paso) {
            ListaAcciones l_accion = new ListaAcciones();

            List<Integer> seleccionados = new ArrayList<Integer>();
            seleccionados.add(3);
            seleccionados.add(4);
            seleccionados.add(5);
            seleccionados.add(2);
            l_accion.add(new A_algoritmos(
                    seleccionados,
                    comentarios));
            acciones.add("Calculando valores iniciales", nueva, l_accion);
        }
        for (int i = 2; i < n; i++) {
            // pi still holds point i-1 here, set before the loop or by the previous pass, so j is
            // the slot just after it in C. Swapping this line with the next would look up the new
            // point, which is not in C yet.
            j = C.indexOf(pi) + 1;
            pi = puntos.get(i);
            if (paso_a_paso) {
                ListaAcciones l_accion = new ListaAcciones();
                Punto pa = pi;

                l_accion.add(new A_seleccionar(
                        pa));
                List<Integer> seleccionados = new ArrayList<Integer>();
                seleccionados.add(9);
                seleccionados.add(10);
                seleccionados.add(8);
                l_accion.add(new A_algoritmos(
                        seleccionados,
                        comentarios));
                acciones.add("Siguiente punto a procesar", nueva, l_accion);
            }

            pimenos1 = puntos.get(i - 1);
            // The two inserts leave C as ..., p(i-1), pi, p(i-1), ..., wedging pi between two
            // copies of the previous point; the loops below trim whatever fails the turn test.
            // Example: from [p0, p1], the pass with i = 2 gives C = [p0, p1, p2, p1] with j = 2,
            // so the first test reads indexes 2, 3 and 4 of a four-element list.
            C.add(j, pi);
            C.add(j + 1, pimenos1);
            if (paso_a_paso) {
                ListaAcciones l_accion = new ListaAcciones();
                Punto pa = pi;
                Punto pb = pimenos1;

                l_accion.add(new A_arista(new Arista(pa, pb)));
                List<Integer> seleccionados = new ArrayList<Integer>();
                seleccionados.add(11);
                seleccionados.add(12);
                seleccionados.add(8);
                seleccionados.add(13);
                l_accion.add(new A_algoritmos(
                        seleccionados,
                        comentarios));
                acciones.add("Se junta al punto anterior", nueva, l_accion);
            }
            p1 = (Punto) C.get(j + 1);

            // Remove points after pi while they turn the wrong way (lower support)
            double t = testTriangulo((Punto) C.get(j), (Punto) C.get(j + 1), (Punto) C.get(j + 2));
            // The triple is pi, the vertex after it and the one after that. A negative value is a
            // clockwise turn (see testTriangulo) and drops the middle vertex. Zero, for a
            // collinear triple, ends the loop and keeps the vertex.
            while (t < 0) {
                if (paso_a_paso) {
                    ListaAcciones l_accion = new ListaAcciones();
                    l_accion.add(new A_arista(new Arista((Punto) C.get(j), (Punto) C.get(j + 1))));
                    l_accion.add(new A_arista(new Arista((Punto) C.get(j + 1), (Punto) C.get(j + 2))));
                    l_accion.add(new A_arista(new Arista((Punto) C.get(j), (Punto) C.get(j + 2))));
                    List<Integer> seleccionados = new ArrayList<Integer>();
                    seleccionados.add(15);
                    seleccionados.add(16);
                    seleccionados.add(17);
                    l_accion.add(new A_algoritmos(seleccionados, comentarios));
                    acciones.add("Buscando soporte inferior", nueva, l_accion);
                }
                C.remove(j + 1);
                // Removal at j+1 does not move pi, so this lookup yields the same j.
                j = C.indexOf(pi);

                t = testTriangulo((Punto) C.get(j), (Punto) C.get(j + 1), (Punto) C.get(j + 2));
            }
            if (paso_a_paso) {
                ListaAcciones l_accion = new ListaAcciones();
                Punto pa = (Punto) C.get(j + 1);
                Punto pb = pi;

                l_accion.add(new A_arista(new Arista(pa, pb)));
                List<Integer> seleccionados = new ArrayList<Integer>();
                seleccionados.add(15);
                seleccionados.add(16);
                seleccionados.add(17);
                l_accion.add(new A_algoritmos(
                        seleccionados,
                        comentarios));
                acciones.add("Encontrado el soporte inferior", nueva, l_accion);
            }

            // Remove points before pi while the triangle is positive (upper support)
            t = testTriangulo((Punto) C.get(j), (Punto) C.get(j - 1), (Punto) C.get(j - 2));
            // Mirror of the loop above: the triple is pi, the vertex before it and the one before
            // that, and each positive value drops the middle vertex.
            while (t > 0) {
                C.remove(j - 1);
                // Removing at j-1 shifts pi one slot left, so j must be found again; without it,
                // C.get(j) would read the vertex after pi.
                j = C.indexOf(pi);
                if (paso_a_paso) {
                    ListaAcciones l_accion = new ListaAcciones();
                    Punto pa = (Punto) C.get(j);
                    Punto pb = (Punto) C.get(j - 1);
                    Arista nueva_a = new Arista(pa, pb);
                    l_accion.add(new A_arista(nueva_a));
                    pa = (Punto) C.get(j - 1);
                    pb = (Punto) C.get(j - 2);
                    nueva_a = new Arista(pa, pb);
                    l_accion.add(new A_arista(nueva_a));
                    pa = (Punto) C.get(j);
                    pb = (Punto) C.get(j - 2);
                    nueva_a = new Arista(pa, pb);
                    l_accion.add(new A_arista(nueva_a));

                    List<Integer> seleccionados = new ArrayList<Integer>();
                    seleccionados.add(19);
                    seleccionados.add(20);
                    seleccionados.add(21);
                    l_accion.add(new A_algoritmos(seleccionados, comentarios));
                    acciones.add("Triangulo negativo", nueva, l_accion);
                }
                t = testTriangulo((Punto) C.get(j), (Punto) C.get(j - 1), (Punto) C.get(j - 2));
            }
            if (paso_a_paso) {
                ListaAcciones l_accion = new ListaAcciones();
                l_accion.add(new A_linea((Punto) C.get(j), (Punto) C.get(j - 1)));
                l_accion.add(new A_linea((Punto) C.get(j - 1), (Punto) C.get(j - 2)));
                l_accion.add(new A_linea((Punto) C.get(j), (Punto) C.get(j - 2)));
                List<Integer> seleccionados = new ArrayList<Integer>();
                seleccionados.add(19);
                seleccionados.add(20);
                seleccionados.add(21);
                l_accion.add(new A_algoritmos(seleccionados, comentarios));
                acciones.add("Triangulo positivo", nueva, l_accion);
            }

        }
        //creo vector de aristas 
        for (int i = 0; i < C.size(); i++) {
            p1 = (Punto) C.get(i % C.size());
            p2 = (Punto) C.get((i + 1) % C.size());
            Arista nueva_arista = new Arista(p1, p2);
            if (paso_a_paso) {
                ListaAcciones l_accion = new ListaAcciones();
                Punto pa = p1;
                Punto pb = p2;

                l_accion.add(new A_arista(new Arista(pa, pb)));
                List<Integer> seleccionados = new ArrayList<Integer>();
                seleccionados.add(24);
                seleccionados.add(25);
                seleccionados.add(26);
                seleccionados.add(27);
                seleccionados.add(28);
                l_accion.add(new A_algoritmos(
                        seleccionados,
                        comentarios));
                acciones.add("Agregar arista", nueva, l_accion);
            }
            nueva.add(nueva_arista);
        }
        if (paso_a_paso) {
            ListaAcciones l_accion = new ListaAcciones();

            List<Integer> seleccionados = new ArrayList<Integer>();
            l_accion.add(new A_algoritmos(
                    seleccionados,
                    comentarios));
            acciones.add("Fin del algoritmo CC", nueva, l_accion);
        }
        return nueva;
    }

    /**
     * Returns twice the signed area of triangle p1, p2, p3, the expanded cross product (p2 - p1) x
     * (p3 - p1). It is positive for a counterclockwise turn with y pointing up, negative for
     * clockwise and zero when collinear. Example: (0,0), (1,0), (0,1) gives 1*1 - 0*0 - 0*1 + 0*0
     * + 0*0 - 0*1 = 1.
     */
    private static double testTriangulo(Punto p1, Punto p2, Punto p3) {
        double x1, x2, x3, y1, y2, y3;
        x1 = p1.getX();
        x2 = p2.getX();
        x3 = p3.getX();
        y1 = p1.getY();
        y2 = p2.getY();
        y3 = p3.getY();
        return x2 * y3 - y2 * x3 - x1 * y3
                + x1 * y2 + y1 * x3 - y1 * x2;
    }

}
