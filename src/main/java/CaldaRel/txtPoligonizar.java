/*
 * Holds the pseudocode listing that Poligonizar steps through: sort, take the line through the
 * first and last point, chain each side's points, then join the two chains at both ends. rellenar
 * copies it into a ListaAlgoritmos in array order.
 */
package CaldaRel;

import Interfaz.ListaAlgoritmos;

public class txtPoligonizar {
    /**
     * Poligonizar's A_algoritmos numbers refer to these indices. 0 is the sort line, 1 to 3 are
     * the p1, pn and recta lines, and 5, 10 and 15 are the three headings. 6 to 8 and 11 to 13 are
     * the two chain loops, and 16, 17 and 19, 20 are the two joining edges. Adding or removing an
     * entry shifts those positions.
     */
    private static String[] cadena = {"Ordenar puntos",
                                      "p1 = puntos(1)",
                                      "pn = puntos(último)",
                                      "recta = recta (p1,pn)",
                                      " ",
                            
                                      "** Separar puntos arriba **",
                            
                                      "for i=1 to n",
                                      
                                      "  arista = arista (arriba[i], arriba[i+1])",
                                      "  añadir arista a Aristas",
                            
                                      " ",
                            
                                      "** Separar puntos abajo **",
                            
                                      "for i=1 to n",
                                      
                                      "  arista = arista (abajo[i], abajo[i+1])",
                                      "  añadir arista a Aristas",
                            
                                      " ",
                            
                                      "** Unir segmentos **",
                                      "arista = arista (abajo[1], arriba[1])",
                                      "añadir arista a Aristas",
                                      
                                      " ",
                                      
                                      "arista = arista (abajo[n], arriba[n])",
                                      "añadir arista a Aristas"};
    
    static void rellenar(ListaAlgoritmos lista)
    {
        // Copies the entries from index 0 upward, keeping the indices above aligned with list
        // positions.
        for(int i=0;i<cadena.length;i++)
            lista.addElemento(cadena[i]);
    }
}
