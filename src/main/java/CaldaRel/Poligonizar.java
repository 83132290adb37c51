/*
 * Builds a simple polygon through a point set. It sorts the points, splits them on either side of
 * the segment from the first point to the last, chains each side in sorted order and closes the
 * two chains with an edge at each end. When paso_a_paso is true, each stage also appends a step to
 * acciones. A step pairs a description and the current salida with a ListaAcciones of drawing
 * actions and an A_algoritmos of pseudocode positions. Those integers line up with the entries of
 * txtPoligonizar, where 5, 10 and 15 are its three heading lines.
 */
package CaldaRel;

import Acciones.A_algoritmos;
import Acciones.A_arista;
import Acciones.A_linea;
import Acciones.A_seleccionar;
import Acciones.Acciones;
import Acciones.ListaAcciones;

import Sistema.Arista;
import Sistema.ListaAristas;
import Sistema.ListaPuntos;
import Sistema.Punto;

import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;

public class Poligonizar {
    
    /**
     * Encuentra las aristas de una poligonización de la nube de puntos
     * @param paso_a_paso True if the user wants to start the animation
     * @param puntos Lista de puntos
     * @param acciones Lista de acciones
     * @return lista de las aristas resultado
     */
    public static ListaAristas poligonizar(boolean paso_a_paso, ListaPuntos puntos, Acciones acciones)
    {
        ListaAristas salida= new ListaAristas();
        // One list of heading positions, shared by every A_algoritmos built in this run.
        List<Integer> comentarios = new ArrayList<>();
        
        comentarios.add(5);
        comentarios.add(10);
        comentarios.add(15);
        
        if (paso_a_paso)
        {
            ListaAcciones l_accion = new ListaAcciones();
            List<Integer> seleccionados = new ArrayList<>();
            
            seleccionados.add(0);
            // Position 0 of the listing is the sorting line.
            l_accion.add(new A_algoritmos(seleccionados,comentarios));
            acciones.add("Empezar la poligonización", salida, l_accion);
        }

        ListaPuntos abajo = new ListaPuntos();
        ListaPuntos arriba = new ListaPuntos();
        
        //No hay nube de puntos posible
        if (puntos.size() < 3)
            return salida;
        
        // This runs after the size check, so with 0 to 2 points salida comes back empty and
        // unsorted, though in step mode the opening step is already recorded. ordenar is invoked
        // on the list passed in, not on a copy.
        puntos.ordenar();
        
        //La línea intermedia estará formada por el primer punto y el último
        Punto p1 = puntos.get(0);
        // With at least 3 points these are two different list entries, the first and last after
        // sorting.
        Punto p2 = puntos.get(puntos.size()-1);
        
        if (paso_a_paso)
        {
            ListaAcciones l_accion = new ListaAcciones();
            l_accion.add(new A_seleccionar(p1));
            l_accion.add(new A_seleccionar(p2));
            l_accion.add(new A_linea(p1, p2));
            List<Integer> seleccionados = new ArrayList<>();
            
            // Positions 1 to 3 are the p1, pn and recta lines.
            seleccionados.add(1);
            seleccionados.add(2);
            seleccionados.add(3);
            l_accion.add(new A_algoritmos(seleccionados, comentarios));
            acciones.add("Seleccionar reta intermedia", salida, l_accion);
        }
        
        //Separar los puntos de abajo y arriba
        for(int i=0;i<puntos.size();i++)
        {
            // relativeCCW returns 0 for the segment's own endpoints and for points lying on it, so
            // p1 and p2 always land in abajo, and abajo's first and last entries exist in every
            // branch below. Example: with p1=(0,0) and p2=(3,0), (2,-1) gives 1 and (1,1) gives
            // -1.
            if (Line2D.relativeCCW(p1.getX(), p1.getY(), p2.getX(), p2.getY(), puntos.get(i).getX(), puntos.get(i).getY()) == 1)
            {
                arriba.add(puntos.get(i));
            }
            else
            {
                abajo.add(puntos.get(i));
            }
        }
        
        //Caso que todos los puntos estén por abajo
        if (arriba.size() == 0)
        {
            // Reached only when every point gave 0 or -1. The second pass moves the -1 points into
            // arriba, so the side that has points becomes the upper chain. If every point gave 0,
            // arriba stays empty and the else branch below closes abajo on itself.
            abajo.vaciar(); 
            arriba.vaciar(); 
            
            for(int i=0;i<puntos.size();i++)
            {
                int resultado = Line2D.relativeCCW(p1.getX(), p1.getY(), p2.getX(), p2.getY(), puntos.get(i).getX(), puntos.get(i).getY());
                if (resultado == -1)
                {
                    arriba.add(puntos.get(i)); 
                }
                else 
                {
                    abajo.add(puntos.get(i));
                 }
            }
        }
        
        
        //Aristas correspondientes a los puntos de abajo
        for(int i = 0; i < abajo.size()-1; i++)
        {
            // Both lists keep the order of puntos, so this chain runs from p1 to p2 through the
            // points between them in sorted order.
            Arista ar = new Arista(abajo.get(i), abajo.get(i+1));
            salida.add(ar);
            
            if (paso_a_paso)
            {
                ListaAcciones l_accion = new ListaAcciones();
                l_accion.add(new A_arista(ar));
                List<Integer> seleccionados = new ArrayList<>();
                
                seleccionados.add(6);
                seleccionados.add(7);
                seleccionados.add(8);
                l_accion.add(new A_algoritmos(seleccionados, comentarios));
                acciones.add("Arista seleccionada", salida, l_accion);
            }
        }
        
        //Aristas correspondientes a los puntos de arriba
        for(int i = 0; i < arriba.size()-1; i++)
        {
            // If arriba holds one point, this loop runs zero times and that point is joined to
            // both ends below. In the example, arriba=[(2,-1)] and abajo=[(0,0),(1,1),(3,0)],
            // giving edges (0,0)-(1,1) and (1,1)-(3,0), then (2,-1)-(0,0) and (2,-1)-(3,0), which
            // close a quadrilateral.
            Arista ar = new Arista(arriba.get(i), arriba.get(i+1));
            salida.add(ar);
            
            if (paso_a_paso)
            {
                ListaAcciones l_accion = new ListaAcciones();
                l_accion.add(new A_arista(ar));
                List<Integer> seleccionados = new ArrayList<>();

                seleccionados.add(11);
                seleccionados.add(12);
                seleccionados.add(13);
                l_accion.add(new A_algoritmos(seleccionados, comentarios));
                acciones.add("Arista seleccionada", salida, l_accion);
            }
        }
        
        //Hacer los enganches
        
        //Comprobar la necesidad de enganche
        if (arriba.size()>0){
            
        // abajo.get(0) is p1, so this edge closes the two chains at the first point, and the next
        // edge closes them at p2.
        Arista ar = new Arista(arriba.get(0), abajo.get(0));
        salida.add(ar);
        
        if (paso_a_paso)
            {
                ListaAcciones l_accion = new ListaAcciones();
                l_accion.add(new A_arista(ar));
                List<Integer> seleccionados = new ArrayList<>();

                seleccionados.add(16);
                seleccionados.add(17);
                l_accion.add(new A_algoritmos(seleccionados, comentarios));
                acciones.add("Arista seleccionada", salida, l_accion);
            }

        ar = new Arista(arriba.get(arriba.size()-1), abajo.get(abajo.size()-1));
        salida.add(ar);
        
        if (paso_a_paso)
            {
                ListaAcciones l_accion = new ListaAcciones();
                l_accion.add(new A_arista(ar));
                List<Integer> seleccionados = new ArrayList<>();

                seleccionados.add(19);
                seleccionados.add(20);
                l_accion.add(new A_algoritmos(seleccionados, comentarios));
                acciones.add("Arista seleccionada", salida, l_accion);
            }
        }
        else 
        {
            // Reached only when every point gave 0 in both passes, that is, all points lie on the
            // segment from p1 to p2. This edge joins p1 straight back to p2.
            Arista ar = new Arista(abajo.get(0), abajo.get(abajo.size()-1));
            salida.add(ar);
            
           if (paso_a_paso)
            {
                ListaAcciones l_accion = new ListaAcciones();
                l_accion.add(new A_arista(ar));
                List<Integer> seleccionados = new ArrayList<>();

                seleccionados.add(16);
                seleccionados.add(17);
                l_accion.add(new A_algoritmos(seleccionados, comentarios));
                acciones.add("Arista seleccionada", salida, l_accion);
            }
        }
        
        if (paso_a_paso){
            ListaAcciones l_accion = new ListaAcciones();
            List<Integer> seleccionados = new ArrayList<>();

            // The selection is empty, so the closing step highlights no pseudocode line and shows
            // the finished salida.
            l_accion.add(new A_algoritmos(seleccionados, comentarios));
            acciones.add("Arista seleccionada", salida, l_accion);
        }
            return salida;
    }
}
