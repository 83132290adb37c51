/*
 * Records which entries of the algorithm list are selected and commented, and when painted pushes
 * them to the shared algorithm list instead of drawing.
 */
package Acciones;

import Interfaz.ListaAlgoritmos;

import java.awt.Graphics;
import java.util.List;

public class A_algoritmos extends Accion{

	private List<Integer> seleccionados,comentarios;
	public A_algoritmos(List<Integer> seleccionados,List<Integer> comentarios){
		this.seleccionados = seleccionados;
		this.comentarios = comentarios;
	}
	
	@Override
	public void pintar(Graphics g, int altura) {
		ListaAlgoritmos.darLista().setPosicion_render(seleccionados,comentarios);
	}

}
