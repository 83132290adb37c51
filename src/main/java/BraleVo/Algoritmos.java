/*
 * Runs one of three triangulation classes chosen by an integer code and returns its edges, after
 * resetting the shared algorithm-text list. An unknown code returns an empty edge list.
 */
package BraleVo;

import Acciones.Acciones;

import Interfaz.ListaAlgoritmos;

import Sistema.ListaAristas;
import Sistema.ListaPuntos;

public class Algoritmos {

    public static int alg_mwt = 1;
    public static int alg_mlt = 2;
    public static int alg_ear = 3;

    public static ListaAristas ejecutar(int algoritmo, boolean paso_a_paso, ListaPuntos puntos, Acciones acciones) {

        ListaAristas aristas = new ListaAristas();
        System.out.println("ejcutar algoritmo");
        // Runs before dispatch, so the text list is cleared on every run. Only codes 1 and 2
        // refill it, which leaves it empty for code 3.
        rellenarAlgoritmo(algoritmo, paso_a_paso);

        if (algoritmo == alg_mwt) {
            aristas = MWT.calcular(paso_a_paso, puntos, acciones);
        } else if (algoritmo == alg_mlt) {
            aristas = MLT.calcular(paso_a_paso, puntos, acciones);
        } else if (algoritmo == alg_ear) {
            aristas = EAR.calcular(paso_a_paso, puntos, acciones);
        }

        return aristas;
    }

    public static void rellenarAlgoritmo(int algoritmo, boolean paso_a_paso) {
        ListaAlgoritmos lista = ListaAlgoritmos.darLista();
        lista.vaciar();
        // Code 2 is shown with the same text as code 1.
        if (algoritmo == alg_mwt || algoritmo == alg_mlt) {
            txtMWT.rellenar(lista);
        }
    }

}
