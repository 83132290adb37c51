package PelvaTro;

import Interfaz.ListaAlgoritmos;

public class txtEst4{
    private static String[] cadena={"** Estrategia 4 **"," ",
            "Calcular Cierre Convexo",
            "Calcular RNG "," ",

            "Identificar las ramas"," ",
                                    "Para cada región","   calcular triangulación MLT"
    };
    static void rellenar(ListaAlgoritmos lista){
        // The bound 9 must match the 9 entries in cadena, including the blank " " spacer lines.
        for(int i=0;i<9;i++){
            lista.addElemento(cadena[i]);
        }
    }
}
