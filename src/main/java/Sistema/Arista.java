package Sistema;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

/**
 * Clase que crea una arista a traves de dos puntos 
 *
 */
public class Arista
{
	/**
	 * Variables que almacenaran los puntos que definen la arista
	 */ 
	private Punto p1;
	private Punto p2;
	
	/**
	 * Constructor de la clase 
	 * @param x Contiene las coordenadas del primer punto
	 * @param y Contiene las cordenadas del segundo punto
	 */
	public Arista(Punto x, Punto y)
	{
		// The edge stores its own copies of both points, and the getters also hand out copies.
		p1=(Punto) x.clone();
		p2=(Punto) y.clone();
	}
	
	/**
	 * Devuelve el primer punto de la arista
	 * @return coordenadas
	 */
	public Punto getP1()
	{
		return (Punto) p1.clone();
	}
	
	
	/**
	 * Devuelve el segundo punto de la arista
	 * @return coordenadas
	 */
	public Punto getP2()
	{
		return (Punto) p2.clone();
	}
	
	
	
	/**
	 * Devuelve verdadero si los puntos son iguales en esta y en otra, falso en caso contrario
	 * @return verdadero si las aristas son iguales
	 */
	public boolean equals(Object object)
	{
		// Edges are undirected: (a,b) equals (b,a). The argument must be a non-null Arista, or the
		// cast or field access throws.
		Arista a2=(Arista) object;
		
		if(a2.p1.getX()==p1.getX() && a2.p1.getY()==p1.getY() &&
		   a2.p2.getX()==p2.getX() && a2.p2.getY()==p2.getY() )
		 return true;
		
		else if(a2.p1.getX()==p2.getX() && a2.p1.getY()==p2.getY() &&
				a2.p2.getX()==p1.getX() && a2.p2.getY()==p1.getY() )
			return true;
		
		else return false;
	}
	
	
	
	/**
	 * Pinta 2 puntos con una linea
	 */
	public void pintar(Graphics g,int altura)
	{
		g.setColor(Color.red);
	    // Screen y grows downward, so y is flipped against altura. For example, altura 400 and y
	    // 100 draw at screen row 300.
	    g.drawLine(p1.getX(),altura-p1.getY(),p2.getX(),altura-p2.getY());
	    
	}
	
	
	/**
	 * Draws with whatever colour and stroke g already carries.
	 */
	public void pintar2(Graphics2D g,int altura)
	{
	    g.drawLine(p1.getX(),altura-p1.getY(),p2.getX(),altura-p2.getY());
	}
	
	/**
	 * Devuelve verdadero si esta arista se cruza con la pasada por parametro
	 * @param a  arista a
	 * @return verdadero si se cruzan
	 */
	public boolean seCruzan(Arista a)
	{
		/* SI COMPARTEN UN EXTREMO, SOLO SE CRUZAN SI EL OTRO EXTREMO ESTA ALINEADO */
		
		if(p1.getX()==a.p1.getX() && p1.getY()==a.p1.getY() ) 
		{
			// alineados is true only when the point lies on the other segment. Either far end
			// counts, so (0,0)-(4,0) crosses (0,0)-(2,0) and (0,0)-(8,0), but not (0,0)-(0,3).
			if(a.p2.alineados(p1,p2) || p2.alineados(a.p1,a.p2))
			return true;
			else 
				return false;
		}
		
		 else if(p1.getX()==a.p2.getX() && p1.getY()==a.p2.getY())
		{
			if(a.p1.alineados(p1,p2) || p2.alineados(a.p1,a.p2))
				return true;
			else 
				return false;
				
		 }
				
		else if(p2.getX()==a.p1.getX() && p2.getY()==a.p1.getY())
		{
			if(a.p2.alineados(p1,p2) || p1.alineados(a.p1,a.p2))
				return true;
			else 
				return false;
		}
		
		else if(p2.getX()==a.p2.getX() && p2.getY()==a.p2.getY())
		{
			if(a.p1.alineados(p1,p2) || p1.alineados(a.p1,a.p2))
				return true;
				else 
				return false;
		}
				
		
		
		// Reached only when no endpoint is shared. linesIntersect also reports touching segments
		// and overlapping collinear ones.
		double x1=p1.getX();
		double y1=p1.getY();
		double x2=p2.getX();
		double y2=p2.getY();
		double x3=a.p1.getX();
		double y3=a.p1.getY();
		double x4=a.p2.getX();
		double y4=a.p2.getY();
		
		
		return Line2D.linesIntersect(x1,y1,x2,y2,x3,y3,x4,y4);
	
	}
	
	/**
	 * Devuelve una copia de la arista
	 * @return arista
	 */
	public Object clone()
	{
		return new Arista((Punto) p1.clone(), (Punto) p2.clone());
	}



	
	/**
	 * Devuelve la longitud de la arista
	 */
	public double longitud()
	{
		// Euclidean length; for example, (0,0)-(3,4) gives 5.
		return Point2D.distance(p1.getX(),p1.getY(),p2.getX(),p2.getY());
	}



	public void setPuntos(Punto p1, Punto p2) {
		// Unlike the constructor, the given points are stored without copying.
		this.p1 = p1;
		this.p2 = p2;
		
	}
	
	
}
