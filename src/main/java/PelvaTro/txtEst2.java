/*
 * Supplies strategy 2's step text, which rellenar appends in array order to a ListaAlgoritmos.
 */
package PelvaTro;

import Interfaz.ListaAlgoritmos;

public class txtEst2{
    private static String[] cadena={"** Estrategia 2 **"," ",
            "Calcular triangulación de Greedy","Calcular MST de la triangulación de Greedy","Calcular el cierre convexo "," ",
                                    "Cierre convexo y MST"," ",
                                    "Identificar las ramas"," ",
                                    "Para cada región","   calcular triangulación MWT"
    };
    /**
     * It keeps no state, so each call passes every entry to addElemento again, even on the same
     * list.
     */
    static void rellenar(ListaAlgoritmos lista){
        for(int i=0;i<cadena.length;i++){
            lista.addElemento(cadena[i]);
        }
    }
}
