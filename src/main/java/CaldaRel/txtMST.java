/*
 * Holds the pseudocode listing for a minimum spanning tree grown from the shortest edge. The tree
 * is extended by the lightest edge adjacent to the visited points until every point is visited.
 * rellenar copies the lines into a ListaAlgoritmos in array order.
 */
package CaldaRel;

import Interfaz.ListaAlgoritmos;

public class txtMST {
    /**
     * One string per listed line, with each index giving that line's position. Single-space
     * entries count as positions, so inserting or removing a line moves every line after it.
     */
    private static String[] cadena = {"aristas = todas aristas posibles", 
                                      "ordenar aristas",
                                      " ",
                                      "** Iniciar valores **",
                                      "a = aristas(1)",
                                      "p1 = primer punto de la arista a",
                                      "p2 = segundo punto de la arista a",
                                      " ", 
                                      "visitados.añadir(p1)",
                                      "visitados.añadir(p2)",
                            
                                      "aristas finales.añadir(a)",
                                      "aristas.eliminar(a)",
                            
                                      " ",
                                      "** Buscar demás aristas **",
                            
                                      "Mientras |visitados| < |puntos|",
                                      "   buscar aristas adyacentes a visitados",
                                      "   a = arista de peso mínimo entre las adyacentes",
                                      
                                      "   p = punto de a que no está en visitados",
                                      "   visitados.añadir(p)",
                                      "   arista.eliminar(a)"};
        
    
    static void rellenar(ListaAlgoritmos lista)
    {
        // Entries go in from index 0 upward, one addElemento call each.
        for(int i=0;i<cadena.length;i++)
            lista.addElemento(cadena[i]);
    }
}
