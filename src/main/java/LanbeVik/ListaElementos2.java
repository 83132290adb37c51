/*
 * Builds triangulations one candidate edge per call to procesar, until every pair edge is
 * consumed. elementos holds partial non-crossing sets; each call keeps an unchanged copy of every
 * set, adds an extended version where the new edge fits, and starts a new one-edge set. Sets
 * reaching 3n - h - 3 edges go to triangulaciones instead of staying partial.
 */
package LanbeVik;

import CaldaRel.CierreConvexo;

import Sistema.Arista;
import Sistema.ListaAristas;
import Sistema.ListaPuntos;
import Sistema.Punto;

import java.util.ArrayList;
import java.util.List;

public class ListaElementos2 {
	
	private ListaAristas aristas= new ListaAristas();
	private List<ListaAristas> triangulaciones= new ArrayList<>();
	private List<ListaAristas> elementos= new ArrayList<>();
	private int maxNumAristas=0;
	
	public ListaElementos2(ListaPuntos puntos){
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
	}
	
	public List<ListaAristas> darTriangulaciones(){
		return triangulaciones;
	}
	
	public boolean terminado(){
		if(aristas.size()==0){
			return true;
		}else{
			return false;
		}
	}
	
	public int size(){
		return triangulaciones.size();
	}
	
	/**
	 * Needs terminado() to be false, since aristas.get(0) is read; returns true when this call
	 * completed at least one set.
	 */
	public boolean procesar(){
		Arista a = aristas.get(0);
		boolean salida = false;
		List<ListaAristas> copia = new ArrayList<>();
		for(int i=0;i<elementos.size();i++){
			// The clone keeps the version without a, while add mutates the original, so both
			// branches survive; with non-crossing e0 and e1, two calls give {e0}, {e0,e1}, {e1}.
			ListaAristas copiaAristas = (ListaAristas)elementos.get(i).clone();
			copia.add(copiaAristas);
			if(add(i,a)){
				if(elementos.get(i).size()==maxNumAristas){
					salida = true;
					ListaAristas triang = elementos.get(i);
					triangulaciones.add(triang);
				}else{
					ListaAristas triang = elementos.get(i);
					copia.add(triang);
				}
			}
		}
		elementos = copia;
		ListaAristas nueva = new ListaAristas();
		nueva.add(a);
		elementos.add(nueva);
		aristas.eliminar(0);
		return salida;
	}
	
	/**
	 * Appends a to set i only when it crosses nothing there; any cruza result of 0 or more counts
	 * as a crossing.
	 */
	private boolean add(int i,Arista a){
		if(elementos.get(i).cruza(a)>=0){
			return false;
		}else{
			elementos.get(i).add(a);
		}
		return true;
	}

	
}
