package PelvaTro;

import Acciones.A_algoritmos;
import Acciones.A_rama;
import Acciones.A_regionPoligono;
import Acciones.A_seleccionar;
import Acciones.Acciones;
import Acciones.ListaAcciones;

import CaldaRel.A_Minimo_Prim;
import CaldaRel.CierreConvexo;
import CaldaRel.Greedy;

import BraleVo.MWT;

import Sistema.Arista;
import Sistema.ListaAristas;
import Sistema.ListaPuntos;
import Sistema.Punto;

import java.awt.Polygon;
import java.util.ArrayList;
import java.util.List;

/**
 * Triangulation built from a greedy triangulation. The greedy edges go to Prim for the MST, and
 * the MST plus the convex hull form the skeleton. The MST branches are cut out to leave regions,
 * and each region is triangulated and merged back into the result.
 */
public class Estrategia2
{
	/**
	 * Calcula la triangulación con la estrategia 2
	 * @param paso_a_paso Si quiere visualizar el paso a paso o no
	 * @param puntos La lista de puntos
	 * @param acciones Donde insertar las acciones
	 * @return Devuelve la triangulación obtenida
	 */
	public static ListaAristas calcular(boolean paso_a_paso, ListaPuntos puntos, Acciones acciones)
	{
		ListaAristas salida = new  ListaAristas();
		// A single comment index 0 is shared by every A_algoritmos step below.
		List<Integer> comentarios = new ArrayList<Integer>();
		comentarios.add(0);
		
		// With fewer than three points an empty list is returned, and no step is recorded even in
		// step-by-step mode.
		if(puntos.size() < 3)
    	{
    		return salida;
    	}
		
		/********************************************************
		 * INICIO DE ESTRATEGIA 2
		 ********************************************************/
		if(paso_a_paso)
		{
			ListaAcciones l_accion = new ListaAcciones();
			List<Integer> seleccionados = new ArrayList<Integer>();
			seleccionados.add(0);
			l_accion.add(new A_algoritmos(seleccionados, comentarios));
			acciones.add("Empezar la triangulación", salida, l_accion);
		}
		
		//1º) Ejecutamos greedy
		ListaAristas greedy = Greedy.triangulacionGreedy(false, puntos, acciones);
		
		if(paso_a_paso)
		{
			ListaAcciones l_accion = new ListaAcciones();
			List<Integer> seleccionados = new ArrayList<Integer>();

			seleccionados.add(2);
			l_accion.add(new A_algoritmos(seleccionados, comentarios));
			acciones.add("Triangulación de greedy", greedy, l_accion);
		}
				
		//2º) Obtenemos el MST de la triangulación
		ListaAristas mst = A_Minimo_Prim.Prim(false, puntos, acciones, greedy);
		
		if(paso_a_paso)
		{
			ListaAcciones l_accion = new ListaAcciones();
			List<Integer> seleccionados = new ArrayList<Integer>();

			seleccionados.add(3);
			l_accion.add(new A_algoritmos(seleccionados, comentarios));
			acciones.add("MST de la triangulación de greedy", mst, l_accion);
		}
		
		//3º) Calculamos el cierre convexo de la nube de puntos para obtener
		//    los poligonos que se van a formar al eliminar los dientes del
		//    tenedor
		ListaAristas cierre = CierreConvexo.cierre_convexo(false, puntos, acciones);
		
		if(paso_a_paso)
		{
			ListaAcciones l_accion = new ListaAcciones();
			List<Integer> seleccionados = new ArrayList<Integer>();

			seleccionados.add(4);
			l_accion.add(new A_algoritmos(seleccionados, comentarios));
			acciones.add("Cierre Convexo", cierre, l_accion);
		}

		//4º) Fusionamos el MST con el cierre convexo
		ListaAristas conjunto = new ListaAristas();
		// The hull goes in first, then the MST. conjunto later receives every region triangulation
		// and is the returned result.
		conjunto.fusionar(cierre);
		conjunto.fusionar(mst);

		if(paso_a_paso)
		{
			ListaAcciones l_accion = new ListaAcciones();
			List<Integer> seleccionados = new ArrayList<Integer>();

			seleccionados.add(6);
			l_accion.add(new A_algoritmos(seleccionados, comentarios));
			acciones.add("(Greedy + MST) + Cierre Convexo", conjunto, l_accion);
		}
		
		//5º) Calculamos las ramas del MST
		List<ListaAristas> ramas = Ramas.calcularRamas(conjunto, puntos);
		
		if(paso_a_paso)
		{
			ListaAcciones l_accion = new ListaAcciones();
			List<Integer> seleccionados = new ArrayList<Integer>();

			//mostramos las ramas
			seleccionados.add(8);
			l_accion = accionesRamas(acciones, ramas, conjunto);
			l_accion.add(new A_algoritmos(seleccionados, comentarios));

			acciones.add("Encontradas " + ramas.size() + " ramas", conjunto, l_accion);
		}
		
		//6º) Obtenemos las regiones (en forma de poligonos) que se crean al eliminar
		//    las ramas del conjunto
		
		//Eliminamos las ramas del conjunto por copia
		ListaAristas conjunto_copia = (ListaAristas) conjunto.clone();
		ListaPuntos puntos_copia = (ListaPuntos) puntos.clone();
		// Branches are removed only from the clone, because conjunto must keep them: it is shown
		// in each step and returned.
		for(int i = 0; i < ramas.size(); i++)
		{
			ListaAristas rama = ramas.get(i);
			for(int j = 0; j < rama.size(); j++)
			{
				int pos = conjunto_copia.esta2(rama.get(j));
				// A negative position means the edge is not in the copy, so it is skipped.
				if(pos>=0)
				{
					conjunto_copia.eliminar(pos);
				}
			}
		}
		
		//Eliminamos los puntos que se han quedado sin vecinos
		for(int i = 0; i < puntos_copia.size(); i++)
		{
			if(Ramas.numVecinos(puntos_copia.get(i), conjunto_copia) == 0)
			{
				puntos_copia.eliminarElemento(i);
				// Step back so the point shifted into slot i is checked too.
				i--;
			}
		}
		
		//Obtenemos las regiones
		List<ListaPuntos> regiones = Regiones2.obtenerRegiones(conjunto_copia, cierre);

		for(int i = 0; i < regiones.size(); i++)
		{
			ListaPuntos reg = regiones.get(i);

			//7º Buscamos las ramas que están dentro de la región
			List<ListaAristas> ramas_dentro = new ArrayList<ListaAristas>();

			// java.awt.Polygon stores integer coordinates, and its inside test follows AWT's
			// insideness rule, so a point exactly on the border may test as outside.
			Polygon pol = new Polygon(); 
			//Añadimos los puntos del poligono al objeto polygon
			for(int k = 0; k < reg.size(); k++)
			{
				pol.addPoint(reg.get(k).getX(), reg.get(k).getY());
			}

			//recorremos cada rama y vemos si esta dentro
			for(int j = 0, tam_ramas = ramas.size(); j < tam_ramas; j++)
			{
				// A branch belongs to the region when any of its edges has one end on a region
				// vertex and the other inside the polygon. Once true, insertar stays true.
				boolean insertar = false;
				int tam_ram_aristas = ramas.get(j).size();
				for(int k = 0; k < tam_ram_aristas; k++)
				{
					Arista a = ramas.get(j).get(k);
					Punto p1 = a.getP1();
					Punto p2 = a.getP2();
					if(reg.estaPunto(p1) && pol.inside(p2.getX(), p2.getY()) || reg.estaPunto(p2) && pol.inside(p1.getX(), p1.getY()))
					{
						insertar = insertar || true;
					}
					else
					{
						insertar = insertar || false;
					}
				}

				if(insertar)
				{
					// Branches are cloned because ramas is tested again for every later region.
					ramas_dentro.add((ListaAristas)ramas.get(j).clone());
				}
			}
			
			//7.5 Creamos un nuevo poligono con las ramas que están dentro de él
			ListaPuntos nueva_reg = crearNuevoPoligono(reg, ramas_dentro);

			//8º) triangulamos la región y la guardamos
			ListaAristas triangulacion;

			if(ramas_dentro.size() != 0) //Si hay ramas dentro del poligono
			{
				//Triangulamos las ramas en su región
				
				//Obtenemos todas las aristas del poligono y de las ramas del poligono
				ListaAristas todas = new ListaAristas();
				// These are the sides between consecutive vertices, then the closing side. A
				// region of 4 vertices gives 3 sides here plus 1 below.
				for(int j = 0; j < reg.size()-1; j++)
				{
					Arista a = new Arista(reg.get(j), reg.get(j+1));
					todas.add(a);
				}
				Arista a = new Arista(reg.get(0), reg.get(reg.size()-1));
				todas.add(a);

				for(int j = 0; j < ramas_dentro.size(); j++)
				{
					ListaAristas rama = ramas_dentro.get(j);
					for(int k = 0; k < rama.size(); k++)
					{
						todas.add(rama.get(k));
					}
				}

				ListaPuntos regOrientada = orientarPuntos(nueva_reg);

				// The spliced polygon is triangulated, with the original region and all sides plus
				// branch edges passed alongside.
				triangulacion = MWT_modificado.calcular(false, regOrientada, acciones, reg, todas);
			}
			else //No hay ramas en el polígono
			{
				//Calculamos la triangulación por MWT
				triangulacion = MWT.calcular(false, nueva_reg, acciones);
			}
			//Fusionamos la triangulación con la solución como parte de
			//la soluición final
			conjunto.fusionar(triangulacion);
			
			//mostramos la acción
			if(paso_a_paso)
			{
				ListaAcciones l_accion = new ListaAcciones();

				//mostramos las ramas
				l_accion = accionesRamas(acciones, ramas_dentro, conjunto);
				l_accion.addPrimero(new A_regionPoligono(reg));

				List<Integer> seleccionados = new ArrayList<Integer>();
				seleccionados.add(10); //Añadimos PP a GT
				seleccionados.add(11); //Añadimos PP a wGST
				l_accion.add(new A_algoritmos(seleccionados, comentarios));

				// conjunto already holds every region triangulated so far. Regions are numbered
				// from 0 in the titles.
				acciones.add("Region " + i, conjunto, l_accion);
			}
		}
		
		if(paso_a_paso)
		{
			ListaAcciones l_accion = new ListaAcciones();

			acciones.add("Fin", conjunto, l_accion);
		}

		// The greedy edges are not part of the result; only the hull, the MST and the region
		// triangulations are.
		return conjunto;
	}
	
