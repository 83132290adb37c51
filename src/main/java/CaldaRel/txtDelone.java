/*
 * Holds the Delaunay pseudocode as fixed lines: an incremental triangulation, then a loop that
 * flips illegal edges until a pass makes no change. rellenar copies those lines into a
 * ListaAlgoritmos.
 */
package CaldaRel;

import Interfaz.ListaAlgoritmos;

public class txtDelone {
    /**
     * The array index of each string is its position in the listing. The single-space entry and
     * the trailing tab are kept as they are.
     */
    private static String[] cadena = {"** Triangulación Delaunay **",
                                      "Obtener triangulación incremental",
                                      " ",
                                      "** Buscar aristas inválidas **",
                                      "do {",
                                          "  cambio = false;",
                    
                                          "  for i=0..tam_aristas",
                    
                                          "    a = aristas[i]",
                                          "    ilegal = comprobarArista (a)",
                                          "    IF es ilegal",
                                          "       flip",
                                          "      cambio = true",
                                      "} while (cambio)\t "};
    
    static void rellenar(ListaAlgoritmos lista)
    {
        // Adds each line from index 0, keeping the array order.
        for(int i=0;i<cadena.length;i++)
            lista.addElemento(cadena[i]);
    }
}
