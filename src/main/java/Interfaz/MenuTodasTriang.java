package Interfaz;

import Controladores.ControladorTodasTriang;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/*
 * Este es el menu que se ve cuando se selecciona un tab de todas las triangulaciones.
 */
public class MenuTodasTriang extends MenuGenerico
{
	private JMenu generar;
	private JMenuItem nodos_aleatorios; //se generan nodos aleatorios

	
	public MenuTodasTriang()
	{
		// Captured once by the listeners below, so every item acts on the controller that existed
		// when this menu was built.
		final ControladorTodasTriang controlador = ControladorTodasTriang.darControlador();
		
        //Accion para cuando se selecciona 'Copiar puntos'
		add( editar);
		// Copy and paste come from MenuGenerico with no listeners and are connected here to this
		// tab's controller.
		copiar.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) { 
				System.out.println( "Copiar!!!!!!!!!!");
				controlador.copiar();
			}
		} );		
		
        //Accion para cuando se selecciona 'Pegar puntos'
		pegar.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				controlador.pegar();
			}
		} );
		
		//generar nodos aleatorios
		generar = new JMenu("Generar     ");		
		ImageIcon nuevoMIcon = createImageIcon("/Imagenes/aleatorios.png");		
		//generar nodos aleatorios
		generar.add( nodos_aleatorios = new JMenuItem( "Nodos Aleatorios      ", nuevoMIcon));
		nodos_aleatorios.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				System.out.println( "Nodos aleatorios");
				controlador.generarNodosAleatorios();
			}
		});
		// This tab has no algorithm menus, so the bar holds only Archivo, Editar and Generar.
		add( generar);
	}
	
	/**
	 * Covers all three menus on this bar; a new menu must be added here and in habilitar.
	 */
	public void deshabilitar()
	{
		archivo.setEnabled( false);
		generar.setEnabled( false);
		editar.setEnabled( false);
	}
	
	public void habilitar()
	{
		archivo.setEnabled( true);
		generar.setEnabled( true);
		editar.setEnabled( true);
	}
	
}
