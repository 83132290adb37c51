package CaldaRel;

import Acciones.A_algoritmos;
import Acciones.A_circulo;
import Acciones.A_rama;
import Acciones.Acciones;
import Acciones.ListaAcciones;

import Sistema.Arista;
import Sistema.ListaAristas;
import Sistema.ListaPuntos;
import Sistema.Punto;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a Delaunay triangulation in two phases: an incremental triangulation over the sorted
 * points, then repeated edge flips until no edge is illegal.
 */
public class Delone {
    
    /**
     * Metodo para calcular la triangulacion de Delone
     * @param paso_a_paso verdadero si se calcula paso a paso
     * @param puntos      Puntos para calcular la triangulacion
     * @param acciones    Lista de acciones con todos los pasos realizados
     * @return  Lista de aristas con la triangulacion de Delone
     */
    public static ListaAristas calcularDelone(boolean paso_a_paso, ListaPuntos puntos, Acciones acciones) {
        ListaAristas nueva = new ListaAristas();
        ListaAristas salida = new ListaAristas();
        ListaCircular C = new ListaCircular();
        
        List<Integer> comentarios = new ArrayList<>();
        comentarios.add(0);
        comentarios.add(3);
        
        if (paso_a_paso) {
            ListaAcciones l_accion = new ListaAcciones();
            List<Integer> seleccionados = new ArrayList<>();
            l_accion.add(new A_algoritmos(seleccionados, comentarios));
            acciones.add("Empezar triangulación de Delone", salida, l_accion);
        }
        int n = puntos.size();
        
        // With fewer than three points an empty list is returned, after the start step has already
        // been recorded when stepping.
        if (puntos.size() < 3) {
            return nueva;
        }
        
        // Sorting fixes the order in which points are inserted; each new point is inserted next to
        // the one inserted just before it.
        puntos.ordenar();
        
        // C holds the current outer boundary as a circular sequence, so neighbours at j-1 and j+1
        // wrap around its ends.
        C.add(puntos.get(0));
        Punto pi = puntos.get(1);
        C.add(pi);
        anadirArista(pi, (Punto) C.get(0), salida);
        
        //Triangulacion incremental
        for (int i = 2; i < n; i++) {
            //Añadir puntos
            int j = C.indexOf(pi) + 1;
            // j was taken from the previous pi before this reassignment. The new point goes after
            // it, followed by a second copy of pimenos1. The boundary then reads pimenos1, pi,
            // pimenos1, so the walks below can start from the new point on both sides.
            pi = puntos.get(i);
            Punto pimenos1 = puntos.get(i - 1);
            C.add(j, pi);
            C.add(j + 1, pimenos1);
            // pimenos1 is the nearest point in the sort order, so pi always sees it, even when
            // both walks below stop at once because pi is collinear with its boundary neighbours.
            anadirArista(pi, pimenos1, salida);

            //Apretar triangulacion
            Punto aux = (Punto) C.get(j + 1);
            // Walk one way: while C[j], C[j+1], C[j+2] turn clockwise (negative determinant), pi
            // gets an edge to the middle vertex and that vertex leaves the boundary.
            while (testTriangulo((Punto) C.get(j), (Punto) C.get(j + 1), (Punto) C.get(j + 2)) < 0) {

                anadirArista(pi, (Punto) C.get(j + 1), salida);
                C.remove(j + 1);
                // A removal with a wrapped index can fall before pi and shift it, so its position
                // is looked up again instead of being kept.
                j = C.indexOf(pi);
            }
            //Añadir aristas hacia izquierda
            if (!aux.equals(C.get(j + 1))) {
                anadirArista(pi, (Punto) C.get(j + 1), salida);
            }
            aux = (Punto) C.get(j - 1);
            // Same walk in the other direction. The sign test is reversed because the three points
            // are taken in the opposite order.
            while (testTriangulo((Punto) C.get(j), (Punto) C.get(j - 1), (Punto) C.get(j - 2)) > 0) {
                anadirArista(pi, (Punto) C.get(j - 1), salida);
                C.remove(j - 1);
                j = C.indexOf(pi);

            }
            //Añadir aristas hacia la derecha
            if (!aux.equals(C.get(j - 1))) {
                anadirArista(pi, (Punto) C.get(j - 1), salida);
            }
        }
        if (paso_a_paso) {
            ListaAcciones l_accion = new ListaAcciones();
            List<Integer> seleccionados = new ArrayList<>();
            seleccionados.add(1);
            l_accion.add(new A_algoritmos(seleccionados, comentarios));
            acciones.add("Partir de una triangulación incremental. Buscar aristas inválidas", salida, l_accion);
        }
        
        //Comprobar si es una arista ilegal
        boolean cambio = false;
        // A flip can make other edges illegal, so whole passes repeat until one pass changes
        // nothing.
        do {

            cambio = false;
            for (int i = 0; i < salida.size(); i++) {
                // esIlegal rewrites a flipped edge at the same index, so the loop index stays
                // valid.
                if (esIlegal(salida.get(i), salida, acciones, paso_a_paso)) {
                    cambio = true;
                }
            }
            if (cambio && paso_a_paso) {
                ListaAcciones l_accion = new ListaAcciones();
                List<Integer> seleccionados = new ArrayList<>();
                seleccionados.add(12);
                l_accion.add(new A_algoritmos(seleccionados, comentarios));
                acciones.add("Ha habido cambio. Seguir buscando", salida, l_accion);
            }
        } while (cambio);

        if (paso_a_paso) {
            ListaAcciones l_accion = new ListaAcciones();
            acciones.add("Fin triangulación", salida, l_accion);
        }
        return salida;
    }

