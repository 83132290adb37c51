/*
 * Status bar with a state text on the left and cursor coordinates on the right, starting as
 * "Grafos" and "[0,0]".
 */
package Interfaz;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class BarraInferior extends JPanel
{
	private JLabel coordenadas=new JLabel();
	private JLabel state=new JLabel();

		/**
		 * Set by the constructor so other code can reach the bar through darBarra. It holds the
		 * most recently built instance and is null before any is built.
		 */
		private static BarraInferior myself;
		public BarraInferior()
		{
			super(new BorderLayout());
			setBorder(new TitledBorder(""));

			myself = this;

			setAutoscrolls(true);
			state.setText("Grafos");
			state.setFont(new Font("Arial",Font.PLAIN,13));
			state.setForeground(Color.blue);

			coordenadas.setFont(new Font("Arial",Font.PLAIN,15));

			coordenadas.setText("[0,0]");
			add(coordenadas,BorderLayout.EAST);
			add(state,BorderLayout.WEST);
			
		}
		public void setCoordenadas(String texto)
		{
			coordenadas.setText(texto);
		}
		public void setEstado(String texto)
		{
			state.setText(texto);
		}
		public static BarraInferior darBarra()
		{
			return myself;
		}

}
