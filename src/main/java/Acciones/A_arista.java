/*
 * Keeps a clone of one edge and draws it as a green line, with each y flipped as altura minus y so
 * larger y appears higher.
 */
package Acciones;

import Sistema.Arista;

import java.awt.Color;
import java.awt.Graphics;

public class A_arista extends Accion{

	private Arista a;
	public A_arista(Arista a){
		this.a = (Arista) a.clone();
	}
	
	@Override
	public void pintar(Graphics g, int altura) {
		g.setColor(Color.green);
		g.drawLine(a.getP1().getX() , (altura-a.getP1().getY()) , a.getP2().getX() , (altura - a.getP2().getY()));
	}

}
