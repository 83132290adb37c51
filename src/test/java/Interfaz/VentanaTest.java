/*
 * Starts the window as main does, through Ventanas, and checks that it is visible with four tabs
 * and the cloud menu as its bar.
 */
package Interfaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Pruebas.Ventanas;

import org.junit.Test;

public class VentanaTest {

	@Test
	public void arrancaConLasCuatroPestanyasYElMenuDeLaNube() throws Exception {
		Ventana ventana = Ventanas.ventana();
		assertTrue(ventana.isVisible());
		assertEquals(4, Ventanas.pestanyas().getTabCount());
		assertTrue(ventana.getJMenuBar() instanceof MenuNube);
	}
}
