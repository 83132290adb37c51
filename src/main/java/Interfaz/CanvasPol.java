/*
 * Panel that clears itself to white, hands drawing to ControladorPol, and forwards mouse presses,
 * releases, drags and moves to that controller. A release also sends the pointer position, and a
 * drag is passed on as a single mouseDragged call. Y is flipped to count from the bottom: with a
 * height of 300, a press at y=20 arrives as y=280.
 */
package Interfaz;

import Controladores.ControladorPol;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

public class CanvasPol extends JPanel implements MouseListener ,MouseMotionListener
{
	
	public CanvasPol() 
	{
	super();
	this.setBackground(Color.white);
	this.addMouseListener(this);
	this.addMouseMotionListener(this);
	this.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
	
	}

public void paint(Graphics g)
{		
	
			Graphics2D g2d=(Graphics2D)g;
			
			Dimension d=getSize();
			g2d.setColor(Color.white);
			g2d.fillRect(0,0,d.width,d.height);
			ControladorPol controlador=ControladorPol.darControlador();
			controlador.pintar(g, d.height);

}
public void habilitarMouseAction()
{
	this.addMouseListener(this);
}
/**
 * Only the MouseListener is removed, so moves and drags still reach the controller.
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
	ControladorPol.darControlador().mousePressed(e.getX(),this.getHeight()-e.getY());
}

@Override
public void mouseReleased(MouseEvent e) {
	System.out.println("Released");
	ControladorPol.darControlador().mouseReleased(e.getX(),this.getHeight()-e.getY());
}

@Override
public void mouseDragged(MouseEvent e)
{
	ControladorPol.darControlador().mouseDragged(e.getX(),this.getHeight()-e.getY());
}
@Override
public void mouseMoved(MouseEvent e)
{
	ControladorPol controlador = ControladorPol.darControlador();
	Dimension d=getSize();
	// A plain move reports the same flipped point twice, first through setPosicion and then
	// through posCursor.
	controlador.setPosicion(e.getX(),d.height-e.getY());
	controlador.posCursor(e.getX(),d.height-e.getY());
	}
}
