/*
 * Enumerates triangulations by depth-first search, using every pair of points as a candidate edge.
 * A set of non-crossing edges is complete at 3n - h - 3 edges, where h is the hull edge count;
 * each complete set not already found is cloned into triangulaciones and bumps the progress bar.
 */
package LanbeVik;

import CaldaRel.CierreConvexo;

import Interfaz.BarraHerramienta_TodasTriang;

import Sistema.Arista;
import Sistema.ListaAristas;
import Sistema.ListaPuntos;
import Sistema.Punto;

import java.util.ArrayList;
import java.util.List;

public class Estrategia1 {

	private ListaAristas aristas= new ListaAristas();
	private List<ListaAristas> triangulaciones= new ArrayList<>();
	BarraHerramienta_TodasTriang barra;
	private int maxNumAristas=0;
	
	public Estrategia1(ListaPuntos puntos,BarraHerramienta_TodasTriang barra){
		for (int i=0;i<puntos.size()-1;i++){
			Punto p = puntos.get(i);
			for (int j=i+1;j<puntos.size();j++){
				Punto q = puntos.get(j);
				aristas.add(new Arista(p, q));
			}
		}
		ListaAristas aristasCierre = CierreConvexo.cierre_convexo(false, puntos, null);
		// número de aristas de toda triangulación: 3n - h - 3
		maxNumAristas = 3*puntos.size() - aristasCierre.size() - 3;
		
		this.barra = barra;
		
		// Moves the leading candidate to the end while it equals the first hull edge, so the
		// search does not open with that edge.
		while (aristas.get(0).equals(aristasCierre.get(0))){
			Arista a = aristas.get(0);
			aristas.eliminar(0);
			aristas.add(a);
		}
	}
	
	public void ejecutar(){
		recursiva(-1,new ListaAristas());
	}
	
	public List<ListaAristas> darTriangulaciones(){
		return triangulaciones;
	}
	
	/**
	 * Tries each edge after pos that crosses none already chosen (cruza below 0), recurses from
	 * its index, then removes it so triang serves as one working stack; the result is always
	 * false.
	 */
	private boolean recursiva(int pos,ListaAristas triang){
		
		for(int i=pos+1;i<aristas.size();i++){
			Arista a = aristas.get(i);
			if(triang.cruza(a)<0){
				triang.add(a);
				if(triang.size()==maxNumAristas){
					add(triang);
					triang.eliminar(triang.size()-1);
				}else{
					recursiva(i,triang);
					triang.eliminar(triang.size()-1);
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Checks every stored triangulation with equals before cloning, a linear scan for each
	 * complete set found.
	 */
	private void add(ListaAristas aristas){
		boolean encontrado = false;
		for(int i=0;i<triangulaciones.size();i++){
			if(triangulaciones.get(i).equals(aristas)){
				encontrado = true;
				break;
			}
		}
		if(!encontrado){
			barra.incrementarContador();
			triangulaciones.add((ListaAristas)aristas.clone());
		}
	}
}
