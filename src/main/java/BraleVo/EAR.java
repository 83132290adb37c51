package BraleVo;

import Acciones.A_matriz;
import Acciones.A_rama;
import Acciones.A_subregion;
import Acciones.Acciones;
import Acciones.ListaAcciones;

import Sistema.Arista;
import Sistema.ListaAristas;
import Sistema.ListaPuntos;

/**
 * Triangulates a polygon by clipping ears, recording each test as a step when paso_a_paso is set.
 */
public class EAR {

    //L -> matriz para guardar el peso de las aristas.
    private static int[][] L;
    //S -> indice k que da el peso minimo.
    //k = S[i][j]
    private static int[][] S;

    /**
     * Calcular la triangulacion a partir de un poligono.
     */
    public static ListaAristas calcular(boolean paso_a_paso, ListaPuntos puntos, Acciones acciones) {
        ListaAristas salida = new ListaAristas();
        ListaPuntos puntos_copia = (ListaPuntos) puntos.clone();

        //Añadir aristas del poligono inicial.
        ListaAristas poligono = MWT.aristasCierre(puntos);

        salida.fusionar(poligono);
        //Matriz L,S

        L = new int[3][3];
        // These 3x3 matrices only appear in the first step and are never filled.
        S = new int[3][3];

        if (paso_a_paso) {
            //Añadir paso a paso.
            ListaAcciones l_accion = new ListaAcciones();
            l_accion.add(new A_matriz(true, L, 3,
                    0, 0, 0, 0, 0, 0));
            l_accion.add(new A_matriz(false, S, 3,
                    0, 0, 0, 0, 0, 0));
            acciones.add("Iniciar matriz", poligono, l_accion);
        }

        //Triangular poligono.
        int i = 0;
        int j, k;
        Arista a;
        boolean valida;
        // Each pass tests the cyclic triple (i, j, k); a valid diagonal i-k clips vertex j. With
        // three points left, the sides of the last triangle are already in salida. A polygon of
        // three or fewer points returns only its boundary.
        while (puntos_copia.size() > 3) {

            j = (i + 1) % puntos_copia.size();
            k = (i + 2) % puntos_copia.size();
            // Rebuilt on every pass because puntos_copia shrinks after each clip.
            ListaAristas nuevo_pol = MWT.aristasCierre(puntos_copia);

            //Validar el triangulo. No comprobamos ya recorrido aristas, 
            //puesto que sera siempre un arista nueva.
            valida = MWT.esAristaValida(i + 1, k + 1, puntos_copia, nuevo_pol);
            a = new Arista(puntos_copia.get(i), puntos_copia.get(k));

            if (valida) {
                salida.add(a);
                // Removal uses puntos_copia, so puntos itself is not edited here.
                puntos_copia.eliminarElemento(j);

                if (paso_a_paso) {
                    //Añadir paso a paso.
                    ListaAcciones l_accion = new ListaAcciones();
                    ListaAristas nueva = new ListaAristas();
                    nueva.add(a);

                    l_accion.add(new A_subregion(puntos_copia));
                    l_accion.add(new A_rama(nueva));

                    acciones.add("Es una oreja", salida, l_accion);
                }

            }else{
                if (paso_a_paso) {
                    //Añadir paso a paso.
                    ListaAcciones l_accion = new ListaAcciones();
                    ListaAristas nueva = new ListaAristas();
                    nueva.add(a);

                    l_accion.add(new A_subregion(puntos_copia));
                    l_accion.add(new A_rama(nueva));

                    acciones.add("No es una oreja", salida, l_accion);
                }
            }

            // After a removal the old k slides into index j, so i moves on to it. Otherwise i
            // moves to j. The modulo wraps to 0 when j was the last index.
            i = j % puntos_copia.size();
        }
       
        if (paso_a_paso) {
            //Añadir paso a paso.
            ListaAcciones l_accion = new ListaAcciones();
            acciones.add("Fin", salida, l_accion);
        }
        return salida;
    }

}
