/*
 * Supplies strategy 4's step text, which rellenar passes entry by entry to a ListaAlgoritmos.
 */
package PelvaTro;

import Interfaz.ListaAlgoritmos;

public class txtEst4{
    /**
     * The blank line inside the initializer adds no entry.
     */
    private static String[] cadena={"** Estrategia 4 **"," ",
            "Calcular Cierre Convexo",
            "Calcular RNG "," ",

            "Identificar las ramas"," ",
                                    "Para cada región","   calcular triangulación MLT"
    };
    static void rellenar(ListaAlgoritmos lista){
        for(int i=0;i<cadena.length;i++){
            lista.addElemento(cadena[i]);
        }
    }
}
