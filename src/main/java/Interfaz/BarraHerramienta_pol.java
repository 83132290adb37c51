/*
 * Builds the non-floating toolbar for the polygon view and turns its button clicks and checkbox
 * changes into calls on the shared ControladorPol. Each button carries one of the label fields as
 * its action command, and actionPerformed compares the incoming command against those same fields
 * to pick the controller method. The public enable and disable methods switch groups of buttons
 * between editing and step-by-step playback states. The controller is fetched again from
 * ControladorPol.darControlador() on each event rather than stored.
 */
package Interfaz;

import Controladores.ControladorPol;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;

public class BarraHerramienta_pol extends JPanel implements ActionListener, ItemListener
{

	/**
	 * Each of these strings is both a button's action command and the key actionPerformed matches
	 * against, so renaming one side without the other leaves that button with no effect.
	 */
	private String nuevo = "Nuevo";
	private String avanzar  = "Avanzar";
	private String retroceder  = "Retroceder";
	private String irfinal  = "Pasar al final";
	private String parar  = "Parar Animación";
	private String borrar  = "Borrar Vértice";
	private String irinicio  = "Ir a inicio";
	private String cerrar  = "Cerrar Polígono";
	private JButton b_nuevo,b_avanzar,b_retroceder,b_irfinal,b_parar,b_borrar,b_irinicio,b_cerrar;
	private JCheckBox ligeras;
	private JLabel etiqueta_ligeras;
	/**
	 * Filled by addButtons in the constructor, then placed at the top of this panel's
	 * BorderLayout.
	 */
	JToolBar toolBar=new JToolBar();

	public BarraHerramienta_pol()
	{
		super(new BorderLayout());
		addButtons(toolBar);
	    this.add(toolBar,BorderLayout.PAGE_START);
	    toolBar.setFloatable(false);
	    this.setBorder(BorderFactory.createEmptyBorder(2,2,2,2));
	    
	}

	/**
	 * Adds components left to right in the order shown. At the start only Nuevo, Borrar and Cerrar
	 * are enabled; the four navigation buttons, Detener and the light-edges checkbox stay disabled
	 * until the enable methods below are called.
	 */
	protected void addButtons(JToolBar toolBar)
	{

	    b_nuevo=makeNavigationButton("nuevoBoton.png",nuevo,"Nuevo","Nuevo");
	    toolBar.add(b_nuevo);
	    toolBar.addSeparator(new Dimension(10,30));

	    b_irinicio=makeNavigationButton("inicio.png",irinicio,"Ir a inicio","Ir a inicio");
	    toolBar.add(b_irinicio);
	    b_irinicio.setEnabled(false);
	    b_retroceder=makeNavigationButton("retroceder.png",retroceder,"Retroceder","Retroceder");
	    toolBar.add(b_retroceder);
	    b_retroceder.setEnabled(false);
	    b_avanzar=makeNavigationButton("iniciar.png", avanzar, "Avanzar", "Avanzar");
	    toolBar.add(b_avanzar);
	    b_avanzar.setEnabled(false);
	    b_irfinal=makeNavigationButton("final.png",irfinal,"Ir a final","Ir a final");
	    toolBar.add(b_irfinal);
	    b_irfinal.setEnabled(false);
	    b_parar=makeNavigationButton("detener.png",parar,"Detener","Detener");
	    toolBar.add(b_parar);
	    b_parar.setEnabled(false);
	    toolBar.addSeparator(new Dimension(10,30));
	    b_borrar=makeNavigationButton("borrar.png",borrar,"Borrar Nodo","Borrar");
	    toolBar.add(b_borrar);
	    toolBar.addSeparator(new Dimension(10,30));
	    toolBar.addSeparator(new Dimension(10,30));
	    toolBar.addSeparator(new Dimension(10,30));
	    toolBar.addSeparator(new Dimension(10,30));
	    b_cerrar=makeNavigationButton("cierre.png",cerrar,"Cerrar Polígono","Cerrar Polígono");
	    toolBar.add(b_cerrar);
	    toolBar.addSeparator(new Dimension(10,30));
	    
	    
	  
	    // The HTML splits the caption into two lines so it fits the 40x24 maximum size beside the
	    // close button.
	    JLabel etiqueta=new JLabel("<html>&nbsp;Cerrar<br></br>Polígono</html>");
	    etiqueta.setMaximumSize(new Dimension(40,24));
	    etiqueta.setFont(new Font("Serif",Font.BOLD,10));
	    toolBar.add(etiqueta);

	    
	    
	    toolBar.addSeparator(new Dimension(10,30));
	    toolBar.addSeparator(new Dimension(10,30));
	    toolBar.addSeparator(new Dimension(10,30));
	    toolBar.addSeparator(new Dimension(10,30));
	    ligeras = new JCheckBox();
	    ligeras.setSelected(false);
	    ligeras.setOpaque(false);
	    ligeras.setEnabled(false);
	    toolBar.add(ligeras);
	    etiqueta_ligeras=new JLabel("Aristas Ligeras");
	    etiqueta_ligeras.setFont(new Font("Serif",Font.BOLD,12));
	    toolBar.add(etiqueta_ligeras);
	    toolBar.addSeparator(new Dimension(5,30));
	    // This panel listens to the checkbox, so both checking and unchecking reach
	    // itemStateChanged.
	    ligeras.addItemListener(this);
	    etiqueta_ligeras.setEnabled(false);
	}

