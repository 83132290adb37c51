package Interfaz;

import Controladores.ControladorAplicacion;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Clase que contiene las pestañas del programa, donde estaran los paneles creados
 *
 */
public class Pestanya extends JTabbedPane 
{
	/**
	 * Constructor de la clase
	 */
	public Pestanya()
	{
		super();
		setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		
		 
		// Keeps the controller in step with the tabs: any change of selected tab activates that
		// tab's panel.
		ChangeListener changeListener = new ChangeListener() 
		{
		      public void stateChanged(ChangeEvent changeEvent) 
		      {
		        JTabbedPane sourceTabbedPane = (JTabbedPane) changeEvent.getSource();
		        int index = sourceTabbedPane.getSelectedIndex();
		        System.out.println("Tab changed to: " + sourceTabbedPane.getTitleAt(index));
		        
		        // Every tab component must be a Panel, because the selected one is cast before the
		        // controller activates it by name.
		        Panel p=(Panel) sourceTabbedPane.getComponentAt(index);
		          
		        ControladorAplicacion c=ControladorAplicacion.darControlador();
		        c.activarPanel(p.getNombre());
		      }
		  };
		  
		  this.addChangeListener(changeListener);
		 
	}
	
	
	/**
	 * Activa la pestaña especificada
	 * @param x Almacena el indice de la pestaña a activar
	 */
	public void activar(int x)
	{
		// Listeners are notified only when the index actually changes, so selecting the tab
		// already shown does not reactivate its panel.
		this.setSelectedIndex(x);
	}
	
}
