/*
 * Builds the relative neighbourhood graph. It computes the Delaunay triangulation of puntos and
 * keeps each Delaunay edge for which neither endpoint's condicionLuna holds. That test uses a
 * radius equal to the edge length and checks against the Delaunay edges. Kept edges go into
 * grafoLuna in Delaunay order. In step mode each stage appends to acciones a description, an edge
 * list and drawing actions. The numbers given to A_algoritmos match positions in the txtRNG
 * listing, where 0 and 3 are its heading lines.
 */
package CaldaRel;

import Acciones.A_algoritmos;
import Acciones.A_circulo;
import Acciones.A_rama;
import Acciones.Acciones;
import Acciones.ListaAcciones;

import Sistema.Arista;
import Sistema.ListaAristas;
import Sistema.ListaPuntos;

import java.util.ArrayList;
import java.util.List;

/**
 * Algoritmo que calcula el Relative Neighbour Graph, ("RNG")
 * basado en la triangulación de Delaunay
 */


public class RNG {
    
    public static ListaAristas calcularRNG(boolean paso_a_paso, ListaPuntos puntos, Acciones acciones)
    {
        ListaAristas grafoLuna = new ListaAristas(); //Lista de aristas que formarán el grafo de luna
        List<Integer> comentarios = new ArrayList<>();
        
        comentarios.add(0);
        comentarios.add(3);
        
        if (paso_a_paso)
        {
            ListaAcciones l_accion = new ListaAcciones();
            List<Integer> seleccionados = new ArrayList<>();
            
            l_accion.add(new A_algoritmos(seleccionados, comentarios));
            acciones.add("Empezar calculo RNG", grafoLuna, l_accion);
        }
        
        //Calcular Delaunay
        ListaAristas aristas = Delone.calcularDelone(false, puntos, acciones);
        
        // The triangulation is requested with false rather than paso_a_paso. Step mode here starts
        // from its finished edges and selects position 1, the delaunay line.
        if (paso_a_paso)
        {
            ListaAcciones l_accion = new ListaAcciones();
            List<Integer> seleccionados = new ArrayList<>();
            
            seleccionados.add(1);
            l_accion.add(new A_algoritmos(seleccionados, comentarios));
            acciones.add("Partir de la triangulación de Delaunay", aristas, l_accion);
        }
        
        //Hay aristas en la triangulación
        if (aristas.size()>0){
            // When aristas is empty this block is skipped, and only the start and end steps are
            // recorded around an empty grafoLuna.
            Arista aux = null;
                    
            // Every Delaunay edge is tested, even when there are only one or two.
            for(int i=0;i<aristas.size();i++){
                aux = aristas.get(i);
                // The length is both the radius of the circle drawn around each endpoint and the
                // value passed to condicionLuna.
                double radio =(aux.longitud());
                if (paso_a_paso)
            {
                ListaAcciones l_accion = new ListaAcciones();
                l_accion.add(new A_circulo(aux.getP1(), radio));
                l_accion.add(new A_circulo(aux.getP2(), radio));
                
                // A separate list is built so that aux is shown beside grafoLuna's edges without
                // adding it to grafoLuna before the test decides.
                ListaAristas lista = new ListaAristas();
                lista.add(aux);
                lista.fusionar(grafoLuna);
                l_accion.add(new A_rama(lista));
                                
                List<Integer> seleccionados = new ArrayList<>();
                
                // Positions 5, 6, 8 and 9 are the aux, radio, p1 and p2 lines. Positions 11 and 12
                // are the two halves of the test.
                seleccionados.add(5);
                seleccionados.add(6);
                seleccionados.add(8);
                seleccionados.add(9);
                seleccionados.add(11);
                seleccionados.add(12);
                
                l_accion.add(new A_algoritmos(seleccionados, comentarios));
                acciones.add("Test Luna", aristas, l_accion);
            }
                 //Ningún extremo de la arista cumple la condición de luna
                 if (!aux.getP1().condicionLuna(radio, aux.getP2(), aristas) &&
                         !aux.getP2().condicionLuna(radio, aux.getP1(), aristas)){
                        
                    //Añadir arista al grafo
                     grafoLuna.add(aux); 
                     
                     // Position 14 is the add line. The step draws grafoLuna after aux has been
                     // appended.
                     if (paso_a_paso)
                     {
                         ListaAcciones l_accion = new ListaAcciones();
                         l_accion.add(new A_rama(grafoLuna));
                         
                         List<Integer> seleccionados = new ArrayList<>();

                         seleccionados.add(14);
                         seleccionados.add(11);
                         seleccionados.add(12);
                         l_accion.add(new A_algoritmos(seleccionados, comentarios));
                         acciones.add("Arista vecina relativa", aristas, l_accion);
                     }
                }
                 else if (paso_a_paso)
                 {
                     // A rejected edge still records a step, and grafoLuna is drawn unchanged.
                     ListaAcciones l_accion = new ListaAcciones();
                     l_accion.add(new A_rama(grafoLuna));
                     
                     List<Integer> seleccionados = new ArrayList<>();
                     seleccionados.add(11);
                     seleccionados.add(12);
                     l_accion.add(new A_algoritmos(seleccionados, comentarios));
                     acciones.add("No es arista vecina relativa", aristas, l_accion);
                 }
                    
            }
         }
        
        // The final step passes grafoLuna, whereas the test steps passed the Delaunay edges.
        if (paso_a_paso)
        {
            ListaAcciones l_accion = new ListaAcciones();
            List<Integer> seleccionados = new ArrayList<>();
            l_accion.add(new A_algoritmos(seleccionados, comentarios));
            acciones.add("Fin algoritmo", grafoLuna, l_accion);
        }
        return grafoLuna;

    }
    
}
