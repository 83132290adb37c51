package LanbeVik;

import Interfaz.BarraHerramienta_TodasTriang;

import Sistema.Arista;
import Sistema.ListaAristas;

import java.util.ArrayList;
import java.util.List;

public class Combinaciones {

	private List<ListaEnteros> lista= new ArrayList<>();
	private int maximo;
	
	/**
	 * Calling procesar for 0..tam-1 builds index lists in increasing order, each capped at maximo
	 * entries by ListaEnteros.add.
	 */
	public Combinaciones(int tam,int maximo){
		this.maximo = maximo;
		for (int i=0;i<tam;i++){
			procesar(i);
		}
		
		// solo se conservan las combinaciones de tamaño maximo
		List<ListaEnteros> nuevo = new ArrayList<>();
		for(int i=0;i<lista.size();i++){
			if (lista.get(i).size()==maximo){
				nuevo.add(lista.get(i));
			}
		}
		lista = nuevo;
		
	}
	
	/**
	 * Extends a copy of every existing list with n, then starts a new list holding only n; tam is
	 * read first so the new lists are not extended again. A copy that is already full is dropped.
	 */
	public void procesar(int n){
		int tam = lista.size();
		for (int i=0;i<tam;i++){
			ListaEnteros ele = lista.get(i).copia();
			if(ele.add(n)){
				lista.add(ele);
			}
		}
		ListaEnteros ele = new ListaEnteros(n, maximo);
		lista.add(ele);
	}
	
	/**
	 * Increments the bar counter once per kept combination, added to salida as it is found.
	 */
	public List<ListaAristas> darAristas(ListaAristas aristas,BarraHerramienta_TodasTriang barra,List<ListaAristas> salida){
		for(int i=0;i<lista.size();i++){
			ListaAristas a = filtrar(aristas, i);
			if (a!=null){
				salida.add(a);
				barra.incrementarContador();
			}
		}
		return salida;
	}
	
	private ListaAristas filtrar(ListaAristas aristas,int num){
		ListaEnteros lista_enteros = lista.get(num);
		Arista a = aristas.get(lista_enteros.get(0));
		ListaAristas nuevaA = new ListaAristas();
		nuevaA.add(a);
		
		// Lists shorter than maximo cannot be a full triangulation.
		if(lista_enteros.size()!=maximo){
			return null;
		}
		
		boolean valida = true;
		for(int i=1;i<lista_enteros.size();i++){
			a = aristas.get(lista_enteros.get(i));
			// cruza >= 0 counts as a crossing; only edges with a negative result are added.
			if(nuevaA.cruza(a) >= 0){
				valida = false;
				break;
			}
			nuevaA.add(a);
		}
		
		if (valida){
			return nuevaA;
		}
		
		return null;
		
	}
	
}
