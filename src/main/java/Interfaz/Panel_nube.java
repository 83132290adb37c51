package Interfaz;

import java.awt.BorderLayout;

/*
 * Este es un tipo de tab.
 * Cada tab tiene un determinado canvas(donde se pintan las nubes) y una determinada barra de herramientas.
 */
public class Panel_nube extends Panel
{
	private CanvasNube canvas;
	private BarraHerramienta_nube barra;
	public Panel_nube( String nombre)
	{
		// The superclass already stores the name and sets the type to nube.
		super( Panel.tipo_nube, nombre);
		
		// The toolbar sits along the top and the canvas fills the remaining space.
		setLayout( new BorderLayout());
		
		this.nombre = nombre;
		
		canvas = new CanvasNube();
		add( canvas, BorderLayout.CENTER);
		barra = new BarraHerramienta_nube();
		add( barra, BorderLayout.NORTH);
	}
	
	public CanvasNube darCanvas()
	{
		return this.canvas;
	}
	
	public BarraHerramienta_nube darBarra()
	{
		return this.barra;
	}

	@Override
	public String getNombre()
	{
		return nombre;
	}
	
	/**
	 * Overrides Component.getName, so this always returns the tab name, whatever was set with
	 * setName.
	 */
	public String getName()
	{
		return this.nombre;
	}


}
