/*
 * Background thread that finds triangulations by taking every combination of maxNumAristas pair
 * edges and keeping those without crossings. The constructor builds all combinations on the
 * calling thread; run only filters them, closes the progress bar and hands the result to the
 * triangulation controller.
 */
package LanbeVik;

import CaldaRel.CierreConvexo;

import Controladores.ControladorTodasTriang;

import Interfaz.BarraHerramienta_TodasTriang;

import Sistema.Arista;
import Sistema.ListaAristas;
import Sistema.ListaPuntos;
import Sistema.Punto;

import java.util.ArrayList;
import java.util.List;

public class threadEjecutarCombinacion extends Thread {
	
	private BarraHerramienta_TodasTriang barra;
	private ListaAristas aristas= new ListaAristas();
	private List<ListaAristas> triangulaciones= new ArrayList<>();
	private int maxNumAristas=0;
	private Combinaciones combinaciones; 
	
	public threadEjecutarCombinacion(ListaPuntos puntos,BarraHerramienta_TodasTriang barra){
		this.barra = barra;
		for (int i=0;i<puntos.size()-1;i++){
			Punto p = puntos.get(i);
			for (int j=i+1;j<puntos.size();j++){
				Punto q = puntos.get(j);
				aristas.add(new Arista(p, q));
			}
		}
		ListaAristas aristasCierre = CierreConvexo.cierre_convexo(false, puntos, null);
		// Each triangulation of n points with h hull edges has 3n - h - 3 edges, so 5 points with
		// 4 hull edges give 8.
		maxNumAristas = 3*puntos.size() - aristasCierre.size() - 3;
		// Combinations use indices 0 to aristas.size()-1, matching the positions darAristas later
		// looks edges up by.
		combinaciones = new Combinaciones(aristas.size(), maxNumAristas);
	}
	
	
	
	@Override
	public void run() {
		// darAristas appends into triangulaciones itself, so the same list is passed to the
		// controller.
		combinaciones.darAristas(aristas,barra,triangulaciones);
		barra.terminarEjecucionBarra();
		ControladorTodasTriang.darControlador().setTriangulaciones(triangulaciones, true);
	}
	
	public List<ListaAristas> darTriangulaciones(){
		return triangulaciones;
	}

}
