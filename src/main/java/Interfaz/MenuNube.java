/*
 * Menu bar for a point-cloud tab: after the Archivo menu from MenuGenerico it adds Editar,
 * Generar, Algoritmos and a step-by-step menu, in that order. Items in Algoritmos call
 * ejecutarAlgoritmo and items in the step menu call ejecutarPaso on the shared ControladorNube
 * singleton, passing the same alg_* constants, so an algorithm id can be run in full or one step
 * at a time. The step menu also has alg_ligeras, which has no full-run item. habilitar and
 * deshabilitar switch all five top-level menus together.
 */
package Interfaz;

import Controladores.ControladorNube;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/*
 * Este es el menu que se ve cuando se selecciona un tab de nube.
 */
public class MenuNube extends MenuGenerico
{
	private JMenu generar;
	private JMenuItem nodos_aleatorios; //se generan nodos aleatorios

	private JMenu algoritmos;	//estos  botones ejecutan el algoritmo a lo largo de todo el ejercicio
	private JMenuItem mst,cierre,t_greedy,poligonizacion,rng,delone;
	
	private JMenu paso;	//estos botones solo sirven para ejectuar un algoritmo paso a paso
	private JMenuItem p_mst,p_cierre,p_t_greedy,p_poligonizacion,p_ligeras,p_rng,p_delone;

