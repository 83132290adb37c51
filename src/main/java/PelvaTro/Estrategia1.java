/*
 * Triangulates a point set by merging its convex hull with a polygonization, splitting the result
 * into regions with Regiones and running MWT on each. Subregions 1 onward are rotated and, if
 * needed, reversed first, and region 0 loses a repeated closing point. Every partial result is
 * merged into one ListaAristas, which is returned. With paso_a_paso set, each stage is also
 * recorded in acciones with a label, the selected text positions and comment position 0.
 */
package PelvaTro;

import Acciones.A_algoritmos;
import Acciones.A_regionPoligono;
import Acciones.A_subregion;
import Acciones.Acciones;
import Acciones.ListaAcciones;

import CaldaRel.CierreConvexo;
import CaldaRel.Poligonizar;

import BraleVo.MWT;

import Sistema.ListaAristas;
import Sistema.ListaPuntos;
import Sistema.Punto;

import java.util.ArrayList;
import java.util.List;

public class Estrategia1 {

    public static ListaAristas calcular(boolean paso_a_paso, ListaPuntos puntos, Acciones acciones) {
        ListaAristas salida = new ListaAristas();

        // This one comment list is shared by every recorded step, so all of them show comment
        // position 0.
        List<Integer> comentarios = new ArrayList<Integer>();
        comentarios.add(0);

        if (paso_a_paso == true) {
            ListaAcciones l_accion = new ListaAcciones();

            List<Integer> seleccionados = new ArrayList<Integer>();
            seleccionados.add(0);

            l_accion.add(new A_algoritmos(seleccionados, comentarios));
            acciones.add("Empezar la triangulación", salida, l_accion);
        }

        // Both helpers run without step mode and with no Acciones, so only this method's own steps
        // reach acciones.
        ListaAristas cierre = CierreConvexo.cierre_convexo(false, puntos, null);

        if (paso_a_paso == true) {
            ListaAcciones l_accion = new ListaAcciones();

            List<Integer> seleccionados = new ArrayList<Integer>();
            seleccionados.add(2);

            l_accion.add(new A_algoritmos(seleccionados, comentarios));
            acciones.add("Cierre Convexo", cierre, l_accion);
        }

        ListaAristas poligonizacion = Poligonizar.poligonizar(false, puntos, null);

        if (paso_a_paso == true) {
            ListaAcciones l_accion = new ListaAcciones();

            List<Integer> seleccionados = new ArrayList<Integer>();
            seleccionados.add(4);

            l_accion.add(new A_algoritmos(seleccionados, comentarios));
            acciones.add("Poligonización", poligonizacion, l_accion);
        }

        // The merged hull and polygon edges are the boundaries from which Regiones is built below.
        salida.fusionar(cierre);
        salida.fusionar(poligonizacion);

        if (paso_a_paso == true) {
            ListaAcciones l_accion = new ListaAcciones();

            List<Integer> seleccionados = new ArrayList<Integer>();
            seleccionados.add(6);

            l_accion.add(new A_algoritmos(seleccionados, comentarios));
            acciones.add("Cierre Convexo y Poligonización", salida, l_accion);
        }

        // Region 0 is handled apart from the rest: subregions are triangulated in the loop, region
        // 0 after it.
        Regiones regiones = new Regiones(cierre, poligonizacion);

        if (paso_a_paso == true) {
            ListaAcciones l_accion = new ListaAcciones();

            ListaPuntos pol0 = regiones.get(0);

            l_accion.add(new A_regionPoligono(pol0));

            for (int i = 1; i < regiones.size(); i++) {
                l_accion.add(new A_subregion(regiones.get(i)));
            }

            List<Integer> seleccionados = new ArrayList<Integer>();
            seleccionados.add(8);

            l_accion.add(new A_algoritmos(seleccionados, comentarios));
            acciones.add("Regiones encontradas", salida, l_accion);
        }

        for (int i = 1; i < regiones.size(); i++) {
            if (paso_a_paso == true) {
                ListaAcciones l_accion = new ListaAcciones();

                ListaPuntos pol0 = regiones.get(i);

                l_accion.add(new A_subregion(pol0));

                List<Integer> seleccionados = new ArrayList<Integer>();
                seleccionados.add(10);
                seleccionados.add(11);

                l_accion.add(new A_algoritmos(seleccionados, comentarios));
                acciones.add("Triangular subregión", salida, l_accion);
            }

            // The clone is sorted only to pick its first point; the rotation below rebuilds the
            // list from the unsorted region. Example: region [A, B, C, D] whose sorted first point
            // is C gives pos 2 and the order [C, D, A, B].
            ListaPuntos nuevosPuntos = (ListaPuntos) regiones.get(i).clone();
            nuevosPuntos.ordenar();

            Punto p = nuevosPuntos.get(0);

            // Reordena la subregión para que empiece por el primer punto ordenado
            int pos = regiones.get(i).darPos(p);
            nuevosPuntos.vaciar();
            nuevosPuntos.add(p);

            for (int j = pos + 1; j < regiones.get(i).size(); j++) {
                nuevosPuntos.add(regiones.get(i).get(j));
            }

            for (int j = 0; j < pos; j++) {
                nuevosPuntos.add(regiones.get(i).get(j));
            }

            Punto p1 = nuevosPuntos.get(0);
            Punto pa = nuevosPuntos.get(1);
            Punto pb = nuevosPuntos.get(nuevosPuntos.size() - 1);

            // testTriangulo gives the cross product of pa - p1 and pb - p1, so its sign tells on
            // which side of the first edge the last vertex lies.
            double t = testTriangulo(p1, pa, pb);

            // Si la orientación es positiva se invierte el recorrido
            if (t > 0) {
                // Example: p1 (0,0), pa (1,0), pb (0,1) gives t = 1, so the list is rebuilt as p1,
                // then the vertices from the last back to index 1, then p1 again through add.
                ListaPuntos nuevosPuntos2 = new ListaPuntos();
                nuevosPuntos2.addSinRestricciones(p1);

                for (int j = nuevosPuntos.size() - 1; j > 0; j--) {
                    nuevosPuntos2.addSinRestricciones(nuevosPuntos.get(j));
                }
                nuevosPuntos2.add(p1);

                nuevosPuntos = nuevosPuntos2;
            }

            // MWT gets its own empty Acciones so that its inner steps stay out of the caller's
            // list.
            ListaAristas triangulacion = MWT.calcular(false, nuevosPuntos, new Acciones());

            salida.fusionar(triangulacion);

            if (paso_a_paso == true) {
                ListaAcciones l_accion = new ListaAcciones();

                ListaPuntos pol0 = regiones.get(i);

                l_accion.add(new A_subregion(pol0));

                List<Integer> seleccionados = new ArrayList<Integer>();
                seleccionados.add(10);
                seleccionados.add(11);

                l_accion.add(new A_algoritmos(seleccionados, comentarios));
                acciones.add("Triangulando subregión", salida, l_accion);
            }
        }

        ListaPuntos pol = regiones.get(0);

        if (paso_a_paso == true) {
            ListaAcciones l_accion = new ListaAcciones();
            l_accion.add(new A_regionPoligono(pol));

            List<Integer> seleccionados = new ArrayList<Integer>();
            seleccionados.add(10);
            seleccionados.add(11);

            l_accion.add(new A_algoritmos(seleccionados, comentarios));
            acciones.add("Triangular región", salida, l_accion);
        }

        // A region closed by repeating its first point has that copy removed before MWT, so the
        // polygon passed on has no repeated vertex.
        if (pol.get(0).equals(pol.get(pol.size() - 1))) {
            pol.eliminarElemento(pol.size() - 1);
        }

        ListaAristas triangulacion = MWT.calcular(false, pol, new Acciones());

        salida.fusionar(triangulacion);

        if (paso_a_paso == true) {
            ListaAcciones l_accion = new ListaAcciones();
            l_accion.add(new A_regionPoligono(pol));

            List<Integer> seleccionados = new ArrayList<Integer>();
            seleccionados.add(10);
            seleccionados.add(11);

            l_accion.add(new A_algoritmos(seleccionados, comentarios));
            acciones.add("Triangulando subregión", salida, l_accion);
        }

        // The final step carries no actions of its own, only the complete edge list.
        if (paso_a_paso == true) {
            acciones.add("Fin", salida, new ListaAcciones());
        }

        return salida;
    }

    /**
     * For p1 (0,0), p2 (1,0), p3 (0,1) this returns 1; collinear points give 0, which the caller
     * treats like a negative value and leaves the order unchanged.
     */
    private static double testTriangulo(Punto p1, Punto p2, Punto p3) {
        double x1 = p1.getX();
        double x2 = p2.getX();
        double x3 = p3.getX();
        double y1 = p1.getY();
        double y2 = p2.getY();
        double y3 = p3.getY();

        return x2 * y3 - y2 * x3 - x1 * y3 + x1 * y2 + y1 * x3 - y1 * x2;
    }
}
