/*
 * Maps an integer algorithm code to one of five triangulation strategies. ejecutar first calls
 * rellenarAlgoritmo to reload the algorithm-text list for that code, then runs the matching
 * Estrategia and returns the edges it produces.
 */
package PelvaTro;

import Acciones.Acciones;

import Interfaz.ListaAlgoritmos;

import Sistema.ListaAristas;
import Sistema.ListaPuntos;

import java.util.ArrayList;
import java.util.List;

public class Algoritmos {
	
    /**
     * Each code is the previous one plus one, so the five codes are 1 through 5; ejecutar and
     * rellenarAlgoritmo compare against them with ==.
     */
    public static int alg_est1 = 1;
    public static int alg_est2 = alg_est1 + 1;
    public static int alg_est3 = alg_est2 + 1;
    public static int alg_est4 = alg_est3 + 1;
    public static int alg_est5 = alg_est4 + 1;

    /**
     * An unknown code skips every branch and returns the empty ListaAristas created here, while
     * rellenarAlgoritmo still empties the text list.
     */
    public static ListaAristas ejecutar(int algoritmo, boolean paso_a_paso, ListaPuntos puntos, Acciones acciones){
        ListaAristas aristas = new ListaAristas();
        System.out.println("ejcutar algoritmo");
        rellenarAlgoritmo(algoritmo, paso_a_paso);

        if (algoritmo == alg_est1){
            aristas = Estrategia1.calcular(paso_a_paso, puntos, acciones);
        } else if (algoritmo == alg_est2){
            aristas = Estrategia2.calcular(paso_a_paso, puntos, acciones);
        } else if (algoritmo == alg_est3){
            aristas = Estrategia3.calcular(paso_a_paso, puntos, acciones);
        } else if (algoritmo == alg_est4){
            aristas = Estrategia4.calcular(paso_a_paso, puntos, acciones);
        } else if (algoritmo == alg_est5){
            aristas = Estrategia5.calcular(paso_a_paso, puntos, acciones);
        }
        
        return aristas;
    }

    /**
     * Empties the list returned by ListaAlgoritmos.darLista and fills it with the text for the
     * given code through the matching txtEst class; an unknown code leaves the list empty.
     */
    public static void rellenarAlgoritmo(int algoritmo, boolean paso_a_paso){
        ListaAlgoritmos lista = ListaAlgoritmos.darLista();
        lista.vaciar();

        if (algoritmo == alg_est1){
            txtEst1.rellenar(lista);
            // Outside step mode no recorded action sets positions, so one fixed render state is
            // set here: no selected positions and comment positions 3 and 13 for strategy 1, while
            // strategies 2 to 5 use comment position 0.
            if (paso_a_paso == false){
                List<Integer> comentarios = new ArrayList<Integer>();
                comentarios.add(3);
                comentarios.add(13);

                lista.setPosicion_render(new ArrayList<Integer>(), comentarios);
            }
        } else if (algoritmo == alg_est2){
            txtEst2.rellenar(lista);
            if (paso_a_paso == false){
                List<Integer> comentarios = new ArrayList<Integer>();
                comentarios.add(0);

                lista.setPosicion_render(new ArrayList<Integer>(), comentarios);
            }
        } else if (algoritmo == alg_est3){
            txtEst3.rellenar(lista);
            if (paso_a_paso == false){
                List<Integer> comentarios = new ArrayList<Integer>();
                comentarios.add(0);

                lista.setPosicion_render(new ArrayList<Integer>(), comentarios);
            }
        } else if (algoritmo == alg_est4){
            txtEst4.rellenar(lista);
            if (paso_a_paso == false){
                List<Integer> comentarios = new ArrayList<Integer>();
                comentarios.add(0);

                lista.setPosicion_render(new ArrayList<Integer>(), comentarios);
            }
        } else if (algoritmo == alg_est5){
            txtEst5.rellenar(lista);
            if (paso_a_paso == false){
                List<Integer> comentarios = new ArrayList<Integer>();
                comentarios.add(0);

                lista.setPosicion_render(new ArrayList<Integer>(), comentarios);
            }
        }
    }
}
