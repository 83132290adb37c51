/*
 * Provides the toolbar for the cloud view. Every button, the count field and the Aristas Ligeras
 * checkbox route to the shared ControladorNube from darControlador, and the buttons are told apart
 * by their action-command strings. Navigation buttons start disabled and are switched by the
 * public state methods. The editing-state methods also enable or disable the checkbox:
 * deshabilitarBorrar turns it off, while habilitarBorrar and deshabilitarParaEjecucionPaso turn it
 * on.
 */
package Interfaz;

import Controladores.ControladorNube;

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
import javax.swing.JTextField;
import javax.swing.JToolBar;

public class BarraHerramienta_nube extends JPanel implements ActionListener,ItemListener 

{

    /**
     * These fields serve as both the action command given to each button and the value
     * actionPerformed compares against. Tooltips are passed separately and are never matched.
     */
    private String nuevo = "Nuevo";
    private String avanzar = "Avanzar";
    private String retroceder = "Retroceder";
    private String irfinal = "Pasar al final";
    private String parar = "Parar Animación";
    private String borrar = "Borrar Vértice";
    private String irinicio = "Ir a inicio";
    private JButton b_nuevo;
    private JButton b_avanzar;
    private JButton b_retroceder;
    private JButton b_irfinal;
    private JButton b_parar;
    private JButton b_borrar;
    private JButton b_irinicio;
    
    private JLabel nodo_aleatorio;
    private JTextField t_nodo_aleatorio;
    private String aleatorio = "Aleatorio";
    private JButton b_aleatorio;
    
    private JCheckBox ligeras;
    private JLabel etiqueta_ligeras;
    JToolBar toolBar = new JToolBar();

    public BarraHerramienta_nube() {
        super(new BorderLayout());
            
        // The toolBar field is filled through addButtons before being placed at PAGE_START of the
        // BorderLayout.
        addButtons(toolBar);
        add(toolBar, BorderLayout.PAGE_START);
        
        toolBar.setFloatable(false);
        setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        
    }

    /**
     * Insertion order is display order. Only Nuevo, Borrar, the count field, OK and the checkbox
     * are enabled at first.
     */
    protected void addButtons(JToolBar toolBar) {
        b_nuevo = makeNavigationButton("nuevoBoton.png", nuevo,
                "Nuevo", "Nuevo");
        toolBar.add(b_nuevo);
        toolBar.addSeparator(new Dimension(10, 30));
        
        b_irinicio = makeNavigationButton("inicio.png", irinicio,
                "Ir a inicio", "Ir a inicio");
        toolBar.add(b_irinicio);
        b_irinicio.setEnabled(false);
        
        b_retroceder = makeNavigationButton("retroceder.png", retroceder,
                "Retroceder", "Retroceder");
        toolBar.add(b_retroceder);
        b_retroceder.setEnabled(false);
        
        b_avanzar = makeNavigationButton("iniciar.png",
                avanzar,
                "Avanzar",
                "Avanzar");
        toolBar.add(b_avanzar);
        b_avanzar.setEnabled(false);
        
        b_irfinal = makeNavigationButton("final.png", irfinal,
                "Ir a final", "Ir a final");
        toolBar.add(b_irfinal);
        b_irfinal.setEnabled(false);
        
        b_parar = makeNavigationButton("detener.png",
                parar,
                "Detener", "Detener");
        toolBar.add(b_parar);
        b_parar.setEnabled(false);

        toolBar.addSeparator(new Dimension(10, 30));
        b_borrar = makeNavigationButton("borrar.png", borrar,
                "Borrar Nodo", "Borrar");
        toolBar.add(b_borrar);
        // Four consecutive 10x30 separators give a 40-pixel gap, and the same pattern separates
        // the checkbox group below.
        toolBar.addSeparator(new Dimension(10, 30));
        toolBar.addSeparator(new Dimension(10, 30));
        toolBar.addSeparator(new Dimension(10, 30));
        toolBar.addSeparator(new Dimension(10, 30));
        nodo_aleatorio = new JLabel("<html>&nbsp;&nbsp;&nbsp;Nodos<br></br>Aleatorios</html>");
        nodo_aleatorio.setMaximumSize(new Dimension(40, 24));
        nodo_aleatorio.setFont(new Font("Serif", Font.BOLD, 10));
        toolBar.add(nodo_aleatorio);
        toolBar.addSeparator(new Dimension(5, 30));
        
        t_nodo_aleatorio = new JTextField("");
        // Capping the field at 75x24 stops it from filling the free width of the bar.
        t_nodo_aleatorio.setMaximumSize(new Dimension(75, 24));
        t_nodo_aleatorio.setAlignmentX(RIGHT_ALIGNMENT);
        toolBar.add(t_nodo_aleatorio);
        toolBar.addSeparator(new Dimension(10, 30));    
        b_aleatorio = makeNavigationButton("ok.png", aleatorio,
                "OK", "OK");
        toolBar.add(b_aleatorio);
        b_aleatorio.setBorder(null);
        toolBar.addSeparator(new Dimension(10, 30));
        toolBar.addSeparator(new Dimension(10, 30));
        toolBar.addSeparator(new Dimension(10, 30));
        toolBar.addSeparator(new Dimension(10, 30));
        ligeras = new JCheckBox();
        ligeras.setSelected(false);
        ligeras.setOpaque(false);
        toolBar.add(ligeras);
        etiqueta_ligeras = new JLabel("Aristas Ligeras");
        etiqueta_ligeras.setFont(new Font("Serif", Font.BOLD, 12));
        toolBar.add(etiqueta_ligeras);
        toolBar.addSeparator(new Dimension(5, 30));
        
        // The checkbox is registered last, so its initial setSelected(false) triggers no
        // controller call.
        ligeras.addItemListener(this);
         
    }

