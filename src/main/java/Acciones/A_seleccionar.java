/*
 * Marks a cloned point with a cyan ring 17 pixels across, its box offset by 8 so the ring sits
 * centred on the flipped position.
 */
package Acciones;

import Sistema.Punto;

import java.awt.Color;
import java.awt.Graphics;

public class A_seleccionar extends Accion{

	private Punto p;
	public A_seleccionar(Punto p){
		this.p = (Punto) p.clone();
	}
	
	@Override
	public void pintar(Graphics g, int altura) {
		g.setColor(Color.cyan);
		g.drawArc(p.getX()-8,(altura-p.getY()-8),17,17,0,360);
	}

}
