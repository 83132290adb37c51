/*
 * Swing toolbar panel for the triangulation view. It builds icon buttons, a random-node text
 * field, a found-triangulations label and an algorithm combo box. Each click is routed by its
 * action command to the singleton ControladorTodasTriang. The controller in turn calls the public
 * methods here to switch which controls are enabled as a run starts, steps or ends, and to update
 * the shared counter `encontrados` and its label.
 */
package Interfaz;

import Controladores.ControladorTodasTriang;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;

public class BarraHerramienta_TodasTriang extends JPanel implements ActionListener {

	/**
	 * These strings are both the buttons' action commands and the keys actionPerformed compares
	 * against, so editing one changes what a button sends and what is matched.
	 */
	private String nuevo = "Nuevo";
	private String iniciar = "Iniciar";
	private String pausar = "Pausar";
	private String parar = "Parar";
	private String borrar = "Borrar";
	private String avanzar = "Avanzar";
	private String retroceder = "Retroceder";
	
	/**
	 * Triangulation count shown in l_encontrados. incrementarContador, iniciarContador and
	 * setContador each change it and then rewrite the label text.
	 */
	private int encontrados = 0;

	private JButton b_nuevo;
	private JButton b_iniciar;
	private JButton b_pausar;
	private JButton b_avanzar;
	private JButton b_retroceder;
	private JLabel l_encontrados;
	
	private JButton b_parar;
	private JButton b_borrar;
	/**
	 * Its selected item's text is what darAlgoritmo hands out, so the strings added in addButtons
	 * are the values callers see.
	 */
	private JComboBox<String> algoritmo = new JComboBox<String>();
	private JLabel nodo_aleatorio;
	private JTextField t_nodo_aleatorio;
	private String aleatorio = "Aleatorio";
	private JButton b_aleatorio;

	JToolBar toolBar = new JToolBar();
	
	public BarraHerramienta_TodasTriang() {
		
		super(new BorderLayout());

		// Every button field is assigned inside addButtons, so it must run before any of the
		// enable/disable methods below can be called without a NullPointerException.
		addButtons(toolBar);
		add(toolBar, BorderLayout.PAGE_START);

		toolBar.setFloatable(false);

		setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		
	}

	/** Agrega componentes de la barra de herramientas */
	protected void addButtons(JToolBar toolBar) {

		b_nuevo = makeNavigationButton("nuevoBoton.png", nuevo, "Nuevo", "Nuevo");
		toolBar.add(b_nuevo);
		    
		b_borrar = makeNavigationButton("borrar.png", borrar, "Borrar Nodo", "Borrar");
		toolBar.add(b_borrar);
		
		// Agregar numeros aleatorios
		toolBar.addSeparator(new Dimension(10, 30));
		toolBar.addSeparator(new Dimension(10, 30));
		
		// HTML text lets the caption wrap onto two lines inside the 40-pixel maximum width.
		nodo_aleatorio = new JLabel("<html>&nbsp;&nbsp;&nbsp;Nodos<br></br>Aleatorios</html>"); 
		nodo_aleatorio.setMaximumSize(new Dimension(40, 24));
		nodo_aleatorio.setFont(new Font("Serif", Font.BOLD, 10));
		toolBar.add(nodo_aleatorio);	
		
		// Agregar separador para juntar los siguientes garficos
		toolBar.addSeparator(new Dimension(5, 30));
		
		// Its text is passed unparsed to the controller when the OK button is clicked.
		t_nodo_aleatorio = new JTextField(""); 
		t_nodo_aleatorio.setMaximumSize(new Dimension(75, 24));
		t_nodo_aleatorio.setAlignmentX(JTextField.RIGHT_ALIGNMENT);
		toolBar.add(t_nodo_aleatorio);	
		
		// Agregar separador para quitar el boton del lado
		toolBar.addSeparator(new Dimension(10, 30));
		
		b_aleatorio = makeNavigationButton("ok.png", aleatorio, "OK", "OK");
		toolBar.add(b_aleatorio);
		b_aleatorio.setBorder(null);
		
		
		// Agregar Play y Stop
		toolBar.addSeparator(new Dimension(10, 30));
		toolBar.addSeparator(new Dimension(10, 30));
		toolBar.addSeparator(new Dimension(10, 30));
		
		b_iniciar = makeNavigationButton("iniciar2.png", iniciar, "Iniciar", "Iniciar");
		toolBar.add(b_iniciar);
		// Initial state: among the playback controls only Iniciar is enabled. Pausar, Retroceder,
		// Avanzar and Detener wait until ejecutar or terminarEjecucionBarra enables them.
		b_iniciar.setEnabled(true);
		
		b_pausar = makeNavigationButton("pausar.png", pausar, "Pausar", "Pausar");
		toolBar.add(b_pausar);
		b_pausar.setEnabled(false);
		
		b_retroceder = makeNavigationButton("retroceder.png", retroceder, "Retroceder", "Retroceder");
		toolBar.add(b_retroceder);
		b_retroceder.setEnabled(false);
		
		b_avanzar = makeNavigationButton("iniciar.png", avanzar, "Avanzar", "Avanzar");
		toolBar.add(b_avanzar);
		b_avanzar.setEnabled(false);
		
		b_parar = makeNavigationButton("detener.png", parar, "Detener", "Detener");
		toolBar.add(b_parar);
		b_parar.setEnabled(false);
		
		
		
		// Mostrar num de triangulaciones encontrado
		toolBar.addSeparator(new Dimension(10, 30));
		toolBar.addSeparator(new Dimension(10, 30));
		toolBar.addSeparator(new Dimension(10, 30));
		
		l_encontrados = new JLabel("0 triangulaciones");
		toolBar.add(l_encontrados);
		
		toolBar.addSeparator(new Dimension(10, 30));
		toolBar.addSeparator(new Dimension(10, 30));
		toolBar.addSeparator(new Dimension(10, 30));
		

		// Algoritmo list
		algoritmo.addItem("Fuerza bruta");
		algoritmo.addItem("Fuerza bruta Recursiva");
		algoritmo.addItem("Todas combinaciones");
		algoritmo.addItem("Estrategia 1");
		
		algoritmo.setMaximumSize(new Dimension(150, 24));
		toolBar.add(algoritmo);

	}