    /**
     * Metodo auxiliar para calcular la triangulacion de Delone. Devuelve >0 si los puntos vertices estan en posicion CCW
     * Sea A = a1,a2; B = b1,b2; C = c1,c2
     * A_t =    | a1 a2 1 |
     * B_t =    | b1 b2 1 |
     * C_t =    | c1 c2 1 |
     * 
     * Devuelve el determinante de la matriz formada por A_t, B_t y C_t
     * @param p1    Punto 1
     * @param p2    Punto 2
     * @param p3    Punto 3
     * @return  Devuelve un valor flotante
     */
    private static double testTriangulo(Punto p1, Punto p2, Punto p3) {
        // Twice the signed area of p1, p2, p3: positive counterclockwise, negative clockwise, zero
        // collinear. Example (0,0),(1,0),(0,1): 1*1 - 0 - 0 + 0 + 0 - 0 = 1.
        double x1, x2, x3, y1, y2, y3;
        x1 = p1.getX();
        x2 = p2.getX();
        x3 = p3.getX();
        y1 = p1.getY();
        y2 = p2.getY();
        y3 = p3.getY();
        return (x2 * y3 - y2 * x3 - x1 * y3 + x1 * y2 + y1 * x3 - y1 * x2);
    }

    /**
     * Metodo para añadir aristas. Si la arista ya existe se quita y se vuelve a añadir al final
     * @param p1        Punto 1
     * @param p2        Punto 2
     * @param delone    Lista para guardar las aristas de Delone
     */
    public static void anadirArista(Punto p1, Punto p2, ListaAristas delone) {
        // Keeps one copy per edge as judged by Arista.equals. A repeated edge is moved to the end
        // rather than added twice.
        if (delone.size() > 0) {
            for (int i = 0; i < delone.size(); i++) {
                if (delone.get(i).equals(new Arista(p1, p2))) {
                    delone.eliminar(i);
                    delone.add(new Arista(p1, p2));
                    return;
                }
            }
        }
        delone.add(new Arista(p1, p2));
    }

