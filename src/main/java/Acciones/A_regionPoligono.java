/*
 * Fills, in green, the polygon whose vertices are the given points in list order, each y flipped
 * against the panel height.
 */
package Acciones;

import Sistema.ListaPuntos;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

public class A_regionPoligono extends Accion {

	private ListaPuntos lista = new ListaPuntos();

	public A_regionPoligono(ListaPuntos puntos) {
		// Points are added one by one into this action's own list, so points added to the caller's
		// list afterwards do not change the shape.
		for (int i = 0; i < puntos.size(); i++) {
			lista.add(puntos.get(i));
		}
	}

	@Override
	public void pintar(Graphics g, int altura) {
		g.setColor(Color.green);
		Polygon p = new Polygon();

		for (int i = 0; i < lista.size(); i++) {
			p.addPoint(lista.get(i).getX(), (altura - lista.get(i).getY()));
		}

		g.fillPolygon(p);
	}

}