	public MenuNube()
	{
		// Declared final for the anonymous listeners and fetched once, so every item calls the
		// controller obtained when this menu bar is built.
		final ControladorNube controlador = ControladorNube.darControlador();
		
        //Accion para cuando se selecciona 'Copiar puntos'
		add( editar);
		// copiar and pegar are inherited without listeners; these handlers route copy and paste to
		// the cloud controller.
		copiar.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) { 
				System.out.println( "Copiar!!!!!!!!!!");
				controlador.copiar();
			}
		} );
		
        //Accion para cuando se selecciona 'Pegar puntos'
		pegar.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) { 
				controlador.pegar();
			}
		} );
		
		//generar nodos aleatorios
		generar = new JMenu("Generar     ");		
		// createImageIcon returns null when the resource is absent, and the item is then built
		// with text only.
		ImageIcon nuevoMIcon = createImageIcon("/Imagenes/aleatorios.png");		
		//generar nodos aleatorios
		generar.add( nodos_aleatorios = new JMenuItem( "Nodos Aleatorios      ", nuevoMIcon));
		// Random generation is delegated entirely to the controller; nothing is passed, so counts
		// and ranges are decided there.
		nodos_aleatorios.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				System.out.println( "Nodos aleatorios");
				controlador.generarNodosAleatorios();
			}
		});
		add( generar);

		//forma de ejecucion de todos los algoritmos
		algoritmos = new JMenu("Algoritmos     ");
		
		nuevoMIcon = createImageIcon("/Imagenes/mst.png");		
		// Each item is created, stored in its field and added to the menu in one expression, so
		// the field is set before its listener is attached.
		algoritmos.add( mst = new JMenuItem( "MST            ", nuevoMIcon));	
		mst.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				System.out.println( "MST");				
				// The full-run items differ only in the ControladorNube constant passed to
				// ejecutarAlgoritmo.
				controlador.ejecutarAlgoritmo( ControladorNube.alg_mst);
			}
		});
		
		nuevoMIcon = createImageIcon("/Imagenes/cierre.png");		
		algoritmos.add( cierre = new JMenuItem( "Cierre Convexo", nuevoMIcon));	
		cierre.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				System.out.println( "Cierre");				
				controlador.ejecutarAlgoritmo( ControladorNube.alg_cierre);
			}
		});

		nuevoMIcon = createImageIcon("/Imagenes/greedy.png");		
		algoritmos.add( t_greedy = new JMenuItem( "Triangulación de Greedy    ", nuevoMIcon));	
		t_greedy.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				System.out.println( "Greedy");				
				controlador.ejecutarAlgoritmo( ControladorNube.alg_greedy);
			}
		});
		
		nuevoMIcon = createImageIcon("/Imagenes/poligonizar.png");		
		algoritmos.add( poligonizacion = new JMenuItem( "Poligonizar   ", nuevoMIcon));	
		poligonizacion.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				System.out.println( "Poligonizacion");				
				controlador.ejecutarAlgoritmo( ControladorNube.alg_poligonizacion);
			}
		});
		
		nuevoMIcon = createImageIcon("/Imagenes/delone.png");		
		algoritmos.add( delone = new JMenuItem( "Delaunay   ", nuevoMIcon));	
		delone.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				System.out.println( "Delone");				
				controlador.ejecutarAlgoritmo( ControladorNube.alg_delone);
			}
		});
		
		nuevoMIcon = createImageIcon("/Imagenes/rng.png");		
		algoritmos.add( rng = new JMenuItem( "RNG   ", nuevoMIcon));	
		rng.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				System.out.println( "Delone");				
				controlador.ejecutarAlgoritmo( ControladorNube.alg_rng);
			}
		});
		
		// Algoritmos is added after Generar, so it appears to its right in the bar.
		add( algoritmos);		

		//forma de ejecucion paso a paso de los algoritmos
		paso = new JMenu("Ejecución paso a paso   ");

		nuevoMIcon = createImageIcon("/Imagenes/mst.png");
		// Step items reuse the same icons as the full-run items for the same algorithms.
		paso.add( p_mst = new JMenuItem( "MST            ", nuevoMIcon));
		p_mst.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				System.out.println( "MST");				
				// Same constant as the MST full-run item, but sent to ejecutarPaso.
				controlador.ejecutarPaso( ControladorNube.alg_mst);
			}
		});

		nuevoMIcon = createImageIcon("/Imagenes/cierre.png");
		paso.add( p_cierre = new JMenuItem( "Cierre Convexo", nuevoMIcon));
		p_cierre.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				System.out.println( "Cierre");				
				controlador.ejecutarPaso( ControladorNube.alg_cierre);
			}
		});
		
		nuevoMIcon = createImageIcon("/Imagenes/greedy.png");		
		paso.add( p_t_greedy = new JMenuItem( "Triangulación de Greedy    ", nuevoMIcon));	
		p_t_greedy.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				System.out.println( "Greedy");				
				controlador.ejecutarPaso( ControladorNube.alg_greedy);
			}
		});
		
		nuevoMIcon = createImageIcon("/Imagenes/poligonizar.png");		
		paso.add( p_poligonizacion = new JMenuItem( "Poligonizar   ", nuevoMIcon));	
		p_poligonizacion.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				System.out.println( "Poligonizacion");				
				controlador.ejecutarPaso( ControladorNube.alg_poligonizacion);
			}
		});
		
		nuevoMIcon = createImageIcon("/Imagenes/ligera.png");
		// This step item has no matching entry in Algoritmos.
		paso.add( p_ligeras = new JMenuItem( "Aristas ligeras   ", nuevoMIcon));
		p_ligeras.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				// alg_ligeras is passed only here, through ejecutarPaso.
				controlador.ejecutarPaso( ControladorNube.alg_ligeras);
			}
		});
		
		nuevoMIcon = createImageIcon("/Imagenes/delone.png");
		paso.add( p_delone = new JMenuItem( "Triangulación de Delaunay   ", nuevoMIcon));
		p_delone.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				controlador.ejecutarPaso( ControladorNube.alg_delone);
			}
		});

		nuevoMIcon = createImageIcon("/Imagenes/rng.png");
		paso.add( p_rng = new JMenuItem( "RNG   ", nuevoMIcon));
		p_rng.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				controlador.ejecutarPaso( ControladorNube.alg_rng);
			}
		});

		// Added last, so the step menu is the rightmost in the bar.
		add( paso);
	}
	
	public void deshabilitar()
	{
		// A disabled JMenu cannot be opened, so disabling these five menus blocks every item under
		// them.
		archivo.setEnabled( false);
		generar.setEnabled( false);
		algoritmos.setEnabled( false);
		paso.setEnabled( false);
		editar.setEnabled( false);
	}
	
	public void habilitar()
	{
		// Re-enables the same five menus that deshabilitar turns off, including the inherited
		// Archivo and Editar.
		archivo.setEnabled( true);
		generar.setEnabled( true);
		algoritmos.setEnabled( true);
		paso.setEnabled( true);
		editar.setEnabled( true);
	}

}
