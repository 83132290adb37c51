/*
 * Builds a spanning tree over a point set, Prim style. A candidate edge list comes either from
 * every pair of distinct points or from a caller-supplied list. The first candidate seeds the
 * tree, and each later round adds the earliest remaining candidate that joins a tree point to a
 * point outside the tree. When the step flag is on, each stage is also recorded into the shared
 * Acciones history with a label, an edge list and a ListaAcciones of highlight actions.
 */
package CaldaRel;

import Acciones.A_algoritmos;
import Acciones.A_arista;
import Acciones.A_seleccionar;
import Acciones.Acciones;
import Acciones.ListaAcciones;

import Sistema.Arista;
import Sistema.ListaAristas;
import Sistema.ListaPuntos;
import Sistema.Punto;

import java.util.ArrayList;
import java.util.List;

public class A_Minimo_Prim {

    /**
     * Returns T, the accepted edges, while S tracks the points already reached. An empty aristas
     * list makes ObtenerAristas generate candidates from all point pairs; Algoritmos.ejecutar
     * relies on this by passing a new list. With distinct points, the seed brings two points into
     * S and each later edge brings one, so T ends with S.size() - 1 edges.
     */
    public static ListaAristas Prim(boolean paso_a_paso, ListaPuntos puntos, Acciones acciones,ListaAristas aristas) {
        ListaAristas aristasOrden = new ListaAristas();
        // This is the same (3, 13) list that Algoritmos.rellenarAlgoritmo sets for MST outside
        // step mode; every A_algoritmos step here reuses it and only the seleccionados list
        // changes.
        List<Integer> comentarios = new ArrayList<Integer>();
        comentarios.add(3);
        comentarios.add(13);
        ListaAristas T = new ListaAristas();
        ListaPuntos S = new ListaPuntos();
        if (paso_a_paso) {
            ListaAcciones l_accion = new ListaAcciones();
            // Recorded before ObtenerAristas runs, so this first snapshot carries the still-empty
            // aristasOrden.
            acciones.add("Empezar a calcular el MST", aristasOrden, l_accion);
        }
        aristasOrden = ObtenerAristas(puntos,aristas);
        if (paso_a_paso) {
            ListaAcciones l_accion = new ListaAcciones();

            List<Integer> seleccionados = new ArrayList<Integer>();
            seleccionados.add(0);
            seleccionados.add(1);
            l_accion.add(new A_algoritmos(
                    seleccionados,
                    comentarios));
            acciones.add("Obtener aristas disponibles", aristasOrden, l_accion);
        }
        // The first candidate seeds the tree with both of its endpoints, so the tree grows from
        // that edge rather than from a single point. With no candidate the tree is empty.
        if (aristasOrden.size() == 0) {
            return T;
        }
        Arista arista = aristasOrden.get(0);
        S.addSinRestricciones(arista.getP1());
        S.addSinRestricciones(arista.getP2());
        T.add(arista);
        if (paso_a_paso) {
            ListaAcciones l_accion = new ListaAcciones();

            l_accion.add(new A_seleccionar(
                    arista.getP1()));
            List<Integer> seleccionados = new ArrayList<Integer>();
            seleccionados.add(4);
            seleccionados.add(5);
            seleccionados.add(6);
            l_accion.add(new A_algoritmos(
                    seleccionados,
                    comentarios));
            acciones.add("Elegir un punto cualquiera", new ListaAristas(), l_accion);
        }
        if (paso_a_paso) {
            ListaAcciones l_accion = new ListaAcciones();

            l_accion.add(new A_arista(
                    arista));
            List<Integer> seleccionados = new ArrayList<Integer>();
            seleccionados.add(8);
            seleccionados.add(9);
            seleccionados.add(10);
            seleccionados.add(11);
            l_accion.add(new A_algoritmos(
                    seleccionados,
                    comentarios));
            acciones.add("Insertar nueva arista", T, l_accion);
        }

        // Drops the seed edge so it is not tested again; from here on aristasOrden holds only
        // edges not in T.
        aristasOrden.eliminar(0);
        // Each pass adds at most one edge, scanning in list order and taking the first candidate
        // with exactly one endpoint in S, so the candidate order decides which edge wins. Example:
        // candidates [AB, AC, BC] seed S = {A, B}; the next pass accepts AC, since A is in S and C
        // is not, and S reaching three points ends the loop.
        while (S.size() < puntos.size()) {

            boolean encontrado = false;
            for (int i = 0; i < aristasOrden.size(); i++) {
                arista = aristasOrden.get(i);
                for (int j = 0; j < S.size(); j++) {
                    // An edge with both endpoints already in S fails both tests, stays in the list
                    // and is skipped again on each later pass.
                    if (arista.getP1().equals(S.get(j)) && (!S.estaPunto(arista.getP2()))) {
                        T.add(arista);
                        S.addSinRestricciones(arista.getP2());
                        // Removing index i shifts the later candidates, but the breaks that follow
                        // leave both loops before any index is read again.
                        aristasOrden.eliminar(i);
                        if (paso_a_paso) {
                            ListaAcciones l_accion = new ListaAcciones();

                            l_accion.add(new A_arista(
                                    arista));
                            List<Integer> seleccionados = new ArrayList<Integer>();
                            seleccionados.add(14);
                            seleccionados.add(15);
                            seleccionados.add(16);
                            seleccionados.add(17);
                            seleccionados.add(18);
                            seleccionados.add(19);
                            l_accion.add(new A_algoritmos(
                                    seleccionados,
                                    comentarios));
                            acciones.add("Insertar nueva arista1", T, l_accion);
                        }
                        encontrado = true;
                        break;
                    } else if (arista.getP2().equals(S.get(j)) && (!S.estaPunto(arista.getP1()))) {
                        T.add(arista);
                        S.addSinRestricciones(arista.getP1());
                        aristasOrden.eliminar(i);
                        if (paso_a_paso) {
                            ListaAcciones l_accion = new ListaAcciones();

                            l_accion.add(new A_arista(
                                    arista));
                            List<Integer> seleccionados = new ArrayList<Integer>();
                            seleccionados.add(14);
                            seleccionados.add(15);
                            seleccionados.add(16);
                            seleccionados.add(17);
                            seleccionados.add(18);
                            seleccionados.add(19);
                            l_accion.add(new A_algoritmos(
                                    seleccionados,
                                    comentarios));
                            acciones.add("Insertar nueva arista2", T, l_accion);
                        }
                        encontrado = true;
                        break;
                    }
                }
                if (encontrado) {
                    break;
                }
            }
            // No candidate reaches a point outside S, so the tree cannot grow further.
            if (!encontrado) {
                break;
            }
        }
        return T;
    }

    /**
     * With an empty entrada, each pair i < j of non-equal points becomes one candidate placed
     * through insertarOrden, so 4 distinct points give 6 candidates and fewer than two give none.
     * A non-empty entrada is copied with add in its own order, with no pair generation or
     * insertarOrden.
     */
    private static ListaAristas ObtenerAristas(ListaPuntos puntos,ListaAristas entrada) {
        ListaAristas aristasOrden = new ListaAristas();
        if(entrada.size()==0){
            for (int i = 0; i < puntos.size() - 1; i++) {
                Punto p = puntos.get(i);
                for (int j = i + 1; j < puntos.size(); j++) {
                    Punto q = puntos.get(j);
                    if (p.equals(q)) {
                        continue;
                    }
                    aristasOrden.insertarOrden(new Arista(p, q));
                }
            }
            return aristasOrden;
        }else{
            for(int i=0;i<entrada.size();i++){
                aristasOrden.add(entrada.get(i));
            }
        }
        return aristasOrden;
    }

}
