/*
 * Holds a pseudocode listing and copies it into a ListaAlgoritmos. The listing builds a circular
 * point list C using orientation tests, then forms edges between consecutive entries of C,
 * wrapping by modulo.
 */
package CaldaRel;

import Interfaz.ListaAlgoritmos;

public class txtCierre {

    /**
     * Each string is one listed line, and its index is its position. Single-space strings also
     * take a position.
     */
    private static String[] cadena = {"Ordenar puntos", " ", "C = lista circular de puntos",
        "C.añadir(puntos[1])", "i = puntos[2]", "C.añadir[pi]", " ", "** Buscar puntos del cierre **",
        "for i=3 to n", "  j = pos del siguiente punto (pi)", "  pi = puntos[i]",
        "  pimenos1 = anterior punto a pi", "  C.añadir[pi, j]", "  C.añadir[pimenos1, j+1]",
        " ", "  Mientrar orientación (C[j],C[j+1],C[J+2]) < 0", "    C.remover(j+1) ", "    j = posición de pi en C",
        " ", "  Mientrar orientación (C[j],C[j+1],C[J+2]) > 0", "    C.remover(j-1)", "    j = posición de pi en C",
        " ", "** Obtener aristas **", "for i=0 to i=tamaño(C)", "  p1 = C[i módulo tamaño(C)]",
        "  p2 = C[(i+1) módulo tamaño(C)]", "  a = arista (p1, p2)", "  aristas finales = añadir a"};

    static void rellenar(ListaAlgoritmos lista) {
        // Entries are added from index 0 upward, so the list keeps the array's order.
        for (int i = 0; i < cadena.length; i++) {
            lista.addElemento(cadena[i]);
        }
    }
}
