package PelvaTro;

import Acciones.A_algoritmos;
import Acciones.A_rama;
import Acciones.A_regionPoligono;
import Acciones.A_seleccionar;
import Acciones.Acciones;
import Acciones.ListaAcciones;

import CaldaRel.CierreConvexo;
import CaldaRel.RNG;

import BraleVo.MLT;

import DCEL.DCEL;
import DCEL.FindDCEL;

import Sistema.Arista;
import Sistema.ListaAristas;
import Sistema.ListaPuntos;
import Sistema.Punto;

import java.awt.Polygon;
import java.util.ArrayList;
import java.util.List;

/**
 * Triangulates a point set from the convex hull plus the RNG. Branches found by
 * Ramas.calcularRamas are kept out of the DCEL. They are then spliced back into each region that
 * contains them before that region is triangulated.
 */
public class Estrategia4 {

	/**
	 * Triangulacion a partir de la RNG y el cierre convexo, teniendo en cuenta las ramas.
	 */
	public static ListaAristas calcular(boolean paso_a_paso, ListaPuntos puntos, Acciones acciones) {
        ListaAristas salida = new ListaAristas();
        List <Integer> comentarios = new ArrayList();
        comentarios.add(0);
        // Fewer than three points gives an empty list and records no step, even when paso_a_paso
        // is set.
        if (puntos.size() < 3) {
            return (salida);
            
        } else {
        	if(paso_a_paso){
                
                ListaAcciones l_accion = new ListaAcciones();
                List <Integer> seleccionados = new ArrayList();
                seleccionados.add(0);
                l_accion.add(new A_algoritmos(seleccionados,comentarios));
                acciones.add("Empezar la triangulaci\u00f3n", salida, l_accion);
        		
        	}
        	
        	// Obtener el cierre convexo 
        	ListaAristas cierre = CierreConvexo.cierre_convexo(false, puntos, acciones);
            if(paso_a_paso){
                ListaAcciones l_accion = new ListaAcciones();
                List <Integer> seleccionados = new ArrayList();
                seleccionados.add(2);
                l_accion.add(new A_algoritmos(seleccionados,comentarios));
                acciones.add("Cierre Convexo",cierre, l_accion);
        		
        	}
        	
        	
        	
        	// Obtener la RNG
            ListaAristas rng = RNG.calcularRNG(false, puntos, null);
            if(paso_a_paso){
                ListaAcciones l_accion = new ListaAcciones();
                List <Integer> seleccionados = new ArrayList();
                seleccionados.add(3);
                l_accion.add(new A_algoritmos(seleccionados,comentarios));
                acciones.add("RNG",rng, l_accion);
        		
        	}
        	// Fusionar la RNG y el cierre convexo 
        	ListaAristas conjunto = new ListaAristas();
            // conjunto is also the result. Hull edges, then RNG edges, then each region's
            // triangulation are merged into it in that order.
            conjunto.fusionar(cierre); 
            conjunto.fusionar(rng);
            if(paso_a_paso){
                ListaAcciones l_accion = new ListaAcciones();
                List <Integer> seleccionados = new ArrayList();
                l_accion.add(new A_algoritmos(seleccionados,comentarios));
                acciones.add("RNG + Cierre Convexo", conjunto, l_accion);
        		
        	}
        	
        	// Obtener las Ramas
            List<ListaAristas> ramas = Ramas.calcularRamas(conjunto, puntos);
            if(paso_a_paso){
                ListaAcciones l_accion = new ListaAcciones();
                l_accion = accionesRamas(acciones,ramas, conjunto);
                List <Integer> seleccionados = new ArrayList();
                seleccionados.add(5);
                l_accion.add(new A_algoritmos(seleccionados,comentarios));
                acciones.add("Encontradas " + ramas.size() + " ramas", conjunto, l_accion);
        		
        	}
            
            // Obtener el DCEL, para ello tengo que hacer una version sin las ramas. 
            // Hay que eliminar las ramas del conjunto (RNG + Cierre convexo), porque en el DCEL no puede haber intersecciones.
            
            ListaAristas conjunto_sinRamas = (ListaAristas)conjunto.clone();
            
            // Only the copy loses the branch edges, so conjunto keeps them and they still appear
            // in the output. An edge not found (negative position) is skipped.
            for (int i = 0; i < ramas.size(); i++) {
            	ListaAristas rama = ramas.get(i);
            	for (int j = 0; j < rama.size(); j++) {
            		int pos = conjunto_sinRamas.esta2(rama.get(j));
            		if(pos>=0){
                		conjunto_sinRamas.eliminar(pos);
            		}
            		
				}
			}
            
         // Obtener las regiones
            DCEL dcel = FindDCEL.darDCEL(conjunto_sinRamas, puntos);

            
            // Each DCEL face becomes one region, given as its list of boundary points.
            ArrayList<ListaPuntos> regiones = dcel.obtenerRegiones(dcel.getFaceList());

            
            // Orientar las regiones
            
            regiones = orientarRegiones(regiones);
            
            
            
            
            // Fusionar todas las regiones a la solucion general
            // Marcar las ramas en cada region
            // Crear un nuevo poligono, cortando ahi donde haya una rama. 
            // Meter el corte en en el poligono y continuar como antes
            for (int i = 0; i < regiones.size(); i++) {
            	
            	ListaPuntos reg = regiones.get(i);
            	
            	
            	
            	// Detectar que ramas estan dentro de cada region.
            	// Detecta la rama si esta arista (una al menos) esta conectada con un punto del poligono y la otra esta en el interior del poligono
            	
            	List<ListaAristas> ramas_dentro = new ArrayList();
            	
            	// Polygon takes int coordinates. inside() follows the AWT insideness rule, under
            	// which boundary points may test outside, so region vertices are checked with
            	// estaPunto instead.
            	Polygon pol = new Polygon();
            	
            	for (int k = 0; k < reg.size(); k++) {
            		pol.addPoint(reg.get(k).getX(), reg.get(k).getY());
				}
                
            	// Mirar en que region entran las ramas
            	int tam_ramas = ramas.size();
            	for(int j = 0; j < tam_ramas; j++) {
                    // A branch belongs to this region when at least one of its edges joins a
                    // region vertex to a point inside the polygon. A branch touching the region
                    // only at vertices is not taken.
                    boolean insertar = false;
            		
            		int tam_ram_aristas = ramas.get(j).size();
            		for (int k = 0; k < tam_ram_aristas; k++) {
						Arista a = ramas.get(j).get(k);
						Punto p1 = a.getP1();
						Punto p2 = a.getP2();
						// Comprobar que P1 esta en el perimetro del poligono y P2 en el interior.
						// Comprobar que P2 esta en el perimetro del poligono y P1 en el interior.
						
						if((reg.estaPunto(p1) && (pol.inside(p2.getX(), p2.getY())) ) || (reg.estaPunto(p2) && (pol.inside(p1.getX(), p1.getY())) ) ) {
	                		insertar |= true;
	                    }
	                    else {
                            insertar |= false;
	                    }
						
						
					}
                    if(insertar){
                        ramas_dentro.add((ListaAristas)ramas.get(j).clone());
                    }
            		
            		
            		
            		
            	}
            	
            	    	
            	// Crear el nuevo poligono
            	ListaPuntos nueva_reg = crearNuevoPoligono(reg, ramas_dentro);

            	// Rotate the spliced polygon so it starts at the first point after ordering, the
            	// same start orientarRegiones gives.
            	nueva_reg = ponerIzquierda(nueva_reg);
            	ListaAristas triangulacion;

                    
            	// With branches, the modified MLT gets the spliced polygon plus the original
            	// region and its boundary and branch edges. Without branches, plain MLT works on
            	// the polygon alone.
            	if(ramas_dentro.size() != 0) {
                    
                    // Aristas del borde de la region y de las ramas que contiene
                    ListaAristas todas = new ListaAristas();
                    // Consecutive boundary edges, then the closing edge between the first and last
                    // point, so todas holds the whole cycle.
                    for (int j = 0; j < reg.size()-1; j++) {
                        Arista a = new Arista(reg.get(j), reg.get(j+1));
                        todas.add(a);
                    }
                    
                    Arista a = new Arista(reg.get(0), reg.get(reg.size()-1));
                    todas.add(a);
                    
                    for (int j = 0; j < ramas_dentro.size(); j++) {
                    	ListaAristas rama = ramas_dentro.get(j);
                    	for (int k = 0; k < rama.size(); k++) {
                    		todas.add(rama.get(k));
        				}
        			}
                    triangulacion = MLT_modificado.calcular(false, nueva_reg, acciones, reg, todas);
                
                }
                else {
                	triangulacion = MLT.calcular(false, nueva_reg, acciones);
                }	
    			
    			
                // Fusionar cada region a la solucion final
    			conjunto.fusionar(triangulacion);
                
            	if(paso_a_paso){
                    
                    ListaAcciones l_accion = new ListaAcciones();
            		l_accion = accionesRamas(acciones, ramas_dentro, conjunto);

                    // The region outline goes first in the step's actions, ahead of the branch
                    // markers and selected points.
                    l_accion.addPrimero(new A_regionPoligono(reg));
                
            		
                    List <Integer> seleccionados = new ArrayList();
                    seleccionados.add(7);
                    seleccionados.add(8);
                    l_accion.add(new A_algoritmos(seleccionados,comentarios));
                    acciones.add("Region " + i, conjunto, l_accion);
            		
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
     * Gives every region a common orientation. Each one is rotated by ponerIzquierda first. If
     * the turn test on (first, last, second) is zero or negative, the order is reversed keeping
     * the first point, e.g. [A,B,C,D] becomes [A,D,C,B]. Every region needs at least two points.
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
		// pos is where that point sits in the unsorted region. Copying pos..end and then 0..pos-1
		// keeps the cyclic order, e.g. [C,A,B] with A first becomes [A,B,C].
		int pos = region.darPos(aux.get(0));
		
		for(int i = pos; i<region.size(); i++){
			salida.addSinRestricciones(region.get(i));
		}
		for(int i = 0; i<pos; i++){
			salida.addSinRestricciones(region.get(i));
		}
		
		return salida;
		
		
		
		
	}
    
    /**
     * Twice the signed area of (p1,p2,p3), i.e. (x2-x1)(y3-y1) - (y2-y1)(x3-x1). For
     * (0,0),(1,0),(0,1) it gives 1; collinear points give 0.
     */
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

	/**
	 * One A_rama per branch comes first, then a selection for both endpoints of every edge, so
	 * shared endpoints are selected more than once.
	 */
	public static ListaAcciones accionesRamas(Acciones acciones, List<ListaAristas> ramas, ListaAristas conjunto) {
		
        ListaAcciones l_accion = new ListaAcciones();
        for (int i = 0; i < ramas.size(); i++) {
        	l_accion.add(new A_rama(ramas.get(i)));
		}
        
        for (int i = 0; i < ramas.size(); i++) {
        	ListaAristas rama = ramas.get(i);
        	for (int j = 0; j < rama.size(); j++) {
    			l_accion.add(new A_seleccionar(rama.get(j).getP1()));
    			l_accion.add(new A_seleccionar(rama.get(j).getP2()));
        	}
        }
		return l_accion;
	}
    


	/**
	 * For each branch, replaces the polygon vertex where the branch touches it with a walk around
	 * the branch that starts at that vertex. Branches are applied one after another to the already
	 * extended polygon.
	 */
	private static ListaPuntos crearNuevoPoligono(ListaPuntos region, List<ListaAristas> ramas) {
		 
		ListaPuntos nueva = (ListaPuntos)region.clone();
		
		for (int i = 0; i < ramas.size(); i++) {
			
			ListaPuntos nueva_y_rama = new ListaPuntos();
			
			ListaAristas rama = (ListaAristas)ramas.get(i).clone();
			
			
			// Punto de la rama que esta en el poligono
			Punto p = new Punto(-1,-1);
			// p becomes the endpoint of the first branch edge found on the current polygon; P1 is
			// checked before P2.
			for (int j = 0; j < rama.size(); j++) {
				Arista a = rama.get(j);
				if(nueva.estaPunto(a.getP1())){
					p = a.getP1();
				}
				else {
					if(nueva.estaPunto(a.getP2())) {
						p = a.getP2();
					}
					else {
						p = null;
					}
				}
				
				if(p != null){
					break;
				}
			}
			
			// Points before pos are copied, then the walk (which begins with p), then points after
			// pos. If the walk from P visits only Q, [A,P,B] becomes [A,P,Q,P,B].
			int pos = nueva.darPos(p);
			
			for(int j = 0; j<pos; j++){
				nueva_y_rama.addSinRestricciones(nueva.get(j));
			}
			
			ListaPuntos lista = new ListaPuntos();
			ListaPuntos salida = new ListaPuntos();
			
			lista.addSinRestricciones(p);
			
			Punto p_anterior = nueva.get(nueva.size()-1);
			// The predecessor is looked up in the extended polygon, which also holds the points of
			// earlier branches. If p is its first point, the closing side gives the last point.
			for (int j = 0; j < nueva.size()-1; j++) {
				if(nueva.get(j+1).equals(p)){
					p_anterior = nueva.get(j);
					break;
				}
			}
			
			ListaAristas rama_copia = (ListaAristas)rama.clone();
					
			// A la rama hay que meterla, p_anterior-p
			rama_copia.add(new Arista(p_anterior, p));
			// lista starts holding only p. The walk treats p as reached from p_anterior, with the
			// edge p_anterior-p among the edges it searches.
			enProfundidad2(rama_copia, lista, salida, region, p_anterior);
			
			for(int j = 0; j<salida.size(); j++){
				nueva_y_rama.addSinRestricciones(salida.get(j));
				
			}
			
			for(int j = pos+1; j<nueva.size(); j++){
				nueva_y_rama.addSinRestricciones(nueva.get(j));
			}
			

			nueva.vaciar();
			nueva = (ListaPuntos)nueva_y_rama.clone();
		
		}
		return nueva;
	}

	
	// Recorre la rama en profundidad, añadiendo a salida los puntos visitados y el punto de vuelta
	private static void enProfundidad2(ListaAristas rama, ListaPuntos lista, ListaPuntos salida, ListaPuntos cierre, Punto p_anterior) {
		
		// Depth-first walk over the branch; lista hands the next point from caller to callee and
		// is empty again after each call. Each point goes to salida on arrival and again after
		// every neighbour it returns from. So salida begins with p and, once a neighbour is
		// visited, ends with p.
		Punto p = lista.get(0);
		lista.eliminarElemento(0);
		salida.addSinRestricciones(p);
		
		ListaTriangulos triangulos = Regiones2.obtenerTriangulosVecinos(rama, cierre, p_anterior, p);
		
		while(triangulos.size() > 0) {

            ListaTriangulos nueva = (ListaTriangulos)triangulos.clone();
            
            // pos indexes nueva, a fresh copy holding the same triangles in the same order as
            // triangulos at this moment.
            int pos = Regiones2.calcularSiguientePunto(cierre, p, p_anterior, nueva);
            
            Triangulo t = nueva.get(pos);
			// The loop ends only as triangles are removed here. Since get returns a clone, removal
			// depends on Triangulo.equals matching the copy.
			triangulos.Eliminar(t);
			
			Punto siguiente = t.darP3();
			
			lista.addSinRestricciones(siguiente);
			enProfundidad2(rama, lista, salida, cierre, p);
			
			salida.addSinRestricciones(p);
		
		}
    }

}
