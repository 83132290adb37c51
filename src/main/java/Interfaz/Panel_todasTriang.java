package Interfaz;

import java.awt.BorderLayout;

/**
 * Panel of type tipo_todas with a canvas in the centre and a tool bar on top. Unlike Panel_pol it
 * has no matrix bar.
 */
public class Panel_todasTriang extends Panel
{
	/**
	 * Contendra un canvas en el que se pintara una imagen
	 */
	private CanvasTodasTriang canvas;
	/**
	 * Sera la barra de botones superior
	 */
	private BarraHerramienta_TodasTriang barra;
	 
	 
	 
	/**
	 * Constructor de la clase Panel_todasTriang
	 * @param nombre Almacena el nombre del panel
	 */
	public Panel_todasTriang(String nombre)
	{
		  super(Panel.tipo_todas, nombre);
		  setLayout(new BorderLayout()); // BorderLayout
		  
		  this.nombre = nombre;
		  
		  
		  canvas = new CanvasTodasTriang();
		  add(canvas,BorderLayout.CENTER);

		  barra = new BarraHerramienta_TodasTriang();
		  add(barra,BorderLayout.NORTH);
		  
		 
	}
	
	
	/**
	 * Devuelve el Canvas de la clase
	 * @return Canvas de la clase
	 */
	public CanvasTodasTriang darCanvas()
	{
		return canvas;
	}
	/**
	 * Same value as getName; both return the nombre field set in the constructor.
	 */
	public String getNombre()
	{
		return nombre;
	}
	
	
	/**
	 * Devuelve el nombre de la clase
	 * @return nombre
	 */
	public String getName()
	{
		return nombre;
	}
	
	
	/**
	 * Devuelve la barra de herramientas del panel
	 * @return barra de herramientas
	 */
	public BarraHerramienta_TodasTriang darBarra()
	{
		return barra;
	}
	
	
}
