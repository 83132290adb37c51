/*
 * Side panel showing two tables, labelled L and S, one above the other. Each table is a Tabla
 * whose darMatriz gives the scroll pane added here. The modificar methods replace a whole Tabla
 * with one built from new data rather than updating the old one. darBarraMatriz returns the most
 * recently constructed panel, so other code can push new matrices into it.
 */
package Interfaz;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class BarraMatriz extends JPanel
{
	private JScrollPane L,S;
	private Tabla tl, ts;
	private static BarraMatriz myself;
	public BarraMatriz()
	{
		super();

		myself = this;
		
		this.setPreferredSize(new Dimension(400,0));
		this.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
		this.setLayout(new GridLayout(0,1));
		// Both tables start from a null matrix with size -1 and every position zero.
		tl=new Tabla(null, -1, 0, 0, 0, 0, 0, 0);
		ts=new Tabla(null, -1, 0, 0, 0, 0, 0, 0);
		L=tl.darMatriz();
		S=ts.darMatriz();
		JLabel lbl_L=new JLabel("  L  ");
		lbl_L.setBorder(BorderFactory.createLineBorder(Color.black));
		// The L label sits in the scroll pane's row header, to the left of the table rows.
		L.setRowHeaderView(lbl_L);
		L.setBorder(BorderFactory.createLineBorder(Color.black));

		JLabel lbl_S=new JLabel("  S  ");
		lbl_S.setBorder(BorderFactory.createLineBorder(Color.black));
		S.setRowHeaderView(lbl_S);
		S.setBorder(BorderFactory.createLineBorder(Color.black));
		
		this.add(L,BorderLayout.NORTH);
		this.add(S,BorderLayout.SOUTH);
		
	}
	/**
	 * Builds a new Tabla from the arguments as given and swaps it in for the old one. The new L
	 * goes back to the first place, above S.
	 */
	public void modificarL(int [][] matriz ,int tam,int x, int y, int inicioFila, int inicioColumna, int finFila, int finColumna)
	{
		this.remove(L);
		tl=new Tabla(matriz, tam, x, y, inicioFila, inicioColumna, finFila, finColumna);
		JLabel lbl_L=new JLabel("  L  ");
		lbl_L.setBorder(BorderFactory.createLineBorder(Color.black));
		L=tl.darMatriz();
		L.setRowHeaderView(lbl_L);
		L.setBorder(BorderFactory.createLineBorder(Color.black));
		this.add(L,BorderLayout.NORTH,0);	
	}
	/**
	 * Removes the old S and appends the new one at the end, so it stays below L.
	 */
	public void modificarS(int [][] matriz ,int tam,int x, int y, int inicioFila, int inicioColumna, int finFila, int finColumna)
	{
		this.remove(S);
		ts=new Tabla(matriz, tam, x, y, inicioFila, inicioColumna, finFila, finColumna);
		JLabel lbl_S=new JLabel("  S  ");
		lbl_S.setBorder(BorderFactory.createLineBorder(Color.black));
		S=ts.darMatriz();
		S.setRowHeaderView(lbl_S);
		S.setBorder(BorderFactory.createLineBorder(Color.black));
		this.add(S,BorderLayout.SOUTH);	
	}
	
	public static BarraMatriz darBarraMatriz()
	{
		return myself;
	}
}
