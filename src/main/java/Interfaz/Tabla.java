package Interfaz;

import java.awt.Font;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;

/**
 * Clase que contiene una tabla JTable
 */
public class Tabla
{
	/**
	 * Variables de la clase 
	 */
	private JTable jtabla;
	private JScrollPane jScrollPane;
	
	
	/**
	 * Constructor de la clase Tabla 
	 * @param pmatriz matriz
	 * @param p_num_arrays_marcados num_arrays_marcados
	 * @param x fila de la celda seleccionada
	 * @param y columna de la celda seleccionada
	 * @param x1 fila de la primera celda marcada
	 * @param y1 columna de la primera celda marcada
	 * @param x2 fila de la segunda celda marcada
	 * @param y2 columna de la segunda celda marcada
	 */
	public Tabla(int [][] pmatriz,int p_num_arrays_marcados,int x,int y,int x1,int y1,int x2,int y2)
	{
		// A negative count falls back to an empty 4x4 matrix, which gives 3 data rows and 4
		// columns.
		if(p_num_arrays_marcados<0)
		{
			pmatriz=new int [4][4];
			p_num_arrays_marcados=4;
		}
		
		//COORDENADAS
		y1--;
		// Together with the x-1 and y+1 passed to Render below, columns stay as given and rows
		// move up by one, since table row 0 shows matrix row 1. For example, marked cell (3,5) is
		// painted at table row 2, column 5.
		y2--;
		y--;
			
		//DATOS DE LA MATRIZ
		iniciarMatriz(pmatriz,p_num_arrays_marcados);
		    		
		    //colocar la tabla en el JScrollPane
	        jScrollPane = new JScrollPane(jtabla);
		    
	        // No horizontal bar, since the columns have fixed maximum widths. The vertical bar is
	        // always shown.
	        jScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
	        jScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
	        		    	
		    //La tabla es inmovil
		    jtabla.setEnabled(false);
		    
		    
		    			    //Modificar el ancho de las columnas
		    				  jtabla.getColumnModel().getColumn(0).setMaxWidth(35);
		    				  jtabla.getColumnModel().getColumn(0).setResizable(false);
		    				  
		    			    
		    				  
		    			    // Data columns 1 to count-1 are at most 30 pixels wide and cannot be
		    			    // resized. Row label column 0 gets 35.
		    			    for(int kontador=1; kontador<p_num_arrays_marcados; kontador++)
		    			    	{
		    				
		    				  jtabla.getColumnModel().getColumn(kontador).setMaxWidth(30);
		    				  jtabla.getColumnModel().getColumn(kontador).setResizable(false);
		    			    	}
		    			    
		    			    
		    			    	//Cambiar fuente de las cabeceras
		    			    JTableHeader cabecera = jtabla.getTableHeader();
		    			    	Font antigua=cabecera.getFont();
		    			    Font nueva_f=new Font(antigua.getName(), Font.BOLD, antigua.getSize());
		    			    	cabecera.setFont(nueva_f);
		    			  
		    			    
		    	 	//COLOREAR      
		    			  	      
		    	 		 Render nuevo=new Render( x1-1,y1+1,x2-1,y2+1,x-1,y+1);
		    	 		 nuevo.setHorizontalAlignment(SwingConstants.CENTER);
		    	 		 jtabla.getColumnModel().getColumn(0).setCellRenderer(nuevo); 
		    		             
		    	 		 // A second Render with the same coordinates is shared by every data
		    	 		 // column.
		    	 		 nuevo=new Render( x1-1,y1+1,x2-1,y2+1,x-1,y+1);      
		    	 		 nuevo.setHorizontalAlignment(SwingConstants.CENTER);
		    		              for(int kontador=1; kontador<p_num_arrays_marcados; kontador++)    
		    		               jtabla.getColumnModel().getColumn(kontador).setCellRenderer(nuevo); 		    
	}
	
	
	/**
	 * Devuelve el JScrollPane que contiene la tabla
	 * @return JScrollPane con la tabla
	 */
	public JScrollPane darMatriz()
	{
		return jScrollPane;
	}
	
	
	
	
	/**
	 * Inicializa la matriz
	 * @param matriz matriz
	 * @param num_arrays_marcados num_arrays_marcados
	 */
	private void iniciarMatriz(int[][] matriz, int num_arrays_marcados)
	 {
			
			// Headers are blank for column 0, then 1 to count-1. count must be at least 1, because
			// buffer[0] is always written.
			String [ ] buffer=new String [num_arrays_marcados];
			buffer[0]="";
			
			for(int kont=1; kont<num_arrays_marcados ;kont++)
				buffer[kont]=kont+"";
			
			
		    // Only matrix rows and columns 1 to count-1 are shown, so matriz must be at least
		    // count by count. Table row k-1 holds matrix row k, and column 0 carries the row
		    // number.
		    Object[][] datos=new Object [num_arrays_marcados-1][num_arrays_marcados];
		    
		    
		    for(int kont=0;kont<num_arrays_marcados-1;kont++)
		    	datos[kont][0]=kont+1;
		    
		    
		    // Entries equal to 21474836 are displayed as the text inf. Every other value is shown
		    // as the number itself.
		    for(int kont=1;kont<num_arrays_marcados;kont++)
		      for(int kont2=1;kont2<num_arrays_marcados;kont2++)
		    	  
		    	 if ((matriz[kont][kont2]) == 21474836)
					{ 
					 datos[kont-1][kont2]="inf";
					}
				else datos[kont-1][kont2]=matriz[kont][kont2];
		      
		  
		    jtabla =new JTable(datos,buffer);
		    // With auto resize off, columns keep the widths set in the constructor instead of
		    // stretching to fill the viewport.
		    jtabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		    
		    
		    
	}
	 
	
}
