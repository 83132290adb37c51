package PelvaTro;

import Interfaz.ListaAlgoritmos;

public class txtEst1{
    private static String[] cadena={"** Estrategia 1 **"," ",
                                    "Calcular el cierre convexo"," ",
                                    "Calcular Poligonización"," ",
                                    "Cierre convexo y Poligonización"," ",
                                    "Regiones"," ",
                                    "Para cada región","   calcular triangulación MWT"
    };
    static void rellenar(ListaAlgoritmos lista){
        // The bound 12 must equal the number of entries in cadena. More throws
        // ArrayIndexOutOfBoundsException, fewer drops trailing lines.
        for(int i=0;i<12;i++){
            lista.addElemento(cadena[i]);
        }
    }
}
