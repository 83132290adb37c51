/*
 * Swing list titled "Algoritmo" whose rows are text lines held in a DefaultListModel and drawn by
 * a BookCellRenderer; the most recently built instance is kept in a static field for access from
 * anywhere.
 */
package Interfaz;

import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JList;

/*
 * Esta lista muestra las lineas del algoritmo en ejecucion
 */
public class ListaAlgoritmos extends JList
{
	private DefaultListModel model;
	private static ListaAlgoritmos myself;

	public ListaAlgoritmos( DefaultListModel model)
	{
		super( model);

		this.model = model;

		this.setBorder(BorderFactory.createTitledBorder("Algoritmo"));

		this.setCellRenderer(new BookCellRenderer());

		// Each new instance overwrites this, so darLista returns the last one built, or null
		// before any exists.
		myself = this;
	}

	public void addElemento(String texto)
	{
		model.addElement( texto);		
	}

	public void vaciar()
	{
		model.removeAllElements();
	}

	public void setPosicion_render( List <Integer> seleccionados, List <Integer> comentarios)
	{
		// Installs a new renderer built from the two index lists rather than changing the current
		// one.
		this.setCellRenderer(new BookCellRenderer( seleccionados, comentarios));
	}

	public static ListaAlgoritmos darLista()
	{
		return myself;
	}
}