	/**
	 * Devuelve una copia de los puntos del poligono
	 * @param puntos los puntos de los poligonos
	 * @return Devuelve la copia de los puntos
	 */
	private static ListaPuntos orientarPuntos(ListaPuntos puntos)
	{
		ListaPuntos salida = (ListaPuntos) puntos.clone();
		
		return salida;
	}
	
	/**
	 * Crea un nuevo poligono con la región y sus ramas
	 * @param region La region que es un poligono
	 * @param ramas Las ramas que están dentro del poligono
	 * @return Devuelve el nuevo poligono con las ramas
	 */
	private static ListaPuntos crearNuevoPoligono(ListaPuntos region, List<ListaAristas> ramas)
	{
		// Each branch replaces the vertex p where it touches with a depth-first walk from p, which
		// starts and ends at p. Example: region [A,B,C,D] and a branch B-E walked as [B,E,B] give
		// [A,B,E,B,C,D].
		ListaPuntos nueva = (ListaPuntos) region.clone(); 
		
		for(int i = 0; i < ramas.size(); i++)
		{
			ListaPuntos nueva_y_rama = new ListaPuntos();
			ListaAristas rama = (ListaAristas) ramas.get(i).clone();
			Punto p = new Punto(-1, -1);
			for(int j = 0; j < rama.size(); j++)
			{
				Arista a = rama.get(j);
				// p is an endpoint of the first branch edge found on the polygon built so far,
				// which includes points spliced in by earlier branches.
				if(nueva.estaPunto(a.getP1()))
				{
					p = a.getP1();
				}
				else if(nueva.estaPunto(a.getP2()))
				{
					p = a.getP2();
				}
				else
				{
					p = null; //NO debería llegar nunca aquí
				}
				
				if(p != null) break; 
			}
			//el pos es la posición donde habrá que añadir el poligono en sentido de las agujas del reloj
			int pos = nueva.darPos(p);
			for(int j = 0; j < pos; j++)
			{
				nueva_y_rama.addSinRestricciones(nueva.get(j));
			}
			
			//Buscamos la rama en sentido de las agujas del reloj y devolvemos los puntos
			ListaPuntos lista = new ListaPuntos();
			ListaPuntos salida = new ListaPuntos();

			//insertamos el primer punto
			lista.addSinRestricciones(p);
			
			Punto p_anterior = nueva.get(nueva.size()-1);
			// p_anterior is p's predecessor in the polygon built so far. When p is its first
			// vertex, the closing side gives the last point.
			for(int j = 0; j < nueva.size()-1; j++)
			{
				if(nueva.get(j+1).equals(p))
				{
					p_anterior = nueva.get(j);
					break;
				}
			}
			
			ListaAristas rama_copia = (ListaAristas)rama.clone();
			// The edge from p_anterior to p is added only to this copy, so the walk can start from
			// the side entering p.
			rama_copia.add(new Arista(p_anterior, p));
			enProfundidad2(rama_copia, lista, salida, region, p_anterior);
			
			//insertamos la rama en sentido de las agujas del reloj
			for(int j = 0; j < salida.size(); j++)
			{ 
	  			nueva_y_rama.addSinRestricciones(salida.get(j));
			}
			for(int j = pos+1; j < nueva.size(); j++)
			{
	  			nueva_y_rama.addSinRestricciones(nueva.get(j));
			}
			
			nueva.vaciar();
			// The spliced list becomes the polygon for the next branch.
			nueva = (ListaPuntos) nueva_y_rama.clone();
		}
		
		return nueva;
	}
	