	/**
	 * Looks up the icon under /Imagenes on the classpath. When the image is absent the button
	 * shows altText instead and a message goes to stderr, so a missing file still yields a usable
	 * button. Each button gets this panel as its ActionListener.
	 */
	protected JButton makeNavigationButton(String imageName,String actionCommand,String toolTipText,String altText) 
	   {
	      String imgLocation  ="/Imagenes/"+imageName;
	      URL imageURL=BarraHerramienta_pol.class.getResource(imgLocation);
	      JButton button=new JButton();
	      button.setActionCommand(actionCommand);
	      button.setToolTipText(toolTipText);
	      button.addActionListener(this);
			
			// Adicionando el ícono, si tengo éxito, se pondrá sino se pondrá el texto
	      if (imageURL != null) 
	      {                      
	         button.setIcon(new ImageIcon(imageURL, altText));

			} 
	      	else 
	      	{ 
	        	button.setText(altText);
	        	System.err.println("Resource not found: " + imgLocation);
			}
	        return button;
		}
	public void actionPerformed(ActionEvent ev)
	{
		ControladorPol controlador = ControladorPol.darControlador();
		// A command that matches none of the fields falls through every branch and does nothing.
		String cmd = ev.getActionCommand();
		if(nuevo.equals(cmd))
		{
			controlador.nuevoPol();
		}
		else if(avanzar.equals(cmd))
		{
			controlador.avanzar();
		}
		else if(retroceder.equals(cmd))
		{
			controlador.retroceder();
		}
		else if(parar.equals(cmd))
		{
			controlador.pararAnimacion();
		}
		else if(borrar.equals(cmd))
		{
			controlador.borrarVertice();
		}
		else if(irinicio.equals(cmd))
		{
			controlador.pasarAlPrincipio();
		}
		else if(irfinal.equals(cmd))
		{
			controlador.pasarAlFinal();
		}
		else if(cerrar.equals(cmd))
		{
			controlador.cerrarPoligono();
		}
		
		}
	/**
	 * Disables all eight buttons; the checkbox keeps its current state.
	 */
	public void deshabilitarBorrar()
	{
		b_nuevo.setEnabled(false);
		b_avanzar.setEnabled(false);
		b_retroceder.setEnabled(false);
		b_irfinal.setEnabled(false);
		b_parar.setEnabled(false);
		b_borrar.setEnabled(false);
		b_irinicio.setEnabled(false);
		b_cerrar.setEnabled(false);
	}
	/**
	 * Re-enables only Nuevo, Borrar and Cerrar; the navigation buttons keep whatever state they
	 * had.
	 */
	public void habilitarBorrar()
	{
		b_nuevo.setEnabled(true);
		b_borrar.setEnabled(true);
		b_cerrar.setEnabled(true);
	}
	/**
	 * Playback state: forward, go-to-end and stop are usable, while backward and go-to-start stay
	 * off until habilitarRetroceder is called.
	 */
	public void deshabilitarParaEjecucionPaso()
	{
		b_nuevo.setEnabled(false);
		b_avanzar.setEnabled(true);
		b_retroceder.setEnabled(false);
		b_irfinal.setEnabled(true);
		b_parar.setEnabled(true);
		b_borrar.setEnabled(false);
		b_irinicio.setEnabled(false);
		b_cerrar.setEnabled(false);
	}
	public void habilitarDespuesEjecucionPaso()
	{
		b_nuevo.setEnabled(true);
		b_avanzar.setEnabled(false);
		b_retroceder.setEnabled(false);
		b_irfinal.setEnabled(false);
		b_parar.setEnabled(false);
		b_borrar.setEnabled(true);
		b_irinicio.setEnabled(false);
		b_cerrar.setEnabled(true);
	}
	/**
	 * Backward and go-to-start are always switched together, as are forward and go-to-end in the
	 * methods below.
	 */
	public void habilitarRetroceder()
	{
		b_retroceder.setEnabled(true);
		b_irinicio.setEnabled(true);
	}
	public void habilitarAvanzar()
	{
		b_avanzar.setEnabled(true);
		b_irfinal.setEnabled(true);
	}
	public void deshabilitarAvanzar()
	{
		b_avanzar.setEnabled(false);
		b_irfinal.setEnabled(false);
	}
	public void deshabilitarRetroceder()
	{
		b_retroceder.setEnabled(false);
		b_irinicio.setEnabled(false);
	}
	@Override
	public void itemStateChanged(ItemEvent e) {
		
		// The event type is not checked, so the controller's setLigeras runs on both selection and
		// deselection.
		Object source = e.getItemSelectable();
		
		 if (source == ligeras) 
		 {
			 System.out.println("Seleccionado");
		 	ControladorPol controlador=ControladorPol.darControlador();		
		 	controlador.setLigeras();
         }
	   		
	    }
		public void habilitarLigeras()
		{
			ligeras.setEnabled(true);
			etiqueta_ligeras.setEnabled(true);
		}
		/**
		 * If the box was checked, setSelected(false) fires an item event and so calls setLigeras
		 * on the controller, even though the box is disabled first.
		 */
		public void deshabilitarLigeras()
		{
			ligeras.setEnabled(false);
			etiqueta_ligeras.setEnabled(false);
			ligeras.setSelected(false);
		}
	
	
	
}
