package Sistema;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.util.ArrayList;
import java.util.List;

/**
 * Esta clase trabaja con una lista de aristas donde se almacenen las aristas
 */
public class ListaAristas
{
	/**
	 * Almacena una lista de aristas
	 */
	List<Arista> lista=new ArrayList<Arista>();
	
	
	/**
	 * Agrega una arista a la lista si no esta ya
	 * @param a arista
	 */
	public boolean add(Arista a)
	{
		// contains uses Arista.equals, so an edge already present in either direction is rejected.
		// The object itself is stored, not a copy.
		if(lista.contains(a)) 
			return false;
		
		lista.add(a);
		return true;
	
	}
	
	
	/**
	 * Pinta la lista de aristas
	 */
	public void pintar(Graphics g,int altura)
	{
		for(int i=0;i<lista.size();i++)
			lista.get(i).pintar(g,altura);
	}
	
	
	
	public void pintarLigera(Graphics g,int altura)
	{
		
		  Graphics2D g2d=(Graphics2D) g;

		    Stroke sk=g2d.getStroke();
		    // Only the stroke is restored at the end; the colour of g stays yellow for later
		    // drawing.
		    g2d.setStroke(new BasicStroke(4));
		    g2d.setColor(Color.yellow);
		 
	
		for(int i=0;i<lista.size();i++)
			lista.get(i).pintar2(g2d,altura );
		
		
		   g2d.setStroke(sk);
           
	}
	
	
	/**
	 * Devuelve la arista en la posicion i
	 */
	public Arista get(int i)
	{
		// Returns a new Arista, so changing the result leaves the stored edge untouched.
		return new Arista(lista.get(i).getP1(),lista.get(i).getP2());
	}
	
	
	
	
	
	public int size()
	{
		return lista.size();
	}
	
	
	public void destruir()
	{
		lista.clear();
	}
	
	
	/**
	 * Si esta_arista se cruza con algun arista de la lista, devuelve la posicion
	 * Si no se cruza, devuelve -1
	 */
	public int cruza(Arista a)
	{
		// Returns the first crossing edge in list order.
		for(int i=0;i<lista.size();i++)
			if(a.seCruzan(lista.get(i)))
				return i;
		
		return -1;
				
	}
	
	
	/**
	 * Elimina la arista numero i
	 */
	public void eliminar(int i)
	{
		lista.remove(i);
	}
	
	
	/**
	 * Devuelve una copia de la lista de aristas
	 */
	public Object clone()
	{
		ListaAristas copia=new ListaAristas(); 
		for(int i=0;i<lista.size();i++)
			copia.lista.add(((Arista) lista.get(i).clone()));
		
		return copia;
	}




	/**
	 * Inserta en orden de longitud, la mas corta en primer lugar y la mas larga al final.
	 * @param nueva Almacena una arista para insertarla en orden en la lista
	 */
	public void insertarOrden(Arista nueva)
	{
		boolean fin=false;
		Arista a=null;
		int i=0;
		
		// Stops at the first strictly longer edge, so a new edge goes after existing ones of equal
		// length. For example, lengths 2, 5, 5, 9 place a new 5 at index 3.
		while(!fin && i<lista.size())
		{
			a=lista.get(i);
			
			if(nueva.getP1().distancia(nueva.getP2())<a.getP1().distancia(a.getP2()))
			{
				fin=true;
			}
			else
				i++;
		}
		
		// A copy is stored, not the argument.
		lista.add(i,(Arista) nueva.clone());
	}

	
	/**
	 * Vacia la lista de aristas
	 */
	public void vaciar()
	{
		lista.clear();
	}


	public int darAristaContienePunto(Punto p1)
	{
		for(int i=0;i<lista.size();i++)
			if(lista.get(i).getP1().equals(p1) || lista.get(i).getP2().equals(p1))
				return i;
		
		return -1;
	}
	
	
	public void fusionar(ListaAristas a)
	{
		// Goes through add, so edges already present in either direction are skipped. Edges arrive
		// as copies from get.
		for(int i=0;i<a.size();i++)
			add(a.get(i));
		
	
	}

	/**
	 * Si esta la arista en la lista devuelve verdadero si no la contiene devuelve falso 
	 */
	public boolean esta(Arista a)
	{
		if(lista.contains(a)) 
			return true;
		
		return false;
	}
	
	
	/**
	 * Si esta la arista en la lista devuelve la posicion si no la contiene devuelve -1
	 */
	public int esta2(Arista a)
	{
		for(int i=0;i<lista.size();i++)
			if(lista.get(i).equals(a))
				return i;
		
		return -1;
	}

	/**
	 * Si el punto P es extremo de alguna arista de la lista devuelve verdadero
	 */
	public boolean estaPunto(Punto p)
	{
		for(int i=0 ;i<lista.size();i++)
		{
			if(lista.get(i).getP1().equals(p) )return true;
			else if( lista.get(i).getP2().equals(p)) return true;
		}
		return false;
	}



	/**
	 * Si tiene algun punto en comun en esta y la otra lista devuelve la posicion si no devuelve -1
	 */
	public int hayPuntoEnComun(ListaAristas otra)
	{
		for(int i=0;i<lista.size();i++)
		{
			// Returns the index in this list of the first edge with an endpoint that is also an
			// endpoint in otra.
			Arista a=lista.get(i);
			if(otra.estaPunto(a.getP1()))
				return i;
			if(otra.estaPunto(a.getP2()))
				return i;
		}
		
		return -1;
	}



	/**
	 *Si la lista de aristas es la misma, devuelve verdadero
	 */
	public boolean equals(Object obj)
	{
		// Order and edge direction are ignored. The argument must be a ListaAristas.
		ListaAristas aristas=(ListaAristas)obj;
		
		if(aristas.lista.size()!=lista.size())return false;
		
		for(int i=0;i<aristas.lista.size();i++)
			if(!aristas.esta(lista.get(i)))
				return false;
		
		return true;
	}


/**
 * Devuelve si la otra lista es subconjunto de esta
 * @param aristas lista a comprobar
 * @return verdadero si todas sus aristas estan en esta lista
 */
public boolean subGrupo(ListaAristas aristas) 
{
	for(int i=0;i<aristas.size();i++)
		if(!esta(aristas.get(i)))
			return false;
		
	return true;
}

/**
 * Para un punto concreto nos devuelve los adyacentes a ese punto 
 */
public ListaPuntos getAdyacentes(Punto p)
{
	// Neighbours are collected through ListaPuntos.add, so a neighbour within 10 on both axes of
	// one already collected is dropped.
	ListaPuntos salida=new ListaPuntos();
	Arista a;
	
	for(int i=0;i<lista.size();i++)
	{
		a=lista.get(i);
		if(a.getP1().equals(p))
			salida.add(a.getP2());
		
		else 	if(a.getP2().equals(p))
				salida.add(a.getP1());
		
	}
	
	
	return salida;
}


public void add(Arista a, int pos)
{
	// No duplicate check and no copy, unlike add(Arista).
	lista.add(pos,a);
}



public double peso(){
	
	// Sum of the edge lengths; 0 for an empty list.
	double salida=0;
	
	for(int i=0;i<lista.size();i++)
	{
		salida+=lista.get(i).longitud();
	}
	
	return salida;
	
}

}