	/**
	 * Calcula la rama del grafo en profundidad para poder añadirla
	 * al poligono
	 * @param rama El conjunto de aristas que forman la rama
	 * @param lista La lista que tiene los puntos en orden de las agujas del reloj
	 * @param salida La rama reorganizada (en orden) de las agujas del reloj
	 * @param cierre El cierre convexo
	 * @param p_anterior El punto anterior
	 */
	private static void enProfundidad2(ListaAristas rama, ListaPuntos lista, ListaPuntos salida, ListaPuntos cierre, Punto p_anterior)
	{
		//Obtenemos el punto inical
		Punto p = lista.get(0);
		// lista carries exactly the point to visit. Taking it out leaves the list empty for the
		// next child.
		lista.eliminarElemento(0);

		//Añadimos el punto a la salida
		salida.addSinRestricciones(p);

		//Buscamos aquellos triangulos que tienen una arista en la triangulación
		//que contiene el poligono y la rama
		ListaTriangulos triangulos = Regiones2.obtenerTriangulosVecinos(rama, cierre, p_anterior, p);
		
		// Each chosen triangle is removed, so the loop ends once every neighbouring triangle of p
		// is followed. Recursion depth equals the branch depth.
		while(triangulos.size() > 0)
		{
			// The next point is chosen on a clone, and the triangle is then removed from the
			// original by value.
			ListaTriangulos nueva = (ListaTriangulos)triangulos.clone();
			int pos = Regiones2.calcularSiguientePunto(cierre, p, p_anterior, nueva);
			Triangulo t = nueva.get(pos);
			triangulos.Eliminar(t);

			Punto siguiente = t.darP3();

			lista.addSinRestricciones(siguiente);

			enProfundidad2(rama, lista, salida, cierre, p);
			// p is written again after each child returns, so a leaf E under p adds E and then p.
			salida.addSinRestricciones(p);
		}
	}
	
	/**
	 * Añade todos los puntos de todas las ramas
	 * @param acciones La tabla donde añadir las acciones
	 * @param ramas Las ramas a las que extraer los puntos
	 * @return Devuelve las acciones con todos los puntos de las ramas
	 */
	public static ListaAcciones accionesRamas(Acciones acciones, List<ListaAristas> ramas, ListaAristas conjunto)
	{
		// All A_rama actions come first, then both endpoints of every edge are selected. An
		// endpoint shared by two edges is selected more than once, and empty ramas give an empty
		// list.
		ListaAcciones l_accion = new ListaAcciones();
		
		//Añadimos primero las ramas
    	for(int i = 0; i < ramas.size(); i++)
    	{
    		l_accion.add(new A_rama(ramas.get(i)));
    	}
    	
		//Después añadimos todos los puntos de cada rama
    	for(int i = 0; i < ramas.size(); i++)
    	{
    		ListaAristas rama = ramas.get(i);
    		for(int j = 0; j < rama.size(); j++)
    		{
    			l_accion.add(new A_seleccionar(rama.get(j).getP1()));
    			l_accion.add(new A_seleccionar(rama.get(j).getP2()));
    		}
    	}
		
		return l_accion;
	}
}
