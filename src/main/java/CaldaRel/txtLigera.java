/*
 * Holds the pseudocode listing for finding light edges: every possible edge is sorted by length
 * and judged light when it is shorter than every edge crossing it. rellenar copies the lines in
 * order into a ListaAlgoritmos.
 */
package CaldaRel;

import Interfaz.ListaAlgoritmos;

public class txtLigera {
    /**
     * Each string is a line of the listing at the position of its index. Single-space strings
     * separate the sections and still count as positions.
     */
    private static String[] cadena = {"** Iniciar algoritmo **",
                                      "aristas = todas aristas posibles",
                                      " ",
                                      "** Ordenar aristas **",
                                      "aristas = ordenar aristas (longitud)",
                                      " ",
                                      "** Bucle**",
                            
                                      "for i=0..tam_aristas",
                                      "   a = aristas(i)",
                                      "   aristas_cruzan = aristas que cruzan con a",
                                      
                                      " ",
                                      "   ** Comprobar si es ligera **",
                            
                                      "   if (a es menor que todas que cruzan)",
                                      "      a es ligera",
                    
                                      "   else",
                                      "      a no es ligera"};
  
    static void rellenar(ListaAlgoritmos lista)
    {
        // Adds every entry once, from index 0 to the last.
        for(int i=0;i<cadena.length;i++)
            lista.addElemento(cadena[i]);
    }
}
