package Acciones;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

/**
 * Ordered drawing actions painted in list order, so later ones cover earlier ones; addPrimero puts
 * an action first so it is drawn beneath the rest.
 */
public class ListaAcciones {

	List<Accion> lista = new ArrayList<>();
	
	public void add(Accion accion){
		lista.add(accion);
	}
	
	public void pintar(Graphics g,int altura){
		for (int i=0;i<lista.size();i++){
		lista.get(i).pintar(g, altura);
		}
	}
	
	public void addPrimero(Accion accion){
		lista.add(0,accion);
	}
	
}
