/*
 * List cell renderer that styles rows by index. Rows in seleccionados are bold blue, rows in
 * comentarios are italic light gray, and the rest are plain black, all on white.
 */
package Interfaz;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

class BookCellRenderer extends JLabel implements ListCellRenderer 
{
    List <Integer> seleccionados=new ArrayList<Integer>();
    List <Integer> comentarios=new ArrayList<Integer>();

	public boolean estaComentario(int n)
	{
		
		for(int i=0;i<comentarios.size();i++)
		{
			if(comentarios.get(i)==n)
			{
				return true;
			}
		}
		
		return false;
	}
	public boolean estaSeleccionado(int n)
	{
		for(int i=0;i<seleccionados.size();i++)
		{
			if(seleccionados.get(i)==n)
			{
				return true;
			}
		}
		return false;

	}
	
	public BookCellRenderer() 
	{
        setOpaque(true);
        setIconTextGap(12);
    }
	public BookCellRenderer(List <Integer> seleccionado,List <Integer> comentarios)
	{
		this.seleccionados=seleccionado;
		this.comentarios=comentarios;
	}
    public Component getListCellRendererComponent
    (
    	JList list,Object value,int index,boolean isSelected,boolean cellHasFocus
	) 
    {
    	// Items must be Strings. The list's own isSelected flag is ignored; highlighting comes
    	// only from the index lists.
    	String entry = (String) value;
    	
    	setText(entry);
    	
    	// The same label is reused for every row, so the font is reset to plain 12 first;
    	// otherwise bold or italic from the previous row would carry over.
    	Font fuente=new Font(getFont().getName(),Font.PLAIN,12);
    	setFont(fuente);
    		
    	// Selection wins over comment: with seleccionados [2] and comentarios [2,5], row 2 is bold
    	// blue and row 5 italic gray.
    	if(estaSeleccionado(index))
   		{
    		setBackground(Color.white);
    		setForeground(Color.blue);
    		Font antigua=getFont();
    		setFont(new Font(antigua.getFontName(),Font.BOLD,antigua.getSize()));    		
   		}
    	else
    	{
	    	if(estaComentario(index))
	    	{
	    		Font antigua=getFont();
	    		setFont(new Font(antigua.getFontName(),Font.ITALIC,antigua.getSize()));
	    		setBackground(Color.white);
	    		setForeground(Color.lightGray);
	    	}
	    	else
	    	{
	        	setBackground(Color.white);
	        	setForeground(Color.black);
	    	}
    	}
       return this;
    }
}
