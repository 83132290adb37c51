package Acciones;

import java.awt.Graphics;

/**
 * Base type for drawing steps; altura is the panel height that subclasses subtract y from.
 */
public abstract class Accion {
	public abstract void pintar(Graphics g, int altura);
}
