/*
 * Supplies the fixed step text for strategy 1 and copies it into a ListaAlgoritmos through
 * rellenar.
 */
package PelvaTro;

import Interfaz.ListaAlgoritmos;

public class txtEst1{
    /**
     * rellenar adds these in array order, and each entry holding a single space goes in as a line
     * of its own.
     */
    private static String[] cadena={"** Estrategia 1 **"," ",
                                    "Calcular el cierre convexo"," ",
                                    "Calcular Poligonización"," ",
                                    "Cierre convexo y Poligonización"," ",
                                    "Regiones"," ",
                                    "Para cada región","   calcular triangulación MWT"
    };
    static void rellenar(ListaAlgoritmos lista){
        for(int i=0;i<cadena.length;i++){
            lista.addElemento(cadena[i]);
        }
    }
}
