package Interfaz;

import javax.swing.JPanel;

/*
 * Esta es la clase padre para los tipos de Tabs que puede haber: 
 * 		Panel_nube
 * 		Panel_poligono
 * 		Panel_estrategia
 */
public abstract class Panel extends JPanel
{
	/**
	 * Each subclass passes one of these values to the constructor; callers compare darTipo()
	 * against them to tell tab kinds apart.
	 */
	public static int tipo_nube = 1;
	public static int tipo_pol = 2;
	public static int tipo_estrategia = 3;
	public static int tipo_todas = 4;
	private int tipo;
	
	protected String nombre;
	
	//El constructor de cada tab tiene un argumento de tipo y nombre.
	Panel( int tipo, String nombre)
	{	
		this.nombre = nombre;
		this.tipo = tipo;
	}
	
	public int darTipo()
	{
		return this.tipo;
	}

	public abstract String getNombre();
	
	/**
	 * Returns the tab name, so lists or combo boxes that show a Panel display its name.
	 */
	public String toString()
	{
		return nombre;
	}
}
