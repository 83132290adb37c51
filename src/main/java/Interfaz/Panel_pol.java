package Interfaz;

import java.awt.BorderLayout;

/**
 * Esta clase hereda de Panel y relaciona la clase CanvasPol con BarraHerramienta_pol
 * Sirve para crear un nuevo panel en la ventana
 */
public class Panel_pol extends Panel
{
	/**
	 * Canvas que contendra la imagen del panel
	 */
	private CanvasPol canvas;
	
	
	/**
	 * JToolBar con los botones para editar el panel
	 */
	private BarraHerramienta_pol barra;
	/**
	 * Matrix bar placed on the east edge. Unlike canvas and barra, this class offers no getter for
	 * it.
	 */
	private BarraMatriz barraMatriz;
	
	 
	 
	 
	/**
	 * Constructor de la clase Panel_pol
	 * @param nombre, nombre del panel
	 */
	public Panel_pol(String nombre)
	{
		  super(Panel.tipo_pol, nombre);
		  setLayout(new BorderLayout()); // BorderLayout
		  
		  // nombre is set again here after super. getNombre and getName both read this field.
		  this.nombre = nombre;
		  
		  
		  // Layout: canvas in the centre, tool bar on the north edge, matrix bar on the east edge.
		  canvas = new CanvasPol();
		  add(canvas,BorderLayout.CENTER);

		  barra = new BarraHerramienta_pol();
		  add(barra,BorderLayout.NORTH);
		  barraMatriz = new BarraMatriz();
		  add(barraMatriz,BorderLayout.EAST);
		 
	}
	

	
	/**
	 * Devuelve el CanvasPol del panel
	 * @return CanvasPol, Canvas donde esta pintada la imagen
	 */
	public CanvasPol darCanvas()
	{
		return canvas;
	}
	
	
	/**
	 * Devuelve la BarraHerramienta_pol del panel
	 * @return BarraHerramienta_pol, Barra de herramientas de este panel
	 */
	public BarraHerramienta_pol darBarra()
	{
		return barra;
	}
	
	
	/**
	 * Devuelve el nombre del panel
	 * @return nombre del panel
	 */
	public String getNombre()
	{
		return nombre;
	}
	
	
	/**
	 * Devuelve el nombre del panel
	 * @return nombre del panel
	 */
	public String getName()
	{
		// Overrides Component.getName, so Swing code asking for the component name gets the panel
		// name.
		return nombre;
	}
	
}
