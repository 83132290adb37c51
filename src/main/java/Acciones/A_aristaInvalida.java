/*
 * Draws a cloned edge in gray with a 1-pixel stroke, delegating the actual line to the edge's own
 * pintar2.
 */
package Acciones;

import Sistema.Arista;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

public class A_aristaInvalida extends Accion{

	private Arista a;
	public A_aristaInvalida(Arista a){
		this.a = (Arista) a.clone();
	}
	
	@Override
	public void pintar(Graphics g, int altura) {
			Graphics2D g2d = (Graphics2D)g; 
			// The caller's stroke is saved here and restored after drawing so the 1-pixel width
			// does not carry into later actions.
			Stroke sk = g2d.getStroke();
			g2d.setStroke(new BasicStroke(1) ); 
			g2d.setColor(Color.gray);
			a.pintar2(g2d,altura);
			g2d.setStroke(sk);
	}

}
