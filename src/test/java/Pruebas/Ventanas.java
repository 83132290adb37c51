package Pruebas;

import Acciones.Acciones;
import CaldaRel.CierreConvexo;
import Controladores.ControladorEstrategia;
import Controladores.ControladorNube;
import Controladores.ControladorPol;
import Controladores.ControladorTodasTriang;
import Interfaz.BarraInferior;
import Interfaz.Pestanya;
import Interfaz.Ventana;
import Sistema.ListaAristas;
import Sistema.ListaPuntos;
import Sistema.Punto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Ayudas de las pruebas: la ventana arrancada como lo hace main, una sola vez por JVM.
 */
public class Ventanas {

	public interface Accion {
		void run() throws Exception;
	}

	public static Ventana ventana() throws Exception {
		if (Ventana.darVentana() == null) {
			SwingUtilities.invokeAndWait(() -> Ventana.main(new String[0]));
		}
		return Ventana.darVentana();
	}

	/** Ejecuta la accion en el hilo de Swing, como la ejecutan los menus y botones. */
	public static void enSwing(Accion accion) throws Exception {
		Exception[] error = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				accion.run();
			} catch (Exception e) {
				error[0] = e;
			}
		});
		if (error[0] != null) {
			throw error[0];
		}
	}

	public static Pestanya pestanyas() throws Exception {
		for (Component c : ventana().getContentPane().getComponents()) {
			if (c instanceof Pestanya) {
				return (Pestanya) c;
			}
		}
		return null;
	}

	/** El panel de la pestaña n de la ventana. */
	public static Component pestanya(int n) throws Exception {
		return pestanyas().getComponentAt(n);
	}

	/** El primer boton con ese texto dentro de c. */
	public static AbstractButton boton(Container c, String texto) {
		for (Component hijo : c.getComponents()) {
			if (hijo instanceof AbstractButton && texto.equals(((AbstractButton) hijo).getText())) {
				return (AbstractButton) hijo;
			}
			if (hijo instanceof Container) {
				AbstractButton b = boton((Container) hijo, texto);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	/** El texto de estado de la barra inferior. */
	public static String estado() {
		for (Component c : BarraInferior.darBarra().getComponents()) {
			if (!((JLabel) c).getText().startsWith("[")) {
				return ((JLabel) c).getText();
			}
		}
		return null;
	}

	/** Puntos dados con el raton en la pestaña n, en el hilo de Swing. */
	public static void clics(int n, int... xy) {
		for (int i = 0; i < xy.length; i += 2) {
			int x = xy[i], y = xy[i + 1];
			if (n == 0) {
				ControladorNube.darControlador().mousePressed(x, y);
				ControladorNube.darControlador().mouseReleased();
			} else if (n == 1) {
				ControladorPol.darControlador().mousePressed(x, y);
				ControladorPol.darControlador().mouseReleased(x, y);
			} else if (n == 2) {
				ControladorEstrategia.darControlador().mousePressed(x, y);
				ControladorEstrategia.darControlador().mouseReleased();
			} else {
				ControladorTodasTriang.darControlador().mousePressed(x, y);
				ControladorTodasTriang.darControlador().mouseReleased();
			}
		}
	}

	public static ListaPuntos puntos(int... xy) {
		ListaPuntos salida = new ListaPuntos();
		for (int i = 0; i < xy.length; i += 2) {
			salida.add(new Punto(xy[i], xy[i + 1]));
		}
		return salida;
	}

	/** 3n-3-h aristas, ninguna cruzada y todas las del cierre convexo. */
	public static void esTriangulacion(ListaAristas aristas, ListaPuntos puntos) {
		ListaAristas cierre = CierreConvexo.cierre_convexo(false, puntos, new Acciones());
		assertEquals(3 * puntos.size() - 3 - cierre.size(), aristas.size());
		for (int i = 0; i < aristas.size(); i++) {
			for (int j = i + 1; j < aristas.size(); j++) {
				assertFalse(aristas.get(i) + " cruza " + aristas.get(j), aristas.get(i).seCruzan(aristas.get(j)));
			}
		}
		assertTrue(aristas.subGrupo(cierre));
	}
}
