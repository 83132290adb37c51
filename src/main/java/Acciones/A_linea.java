/*
 * Draws a blue segment between two cloned points, flipping each y as altura minus y to turn upward
 * coordinates into screen rows.
 */
package Acciones;

import Sistema.Punto;

import java.awt.Color;
import java.awt.Graphics;

public class A_linea extends Accion{

	private Punto p1,p2;
	public A_linea(Punto p1,Punto p2){
		this.p1 = (Punto)p1.clone();
		this.p2 = (Punto)p2.clone();
	}
	
	@Override
	public void pintar(Graphics g, int altura) {
		g.setColor(Color.blue);
		g.drawLine(p1.getX() , (altura-p1.getY()) , p2.getX() , (altura - p2.getY()));
	}

}
