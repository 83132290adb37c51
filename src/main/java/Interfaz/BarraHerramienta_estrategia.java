/*
 * Builds a non-floating toolbar panel whose buttons, count field and checkbox forward user actions
 * to the shared ControladorEstrategia returned by darControlador. Each button is made by
 * makeNavigationButton with a command string taken from a field and this panel as its listener, so
 * actionPerformed tells buttons apart only by comparing those same strings. Playback buttons start
 * disabled. The public enable/disable methods switch groups of controls between editing and
 * step-by-step states, and the Avanzar and Retroceder methods each toggle one direction of
 * navigation.
 */
package Interfaz;

import Controladores.ControladorEstrategia;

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

public class BarraHerramienta_estrategia extends JPanel implements ActionListener,ItemListener
{

    /**
     * Action commands for the buttons. actionPerformed matches events against these same fields,
     * while the tooltip text passed separately (for example "Ir a final" against "Pasar al final")
     * plays no part in matching.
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

    public BarraHerramienta_estrategia() {
        super(new BorderLayout());
            
        // The controls are added before the bar is placed at the top of the BorderLayout, and
        // addButtons receives the toolBar field through a parameter of the same name.
        addButtons(toolBar);
        add(toolBar, BorderLayout.PAGE_START);
        
        toolBar.setFloatable(false);
        setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        
    }

    /**
     * Controls appear left to right in call order. Only Nuevo, Borrar, the count field, OK and the
     * checkbox start enabled.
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
        // Four 10-pixel separators in a row make a 40-pixel gap before the random-node group.
        toolBar.addSeparator(new Dimension(10, 30));
        toolBar.addSeparator(new Dimension(10, 30));
        toolBar.addSeparator(new Dimension(10, 30));
        toolBar.addSeparator(new Dimension(10, 30));
        // The HTML text wraps the label onto two lines, and the 40x24 maximum size keeps it from
        // growing inside the bar.
        nodo_aleatorio = new JLabel("<html>&nbsp;&nbsp;&nbsp;Nodos<br></br>Aleatorios</html>");
        nodo_aleatorio.setMaximumSize(new Dimension(40, 24));
        nodo_aleatorio.setFont(new Font("Serif", Font.BOLD, 10));
        toolBar.add(nodo_aleatorio);
        toolBar.addSeparator(new Dimension(5, 30));
        
        t_nodo_aleatorio = new JTextField("");
        // A 75x24 maximum keeps the field from stretching across the remaining toolbar width.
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
        
        // The listener is registered after setSelected(false), so setting the initial state never
        // reaches the controller.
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
        // The leading slash resolves the path from the classpath root, not from the Interfaz
        // package. getResource returns null when the image is absent.
        URL imageURL = BarraHerramienta_estrategia.class.getResource(imgLocation);

        //Create and initialize the button.
        JButton button = new JButton();
        button.setActionCommand(actionCommand);
        button.setToolTipText(toolTipText);
        // Every button built here reports to this panel, which is why actionPerformed needs
        // distinct command strings.
        button.addActionListener(this);

        // A missing image still yields a working button. It shows altText instead, and the missing
        // path is logged to standard error.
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
        ControladorEstrategia controlador = ControladorEstrategia.darControlador();
        String cmd = ev.getActionCommand();

        // The branches are tested in order and at most one runs. A command that matches no field
        // is ignored.
        if (nuevo.equals(cmd)) {
            controlador.nuevaEstrategia();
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
            // The raw text, which may be empty or non-numeric, is passed to the controller
            // unparsed. The field is cleared once that call returns.
            controlador.generarNodosAleatorios(t_nodo_aleatorio.getText());
            t_nodo_aleatorio.setText("");
            
        }
    }

    /**
     * Disables every button plus the count field, leaving the Aristas Ligeras checkbox as the only
     * control here still usable.
     */
    public void deshabilitarBorrar() {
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
     * Re-enables only the editing controls (Nuevo, OK, the count field, Borrar). The navigation
     * buttons keep whatever state they had.
     */
    public void habilitarBorrar() {
        b_nuevo.setEnabled(true);
        
        b_aleatorio.setEnabled(true);
        t_nodo_aleatorio.setEnabled(true);
        b_borrar.setEnabled(true);
        
    }

    /**
     * Enables forward, go-to-end and stop for stepping, and turns off backward, go-to-start and
     * all editing controls. habilitarRetroceder can later turn the backward pair back on.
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
    }

    /**
     * Disables every navigation and stop button and re-enables the editing controls.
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
     * Back and go-to-start are always switched together here and in deshabilitarRetroceder, just
     * as forward and go-to-end are in the Avanzar methods.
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
     * An ItemEvent fires on both selection and deselection. As a result, the message is printed
     * and setLigeras is called on every change, and the call never reads the checkbox state.
     */
    public void itemStateChanged(ItemEvent e)
    {
        Object source = e.getItemSelectable();
        if(source == ligeras)
        {
            System.out.println("Seleccionado");
            ControladorEstrategia controlador = ControladorEstrategia.darControlador();
            controlador.setLigeras();
            
        }
    }
}
