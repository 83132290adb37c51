package DCEL;

import Sistema.Punto;

/**
 * Punto con coordenadas reales, usado por el DCEL.
 */
public class Punto2 {

	private double x, y;

	public Punto2(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public static Punto2 puntoTOpunto2(Punto p) {
		return new Punto2(p.getX(), p.getY());
	}
}
