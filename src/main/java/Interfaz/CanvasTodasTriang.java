/*
 * Drawing surface for the all-triangulations tab: mouse input goes to the shared
 * ControladorTodasTriang singleton, and that controller draws on the panel. Each coordinate sent
 * to the controller has y flipped to panel height minus the Swing y, so the controller receives
 * points with the origin at the bottom-left corner. The panel is its own mouse listener and motion
 * listener. Only the mouse listener is switched by the enable and disable methods.
 */
package Interfaz;

import Controladores.ControladorTodasTriang;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

/*
 * Este es el canvas donde se pintan los puntos y las triangulaciones que hagamos.
 */
public class CanvasTodasTriang extends JPanel implements MouseListener, MouseMotionListener
{
	public CanvasTodasTriang()
	{
		setBackground( Color.white);
		addMouseListener(this);
		addMouseMotionListener(this);
		setCursor(new Cursor( Cursor.CROSSHAIR_CURSOR));
	}
	
	@Override
	public void paint(Graphics g)
	{
		Graphics2D g2d = (Graphics2D) g;
		Dimension d = this.getSize();
		g2d.setColor(Color.white);
		// Clears the whole panel to white before the controller draws, because super.paint is not
		// called and so no background is painted otherwise.
		g2d.fillRect(0, 0, d.width, d.height);
		ControladorTodasTriang controlador = ControladorTodasTriang.darControlador();
		// The height is passed along, matching the flipped y used for the mouse coordinates.
		controlador.pintar( g, d.height);
	}
	
	public void habilitarMouseAction()
	{
		// Removed first, so the canvas never holds the listener twice.
		removeMouseListener( this);
		addMouseListener( this);
	}
	
	public void deshabilitarMouseAction()
	{
		// Only the press/click listener is removed; the motion listener added in the constructor
		// stays, so mouseDragged and mouseMoved still reach the controller.
		removeMouseListener( this);
	}
	
	@Override
	public void mouseClicked(MouseEvent e)
	{
		System.out.println( "Click");
	}

	@Override
	public void mouseEntered( MouseEvent e)
	{
	}

	@Override
	public void mouseExited( MouseEvent e)
	{
	}

	@Override
	public void mousePressed( MouseEvent e)
	{
		System.out.println( "Pressed");
		// Example: on a 400-pixel-high panel a press at Swing y=10 reaches the controller as
		// y=390.
		ControladorTodasTriang.darControlador().mousePressed( e.getX(), this.getHeight() - e.getY());
	}

	@Override
	public void mouseReleased( MouseEvent e)
	{
		System.out.println( "Released");
		ControladorTodasTriang.darControlador().mouseReleased();
	}

	@Override
	public void mouseDragged( MouseEvent e)
	{
		ControladorTodasTriang.darControlador().setPosicion( e.getX(), this.getHeight() - e.getY());
		// The same flipped point goes first to setPosicion and then to moverDragged.
		ControladorTodasTriang.darControlador().moverDragged( e.getX(), this.getHeight() - e.getY());
	}

	@Override
	public void mouseMoved( MouseEvent e)
	{
		ControladorTodasTriang controlador = ControladorTodasTriang.darControlador();
		
		Dimension d = this.getSize();
				
		// getSize().height equals getHeight(), so this flip matches the one in mousePressed and
		// mouseDragged.
		controlador.setPosicion( e.getX(), d.height - e.getY());
		
		controlador.posCursor(e.getX(), d.height - e.getY());
	}	
}
