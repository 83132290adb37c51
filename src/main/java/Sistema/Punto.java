/*
 * Integer point with y measured upward. pintar draws it at altura minus y, and the other methods
 * test exact equality, square proximity, collinearity and distance.
 */
package Sistema;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

public class Punto
{
	private int x,y;
	
	public Punto(int _x, int _y)
	{
		x=_x;
		y=_y;
	
	}
	
	public int getX()
	{
		return x;
	}
	
	public int getY()
	{
		return y;
	}
	
	public void pintar(Graphics g,int altura,int num)
	{
		g.setColor(Color.black);
		int ny=altura-y;
		// A 7 pixel disc from x-3 to x+3 centred on the point; the label sits to its upper left.
		g.fillArc(x-3,ny-3,7,7,0,360);
		
		if(num>=0)
		{
			g.drawString((num+1)+"",x-7,altura-y-5);
		}
	}
	
	public Object clone()
	{
		Punto p=new Punto(x,y);
		return p;
	}
	
	public boolean equals(Object object)
	{
		Punto p=(Punto)object;
		if(p.x==x && p.y==y) return true;
		else return false;
		
	}
	
	public boolean estaCerca(Punto p1)
	{
		return estaCerca_(p1,10);
	}
	
	
	public boolean estaMuyCerca(Punto p1)
	{
		return estaCerca_(p1,3);
	}
		
	
	
	/**Si el punto se encuentra a menos de la distancia indicada devolvemos verdadero **/
	private boolean estaCerca_(Punto p1,int distancia)
	{
		int x_ma,x_me,y_ma,y_me;
		
		if(this.x>=p1.x)
		{
			x_ma=this.x;
			x_me=p1.x;
		}
		
		else
		{
			x_ma=p1.x;
			x_me=this.x;
		}
		
		if(this.y>=p1.y)
		{
			y_ma=this.y;
			y_me=p1.y;
		}
		
		else
		{
			y_ma=p1.y;
			y_me=this.y;
		}
		
		// The test is a square, not a circle: (0,0) and (10,10) are near for 10 though about 14.1
		// apart.
		if( (x_ma-x_me)<=	distancia)
		{
			if( (y_ma-y_me)<= distancia) return true;
		}
		
		return false; // su distancia es mayor a la indicada.
	}
	
	
	
	
	
	
	public boolean alineados(Punto p1, Punto p2)
	{
		
	
		// relativeCCW gives 0 only when this point lies on the segment p1-p2, so a collinear point
		// beyond either end is not counted.
		if(Line2D.relativeCCW(p1.x,p1.y,p2.x,p2.y,x,y)==0)
			return true;
		
		
		return false;
		
	}
	
	
	public double distancia(Punto p)
	{
		return Point2D.Double.distance(x,y,p.x,p.y);
		
	}
	
	public String toString(){
		String salida="(" + x + "," + y + ")";
		return salida;
	}
	
	
	public boolean condicionLuna(double dist, Punto otro, ListaAristas aristas)
	{
		Punto tmp=null;
		ListaPuntos adyacentes=aristas.getAdyacentes(this);
		
		for(int i=0;i<adyacentes.size();i++)
		{
			tmp=adyacentes.get(i);
			// Both distances are strict. With this at (0,0), otro at (10,0), dist 10 and a
			// neighbour at (5,3), both are about 5.83, so it returns true.
			if (Point2D.distance(x, y, tmp.x, tmp.y)<dist && Point2D.distance(tmp.x, tmp.y, otro.x, otro.y)<dist)
				return true;
		}
		
		return false;
	}

}
