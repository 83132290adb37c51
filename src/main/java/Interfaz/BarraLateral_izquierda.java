/*
 * Left side panel, 275 pixels wide, that stacks an algorithm tree rooted at "Triangulaciones"
 * above a list of algorithms. The two sit in a vertical split pane the user can resize or collapse
 * with one click.
 */
package Interfaz;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.tree.DefaultMutableTreeNode;

public class BarraLateral_izquierda extends JPanel 
{
	private Tree tree;
	private ListaAlgoritmos lista;
	public BarraLateral_izquierda()
	{
		super();
		this.setPreferredSize(new Dimension(275,0));
		this.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		this.setLayout(new GridLayout(0,1));

		// Nodo raíz del árbol de algoritmos
		DefaultMutableTreeNode top=new DefaultMutableTreeNode("Triangulaciones");
		tree=new Tree(top);
		JScrollPane scrollPane_tree = new JScrollPane(tree);
		scrollPane_tree.setMinimumSize(new Dimension(400,250));
		// The tree's vertical scrollbar is shown even when the whole tree fits.
		scrollPane_tree.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

		// The list starts with an empty model.
		DefaultListModel<Object> model=new DefaultListModel<Object>();
		lista=new ListaAlgoritmos(model);
		JScrollPane scrollPane_lista = new JScrollPane(lista);

		JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
				                              scrollPane_tree,
				                              scrollPane_lista);
		splitPane.setOneTouchExpandable(true);
	    
	    this.add(splitPane, BorderLayout.CENTER);
	}
}
