/*
 * Builds a greedy triangulation. Every pair of distinct points becomes an edge, inserted into
 * aristasOrden through insertarOrden. The edges are then taken in that order, and each one is kept
 * in salida only when salida.cruza returns a negative value for it. When paso_a_paso is set, each
 * stage appends an action to acciones showing the current salida. With fewer than two points no
 * edge is built, and salida is returned empty.
 */
package CaldaRel;

import Acciones.A_algoritmos;
import Acciones.A_arista;
import Acciones.Acciones;
import Acciones.ListaAcciones;

import Sistema.Arista;
import Sistema.ListaAristas;
import Sistema.ListaPuntos;
import Sistema.Punto;

import java.util.ArrayList;
import java.util.List;

public class Greedy {
    /**
     * Metodo para calcular la triangulacion de greedy y devuelve lista de aristas con la triangulacion calculada
     * @param paso_a_paso    Verdadero si se calcula paso a paso
     * @param puntos         Puntos para calcular la triangulacion
     * @param acciones       Lista de acciones con todos los pasos realizados
     * @return  Lista de aristas con la triangulacion de greedy
     */
    public static ListaAristas triangulacionGreedy(boolean paso_a_paso, ListaPuntos puntos, Acciones acciones) {
        ListaAristas aristasOrden = new ListaAristas();
        ListaAristas salida = new ListaAristas();
        Punto q = null;
        Arista a = null;
        
        List<Integer> comentarios = new ArrayList<>();
        comentarios.add(2);
        comentarios.add(8);
        
        // With zero or one point the pair loops cannot form an edge, so only the final step is
        // recorded and an empty list is returned.
        if (puntos.size() > 1) {
            
            // Pairs with i < j visit each unordered pair once; for example, 4 points give 6
            // candidate edges. Points that are equal by equals are skipped, so no zero-length edge
            // is queued.
            for (int i = 0; i < (puntos.size() - 1); i++) {
                Punto p = puntos.get(i);
                
                for (int j = i + 1; j < puntos.size(); j++) {
                    q = puntos.get(j);
                    if (!p.equals(q)) {
                        aristasOrden.insertarOrden(new Arista(p, q));
                    }
                }
            }
             if (paso_a_paso) {
                ListaAcciones l_accion = new ListaAcciones();
                List<Integer> seleccionados = new ArrayList<>();
                seleccionados.add(0);
                seleccionados.add(3);
                seleccionados.add(4);
                seleccionados.add(5);
                seleccionados.add(6);
                l_accion.add(new A_algoritmos(seleccionados, comentarios));
                acciones.add("Empezar triangulación de greedy", salida, l_accion);

            }

          
            // The scan follows the order that insertarOrden produced. An edge accepted earlier
            // rejects every later edge that cruza reports against it, so changing the order
            // changes the result.
            for (int i = 0; i < aristasOrden.size(); i++) {
                a = aristasOrden.get(i);
                 if (paso_a_paso) {
                    ListaAcciones l_accion = new ListaAcciones();
                    l_accion.add(new A_arista(a));
                    List<Integer> seleccionados = new ArrayList<>();
                    seleccionados.add(9);
                    seleccionados.add(10);
                    seleccionados.add(11);
                    seleccionados.add(12);
                    l_accion.add(new A_algoritmos(seleccionados, comentarios));
                    acciones.add("Comprobar si la arista es válida", salida, l_accion);

                }
                 
                // Only a negative result adds the edge; zero or any positive value sends it to the
                // rejected branch.
                if (salida.cruza(a) < 0) {
                    // The stored edge is built from clones of a's endpoints rather than from a
                    // itself.
                    salida.add(new Arista((Punto) a.getP1().clone(), (Punto) a.getP2().clone()));
                    if (paso_a_paso) {
                        acciones.add("Arista válida. Se la añade", salida, new ListaAcciones());
                    }
                } else {
                    if (paso_a_paso) {
                        ListaAcciones l_accion = new ListaAcciones();
                        l_accion.add(new A_arista(a));
                        acciones.add("Arista inválida. No se la añade", salida, l_accion);
                    }
                }
            }
        }
        if (paso_a_paso) {
            ListaAcciones l_accion = new ListaAcciones();
            acciones.add("Triangulación de Greedy", salida, l_accion);
        }
        return salida;
    }
}
