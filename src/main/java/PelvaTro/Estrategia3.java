package PelvaTro;

import Acciones.A_algoritmos;
import Acciones.A_rama;
import Acciones.A_regionPoligono;
import Acciones.A_seleccionar;
import Acciones.Acciones;
import Acciones.ListaAcciones;

import CaldaRel.A_Minimo_Prim;
import CaldaRel.CierreConvexo;

import BraleVo.MWT;

import Sistema.Arista;
import Sistema.ListaAristas;
import Sistema.ListaPuntos;
import Sistema.Punto;

import java.awt.Polygon;
import java.util.ArrayList;
import java.util.List;

/**
 * Triangulation that skips the greedy step. Prim gets an empty edge list, and the MST plus the
 * convex hull form the skeleton. The MST branches are cut out to leave regions, and each region is
 * triangulated and merged into the result.
 */
public class Estrategia3
{
	/**
	 * Calcula la triangulación con la estrategia 3
	 * @param paso_a_paso Si quiere visualizar el paso a paso o no
	 * @param puntos La lista de puntos
	 * @param acciones Donde insertar las acciones
	 * @return Devuelve la triangulación obtenida
	 */
	public static ListaAristas calcular(boolean paso_a_paso, ListaPuntos puntos, Acciones acciones)
	{
		ListaAristas salida = new  ListaAristas();
		List<Integer> comentarios = new ArrayList<Integer>();
		// One comment index 0 is shared by every A_algoritmos step.
		comentarios.add(0);
		
		// Fewer than three points return an empty list, with no step recorded.
		if(puntos.size() < 3)
    	{
    		return salida;
    	}
		
		/********************************************************
		 * INICIO DE LA ESTRATEGIA 3
		 ********************************************************/

		if(paso_a_paso)
		{
			ListaAcciones l_accion = new ListaAcciones();
			List<Integer> seleccionados = new ArrayList<Integer>();
			seleccionados.add(0);
			l_accion.add(new A_algoritmos(seleccionados, comentarios));
			acciones.add("Empezar la triangulación", salida, l_accion);
		}
		
		//1º) Obtenemos el MST de la nube de puntos
		ListaAristas mst = A_Minimo_Prim.Prim(false, puntos, acciones, new ListaAristas());
		
		if(paso_a_paso)
		{
			ListaAcciones l_accion = new ListaAcciones();
			List<Integer> seleccionados = new ArrayList<Integer>();

			seleccionados.add(2);
			l_accion.add(new A_algoritmos(seleccionados, comentarios));
			acciones.add("MST de la nube de puntos", mst, l_accion);
		}
		
		//2º) Calculamos el cierre convexo de la nube de puntos para obtener
		//    los poligonos que se van a formar al eliminar los dientes del
		//    tenedor
		ListaAristas cierre = CierreConvexo.cierre_convexo(false, puntos, acciones);
		
		if(paso_a_paso)
		{
			ListaAcciones l_accion = new ListaAcciones();
			List<Integer> seleccionados = new ArrayList<Integer>();

			seleccionados.add(3);
			l_accion.add(new A_algoritmos(seleccionados, comentarios));
			acciones.add("Cierre Convexo", cierre, l_accion);
		}

		//3º) Fusionamos el MST con el cierre convexo
		ListaAristas conjunto = new ListaAristas();
		// Hull first, then MST. conjunto later takes every region triangulation and is what gets
		// returned.
		conjunto.fusionar(cierre);
		conjunto.fusionar(mst);

		if(paso_a_paso)
		{
			ListaAcciones l_accion = new ListaAcciones();
			List<Integer> seleccionados = new ArrayList<Integer>();

			seleccionados.add(5);
			l_accion.add(new A_algoritmos(seleccionados, comentarios));
			acciones.add("(Greedy + MST) + Cierre Convexo", conjunto, l_accion);
		}
		
		//5º) Calculamos las ramas del MST
		List<ListaAristas> ramas = Ramas.calcularRamas(conjunto, puntos);
		
		if(paso_a_paso)
		{
			ListaAcciones l_accion = new ListaAcciones();
			List<Integer> seleccionados = new ArrayList<Integer>();

			//Ponemos el comentario
			seleccionados.add(7);
			l_accion = accionesRamas(acciones, ramas, conjunto);
			l_accion.add(new A_algoritmos(seleccionados, comentarios));

			acciones.add("Encontradas " + ramas.size() + " ramas", conjunto, l_accion);
		}
		
		//6º) Obtenemos las regiones (en forma de poligonos) que se crean al eliminar
		//    las ramas del conjunto
		
		//Eliminamos las ramas del conjunto por copia
		ListaAristas conjunto_copia = (ListaAristas) conjunto.clone();
		ListaPuntos puntos_copia = (ListaPuntos) puntos.clone();
		// Removal happens on the clone because conjunto must keep the branches for display and for
		// the result.
		for(int i = 0; i < ramas.size(); i++)
		{
			ListaAristas rama = ramas.get(i);
			for(int j = 0; j < rama.size(); j++)
			{
				int pos = conjunto_copia.esta2(rama.get(j));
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
				// Step back so the point that moved into slot i is not skipped.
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

			// AWT Polygon uses integer coordinates, and its inside test may report a point on the
			// border as outside.
			Polygon pol = new Polygon(); 
			//Añadimos los puntos del poligono al objeto polygon
			for(int k = 0; k < reg.size(); k++)
			{
				pol.addPoint(reg.get(k).getX(), reg.get(k).getY());
			}

			//recorremos cada rama y vemos si esta dentro
			for(int j = 0, tam_ramas = ramas.size(); j < tam_ramas; j++)
			{
				// A branch counts for this region if any edge joins a region vertex to a point
				// inside the polygon. insertar only ever turns from false to true.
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
					// The clone keeps ramas unchanged for the regions still to be tested.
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
				// The loop adds sides j to j+1, and the closing side follows. 5 vertices give 4
				// here plus 1.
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

				// The original region and the side plus branch edges go along with the spliced
				// polygon.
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
				seleccionados.add(9);  //Añadimos PP a wGG
				l_accion.add(new A_algoritmos(seleccionados, comentarios));

				// The step title uses the zero-based region index, and conjunto shows all regions
				// triangulated so far.
				acciones.add("Region " + i, conjunto, l_accion);
			}
		}
		
		if(paso_a_paso)
		{
			ListaAcciones l_accion = new ListaAcciones();

			acciones.add("Fin", conjunto, l_accion);
		}

		// Result: hull, MST and every region triangulation.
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
		// For each branch, the vertex p where it touches is replaced by a walk that begins and
		// ends at p. [A,B,C] with branch C-F walked as [C,F,C] becomes [A,B,C,F,C].
		ListaPuntos nueva = (ListaPuntos) region.clone(); 
		
		for(int i = 0; i < ramas.size(); i++)
		{
			ListaPuntos nueva_y_rama = new ListaPuntos();
			ListaAristas rama = (ListaAristas) ramas.get(i).clone();
			Punto p = new Punto(-1, -1);
			for(int j = 0; j < rama.size(); j++)
			{
				Arista a = rama.get(j);
				// The attachment point may be a point added by an earlier branch, since nueva
				// already contains it.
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
			
			ListaPuntos lista = new ListaPuntos();
			ListaPuntos salida = new ListaPuntos();

			//insertamos el primer punto
			lista.addSinRestricciones(p);
			
			Punto p_anterior = nueva.get(nueva.size()-1);
			// The predecessor comes from the polygon built so far, which also holds points added
			// by earlier branches. If p is its first vertex, the closing side gives the last point.
			for(int j = 0; j < nueva.size()-1; j++) //Tener cuidado con el -1 si la ultima arista de la region no está en el mst
			{
				if(nueva.get(j+1).equals(p))
				{
					p_anterior = nueva.get(j);
					break;
				}
			}
			
			ListaAristas rama_copia = (ListaAristas)rama.clone();
			// Only the copy gets the entering edge p_anterior to p, which gives the walk its
			// starting side.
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
			// The next branch is spliced into this result.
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
		// lista holds just the point to visit and is emptied here for the next child.
		lista.eliminarElemento(0);

		//Añadimos el punto a la salida
		salida.addSinRestricciones(p);

		//Buscamos aquellos triangulos que tienen una arista en la triangulación
		//que contiene el poligono y la rama
		ListaTriangulos triangulos = Regiones2.obtenerTriangulosVecinos(rama, cierre, p_anterior, p);
		
		// Removing each chosen triangle ends the loop after all neighbours of p are visited.
		while(triangulos.size() > 0)
		{
			// The choice is made on a clone, and the chosen triangle is then removed from the
			// original by value.
			ListaTriangulos nueva = (ListaTriangulos)triangulos.clone();
			int pos = Regiones2.calcularSiguientePunto(cierre, p, p_anterior, nueva);
			Triangulo t = nueva.get(pos);
			triangulos.Eliminar(t);

			Punto siguiente = t.darP3();

			lista.addSinRestricciones(siguiente);

			enProfundidad2(rama, lista, salida, cierre, p);
			// Writing p after each child makes the walk return to p.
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
		// Branch actions come first, then both endpoints of every edge, so shared endpoints
		// repeat. Empty ramas give an empty list.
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