    /**
     *  Sean p3 y p4 los puntos opuestos a la arista p1p2 a cada lado. La arista es ilegal si
     * p4 esta dentro del circulo que pasa por p1, p2 y p3; en ese caso se cambia la arista por p3p4 (flip)
     * @param a           Arista
     * @param aristas     Lista de aristas
     * @param acciones    Lista de acciones donde se guarda paso a paso
     * @param paso_a_paso  Verdadero si se calcula paso a paso
     * @return      Verdadero si la arista era ilegal y se ha hecho el flip
     */
    public static boolean esIlegal(Arista a, ListaAristas aristas, Acciones acciones, boolean paso_a_paso) {
        List<Integer> comentarios = new ArrayList<>();
        comentarios.add(0);
        comentarios.add(3);
        
        Punto p1 = a.getP1();
        Punto p2 = a.getP2();
        Punto aux = null, p3 = null, p4 = null;
        boolean encontrado = false;

        //p3 debe ser aquel punto en el lado izquierdo de la arista y p4 aquel a la derecha
        ListaPuntos p1_adyacentes = aristas.getAdyacentes(p1);
        // The third vertices of the triangles on this edge are the points adjacent to both p1 and
        // p2.
        for (int i = 0; i < p1_adyacentes.size(); i++) {
            aux = p1_adyacentes.get(i);

            if (!aux.equals(p2)) {
                encontrado = false;
                ListaPuntos p2_adyacentes = aristas.getAdyacentes(p2);
                for (int j = 0; j < p2_adyacentes.size(); j++) {
                    if (aux.equals(p2_adyacentes.get(j))) {
                        encontrado = true;
                        break;
                    }
                }
                if (encontrado) {
                    // Common neighbours strictly to the left are candidates for p3; the rest,
                    // including collinear ones, are candidates for p4.
                    if (testTriangulo(p1, p2, aux) > 0) {
                        
                        if (p3 == null) {
                            p3 = aux;
                            continue;
                        }
                        // Among several candidates on one side, the one with the smallest sum of
                        // distances to p1 and p2 is kept.
                        if (Point2D.distance(p1.getX(), p1.getY(), p3.getX(), p3.getY()) + Point2D.distance(p2.getX(), p2.getY(), p3.getX(), p3.getY())
                                > Point2D.distance(p1.getX(), p1.getY(), aux.getX(), aux.getY()) + Point2D.distance(p2.getX(), p2.getY(), aux.getX(), aux.getY())) {
                            p3 = aux;
                        }
                    } else {
                        
                        if (p4 == null) {
                            p4 = aux;
                            continue;
                        }
                        if (Point2D.distance(p1.getX(), p1.getY(), p4.getX(), p4.getY()) + Point2D.distance(p2.getX(), p2.getY(), p4.getX(), p4.getY())
                                > Point2D.distance(p1.getX(), p1.getY(), aux.getX(), aux.getY()) + Point2D.distance(p2.getX(), p2.getY(), aux.getX(), aux.getY())) {
                            p4 = aux;
                        }
                    }
                }
            }
        }
        // An edge with no triangle on one side lies on the boundary and is never flipped.
        if ((p3 == null) || (p4 == null)) {     //Comprobar si son validos los triangulos
            if (paso_a_paso) {
                ListaAcciones l_accion = new ListaAcciones();
                ListaAristas nueva_ = new ListaAristas();
                nueva_.add(a);
                l_accion.add(new A_rama(nueva_));
                List<Integer> seleccionados = new ArrayList<>();
                seleccionados.add(7);
                seleccionados.add(8);
                l_accion.add(new A_algoritmos(seleccionados, comentarios));
                acciones.add("Arista válida", aristas, l_accion);

            }
            return false;
        }

        // p3 lies strictly left of p1p2, so the denominator inside circuncentro is non-zero here.
        Point2D.Double centro = circuncentro(p1, p2, p3);
        double radio = Point2D.distance(p1.getX(), p1.getY(), centro.getX(), centro.getY());
        double distp4 = Point2D.distance(p4.getX(), p4.getY(), centro.getX(), centro.getY());
        Punto centro_dibujo = new Punto((int) Math.round(centro.x), (int) Math.round(centro.y));

        // The comparison is strict, so a p4 exactly on the circle leaves the edge unchanged.
        // Radius and distp4 are both measured from the exact center; only the drawn circle is
        // rounded to whole pixels.
        if (distp4 < radio) {
            if (paso_a_paso) {
                ListaAcciones l_accion = new ListaAcciones();
                l_accion.add(new A_circulo(centro_dibujo, radio));
                ListaAristas lista = new ListaAristas();
                lista.add(a);
                l_accion.add(new A_rama(lista));
                List<Integer> seleccionados = new ArrayList<>();
                seleccionados.add(9);
                seleccionados.add(8);
                l_accion.add(new A_algoritmos(seleccionados, comentarios));
                acciones.add("Encontrada arista ilegal", aristas, l_accion);

            }
            // The same Arista object gets the new endpoints p3, p4 and goes back to its old index,
            // so the list order is unchanged.
            int pos = aristas.esta2(a);
            aristas.eliminar(pos);
            a.setPuntos(p3, p4);
            aristas.add(a, pos);

            if (paso_a_paso) {
                ListaAcciones l_accion = new ListaAcciones();
                l_accion.add(new A_circulo(centro_dibujo, radio));
                ListaAristas nueva = new ListaAristas();
                nueva.add(a);
                l_accion.add(new A_rama(nueva));
                List<Integer> seleccionados = new ArrayList<>();
                seleccionados.add(9);
                seleccionados.add(10);
                seleccionados.add(11);
                l_accion.add(new A_algoritmos(seleccionados, comentarios));
                acciones.add("Flip", aristas, l_accion);
            }
            return true;
        }
        if (paso_a_paso) {
            ListaAcciones l_accion = new ListaAcciones();
            ListaAristas nueva_ = new ListaAristas();
            nueva_.add(a);
            l_accion.add(new A_rama(nueva_));
            List<Integer> seleccionados = new ArrayList<>();
            seleccionados.add(7);
            seleccionados.add(8);
            l_accion.add(new A_algoritmos(seleccionados, comentarios));
            acciones.add("Arista válida", aristas, l_accion);
        }
        return false;
    }
    
