package Interfaz;

import java.awt.BorderLayout;

/*
 * Este es un tipo de tab.
 * Cada tab tiene un determinado canvas y una determinada barra de herramientas.
 */
public class Panel_estrategia extends Panel
{
	private CanvasEstrategia canvas;
	private BarraHerramienta_estrategia barra;
	public Panel_estrategia( String nombre)
	{
		// The superclass already stores the name and sets the type to estrategia.
		super( Panel.tipo_estrategia, nombre);
				
		// The toolbar sits along the top and the canvas fills the remaining space.
		setLayout( new BorderLayout());
		
		this.nombre = nombre;
		
		canvas = new CanvasEstrategia();
		add( canvas, BorderLayout.CENTER);
		barra = new BarraHerramienta_estrategia();
		add( barra, BorderLayout.NORTH);
	}
	
	public CanvasEstrategia darCanvas()
	{
		return this.canvas;
	}
	
	public BarraHerramienta_estrategia darBarra()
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
