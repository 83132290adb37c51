/*
 * Ordered collection of points used for drawing and geometry. add rejects a point too close to one
 * already stored, while the addSinRestricciones methods insert anything. get returns copies, but
 * clone and darSubconjunto put the same Punto objects into the new list.
 */
package Sistema;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

public class ListaPuntos {

	List<Punto> lista;

	public ListaPuntos() {
		lista = new ArrayList<Punto>();
	}

	public boolean add(Punto nuevo) {
		boolean ok = true;

		//comprobar que no hay dos cercanos o iguales
		for (int i = 0; i < lista.size(); i++) {
			// estaCerca means both axis differences are at most 10, so with (0,0) stored, (10,10)
			// is refused and (11,0) accepted.
			if (lista.get(i).estaCerca(nuevo))
				ok = false;

		}

		//si todo esta bien insertarlo al final
		if (ok) {
			lista.add(nuevo);
		}
		return ok;
	}


	public void addSinRestricciones(Punto p1) {
		lista.add(p1);
	}
	
	public void addSinRestricciones(int posicion,Punto p1) {
		lista.add(posicion,p1);
		
	}
	

	public int darX(int t) {
		return lista.get(t).getX();
	}

	public int darY(int t) {
		return lista.get(t).getY();
	}

	public int size() {
		return lista.size();
	}

	public void vaciar() {
		lista.clear();
	}

	public Punto get(int t) {
		return (Punto) lista.get(t).clone();
	}

	public int darPos(Punto p)
	{
		// indexOf goes through Punto.equals, so only exact coordinates match; -1 when absent.
		return lista.indexOf(p);
	}
	
	public boolean estaPunto(Punto p)
	{
		for(int i=0;i<lista.size();i++)
		{
			if (lista.get(i).equals(p))
				return true;
		}
		
		return false;
	}
	/** Si el punto esta cerca de un punto de la lista devuelve la posicion en caso contrario devuelve -1 */
	public int estaCerca(Punto p)
	{
		for(int i=0;i<lista.size();i++)
		{
			if (lista.get(i).estaCerca(p))
				return i;
		}
		
		return -1;
	}

	public void eliminarElemento(int i)
	{
		lista.remove(i);
	}

	/**
	 * Each point is drawn with its index, and Punto.pintar adds one, so labels start at 1.
	 */
	public void pintarPuntos(Graphics g, int altura) {
		for (int i = 0; i < lista.size(); i++)
			lista.get(i).pintar(g, altura, i);
	}

	/**ordenamos */
	public void ordenar() {
		// Y pass first, then X. Each insertion goes before the first element with an equal or
		// greater key, so equal keys come out reversed. Tracing (1,5),(1,2): after Y it is
		// (1,2),(1,5), and the X pass puts (1,5) first, giving ascending x with ties in descending
		// y.
		ordenarY();
		ordenarX();
	}

	/**ordenamos por Y */
	private void ordenarY() {
		ListaPuntos nueva = new ListaPuntos();

		for (int i = 0; i < lista.size(); i++)
			nueva.addOrdenadoY(lista.get(i));

		lista = nueva.lista;
	}

	/**introducimos un punto de forma correcta */
	private void addOrdenadoY(Punto nuevo) {
		for (int i = 0; i < lista.size(); i++) {
			int y_lista = lista.get(i).getY();
			int y_p = nuevo.getY();

			if (y_lista >= y_p) {
				lista.add(i, nuevo);
				return;
			}
		}

		lista.add(nuevo);
	}

	/**ordenamos por X */
	private void ordenarX() {
		ListaPuntos nueva = new ListaPuntos();

		for (int i = 0; i < lista.size(); i++)
			nueva.addOrdenadoX(lista.get(i));

		lista = nueva.lista;
	}

	/**introducimos un punto de forma correcta */
	private void addOrdenadoX(Punto nuevo) {
		for (int i = 0; i < lista.size(); i++) {
			int x_lista = lista.get(i).getX();
			int x_p = nuevo.getX();

			if (x_lista >= x_p) {
				lista.add(i, nuevo);
				return;
			}
		}

		lista.add(nuevo);
	}

	public String toString() {
		String salida = "";
		for (int i = 0; i < lista.size(); i++) {
			salida += i + ": " +lista.get(i).toString() + "\r\n";
		}
		return salida;
	}

	public ListaPuntos darSubconjunto(int inicio, int fin) {
		ListaPuntos salida = new ListaPuntos();
		// Both bounds are inclusive, so fin must be below size().
		for (int i = inicio; i <= fin; i++)
			salida.lista.add(lista.get(i));

		return salida;
	}

	public Object clone() {
		ListaPuntos salida = new ListaPuntos();
		for (int i = 0; i < lista.size(); i++)
			salida.lista.add(lista.get(i));

		return salida;

	}

	public boolean equals(Object l) {
		ListaPuntos otra = (ListaPuntos) l;

		if (lista.size() != otra.lista.size())
			return false;

		for (int i = 0; i < lista.size(); i++)
		{
			// Order is ignored: each point of the other list only has to appear somewhere in this
			// one.
			if (!estaPunto( otra.lista.get(i) ))
				return false;
		}
			return true;
	}
	

}
