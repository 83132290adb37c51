/*
 * Drives ListaElementos2 on a background thread, calling procesar once per candidate edge until
 * none remain, then closes the progress bar and passes the triangulations to the controller.
 */
package LanbeVik;

import Controladores.ControladorTodasTriang;

import Interfaz.BarraHerramienta_TodasTriang;

import Sistema.ListaAristas;
import Sistema.ListaPuntos;

import java.util.List;

public class threadEjecutarFB2 extends Thread {
	
	private ListaElementos2 elementos;
	private BarraHerramienta_TodasTriang barra;
	
	public threadEjecutarFB2(ListaPuntos puntos,BarraHerramienta_TodasTriang barra){
		elementos = new ListaElementos2(puntos);
		this.barra = barra;
	}
	
	@Override
	public void run() {
		while (!elementos.terminado()){
			boolean encontrado = elementos.procesar();
			// The counter is updated only after a step that completed a triangulation, followed by
			// a 10 ms pause.
			if(encontrado){
				System.out.println("encontrado!!!");
				barra.setContador(elementos.size());
				try {
					sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		barra.terminarEjecucionBarra();
		ControladorTodasTriang.darControlador().setTriangulaciones(elementos.darTriangulaciones(), true);
	}
	
	public List<ListaAristas> darTriangulaciones(){
		return elementos.darTriangulaciones();
	}

}
