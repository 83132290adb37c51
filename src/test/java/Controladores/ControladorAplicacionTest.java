/*
 * Drives the application-wide controller on the Swing thread. The window is started once; then
 * each tab is filled with clicks through Ventanas.clics, and the test checks three things. Saving
 * and reopening gives back each tab's points and none of the drawing made in between. Copy and
 * paste carry the cloud's points to other tabs, and nuevoProyecto empties all four. Activating a
 * tab by name swaps in the matching menu bar. The controllers are reached through darControlador
 * and keep their state between tests, so each test that draws starts with nuevoProyecto.
 */
package Controladores;

import static org.junit.Assert.assertEquals;

import Interfaz.MenuEstrategia;
import Interfaz.MenuGenerico;
import Interfaz.MenuNube;
import Interfaz.MenuTodasTriang;
import Interfaz.Panel;
import Pruebas.Ventanas;
import Sistema.ListaPuntos;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Los menus Archivo y Editar, llevados por ControladorAplicacion.
 */
public class ControladorAplicacionTest {

	/**
	 * Set once in ventana, after the window is up, and shared by every test here.
	 */
	private static ControladorAplicacion aplicacion;

	@BeforeClass
	public static void ventana() throws Exception {
		Ventanas.ventana();
		aplicacion = ControladorAplicacion.darControlador();
	}

	/**
	 * Rebuilt on each call, so it reflects the list each controller holds at that moment. Index i
	 * matches tab n in Ventanas.clics: 0 cloud, 1 polygon, 2 strategies, 3 all triangulations.
	 */
	private static ListaPuntos[] puntos() {
		return new ListaPuntos[] { ControladorNube.darControlador().darPuntos(),
				ControladorPol.darControlador().darPuntos(), ControladorEstrategia.darControlador().darPuntos(),
				ControladorTodasTriang.darControlador().darPuntos() };
	}

	@Test
	public void guardarYAbrirDevuelvenLosPuntosDeCadaPestanyaSinElDibujoAnterior() throws Exception {
		// The temporary file is removed when the JVM exits.
		File fichero = File.createTempFile("puntos", ".txt");
		fichero.deleteOnExit();
		// One image for the cloud tab and one for the polygon tab. Both are filled with the
		// graphics' default colour before painting, and the last asserts expect that colour to be
		// white.
		BufferedImage[] imagen = { new BufferedImage(500, 500, BufferedImage.TYPE_INT_RGB),
				new BufferedImage(500, 500, BufferedImage.TYPE_INT_RGB) };
		Ventanas.enSwing(() -> {
			aplicacion.nuevoProyecto();
			// Coordinates come in x,y pairs, so tab 0 gets (100,100), (300,120) and (200,300).
			Ventanas.clics(0, 100, 100, 300, 120, 200, 300);
			Ventanas.clics(1, 50, 50, 150, 60, 120, 200, 40, 180);
			Ventanas.clics(2, 60, 70, 80, 300, 320, 90, 200, 200);
			Ventanas.clics(3, 10, 10, 200, 30, 100, 250);
			aplicacion.guardar(fichero);
			String[] guardados = new String[4];
			for (int i = 0; i < 4; i++) {
				// The text form is captured right after saving, so it can be compared with what is
				// read back later.
				guardados[i] = puntos()[i].toString();
			}

			// otro dibujo: un triangulo de Delaunay en la nube y una poligonal en el poligono
			aplicacion.nuevoProyecto();
			// This triangle has the edge (100,400)-(400,400), whose midpoint (250,400) is the
			// pixel (250,100) checked later, with height 500.
			Ventanas.clics(0, 100, 400, 400, 400, 250, 480);
			ControladorNube.darControlador().ejecutarAlgoritmo(ControladorNube.alg_delone);
			// The polygon edge (300,400)-(450,400) has its midpoint at (375,400), which is checked
			// as the pixel (375,100).
			Ventanas.clics(1, 300, 400, 450, 400);

			// Reading the file must replace these new points and also drop the Delaunay edges
			// drawn on the cloud.
			aplicacion.ObtenerPuntos(fichero);
			for (int i = 0; i < 4; i++) {
				assertEquals(guardados[i], puntos()[i].toString());
			}
			for (BufferedImage i : imagen) {
				i.getGraphics().fillRect(0, 0, 500, 500);
			}
			ControladorNube.darControlador().pintar(imagen[0].getGraphics(), 500);
			ControladorPol.darControlador().pintar(imagen[1].getGraphics(), 500);
		});
		// el punto medio de una arista del dibujo anterior queda en blanco
		assertEquals(Color.WHITE.getRGB(), imagen[0].getRGB(250, 100));
		assertEquals(Color.WHITE.getRGB(), imagen[1].getRGB(375, 100));
	}

	/**
	 * The cloud's three points, pasted into tabs 2 and 3, must print the same there. After the
	 * polygon tab also gets points, nuevoProyecto must leave all four lists with size 0.
	 */
	@Test
	public void copiarPegarYNuevoProyecto() throws Exception {
		Ventanas.enSwing(() -> {
			aplicacion.nuevoProyecto();
			Ventanas.clics(0, 100, 100, 300, 120, 200, 300);
			ControladorNube.darControlador().copiar();
			ControladorEstrategia.darControlador().pegar();
			ControladorTodasTriang.darControlador().pegar();
			String nube = puntos()[0].toString();
			assertEquals(nube, puntos()[2].toString());
			assertEquals(nube, puntos()[3].toString());

			// The polygon tab gets points that were not pasted, so the emptiness check also covers
			// a tab filled by clicks.
			Ventanas.clics(1, 50, 50, 150, 60, 120, 200);
			aplicacion.nuevoProyecto();
			for (ListaPuntos p : puntos()) {
				assertEquals(0, p.size());
			}
		});
	}

	@Test
	public void cambiarDePestanyaCambiaElMenu() throws Exception {
		String[] nombres = { "Triangulación de Polígonos (MWT)", "Estrategias de Triangulación",
				"Todas Triangulaciones", "Nube de Puntos" };
		Class<?>[] menus = { MenuGenerico.class, MenuEstrategia.class, MenuTodasTriang.class, MenuNube.class };
		// Each name is paired with the menu bar class at the same index. Both the bar and the
		// selected tab's getNombre are read after invokeAndWait has returned.
		for (int i = 0; i < nombres.length; i++) {
			String nombre = nombres[i];
			Ventanas.enSwing(() -> aplicacion.activarPanel(nombre));
			assertEquals(menus[i], Ventanas.ventana().getJMenuBar().getClass());
			assertEquals(nombre, ((Panel) Ventanas.pestanyas().getSelectedComponent()).getNombre());
		}
	}
}
