/*
 * Draws a gray circle outline around a cloned centre point.
 */
package Acciones;

import Sistema.Punto;

import java.awt.Color;
import java.awt.Graphics;

public class A_circulo extends Accion{

	private Punto centro;
	double radio;
	public A_circulo(Punto c,double r){
		centro = (Punto)c.clone();
		radio = r;
	}
	
	@Override
	public void pintar(Graphics g, int altura) {
		g.setColor(Color.gray);
		// drawOval takes the top-left of the bounding box, so radio is subtracted from x and from
		// the flipped y; centre (100,50), radio 20, altura 300 gives a box at (80,230) sized 40,
		// and radio is cast before doubling, so 20.7 also gives 40.
		g.drawOval((int)(centro.getX()-radio),(int) (altura-centro.getY()-radio),(int) radio*2,(int) radio*2);
	}

}
