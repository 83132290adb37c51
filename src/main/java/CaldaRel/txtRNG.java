/*
 * Holds the pseudocode listing that RNG steps through: take the Delaunay edges, then keep each
 * edge for which neither endpoint passes condicionLuna. rellenar copies the lines into a
 * ListaAlgoritmos in array order.
 */
package CaldaRel;

import Interfaz.ListaAlgoritmos;

public class txtRNG {
    /**
     * RNG selects lines by index. 0 and 3 are the headings, 1 is the delaunay line, 5 to 9 are
     * aux, radio, p1 and p2, 11 and 12 are the test, and 14 is the add. Inserting an entry shifts
     * every later position.
     */
    private static String[] cadena  = {"** RNG **",
                                       "delaunay = aristas triangulación delaunay",
                                       " ",
                                       "** Bucle de comprobación **",
                                        
                                       "for i=0..delaunay.size",
                                        
                                       "   aux = delaunay (i)",
                                       "   radio = aux.longitud()",
                                       " ",
                                       "   p1 = aux.getP1()",
                                       "   p2 = aux.getP2()",
                                       " ", 
                                       "   if (!p1.condicionLuna(radio, p2, delaunay) &&",
                                       "       !p2.condicionLuna(radio, p1, delaunay))",       
                                       " ",
                                       "      grafoLuna.add(aux) "};
     
    static void rellenar(ListaAlgoritmos lista)
    {
        // Adds each entry once, in array order.
        for(int i=0;i<cadena.length;i++)
            lista.addElemento(cadena[i]);
    }
}
