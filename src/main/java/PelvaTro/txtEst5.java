package PelvaTro;

import Interfaz.ListaAlgoritmos;

public class txtEst5{
    private static String[] cadena={"** Estrategia 5 **"," ",
            "Aristas ligeras"," ","Para todas las regiones","   Encontrar MWT"
    };
    static void rellenar(ListaAlgoritmos lista){
        // The bound 6 must match the 6 entries in cadena.
        for(int i=0;i<6;i++){
            lista.addElemento(cadena[i]);
        }
    }
}
