/*
 * Menu bar for a strategy tab: after the File menu built by MenuGenerico it adds the inherited
 * Edit menu, a Generar menu and two strategy menus, in that order. Every item listener calls the
 * shared ControladorEstrategia singleton, for copy, paste, random node generation, or
 * ejecutarEstrategia with one of five strategy constants. habilitar and deshabilitar switch the
 * five top-level menus on or off together.
 */
package Interfaz;

import Controladores.ControladorEstrategia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/*
 * Este es el menu que se ve cuando se selecciona un tab de estrategia.
 */
public class MenuEstrategia extends MenuGenerico
{
	private JMenu generar;
	private JMenuItem nodos_aleatorios; //se generan nodos aleatorios

	private JMenu estrategia_MWT;	//estos botones ejecutan una estrategia
	private JMenu estrategia_MLT;
	private JMenuItem est1,est2,est3,est4,est5;
	
	public MenuEstrategia()
	{
		// Declared final so the anonymous listeners below can use it; fetched once, so every item
		// calls the controller obtained at construction time.
		final ControladorEstrategia controlador = ControladorEstrategia.darControlador();
				
        //Accion para cuando se selecciona 'Copiar puntos'
		add(editar);
		// copiar and pegar come from MenuGenerico without listeners, so this subclass sets what
		// copy and paste do for its tab.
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
		// createImageIcon returns null for a missing resource, and the item is then built with
		// text only.
		ImageIcon nuevoMIcon = createImageIcon("/Imagenes/aleatorios.png");		
		//generar nodos aleatorios
		generar.add( nodos_aleatorios = new JMenuItem( "Nodos Aleatorios      ", nuevoMIcon));
		nodos_aleatorios.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				System.out.println( "Nodos aleatorios");
				controlador.generarNodosAleatorios();
			}
		});
		add( generar);

		estrategia_MWT = new JMenu("Estrategia MWT     ");
		estrategia_MLT = new JMenu("Estrategia MLT     ");
		nuevoMIcon = createImageIcon("/Imagenes/est1.png");
		// The item is assigned and added in one expression, so est1 is set before its listener is
		// attached on the next line.
		estrategia_MWT.add( est1 = new JMenuItem( "Estrategia 1   ", nuevoMIcon));	
		est1.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				System.out.println( "Est 1");
				// The strategy items differ only in the ControladorEstrategia constant passed to
				// ejecutarEstrategia.
				controlador.ejecutarEstrategia( ControladorEstrategia.est1);
			}
		});
		
		nuevoMIcon = createImageIcon("/Imagenes/est2.png");		
		estrategia_MWT.add( est2 = new JMenuItem( "Estrategia 2", nuevoMIcon));	
		est2.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				System.out.println( "Est 2");
				controlador.ejecutarEstrategia( ControladorEstrategia.est2);
			}
		});

		nuevoMIcon = createImageIcon("/Imagenes/est3.png");		
		estrategia_MWT.add( est3 = new JMenuItem( "Estrategia 3", nuevoMIcon));	
		est3.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				System.out.println( "Est 3");
				controlador.ejecutarEstrategia( ControladorEstrategia.est3);
			}
		});
		
		nuevoMIcon = createImageIcon("/Imagenes/est3.png");		
		// est4 is the only item placed in the MLT menu; est1, est2, est3 and est5 go under MWT.
		estrategia_MLT.add( est4 = new JMenuItem( "Estrategia 4", nuevoMIcon));	
		est4.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				System.out.println( "Est 4");
				controlador.ejecutarEstrategia( ControladorEstrategia.est4);
			}
		});
		
		nuevoMIcon = createImageIcon("/Imagenes/est1.png");		
		estrategia_MWT.add( est5 = new JMenuItem( "Estrategia 5", nuevoMIcon));	
		est5.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				System.out.println( "Est 5");
				controlador.ejecutarEstrategia( ControladorEstrategia.est5);
			}
		});

		// The two strategy menus are added last, so they sit to the right of Generar in the bar.
		add( estrategia_MWT);
		add( estrategia_MLT);
	}
	
	public void deshabilitar()
	{
		// Disabling a top-level JMenu stops it from opening, so none of its items can be chosen
		// until habilitar runs.
		archivo.setEnabled( false);
		generar.setEnabled( false);
		estrategia_MWT.setEnabled( false);
		estrategia_MLT.setEnabled( false);
		editar.setEnabled( false);
	}
	
	public void habilitar()
	{
		archivo.setEnabled( true);
		generar.setEnabled( true);
		estrategia_MLT.setEnabled( true);
		estrategia_MWT.setEnabled( true);
		editar.setEnabled( true);
	}

}
