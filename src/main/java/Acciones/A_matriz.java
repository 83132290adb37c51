/*
 * Snapshots a square integer matrix with a position and two cell index pairs, and when painted
 * hands them to the shared matrix bar instead of drawing.
 */
package Acciones;

import Interfaz.BarraMatriz;

import java.awt.Graphics;

public class A_matriz extends Accion {

	int[][] a;
	int tam, x, y, i1, j1, i2, j2;
	boolean es_L;

	public A_matriz(boolean es_L, int[][] a, int tam, int x, int y, int i1, int j1, int i2, int j2) {
		this.tam = tam;
		this.x = x;
		this.y = y;
		this.i1 = i1;
		this.j1 = j1;
		this.i2 = i2;
		this.j2 = j2;
		this.es_L = es_L;
		// A fresh array is filled so later changes to the caller's matrix do not affect this step;
		// only the top-left tam by tam cells are read.
		this.a = new int[tam][tam];
		for (int i = 0; i < tam; i++) {
			for (int j = 0; j < tam; j++) {
				// The L matrix is stored divided by 100 with integer division, so 250 becomes 2
				// and -50 becomes 0.
				if (es_L) {
					this.a[i][j] = a[i][j]/100;
				} else {
					this.a[i][j] = a[i][j];
				}
			}
		}

	}

	@Override
	public void pintar(Graphics g, int altura) {
		System.out.println("Pintar accion");

		BarraMatriz matriz = BarraMatriz.darBarraMatriz();
		if (es_L) {
			 matriz.modificarL(a, tam, x, y, i1, j1, i2, j2);
		} else {
			matriz.modificarS(a, tam, x, y, i1, j1, i2, j2);
		}
	}

}