	/**
	 * Creates a button that sends actionCommand to this panel's actionPerformed. The leading slash
	 * makes the icon path absolute on the classpath. If no image is found, the button shows
	 * altText instead and the missing path is printed to standard error.
	 */
	protected JButton makeNavigationButton(String imageName,
			String actionCommand, String toolTipText, String altText) {
		
		// Buscar icono
		String imgLocation = "/Imagenes/" + imageName;
		URL imageURL = BarraHerramienta_nube.class.getResource(imgLocation);

		// crear y inicializar el boton
		JButton button = new JButton();
		button.setActionCommand(actionCommand);
		button.setToolTipText(toolTipText);
		button.addActionListener(this);

		if (imageURL != null) { // image found
			button.setIcon(new ImageIcon(imageURL, altText));
		} else { // no image found
			button.setText(altText);
			System.err.println("Resource not found: " + imgLocation);
		}

		return button;
	}

	/**
	 * The controller is fetched again on each click. A command that matches none of the fields is
	 * ignored. For the random-nodes button, the raw field text is passed on and the field is then
	 * cleared, for example "20" is sent and the box becomes empty.
	 */
	public void actionPerformed(ActionEvent ev) {
		ControladorTodasTriang  controlador = ControladorTodasTriang.darControlador();

		String cmd = ev.getActionCommand();

		if (nuevo.equals(cmd)) { 
			controlador.nuevaTodas();
		}else	if (iniciar.equals(cmd)) { 
					controlador.Iniciar();
				}else	if (parar.equals(cmd)) { 
							controlador.parar();
						}else	if (pausar.equals(cmd)) { 
									controlador.pausar();
								}else	if (borrar.equals(cmd)) { 
											controlador.borrarVertice();
										}else	if (aleatorio.equals(cmd)) { 
													controlador.generarNodosAleatorios(t_nodo_aleatorio.getText());
													t_nodo_aleatorio.setText("");
												}else	if (avanzar.equals(cmd)) { 
															controlador.avanzar();
														}else	if (retroceder.equals(cmd)) { 
																	controlador.retroceder();
																}
		
	}
		
		
		/**
		 * Disables every control, the combo box and text field included, not only Borrar.
		 */
		public void deshabilitarBorrar() {
			b_nuevo.setEnabled(false);
			b_iniciar.setEnabled(false);
			b_pausar.setEnabled(false);
			b_parar.setEnabled(false);
			b_borrar.setEnabled(false);
			b_avanzar.setEnabled(false);
			b_retroceder.setEnabled(false);
			algoritmo.setEnabled(false);
			t_nodo_aleatorio.setEnabled(false);
			algoritmo.setEnabled(false);
			b_aleatorio.setEnabled(false);
			
			
		}
		
