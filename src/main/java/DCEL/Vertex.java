package DCEL;

/**
 * Vertice del DCEL, con la ultima semiarista que sale de el.
 */
public class Vertex {

	private Punto2 punto;
	private HalfEdge halfEdge;

	public Vertex(Punto2 punto) {
		this.punto = punto;
	}

	public Punto2 getPunto() {
		return punto;
	}

	public void setHalfEdge(HalfEdge halfEdge) {
		this.halfEdge = halfEdge;
	}

	/**
	 * Angulo en este vertice desde la direccion hacia a hasta la direccion hacia b, en sentido
	 * antihorario (y hacia arriba), en [0, 2*PI).
	 */
	public double getAngle(Vertex a, Vertex b) {
		double angle = direccion(b) - direccion(a);
		if (angle < 0) {
			angle += 2 * Math.PI;
		}
		return angle;
	}

	private double direccion(Vertex v) {
		return Math.atan2(v.punto.getY() - punto.getY(), v.punto.getX() - punto.getX());
	}

	/**
	 * Si el rayo horizontal desde este vertice hacia +x corta el segmento de h. El segmento es
	 * semiabierto en y, asi un vertice sobre el rayo cuenta una sola vez.
	 */
	public boolean crossHorizontal(HalfEdge h) {
		Punto2 p1 = h.getOrigin().punto;
		Punto2 p2 = h.getTwin().getOrigin().punto;
		if ((p1.getY() > punto.getY()) == (p2.getY() > punto.getY())) {
			return false;
		}
		return horizontalDistance(h) > 0;
	}

	/**
	 * Distancia a lo largo del rayo horizontal hasta el corte con el segmento de h.
	 */
	public double horizontalDistance(HalfEdge h) {
		Punto2 p1 = h.getOrigin().punto;
		Punto2 p2 = h.getTwin().getOrigin().punto;
		double x = p1.getX() + (punto.getY() - p1.getY()) * (p2.getX() - p1.getX()) / (p2.getY() - p1.getY());
		return x - punto.getX();
	}
}
