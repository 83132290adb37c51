/*
 * Holds the MWT pseudocode text and copies it into a ListaAlgoritmos; the positions in cadena are
 * the indices that MWT passes to A_algoritmos.
 */
package BraleVo;

import Interfaz.ListaAlgoritmos;

public class txtMWT {
    /**
     * Order matters: indices 0, 4 and 17 are the section headings MWT names, and its other indices
     * pick lines by position, so inserting a line shifts them.
     */
    private static String cadena[]={"** Inicio **",
        "for i=1 to n-1",
        "  L[i, i+1] = 0",
        " ",
        "** Calcular L y S **",
        "for l=2 to n-1",
        "   for i=1 to n-l", 
        "       j = i+l",
        "       L[i, j] = infinito",
        "       if (es arista válida (i,j))",
        "           for k=(i+1) to j-1",
        "             if (es triángulo válido(i,j,k))",
        "                  x = L[i, k] + L[k, j] + perímetro (i,j,k)",
        "                  if (x < L[i, j])",
        "                     L[i, j] = x",
        "                     S[i, j] = k",
        " ",
        "** Calcular aristas **"};
    
    //rellena la lista de algoritmos
      static void rellenar(ListaAlgoritmos lista){
	  //Relleno la lista
          for (int i=0; i<cadena.length; i++ ) {
              // Lines are added in array order, starting at index 0.
              lista.addElemento(cadena[i]);
          }
      }
}
