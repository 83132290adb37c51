/*
 * Keeps vertex-index pairs, 1-based with the smaller index first, starting from the closed
 * boundary of a tam-vertex polygon, plus pairs from addRama that esta treats as excluded; cruza
 * turns kept pairs into edges over a ListaPuntos to test a candidate edge.
 */
package PelvaTro;

import Sistema.Arista;
import Sistema.ListaAristas;
import Sistema.ListaPuntos;

import java.util.ArrayList;
import java.util.List;

public class ComprobarAristas {
	private List<Integer> lista_i = new ArrayList<Integer>();
	private List<Integer> lista_j = new ArrayList<Integer>();
	private List<Integer> rama_i = new ArrayList<Integer>();
	private List<Integer> rama_j = new ArrayList<Integer>();
	
	/**
	 * For tam = 4 the pairs are (1,2), (2,3), (3,4) and the closing (1,4), so size() is 4.
	 */
	public ComprobarAristas(int tam, ListaAristas poligono, ListaPuntos puntos){
		for (int i=1; i < tam; i++){
			lista_i.add(i);
			lista_j.add(i + 1);
		}
		
		lista_i.add(1);
		lista_j.add(tam);
	}
	
	public void addRama(int i, int j){
		int temporal;
		if (i > j){
			temporal = i;
			i = j;
			j = temporal;
		}
		rama_i.add(i);
		rama_j.add(j);
	}
	
	public int size(){
		return lista_i.size();
	}
	
	public int getI(int i){
		return lista_i.get(i);
	}
	
	public int getJ(int i){
		return lista_j.get(i);
	}
	
	/**
	 * A pair registered through addRama gives false even when it is also in the main list;
	 * arguments are swapped first so (3,1) matches (1,3).
	 */
	public boolean esta(int i, int j){
		int temporal;
		if (i>j){
			temporal=i; i=j; j=temporal;
		}
		for (int index =0; index < rama_i.size(); index++){
			if ((rama_i.get(index) == i) && (rama_j.get(index) == j)){
				return false;
			}
		}
		for (int indice =0; indice < lista_i.size(); indice++){
			if ((lista_i.get(indice) == i) && (lista_j.get(indice)== j)){
				return true;
			}
		}
		
		return false;
	}
	
	public void add(int i, int j){
		int temporal;
		if (i > j){
			temporal=i; i=j; j=temporal;
		}
		if (esta(i, j) == false){
			lista_i.add(i);
			lista_j.add(j);
		}
	}
	
	@Override
	public String toString(){
		String salida = "";
		for (int i=0; i < this.lista_i.size(); i++){
			salida = salida + "i=" + this.lista_i.get(i) + ", j= " + this.lista_j.get(i) + "\r\n";
		}
		return salida;
	}
	
	/**
	 * Stored indices are 1-based, so each is reduced by one for puntos.get; any nonnegative index
	 * from ListaAristas.cruza counts as a crossing.
	 */
	public boolean cruza(ListaPuntos puntos, int x1, int y1){
		ListaAristas a=new ListaAristas();
		for(int i=0; i < lista_i.size(); i++){
			Arista arista=new Arista(puntos.get(lista_i.get(i)- 1), puntos.get(lista_j.get(i)-1));
			a.add(arista);
		}
		Arista prueba=new Arista(puntos.get(x1-1), puntos.get(y1-1));
		int idx=a.cruza(prueba);
		if(idx>=0)
			return true;
		return false;
	}
}