    /**
     * Metodo auxiliar para esIlegal. Calcula el centro del circulo que pasa por los tres puntos
     * @param p1    Punto 1
     * @param p2    Punto 2
     * @param p3    Punto 3
     * @return El centro del circulo
     */
    public static Point2D.Double circuncentro(Punto p1, Punto p2, Punto p3) {
        double ax, ay, bx, by, cx, cy;
        ax = p1.getX();
        ay = p1.getY();
        bx = p2.getX();
        by = p2.getY();
        cx = p3.getX();
        cy = p3.getY();

        // D equals testTriangulo(p1, p2, p3) and is zero for collinear points. Example
        // (0,0),(2,0),(0,2): D = 4, px = 4/4 = 1, py = 4/4 = 1, center (1,1).
        double D = ((ax - cx) * (by - cy) - (bx - cx) * (ay - cy));
        double px = (((ax - cx) * (ax + cx) + (ay - cy) * (ay + cy)) / 2 * (by - cy) - ((bx - cx) * (bx + cx) + (by - cy) * (by + cy)) / 2 * (ay - cy)) / D;
        double py = (((bx - cx) * (bx + cx) + (by - cy) * (by + cy)) / 2 * (ax - cx) - ((ax - cx) * (ax + cx) + (ay - cy) * (ay + cy)) / 2 * (bx - cx)) / D;
        
        // Kept in double: a center truncated to whole numbers misjudges points near the circle.
        return new Point2D.Double(px, py);
    }
}
