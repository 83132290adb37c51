/*
 * Computes light edges: a candidate edge is kept only when it is strictly shorter than every other
 * candidate that crosses it. For a cloud (nube), every pair of points is a candidate. For a
 * polygon, the points in list order form a closed boundary (cierre), and MWT.esAristaValida
 * filters the pairs against it. Each candidate is then tested for crossings against all the others
 * through cruza. When paso_a_paso is set, every check records an action with the candidate, its
 * crossing edges and the outcome.
 */
package CaldaRel;

import Acciones.A_algoritmos;
import Acciones.A_arista;
import Acciones.A_aristaInvalida;
import Acciones.A_linea;
import Acciones.Acciones;
import Acciones.ListaAcciones;

import BraleVo.MWT;

import Sistema.Arista;
import Sistema.ListaAristas;
import Sistema.ListaPuntos;
import Sistema.Punto;

import java.util.ArrayList;
import java.util.List;

public class Ligeras {
    
    /**
     * Metodo para calcular las aristas ligeras y devuelve la lista de aristas ligeras calculadas
     * @param paso_a_paso  Verdadero si se calcula paso a paso
     * @param puntos       Puntos para calcular la triangulacion
     * @param acciones     Lista de acciones con todos los pasos realizados
     * @param nube         Verdadero si los puntos son una nube; falso si forman un poligono
     * @return  Lista de aristas ligeras
     */
    public static ListaAristas calcular(boolean paso_a_paso, ListaPuntos puntos, Acciones acciones, boolean nube) {
        ListaAristas salida = new ListaAristas();
        ListaAristas aristas = new ListaAristas();

        
        List<Integer> comentarios = new ArrayList<>();
        comentarios.add(0);
        comentarios.add(3);
        comentarios.add(6);
        comentarios.add(11);

        if (paso_a_paso) {
            ListaAcciones l_accion = new ListaAcciones();
            acciones.add("Empezar el calculo de las aristas ligeras", salida, l_accion);
        }

        ListaAristas cierre = new ListaAristas();
        // The boundary joins consecutive points and then closes from the first to the last; with 4
        // points it holds 0-1, 1-2, 2-3 and 0-3. This path reads puntos.get(0), so a polygon needs
        // at least one point.
        if (!nube) {
            for (int i = 0; i < puntos.size()-1; i++) {
                cierre.add(new Arista(puntos.get(i), puntos.get(i+1)));
            }
            cierre.add(new Arista(puntos.get(0), puntos.get(puntos.size()-1)));
        }

        //Crear todas las posibles aristas
        for (int i = 0; i < puntos.size() - 1; i++) {
            Punto p = puntos.get(i);
            for (int j = i + 1; j < puntos.size(); j++) {
                if (nube) {
                    Punto q = puntos.get(j);
                    aristas.add(new Arista(p, q));    //Triangulacion completa
                } else {
                    // esAristaValida receives the 1-based positions i+1 and j+1, not the 0-based
                    // loop indices.
                    if (MWT.esAristaValida(i+1, j+1, puntos, cierre)) {   //Comprobar si la arista es valida para poligonos
                        Punto q = puntos.get(j);
                        aristas.add(new Arista(p ,q));
                    }
                }
            }
        }
        if (paso_a_paso) {
            ListaAcciones l_accion = new ListaAcciones();
            List<Integer> seleccionados = new ArrayList<>();
            seleccionados.add(1);
            seleccionados.add(4);
            l_accion.add(new A_algoritmos(seleccionados, comentarios));
            acciones.add("Todas aristas posibles", aristas, l_accion);

        }

        boolean es_ligera;
        // Each candidate is placed alone in lista, and the crossing edges collected for it are
        // inserted into candidatas with insertarOrden.
        for (int i = 0; i < aristas.size(); i++) {
            ListaAristas lista = new ListaAristas();
            ListaAristas candidatas = new ListaAristas();
            lista.add(aristas.get(i));

            for (int j = 0; j < aristas.size(); j++) {
                ListaAristas aux = new ListaAristas();
                aux.add(aristas.get(j));

                // cruza is called on a one-edge list, so a result of 0 or more means edge j
                // crosses edge i. The i != j test stops an edge from disqualifying itself.
                if (i != j && aux.cruza(lista.get(0)) >= 0) {
                    candidatas.insertarOrden(aristas.get(j));
                }
            }
            if (paso_a_paso) {
                ListaAcciones l_accion = new ListaAcciones();
                List<Integer> seleccionados = new ArrayList<>();
                seleccionados.add(8);
                seleccionados.add(12);
                l_accion.add(new A_algoritmos(seleccionados, comentarios));
                l_accion.add(new A_arista(lista.get(0)));
                for (int k = 0; k < candidatas.size(); k++) {
                    l_accion.add(new A_aristaInvalida(candidatas.get(k)));
                }
                acciones.add("Comprobar si es arista ligera", salida, l_accion);
            }
            // pos stays -1 unless a rejecting candidate is found; the else branch runs only after
            // pos has been set.
            es_ligera = true;
            int pos = -1;
            
            for (int j = 0; j < candidatas.size(); j++) {
                // The test uses >=, so a crossing edge of equal length also rejects it. For
                // example, the two diagonals of a square cross and have equal length, so neither
                // one is light.
                if (lista.get(0).getP1().distancia(lista.get(0).getP2()) >= candidatas.get(j).getP1().distancia(candidatas.get(j).getP2())) {
                    es_ligera = false;
                    pos = j;
                    break;
                }
            }
            // When no candidate crosses the edge, the check loop never runs and the edge counts as
            // light.
            if (es_ligera) {
                salida.add(aristas.get(i));
                if (paso_a_paso) {
                    ListaAcciones l_accion = new ListaAcciones();
                    List<Integer> seleccionados = new ArrayList<>();
                    seleccionados.add(13);
                    l_accion.add(new A_arista(lista.get(0)));
                    l_accion.add(new A_algoritmos(seleccionados, comentarios));
                    acciones.add("La arista es arista ligera", salida, l_accion);
                }
            } else {
                if (paso_a_paso) {
                    ListaAcciones l_accion = new ListaAcciones();
                    List<Integer> seleccionados = new ArrayList<>();
                    seleccionados.add(15);
                    l_accion.add(new A_aristaInvalida(lista.get(0)));
                    l_accion.add(new A_algoritmos(seleccionados, comentarios));
                    // The line drawn marks the first crossing candidate, in candidatas order, that
                    // was no longer than the rejected edge.
                    l_accion.add(new A_linea(candidatas.get(pos).getP1(), candidatas.get(pos).getP2()));
                    acciones.add("No es arista ligera", salida, l_accion);
                }
            }
        }
        
        if (paso_a_paso) {
            ListaAcciones l_accion = new ListaAcciones();
            List<Integer> seleccionados = new ArrayList<>();
            seleccionados.add(0);
            l_accion.add(new A_algoritmos(seleccionados, comentarios));
            acciones.add("Aristas ligeras", salida, l_accion);
        }
        
        return salida;
    }
}
