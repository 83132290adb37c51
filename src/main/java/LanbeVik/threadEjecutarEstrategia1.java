/*
 * Runs the Estrategia1 search on a background thread; the constructor already builds the candidate
 * edges, and run searches, closes the progress bar and passes the found triangulations to the
 * controller.
 */
package LanbeVik;

import Controladores.ControladorTodasTriang;

import Interfaz.BarraHerramienta_TodasTriang;

import Sistema.ListaAristas;
import Sistema.ListaPuntos;

import java.util.List;

public class threadEjecutarEstrategia1 extends Thread {
	
	private BarraHerramienta_TodasTriang barra;
	private Estrategia1 elemento;
	
	public threadEjecutarEstrategia1(ListaPuntos puntos,BarraHerramienta_TodasTriang barra){
		this.barra = barra;
		elemento = new Estrategia1(puntos ,barra);
	}
	
	
	
	@Override
	public void run() {
		elemento.ejecutar();
		barra.terminarEjecucionBarra();
		ControladorTodasTriang.darControlador().setTriangulaciones(elemento.darTriangulaciones(), true);
	}
	
	/**
	 * Returns the live list, which grows while run is active.
	 */
	public List<ListaAristas> darTriangulaciones(){
		return elemento.darTriangulaciones();
	}

}
