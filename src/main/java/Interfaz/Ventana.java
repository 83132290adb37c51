/*
 * Builds the main window. A left side bar, a bottom bar and the tab pane fill the content area,
 * and only then is the application controller created with references to them, the algorithm list,
 * the tree and this frame.
 */
package Interfaz;

import Controladores.ControladorAplicacion;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JMenuBar;

/**
 * Clase que contiene la Ventana principal
 *
 */
public class Ventana extends JFrame
{
	private BarraLateral_izquierda barra_izquierda;
	private BarraInferior barra_inferior;
	private Pestanya pestañas;
	private ControladorAplicacion controlador;
	private static Ventana myself;
	
	public Ventana()
	{
		// Assigned before any child is built, so darVentana already returns this frame while they
		// are constructed.
		myself=this;
		
		barra_izquierda=new BarraLateral_izquierda();
		barra_inferior=new BarraInferior();
		pestañas=new Pestanya();
        
		
        getContentPane().add( barra_izquierda, BorderLayout.WEST );
        getContentPane().add( barra_inferior, BorderLayout.SOUTH );
        getContentPane().add( pestañas, BorderLayout.CENTER);
         
      
      // Debe ser lo ultimo siempre
      controlador=new ControladorAplicacion(barra_inferior,ListaAlgoritmos.darLista(),Tree.darArbol(),pestañas, this);
        
	}
	
	
	public void cambiarMenu(JMenuBar menu)
	{
		this.setJMenuBar(menu);
	}
	
	
	public static Ventana darVentana()
	{
		return myself;
	}
	
	public static void main(String[] args)
	{
		Ventana ventana=new Ventana();
		ventana.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Opens a 1280 by 800 window; closing it ends the program.
		ventana.setSize(1280,800);
		ventana.setVisible(true);
	}
	
}
