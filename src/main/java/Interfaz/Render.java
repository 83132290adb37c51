package Interfaz;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Render para la matriz
 *
 */
public class Render extends DefaultTableCellRenderer
	 
{
	/**
	 * Fila y columna de las dos celdas marcadas
	 */
	private int x1,y1,x2,y2;
	/**
	 * Posicion de la celda seleccionada
	 */
	private int pos_x, pos_y;
	
	
	/**
	 * Constructor de la clase Render
	 * @param x1 Fila de la primera celda marcada
	 * @param y1 Columna de la primera celda marcada
	 * @param x2 Fila de la segunda celda marcada
	 * @param y2 Columna de la segunda celda marcada
	 * @param pos_x Fila de la celda seleccionada
	 * @param pos_y Columna de la celda seleccionada
	 */
	public Render(int x1,int y1,int x2,int y2,int pos_x, int pos_y)
	{
		super();
		this.x1=x1;
		this.y1=y1;
		this.x2=x2;
		this.y2=y2;
		this.pos_x=pos_x;
		this.pos_y=pos_y;
	}
	
	
	
    /**
     * Rules apply in this order: column 0, then the blacked-out cells, then the two marked cells,
     * then the plain white default. The selected cell is styled last and overrides all of them.
     */
    public Component getTableCellRendererComponent
                        (JTable table, Object value,
                         boolean isSelected, boolean hasFocus,
                         int row, int column) 

   {
	 Component c = super.getTableCellRendererComponent
                       (table, value, isSelected, hasFocus, row, column);
	 if(column==0)
	{
		
    	 c.setForeground(Color.BLACK);
    	 c.setBackground( Color.lightGray );
		 Font fuente=new Font(c.getFont().getName(),Font.BOLD,c.getFont().getSize());
		 c.setFont(fuente);
		
	}
	 else if(column<= row+1)
	{
		// Row r holds node r+1, so column <= r+1 covers the diagonal and everything below it. For
		// example, row 2 hides columns 1 to 3. Using the same colour for text and background hides
		// the value.
		c.setBackground( Color.BLACK );
		c.setForeground( Color.BLACK );
	}
    else if( ( row==x1 && column==y1 ) ||  (row==x2 && column==y2 ))
	{
	    c.setForeground(Color.BLACK);
	    c.setBackground( Color.red );
		 Font fuente=new Font(c.getFont().getName(),Font.PLAIN,9);
		 c.setFont(fuente);
		
	}
	 else
	{
    	
	   	 c.setForeground(Color.black);
	   	 c.setBackground( Color.white );
		 Font fuente=new Font(c.getFont().getName(),Font.PLAIN,9);
		 c.setFont(fuente);
		
   	}
      
    // This check runs after the chain, so the selected cell shows red on white even where it would
    // otherwise be black or marked.
    if( row==pos_x && column==pos_y )
	{
    	 
		 Font fuente=new Font(c.getFont().getName(),Font.BOLD,9);
		 c.setFont(fuente);
    	 c.setForeground(Color.red);
    	 c.setBackground( Color.white );
	}
	
    return c;
    

  }
}
