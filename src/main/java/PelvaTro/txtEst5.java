/*
 * Supplies strategy 5's six entries, two of them a single space, to a ListaAlgoritmos through
 * rellenar.
 */
package PelvaTro;

import Interfaz.ListaAlgoritmos;

public class txtEst5{
    private static String[] cadena={"** Estrategia 5 **"," ",
            "Aristas ligeras"," ","Para todas las regiones","   Encontrar MWT"
    };
    static void rellenar(ListaAlgoritmos lista){
        for(int i=0;i<cadena.length;i++){
            lista.addElemento(cadena[i]);
        }
    }
}
