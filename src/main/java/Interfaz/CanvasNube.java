/*
 * Panel that clears itself to white, hands all drawing to ControladorNube, and forwards mouse
 * presses, releases, drags and moves to that controller. Y values are converted to count up from
 * the bottom edge: with a height of 250, a press at y=50 arrives as y=200. The panel keeps no
 * state of its own and fetches the controller again on each event.
 */
package Interfaz;

import Controladores.ControladorNube;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

public class CanvasNube extends JPanel implements MouseListener,MouseMotionListener
{
	public CanvasNube() 
	{
		super();
		this.setBackground(Color.white);
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
		this.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));

	}

	/**
	 * The whole area is filled white first, so the controller draws onto a blank surface on each
	 * repaint.
	 */
	public void paint(Graphics g)
	{		
			Graphics2D g2d=(Graphics2D)g;
			
			Dimension d=getSize();
			g2d.setColor(Color.white);
			g2d.fillRect(0,0,d.width,d.height);

			ControladorNube controlador=ControladorNube.darControlador();
			controlador.pintar(g, d.height);
	}
	public void habilitarMouseAction()
	{
		this.addMouseListener(this);
	}
	/**
	 * Mouse-motion events keep arriving after this call, since only the MouseListener is removed.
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
		ControladorNube.darControlador().mousePressed(e.getX(),this.getHeight()-e.getY());
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		System.out.println("Released");
		ControladorNube.darControlador().mouseReleased();
	}

	@Override
	public void mouseDragged(MouseEvent e)
	{
		// The position is updated before moverDragged runs, and both calls use y measured from the
		// bottom.
		ControladorNube.darControlador().setPosicion(e.getX(),this.getHeight()-e.getY());
		ControladorNube.darControlador().moverDragged(e.getX(),this.getHeight()-e.getY());
	}

	@Override
	public void mouseMoved(MouseEvent e)
	{
		ControladorNube controlador = ControladorNube.darControlador();
		Dimension d=getSize();
		controlador.setPosicion(e.getX(),d.height-e.getY());
		controlador.posCursor(e.getX(),d.height-e.getY());
		}
}
