package DCEL;

import java.util.ArrayList;

/**
 * Cara del DCEL, dada por una semiarista de su borde exterior.
 */
public class Face {

	private HalfEdge outerComponent;
	private int id;
	private boolean isOuter;
	private ArrayList<HalfEdge> innerComponents = new ArrayList<HalfEdge>();

	public Face(HalfEdge outerComponent, int id) {
		this.outerComponent = outerComponent;
		this.id = id;
	}

	/**
	 * El ciclo es exterior cuando no se recorre en sentido antihorario (area con signo <= 0).
	 */
	public void analyseFace() {
		double area = 0;
		HalfEdge h = outerComponent;
		do {
			Punto2 p1 = h.getOrigin().getPunto();
			Punto2 p2 = h.getNext().getOrigin().getPunto();
			area += p1.getX() * p2.getY() - p2.getX() * p1.getY();
			h = h.getNext();
		} while (h != outerComponent);
		isOuter = area <= 0;
	}

	public boolean getIsOuter() {
		return isOuter;
	}

	public HalfEdge getOuterHalfEdge() {
		return outerComponent;
	}

	public HalfEdge getOuterComponent() {
		return outerComponent;
	}

	public void addInnerComponent(HalfEdge h) {
		innerComponents.add(h);
	}

	public void setId(int id) {
		this.id = id;
	}
}
