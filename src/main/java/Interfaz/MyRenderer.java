package Interfaz;

import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Render para el arbol de paneles
 */
public class MyRenderer extends DefaultTreeCellRenderer
{
}
