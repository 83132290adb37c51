/*
 * Keeps a history of steps as three parallel lists indexed by position: a description, a clone of
 * the edge set at that step, and the step's drawing actions. add and vaciar touch all three
 * together so indexes stay paired; pintar draws the actions first and the edges on top.
 */
package Acciones;

import Sistema.ListaAristas;

import java.awt.Graphics;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

	public class Acciones{
	
	
	private List<String> lista_string = new ArrayList<>();
	private List<ListaAristas> lista_aristas = new ArrayList<>();
	private List<ListaAcciones> lista_acciones = new ArrayList<>();
	
	public void add(String cadena,ListaAristas aristas,ListaAcciones acciones){
		lista_string.add(cadena);
		lista_aristas.add((ListaAristas) aristas.clone());
		// The action list is stored as given, unlike the edge set, which is cloned.
		lista_acciones.add(acciones);
	}
	
	public void pintar(Graphics g,int altura,int pos){
		lista_acciones.get(pos).pintar(g, altura);
		lista_aristas.get(pos).pintar(g, altura);
	}
	
	public String getString(int pos){
		DecimalFormat df= new DecimalFormat("#,###.00");
		double peso = lista_aristas.get(pos).peso();
		// Zero is special-cased because the pattern has no required integer digit and would print
		// 0 as ".00"; 1234.5 prints as "1,234.50".
		if(peso == 0d){
			return lista_string.get(pos) + "       (Peso: 0)";
		}
		return lista_string.get(pos) + "       (Peso: "+df.format(lista_aristas.get(pos).peso())+")";
	}
	
	public int size(){
		return lista_string.size();
	}
	
	public void vaciar(){
		lista_string.clear();
		lista_aristas.clear();
		lista_acciones.clear();
	}
	
}
