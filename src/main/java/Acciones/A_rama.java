package Acciones;

import Sistema.ListaAristas;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

public class A_rama extends Accion {

	private ListaAristas aristas;

	public A_rama(ListaAristas aristas) {
		this.aristas = (ListaAristas) aristas.clone();
	}

	@Override
	public void pintar(Graphics g, int altura) {
		Graphics2D g2d = (Graphics2D) g;
		// The caller's stroke is saved and put back after the loop, so the 4-pixel width does not
		// leak into actions painted later.
		Stroke sk = g2d.getStroke();
		g2d.setStroke(new BasicStroke(4));
		g2d.setColor(Color.orange);

		for (int i = 0; i < aristas.size(); i++) {
			g2d.drawLine(aristas.get(i).getP1().getX(), (altura - aristas.get(i).getP1().getY()),
					aristas.get(i).getP2().getX(), (altura - aristas.get(i).getP2().getY()));
		}

		g2d.setStroke(sk);
	}

}
