/*
 * Base menu bar shared by tab menus: it builds the Archivo menu with new-project, new-tab, open,
 * save and exit items, each wired to the ControladorAplicacion singleton, and prepares an Editar
 * menu with copy and paste items. Only Archivo is added to the bar here; Editar is left for
 * subclasses to add, and copiar and pegar get no listeners here, so each subclass attaches its own
 * actions. Icons are loaded from the classpath through createImageIcon.
 */
package Interfaz;

import Controladores.ControladorAplicacion;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/*
 * Este es el menu comun a todos los menus de todos los tabs
 */
public class MenuGenerico extends JMenuBar
{
	/**
	 * Public, so code outside the class can toggle it; subclasses enable and disable it in
	 * habilitar and deshabilitar.
	 */
	public JMenu archivo; //	"Archivo"
	protected JMenu nuevo; //	 "Nuevo"
	protected JMenuItem nuevo_proyecto; //		"Nuevo proyecto"

	protected JMenuItem nueva_nube; //		  "Nueva Nube"
	protected JMenuItem nuevo_pol; //		  "Nuevo Polígono"
	protected JMenuItem nueva_estrategia; //		  "Nueva Estrategia"
	protected JMenuItem nueva_todas; //		  "Nueva 'Todas Triangulaciones'"
	protected JMenuItem abrir; //	 "Abrir"
	protected JMenuItem guardar; // 	"Guardar"
	protected JMenuItem cerrar;// "Salir"
	
	/**
	 * Built in the constructor but added to the bar only by subclasses, which thereby choose its
	 * position.
	 */
	public JMenu editar;
	/**
	 * No listener is registered in this class; subclasses add the copy action.
	 */
	protected JMenuItem copiar;
	protected JMenuItem pegar;

	public MenuGenerico()
	{
		// Declared final so the anonymous listeners can use it; every File item calls this one
		// controller instance.
		final ControladorAplicacion controlador = ControladorAplicacion.darControlador();
				
		archivo = new JMenu("Archivo     ");
		archivo.add( nuevo = new JMenu("Nuevo               "));
		ImageIcon nuevoMIcon = createImageIcon("/Imagenes/nuevo.png");	
		nuevo.add( nuevo_proyecto = new JMenuItem( "Nuevo proyecto     ", nuevoMIcon));
		nuevo_proyecto.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				System.out.println( "Nuevo Proyecto");
				controlador.nuevoProyecto();
			}
		});
		// Separates the project item from the items that open a new tab of a given kind.
		nuevo.addSeparator();
		nuevoMIcon = createImageIcon("/Imagenes/nube.png");	
		nuevo.add( nueva_nube = new JMenuItem( "Nueva Nube", nuevoMIcon));
		nueva_nube.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				System.out.println( "Nueva Nube");
				controlador.nuevaNube();
			}
		});

		nuevoMIcon = createImageIcon("/Imagenes/poligono.png");	
		nuevo.add( nuevo_pol = new JMenuItem( "Nuevo Polígono", nuevoMIcon));
		nuevo_pol.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				System.out.println( "Nuevo Polígono");
				controlador.nuevoPol();
			}
		});

		nuevoMIcon = createImageIcon("/Imagenes/estrategia.png");	
		nuevo.add( nueva_estrategia = new JMenuItem( "Nueva Estrategia", nuevoMIcon));
		nueva_estrategia.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				System.out.println( "Nueva Estrategia");
				controlador.nuevaEstrategia();
			}
		});

		nuevoMIcon = createImageIcon("/Imagenes/todasTriang.png");	
		nuevo.add( nueva_todas = new JMenuItem( "Nueva 'Todas Triangulaciones'  ", nuevoMIcon));
		nueva_todas.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				System.out.println( "Nueva todas triangulaciones");
				controlador.nuevoTodasTriangulaciones();
			}
		});

		// Separators group the File menu into new, open/save and exit sections.
		archivo.addSeparator();
		nuevoMIcon = createImageIcon("/Imagenes/abrir.png");	
		archivo.add( abrir = new JMenuItem( "Abrir", nuevoMIcon));
		abrir.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				System.out.println( "Abrir");
				controlador.abrirProyecto();
			}
		});
		
		nuevoMIcon = createImageIcon("/Imagenes/guardar.png");	
		archivo.add( guardar = new JMenuItem( "Guardar", nuevoMIcon));
		guardar.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				System.out.println( "Guardar");
				controlador.guardarProyecto();
			}
		});
		
		archivo.addSeparator();	
		nuevoMIcon = createImageIcon("/Imagenes/cerrar.png");	
		archivo.add( cerrar = new JMenuItem( "Salir", nuevoMIcon));
		cerrar.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				System.out.println( "Cerrar");
				controlador.salir();
			}
		});			
		// Added before any subclass code runs, so Archivo is always the first menu in the bar.
		add( archivo);

		// Editar is fully built but not added here.
		editar = new JMenu( "Editar     ");
		nuevoMIcon = createImageIcon("/Imagenes/copy.png");
		editar.add( copiar = new JMenuItem( "Copiar puntos     ", nuevoMIcon));			
		nuevoMIcon = createImageIcon("/Imagenes/pegar.png");
		editar.add( pegar = new JMenuItem( "Pegar puntos     ", nuevoMIcon));
	}
	protected static ImageIcon createImageIcon(String path)
	{
	    // Paths start with a slash, so Class.getResource resolves them from the classpath root
	    // rather than from this class's package.
	    URL imgURL = MenuGenerico.class.getResource(path);
	    if (imgURL != null) {
	        return new ImageIcon(imgURL);
	    } else {
	        System.err.println("Couldn't find file: " + path);
	        // Returning null instead of throwing lets the menu still be built; JMenuItem accepts a
	        // null icon and then shows text only.
	        return null;
	    }
	}
	
	public void habilitarPegar()
	{
		// Enables only the paste item, leaving copiar and the menus themselves unchanged.
		pegar.setEnabled( true);
	}
	
}