    /** Helper method for creating buttons. */
    protected JButton makeNavigationButton(String imageName,
            String actionCommand,
            String toolTipText,
            String altText) {
        //Look for the image.
        String imgLocation = "/Imagenes/"
                + imageName;
        // getResource with a leading slash searches from the classpath root and returns null if
        // the image is not packaged.
        URL imageURL = BarraHerramienta_nube.class.getResource(imgLocation);

        //Create and initialize the button.
        JButton button = new JButton();
        button.setActionCommand(actionCommand);
        button.setToolTipText(toolTipText);
        // All buttons share this listener, so the command strings must stay distinct for dispatch
        // to work.
        button.addActionListener(this);

        // Without the image, the button falls back to altText as its label and reports the path on
        // standard error.
        if (imageURL != null) {                      //image found
            button.setIcon(new ImageIcon(imageURL, altText));
        } else {                                     //no image found
            button.setText(altText);
            System.err.println("Resource not found: "
                    + imgLocation);
        }

        return button;
    }

    public void actionPerformed(ActionEvent ev) {
        ControladorNube controlador = ControladorNube.darControlador();
        String cmd = ev.getActionCommand();

        // The first matching command wins, and an unknown command does nothing.
        if (nuevo.equals(cmd)) {
            controlador.nuevaNube();
        } else if (avanzar.equals(cmd)) {
            controlador.avanzar();
        } else if (retroceder.equals(cmd)) {
            controlador.retroceder();
        } else if (parar.equals(cmd)) {
            controlador.pararAnimacion();

        }
        else if (borrar.equals(cmd))
        {
            controlador.borrarVertice();
        }
        else if (irinicio.equals(cmd))
        {
            controlador.pasarAlPrincipio();
        }
        else if (irfinal.equals(cmd))
        {
            controlador.pasarAlFinal();
        }else if (aleatorio.equals(cmd))
        {
            // The text goes to the controller exactly as typed, even when empty. The field is
            // emptied only after the call returns.
            controlador.generarNodosAleatorios(t_nodo_aleatorio.getText());
            t_nodo_aleatorio.setText("");
            
        }
    }

    public void deshabilitarBorrar() {
        // Unlike the editing-state methods below, this one also locks the checkbox, so every
        // control in the bar ends up disabled.
        ligeras.setEnabled(false);
        b_nuevo.setEnabled(false);
        b_avanzar.setEnabled(false);
        b_retroceder.setEnabled(false);
        b_irfinal.setEnabled(false);
        b_parar.setEnabled(false);
        b_borrar.setEnabled(false);
        b_irinicio.setEnabled(false);
        
        b_aleatorio.setEnabled(false);
        t_nodo_aleatorio.setEnabled(false);
        
    }

    /**
     * Restores Nuevo, OK, the count field, Borrar and the checkbox. Navigation buttons are left as
     * they were.
     */
    public void habilitarBorrar() {
        b_nuevo.setEnabled(true);
        
        b_aleatorio.setEnabled(true);
        t_nodo_aleatorio.setEnabled(true);
        b_borrar.setEnabled(true);
        ligeras.setEnabled(true);
        
    }

    /**
     * During stepping, only forward, go-to-end, stop and the checkbox are usable. Back and
     * go-to-start stay off until habilitarRetroceder enables them.
     */
    public void deshabilitarParaEjecucionPaso() {

        b_nuevo.setEnabled(false);
        b_avanzar.setEnabled(true);
        b_retroceder.setEnabled(false);
        b_irfinal.setEnabled(true);
        b_parar.setEnabled(true);
        b_borrar.setEnabled(false);
        b_irinicio.setEnabled(false);
        
        t_nodo_aleatorio.setEnabled(false);
        b_aleatorio.setEnabled(false);
        ligeras.setEnabled(true);
    }

    /**
     * Returns to editing with all navigation and stop buttons disabled. The checkbox state is not
     * touched here.
     */
    public void habilitarDespuesEjecucionPaso() {
        b_nuevo.setEnabled(true);
        b_avanzar.setEnabled(false);
        b_retroceder.setEnabled(false);
        b_irfinal.setEnabled(false);
        b_parar.setEnabled(false);
        b_borrar.setEnabled(true);
        b_irinicio.setEnabled(false);
        
        t_nodo_aleatorio.setEnabled(true);
        b_aleatorio.setEnabled(true);
        
    }

    /**
     * Back and go-to-start always change together, mirroring the forward/go-to-end pair in
     * habilitarAvanzar and deshabilitarAvanzar.
     */
    public void habilitarRetroceder() {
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

    /**
     * An ItemEvent arrives for both checking and unchecking. Each change therefore prints the
     * message and calls setLigeras, which takes no argument, so the controller is never given the
     * checkbox state.
     */
    public void itemStateChanged(ItemEvent e)
    {
        Object source = e.getItemSelectable();
        if(source == ligeras)
        {
            System.out.println("Seleccionado");
            ControladorNube controlador = ControladorNube.darControlador();
            controlador.setLigeras();
            
        }
    }
}
