package DCEL;

import Sistema.ListaPuntos;
import Sistema.Punto;

import java.util.ArrayList;

/**
 * Lista doblemente enlazada de aristas (DCEL): vertices, semiaristas y caras.
 */
public class DCEL {

	private ArrayList<Vertex> vertexList = new ArrayList<Vertex>();
	private ArrayList<HalfEdge> halfEdgeList = new ArrayList<HalfEdge>();
	private ArrayList<Face> faceList = new ArrayList<Face>();

	public void addVertex(Punto2 p) {
		vertexList.add(new Vertex(p));
	}

	/**
	 * El vertice con las coordenadas de p, o null si no hay ninguno.
	 */
	public Vertex pointToVertex(Punto2 p) {
		for (Vertex v : vertexList) {
			if (v.getPunto().getX() == p.getX() && v.getPunto().getY() == p.getY()) {
				return v;
			}
		}
		return null;
	}

	public ArrayList<HalfEdge> getHalfEdgeList() {
		return halfEdgeList;
	}

	public void addHalfEdge(HalfEdge h) {
		halfEdgeList.add(h);
	}

	public ArrayList<Face> getFaceList() {
		return faceList;
	}

	public void addFaceList(Face f) {
		faceList.add(f);
	}

	/**
	 * Para cada cara con borde exterior, los puntos de ese borde en el orden del recorrido.
	 */
	public ArrayList<ListaPuntos> obtenerRegiones(ArrayList<Face> caras) {
		ArrayList<ListaPuntos> regiones = new ArrayList<ListaPuntos>();
		for (Face f : caras) {
			HalfEdge inicio = f.getOuterHalfEdge();
			if (inicio == null) {
				continue;
			}
			ListaPuntos region = new ListaPuntos();
			HalfEdge h = inicio;
			do {
				Punto2 p = h.getOrigin().getPunto();
				region.addSinRestricciones(new Punto((int) p.getX(), (int) p.getY()));
				h = h.getNext();
			} while (h != inicio);
			regiones.add(region);
		}
		return regiones;
	}
}
