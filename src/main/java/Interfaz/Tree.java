/*
 * Shows the created panels as child nodes of one root and allows a single selected node at a time.
 * A double click on a leaf asks the application controller to activate that leaf's panel. The
 * built tree stores itself in a static field, which darArbol hands out.
 */
package Interfaz;

import Controladores.ControladorAplicacion;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Clase que representa el arbol con los paneles creados
 */
public class Tree extends JTree
{
	private DefaultMutableTreeNode top;
	private DefaultMutableTreeNode nube;
	/**
	 * Set by each constructor call, so darArbol returns the most recently built tree, or null
	 * before any is built.
	 */
	private static Tree myself;
	
	/**
	 * Constructor de la clase
	 * @param top Nodo raiz
	 */
    public Tree(DefaultMutableTreeNode top)
    {
    	super(top);
    
    	this.top=top;
	    
    	this.setBorder(BorderFactory.createTitledBorder("Grafos"));
	    
    	//Dejar que el usuario sólo seleccione un nodo a la vez

    	this.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    	  
    	// La raiz admite hijos
    	top.setAllowsChildren(true);
    	
    	myself=this;
    	
    	
    		
    	MyRenderer renderer = new MyRenderer();
    	  	this.setCellRenderer(renderer);
    	  	
    	  	
    	  	
    	MouseAdapter ml = new MouseAdapter() 
    	  	      {
    	  	          public void mousePressed(MouseEvent e) 
    	  	          {
    	  	        	  
	  	        	  // Both lookups use the press location; a press on empty space gives a null
	  	        	  // path and ends the handler.
	  	        	  int selRow = getRowForLocation(e.getX(), e.getY());
	  	        	   TreePath selPath = getPathForLocation(e.getX(), e.getY());
	  	        	  if(selPath == null)
	  	        		  return;
	  	        	  DefaultMutableTreeNode node=(DefaultMutableTreeNode)selPath.getLastPathComponent();

	  	        	 
	  	          	 if(selRow != -1) 
	  	            	 {
	  	          		 // isLeaf is true for any node without children; its user object is then
	  	          		 // cast to Panel, which is what addPanel stores.
	  	          		 if(e.getClickCount() == 2 && node.isLeaf()) 
	  	          			 {
	  	          				System.out.println("Doble click");
			  		          	ControladorAplicacion c=ControladorAplicacion.darControlador();
			  		          	Panel pan=(Panel) node.getUserObject();
			  		          	c.activarPanel(pan.getNombre());
			  		          	 
	  	          			 }
	  	          		 else if(!node.isLeaf())
	  	                  {
	  	          			System.out.println("Doble click no hoja");
	  	          			// Always expands row 0, the root, whichever non-leaf node was pressed,
	  	          			// on a single or a double click.
	  	          			expandRow(0);
	  	                 }
	  	            	 }
	  	          }
}; 

this. addMouseListener(ml);
  	               
	 
    	
    	  
    }  
		
    
    	/**
		 * Añade un panel al arbol
		 */
		public void addPanel(Panel pan)
		{
			// The panel becomes the node's user object and is appended as the root's last child;
			// nube keeps only the latest node.
			nube=new DefaultMutableTreeNode(pan);
			
			top.add(nube);
		}
		
		/**
		 * Devuelve el Tree
		 * @return Tree
		 */
		public static Tree darArbol()
		{
			return myself;
		}
    
}
