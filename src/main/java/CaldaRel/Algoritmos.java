/*
 * Maps a numeric algorithm id to one of the geometry routines and prepares the ListaAlgoritmos
 * list that shows the chosen algorithm's text. ejecutar calls rellenarAlgoritmo before running a
 * routine, so the list is emptied and refilled before any step is recorded into acciones. Every
 * routine receives the same step flag, point list and action history. The edge list that routine
 * returns is handed back to the caller.
 */
package CaldaRel;

import Acciones.Acciones;

import Interfaz.ListaAlgoritmos;

import Sistema.ListaAristas;
import Sistema.ListaPuntos;

import java.util.ArrayList;
import java.util.List;

public class Algoritmos {

    /**
     * Plain public ints used as algorithm ids; both methods below compare against them with == in
     * an if/else chain.
     */
    public static int alg_mst = 1;
    public static int alg_cierre = 2;
    public static int alg_poligonizacion = 3;
    public static int alg_greedy = 4;
    public static int alg_ligera = 5;
    public static int alg_delone = 6;
    public static int alg_rng = 7;

    /**
     * At most one branch runs. An id that matches no constant returns the empty list made at the
     * start and leaves the text list emptied but unfilled.
     */
    public static ListaAristas ejecutar(int algoritmo, boolean paso_a_paso, ListaPuntos puntos, Acciones acciones) {
        ListaAristas aristas = new ListaAristas();
        System.out.println("ejcutar algoritmo");
        // Runs before the routine so the text list is in place when the routine records its first
        // step.
        rellenarAlgoritmo(algoritmo, paso_a_paso);
        if (algoritmo == alg_mst) {
            // A new empty list, not shared state, so Prim builds its candidates from every pair of
            // points.
            aristas = A_Minimo_Prim.Prim(paso_a_paso, puntos, acciones, new ListaAristas());
        } else if (algoritmo == alg_cierre) {
            aristas = CierreConvexo.cierre_convexo(paso_a_paso, puntos, acciones);
        } else if (algoritmo == alg_greedy) {
            aristas = Greedy.triangulacionGreedy(paso_a_paso, puntos, acciones);
        } else if (algoritmo == alg_poligonizacion) {
            aristas = Poligonizar.poligonizar(paso_a_paso, puntos, acciones);
        } else if (algoritmo == alg_ligera) {
            aristas = Ligeras.calcular(paso_a_paso, puntos, acciones, true);
        } else if (algoritmo == alg_delone) {
            aristas = Delone.calcularDelone(paso_a_paso, puntos, acciones);
        } else if (algoritmo == alg_rng) {
            aristas = RNG.calcularRNG(paso_a_paso, puntos, acciones);
        }
        return aristas;
    }

    /**
     * Fills the list returned by ListaAlgoritmos.darLista() through the matching txt class. In
     * step mode nothing else is set here, because the A_algoritmos actions recorded by each
     * routine carry their own selection and comentarios lists. Otherwise setPosicion_render gets
     * an empty selection and a fixed comentarios list. For MST (3, 13) and convex hull (7, 23)
     * these match the lists Prim and cierre_convexo attach to their steps.
     */
    public static void rellenarAlgoritmo(int algoritmo, boolean paso_a_paso) {
        ListaAlgoritmos lista = ListaAlgoritmos.darLista();
        // Cleared on every call before any branch, so text from a previous run is dropped even for
        // an unknown id.
        lista.vaciar();
        if (algoritmo == alg_mst) {
            txtMST.rellenar(lista);
            if (!paso_a_paso) {
                List<Integer> comentarios = new ArrayList<Integer>();
                comentarios.add(3);
                comentarios.add(13);
                lista.setPosicion_render(new ArrayList<Integer>(),
                        comentarios);
            }
        } else if (algoritmo == alg_cierre) {
            txtCierre.rellenar(lista);
            if (!paso_a_paso) {
                List<Integer> comentarios = new ArrayList<Integer>();
                comentarios.add(7);
                comentarios.add(23);
                lista.setPosicion_render(new ArrayList<Integer>(),
                        comentarios);
            }
        } else if (algoritmo == alg_greedy) {
            txtGreedy.rellenar(lista);
            if (!paso_a_paso) {
                List<Integer> comentarios = new ArrayList<Integer>();
                comentarios.add(2);
                comentarios.add(8);
                lista.setPosicion_render(new ArrayList<Integer>(),
                        comentarios);
            }
        } else if (algoritmo == alg_poligonizacion) {
            txtPoligonizar.rellenar(lista);
            if (!paso_a_paso) {
                List<Integer> comentarios = new ArrayList<Integer>();
                comentarios.add(5);
                comentarios.add(10);
                comentarios.add(15);
                lista.setPosicion_render(new ArrayList<Integer>(),
                        comentarios);
            }
        } else if (algoritmo == alg_poligonizacion) {
            txtPoligonizar.rellenar(lista);
            if (!paso_a_paso) {
                List<Integer> comentarios = new ArrayList<Integer>();
                comentarios.add(0);
                lista.setPosicion_render(new ArrayList<Integer>(),
                        comentarios);
            }
        } else if (algoritmo == alg_ligera) {
            txtLigera.rellenar(lista);
            if (!paso_a_paso) {
                List<Integer> comentarios = new ArrayList<Integer>();
                comentarios.add(0);
                comentarios.add(3);
                comentarios.add(6);
                comentarios.add(11);
                lista.setPosicion_render(new ArrayList<Integer>(),
                        comentarios);
            }
        } else if (algoritmo == alg_delone) {
            txtDelone.rellenar(lista);
            if (!paso_a_paso) {
                List<Integer> comentarios = new ArrayList<Integer>();
                comentarios.add(0);
                comentarios.add(3);
                lista.setPosicion_render(new ArrayList<Integer>(),
                        comentarios);
            }
        } else if (algoritmo == alg_rng) {
            txtRNG.rellenar(lista);
            if (!paso_a_paso) {
                List<Integer> comentarios = new ArrayList<Integer>();
                comentarios.add(0);
                comentarios.add(3);
                lista.setPosicion_render(new ArrayList<Integer>(),
                        comentarios);
            }
        }
    }
}
