/*
 * Drawing surface that clears itself to white, lets ControladorEstrategia paint the contents, and
 * forwards mouse presses, releases, drags and moves to that controller. Y values are sent counted
 * upward from the bottom edge, so in a 400-pixel-tall canvas a press at y=100 reaches the
 * controller as y=300.
 */
package Interfaz;

import Controladores.ControladorEstrategia;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

public class CanvasEstrategia extends JPanel implements MouseListener,MouseMotionListener
{
	public CanvasEstrategia() 
	{
		super();
		this.setBackground(Color.white);
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
		this.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));

	}

	/**
	 * Fills the whole panel white before the controller draws, so nothing from the previous frame
	 * remains. The current height goes to the controller together with the graphics.
	 */
	public void paint(Graphics g)
	{		
			Graphics2D g2d=(Graphics2D)g;
			
			Dimension d=getSize();
			g2d.setColor(Color.white);
			g2d.fillRect(0,0,d.width,d.height);

			ControladorEstrategia controlador=ControladorEstrategia.darControlador();
			controlador.pintar(g, d.height);
	}
	public void habilitarMouseAction()
	{
		this.addMouseListener(this);
	}
	/**
	 * Removes only the listener for clicks, presses and releases; moves and drags still reach the
	 * controller because the motion listener stays registered.
	 */
	public void deshabilitarMouseAction()
	{
		this.removeMouseListener(this);
	}
	@Override
	public void mouseClicked(MouseEvent e) 
	{
		System.out.println("Click");
		}

	@Override
	public void mouseEntered(MouseEvent e) 
	{
			}

	@Override
	public void mouseExited(MouseEvent e) {

	}

	@Override
	public void mousePressed(MouseEvent e) {
		System.out.println("Pressed");	
		ControladorEstrategia.darControlador().mousePressed(e.getX(),this.getHeight()-e.getY());
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		System.out.println("Released");
		ControladorEstrategia.darControlador().mouseReleased();
	}

	@Override
	public void mouseDragged(MouseEvent e)
	{
		// During a drag the controller gets the new position first, then the drag itself, both
		// with y measured from the bottom.
		ControladorEstrategia.darControlador().setPosicion(e.getX(),this.getHeight()-e.getY());
		ControladorEstrategia.darControlador().moverDragged(e.getX(),this.getHeight()-e.getY());
	}

	@Override
	public void mouseMoved(MouseEvent e)
	{
		ControladorEstrategia controlador = ControladorEstrategia.darControlador();
		Dimension d=getSize();
		controlador.setPosicion(e.getX(),d.height-e.getY());
		controlador.posCursor(e.getX(),d.height-e.getY());
		}
}
