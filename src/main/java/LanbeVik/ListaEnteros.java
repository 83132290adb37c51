/*
 * List of integer indices that refuses to grow beyond maximo, used to build index combinations.
 */
package LanbeVik;

import java.util.ArrayList;
import java.util.List;

class ListaEnteros{
	
	private List<Integer> combinaciones = new ArrayList<>();
	private int maximo=0;
	
	public ListaEnteros(int n,int max){
		combinaciones.add(n);
		maximo=max;
	}
	
	public int get(int i){
		return combinaciones.get(i);
	}
	
	public int size(){
		return combinaciones.size();
	}
	
	/**
	 * Starts empty; used only by copia.
	 */
	private ListaEnteros(int max){
		maximo = max;
	}
	
	public List<Integer> darCombinacion(){
		return combinaciones;
	}
	
	
	/**
	 * Rebuilds through add, which cannot exceed maximo because the source already respects it.
	 */
	public ListaEnteros copia(){
		ListaEnteros nuevo = new ListaEnteros(maximo);
		for(int i=0;i<combinaciones.size();i++){
			nuevo.add(combinaciones.get(i));
		}
		return nuevo;
	}
	
	/**
	 * Returns false and leaves the list unchanged when full, for example maximo 3 holding 0, 1, 2.
	 */
	public boolean add(int n){
		if(combinaciones.size()==maximo){
			return false;
		}else{
			combinaciones.add(n);
		}
		return true;
	}
	
	public String pintar(){
		// Joins with commas, so 2, 5, 7 gives "2, 5, 7"; the public constructor guarantees a first
		// element.
		String salida = ""+combinaciones.get(0);
		for(int i=1;i<combinaciones.size();i++){
			salida += ", "+combinaciones.get(i);
		}
		return salida;
	}
}
