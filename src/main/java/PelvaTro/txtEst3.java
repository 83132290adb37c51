/*
 * Supplies strategy 3's step text; rellenar passes each entry to a ListaAlgoritmos in array order.
 */
package PelvaTro;

import Interfaz.ListaAlgoritmos;

public class txtEst3{
    /**
     * Unlike the later steps, the first step has no single-space entry after it.
     */
    private static String[] cadena={"** Estrategia 3 **"," ",
            "Calcular MST de la nube de puntos",
                                    "Calcular el cierre convexo "," ",
                                    "Cierre convexo y MST"," ",
                                    "Identificar las ramas"," ",
                                    "Para cada región","   calcular triangulación MWT"
    };
    static void rellenar(ListaAlgoritmos lista){
        for(int i=0;i<cadena.length;i++){
            lista.addElemento(cadena[i]);
        }
    }
}