		/**
		 * Idle state: editing, start and random generation are enabled, while pause, stop and both
		 * step buttons stay off. It gives the same result as Iniciar further down.
		 */
		public void habilitarBorrar() {
			b_nuevo.setEnabled(true);
			b_iniciar.setEnabled(true);
			b_pausar.setEnabled(false);
			b_parar.setEnabled(false);
			b_borrar.setEnabled(true);
			b_avanzar.setEnabled(false);
			b_retroceder.setEnabled(false);
			algoritmo.setEnabled(true);
			t_nodo_aleatorio.setEnabled(true);
			algoritmo.setEnabled(true);
			b_aleatorio.setEnabled(true);
		
			
		}
	
		/**
		 * The combo box selects its first item when filled, so this returns "Fuerza bruta" unless
		 * the user picked another entry.
		 */
		public String darAlgoritmo() {
			
			return algoritmo.getItemAt(algoritmo.getSelectedIndex());
		}

		/**
		 * Running state: only Pausar and Detener can be used. Everything that would change the
		 * input or the algorithm is locked.
		 */
		public void ejecutar() {
			 
				b_nuevo.setEnabled(false);
				b_iniciar.setEnabled(false);
				b_pausar.setEnabled(true);
				b_parar.setEnabled(true);
				b_borrar.setEnabled(false);
				b_avanzar.setEnabled(false);
				b_retroceder.setEnabled(false);
				algoritmo.setEnabled(false);
				t_nodo_aleatorio.setEnabled(false);
				algoritmo.setEnabled(false);
				b_aleatorio.setEnabled(false);
			
			
		}

		/**
		 * Called once per triangulation found: after three calls from zero the label reads "3
		 * triangulaciones".
		 */
		public void incrementarContador() {
			
			encontrados++;
			l_encontrados.setText(encontrados + " triangulaciones");
			
			
		}

		/**
		 * Step-through state after a run: Detener and Avanzar are enabled. Retroceder stays off
		 * until habilitarRetroceder is called.
		 */
		public void terminarEjecucionBarra() {
		
			b_nuevo.setEnabled(false);
			b_iniciar.setEnabled(false);
			b_pausar.setEnabled(false);
			b_parar.setEnabled(true);
			b_borrar.setEnabled(false);
			b_avanzar.setEnabled(true);
			b_retroceder.setEnabled(false);
			algoritmo.setEnabled(false);
			t_nodo_aleatorio.setEnabled(false);
			algoritmo.setEnabled(false);
			b_aleatorio.setEnabled(false);
			
		}

		/**
		 * The next four methods each toggle a single step button, letting the controller track the
		 * position while stepping.
		 */
		public void habilitarAvanzar() {
			 b_avanzar.setEnabled(true);
			
		}
		public void habilitarRetroceder() {
			 b_retroceder.setEnabled(true);
			
		}
		public void deshabilitarAvanzar() {
			 b_avanzar.setEnabled(false);
			
		}
		public void deshabilitarRetroceder() {
			 b_retroceder.setEnabled(false);
			
		}

		/**
		 * Only turns Detener and Nuevo on, leaving every other control as it was.
		 */
		public void terminado() {
			b_parar.setEnabled(true);
			b_nuevo.setEnabled(true);
		}

		public void Iniciar() {
			b_nuevo.setEnabled(true);
			b_iniciar.setEnabled(true);
			b_pausar.setEnabled(false);
			b_parar.setEnabled(false);
			b_borrar.setEnabled(true);
			b_avanzar.setEnabled(false);
			b_retroceder.setEnabled(false);
			algoritmo.setEnabled(true);
			t_nodo_aleatorio.setEnabled(true);
			b_aleatorio.setEnabled(true);
			
		}

		/**
		 * Resets the count and label to "0 triangulaciones" before a new search.
		 */
		public void iniciarContador() {
			encontrados = 0;
			l_encontrados.setText(encontrados + " triangulaciones");
		}
		
	
		/**
		 * Re-enables Iniciar and disables Pausar. The other controls are left untouched.
		 */
		public void habilitarPlay()
		{
			b_iniciar.setEnabled(true);
			b_pausar.setEnabled(false);
			
		}

		/**
		 * Overwrites the count with size, for example a list of 5 results shows "5
		 * triangulaciones".
		 */
		public void setContador(int size) {
			encontrados = size;
			l_encontrados.setText(encontrados + " triangulaciones");
			
		}

	}
