package DCEL;

/**
 * Semiarista del DCEL: sale de origin y su twin recorre el mismo segmento al reves.
 */
public class HalfEdge {

	private Vertex origin;
	private int id;
	private HalfEdge twin;
	private HalfEdge next;
	private HalfEdge prev;
	private Face face;

	public HalfEdge(Vertex origin, int id) {
		this.origin = origin;
		this.id = id;
	}

	public Vertex getOrigin() {
		return origin;
	}

	public HalfEdge getTwin() {
		return twin;
	}

	public void setTwin(HalfEdge twin) {
		this.twin = twin;
	}

	public HalfEdge getNext() {
		return next;
	}

	public void setNext(HalfEdge next) {
		this.next = next;
	}

	public void setPrev(HalfEdge prev) {
		this.prev = prev;
	}

	public Face getFace() {
		return face;
	}

	public void setFace(Face face) {
		this.face = face;
	}
}
