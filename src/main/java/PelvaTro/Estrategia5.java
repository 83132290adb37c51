/*
 * Triangulates a point set by first taking the light edges from Ligeras, which split the plane
 * into polygonal regions. calcular builds a DCEL over those edges and lists its faces as point
 * lists. orientarRegiones then gives every face a common start point and turn direction. Each face
 * with more than three points is triangulated by MWT, and its edges are merged into the same edge
 * list that is returned. When paso_a_paso is set, each stage is also recorded in acciones.
 */
package PelvaTro;

import Acciones.A_algoritmos;
import Acciones.A_regionPoligono;
import Acciones.Acciones;
import Acciones.ListaAcciones;

import CaldaRel.Ligeras;

import BraleVo.MWT;

import DCEL.DCEL;
import DCEL.FindDCEL;

import Sistema.ListaAristas;
import Sistema.ListaPuntos;
import Sistema.Punto;

import java.awt.Polygon;
import java.util.ArrayList;
import java.util.List;

public class Estrategia5 {

	/**
	 * Aristas Ligeras
	 */
	public static ListaAristas calcular(boolean paso_a_paso, ListaPuntos puntos, Acciones acciones) {
		
        ListaAristas salida = new ListaAristas();
        
        List <Integer> comentarios = new ArrayList();
        comentarios.add(0);
        
        // With fewer than three points nothing can be triangulated, so the empty list is returned
        // and no step is recorded.
        if (puntos.size() < 3) {
            return (salida);
           
        } else {
        	
        	if(paso_a_paso){
                ListaAcciones l_accion = new ListaAcciones();
                List <Integer> seleccionados = new ArrayList();
                seleccionados.add(0);
                l_accion.add(new A_algoritmos(seleccionados, comentarios));
                acciones.add("Empezar la triangulaci\u00f3n", salida, l_accion);
        		
        	}
        	
        	// Obtener las aristas ligeras 
        	ListaAristas conjunto = Ligeras.calcular(false, puntos, null, true);
        	if(paso_a_paso){
                ListaAcciones l_accion = new ListaAcciones();
                List <Integer> seleccionados = new ArrayList();
                seleccionados.add(2);
                l_accion.add(new A_algoritmos(seleccionados,comentarios));
                acciones.add("Aristas Ligeras", conjunto, l_accion);
        		
        	}
            
            
         // Obtener el DCEL
            DCEL dcel = FindDCEL.darDCEL(conjunto, puntos);

            
            // Regions come from the faces of the DCEL built over the light edges, one point list
            // per face.
            ArrayList<ListaPuntos> regiones = dcel.obtenerRegiones(dcel.getFaceList());

            
            // Orientar las regiones
            
            regiones = orientarRegiones(regiones);
                        
            // Fusionar todas las regiones a la solucion general
            for (int i = 0; i < regiones.size(); i++) {
            	
            	ListaPuntos reg = regiones.get(i);
            	
            	Polygon pol = new Polygon();
            	
            	for (int k = 0; k < reg.size(); k++) {
            		pol.addPoint(reg.get(k).getX(), reg.get(k).getY());
				}
            	
    			// Obtener la triangulacion del poligono reg
            	ListaAristas triangulacion = new ListaAristas();
            	// A region of three or fewer points adds no edges here, and no step is recorded
            	// for it.
            	if(reg.size() > 3){
        			triangulacion = MWT.calcular(false, reg, acciones);
            		
                    // Fusionar cada region a la solucion
        			conjunto.fusionar(triangulacion);
                    
                	if(paso_a_paso){
                        
                        ListaAcciones l_accion = new ListaAcciones();

                        l_accion.addPrimero(new A_regionPoligono(reg));
                	
                		
                        List <Integer> seleccionados = new ArrayList();
                        seleccionados.add(4);
                        seleccionados.add(5);
                        l_accion.add(new A_algoritmos(seleccionados,comentarios));
                        acciones.add("Region " + i, conjunto, l_accion);
                		
                	}	
            	}
            	
				
			}
            
            
            if(paso_a_paso){
                
                ListaAcciones l_accion = new ListaAcciones();
                
                acciones.add("Fin", conjunto, l_accion);
        		
        	}
            
            
            
            
            return ( conjunto);
        }
        
        
	}
	
    
    /**
     * Each region is rotated by ponerIzquierda first. If testTriangulo on (first, last, second) is
     * zero or negative, the order is reversed while the first point is kept, so [A,B,C,D] becomes
     * [A,D,C,B]. Each region needs at least two points, because the second point is read.
     */
    public static ArrayList<ListaPuntos> orientarRegiones(ArrayList<ListaPuntos> lista) {
    	ArrayList<ListaPuntos> regiones = new ArrayList<ListaPuntos>();
    	for (int i = 0; i < lista.size(); i++) {
    		
    		ListaPuntos region = lista.get(i);

    		region = ponerIzquierda(region);
    		
    		if(testTriangulo(region.get(0), region.get(region.size()-1), region.get(1)) <= 0.0){
    			ListaPuntos aux = new ListaPuntos();
    			aux.add(region.get(0));
				for (int j = region.size()-1; j > 0; j--) {
					aux.addSinRestricciones(region.get(j));
				}
				regiones.add(aux);
    		}
    		else {
    			regiones.add(region);
    		}
			
		}
    	
    	
    	return regiones;
    	
    }

	// Rota la region para que empiece por su primer punto tras ordenar
	private static ListaPuntos ponerIzquierda(ListaPuntos region) {
		
		
		ListaPuntos salida = new ListaPuntos();
		ListaPuntos aux = (ListaPuntos)region.clone();
		aux.ordenar();
		// The first point after ordenar is looked up in the unsorted region, and the region is
		// rotated to start there: [B,C,A] with A first after sorting gives [A,B,C].
		int pos = region.darPos(aux.get(0));
		
		for(int i = pos; i<region.size(); i++){
			salida.addSinRestricciones(region.get(i));
		}
		for(int i = 0; i<pos; i++){
			salida.addSinRestricciones(region.get(i));
		}
		
		return salida;
		
		
		
		
	}
    
    private static double testTriangulo(Punto p1, Punto p2, Punto p3) {
        double x1 = p1.getX();
        double x2 = p2.getX();
        double x3 = p3.getX();
        double y1 = p1.getY();
        double y2 = p2.getY();
        double y3 = p3.getY();

        // Si el resultado es mayor que cero, la orientacion es horaria, si es menor que 0, la orientacion es el contra horario
        
        return (x2*y3 - y2*x3 - x1*y3 + x1*y2 + y1*x3 - y1*x2);
    }
    

}
