/*
 * Holds the pseudocode listing for a greedy triangulation, in which all candidate edges are sorted
 * by size and each one that crosses no other is inserted. rellenar copies it line by line into a
 * ListaAlgoritmos.
 */
package CaldaRel;

import Interfaz.ListaAlgoritmos;

public class txtGreedy {
    /**
     * One string per listed line. Its index is its position, and the single-space strings take
     * positions too.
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
        // Copies the entries from index 0 upward, so the order in the list matches the array.
        for(int i=0;i<cadena.length;i++)
            lista.addElemento(cadena[i]);
    }
}
