package CaldaRel;

import Interfaz.ListaAlgoritmos;

public class txtGreedy {
    /**
     * One array entry per displayed line, blank " " entries included, in display order.
     */
    private static String[] cadena = {"n = tamaño (puntos)",
                                      " ",
                                      "** Crear aristas ordenadas **",
                            
                                      "for i=1 to n",
                            
                                      "   p = puntos (i)",
                                      "   aristas = lista de todas aristas posibles",
                                      "   ordenar aristas por tamaño",
                            
                                      " ",
                                      "** Calcular triangulación **",
                                      "Para todas las aristas ordenadas",
                                      "   a = primer elemento de aristas",
                                      "   Si a no se cruza con ninguna otra",
                                      "     insertar a en aristas finales"};
    
    static void rellenar(ListaAlgoritmos lista)
    {
        // The bound equals the 13 entries. Adding a line to cadena requires raising it, and a
        // bound past the length throws ArrayIndexOutOfBoundsException.
        for(int i=0;i<13;i++)
            lista.addElemento(cadena[i]);
    }
}
