package Interfaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Pruebas.Ventanas;

import org.junit.Test;

public class VentanaTest {

	@Test
	public void arrancaConLasCuatroPestanyasYElMenuDeLaNube() throws Exception {
		Ventana ventana = Ventanas.ventana();
		Pestanya pestanyas = null;
		for (java.awt.Component c : ventana.getContentPane().getComponents()) {
			if (c instanceof Pestanya) {
				pestanyas = (Pestanya) c;
			}
		}
		assertTrue(ventana.isVisible());
		assertEquals(4, pestanyas.getTabCount());
		assertTrue(ventana.getJMenuBar() instanceof MenuNube);
	}
}
