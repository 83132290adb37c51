/*
 * Background thread that finds triangulations by recursion over the remaining candidate edges.
 * Each level tries every remaining edge that crosses none already chosen, working on clones so the
 * caller's sets stay intact. A set reaching 3n - h - 3 edges is stored unless an equal one already
 * is, and the progress counter shows how many are stored.
 */
package LanbeVik;

import CaldaRel.CierreConvexo;

import Controladores.ControladorTodasTriang;

import Interfaz.BarraHerramienta_TodasTriang;

import Sistema.Arista;
import Sistema.ListaAristas;
import Sistema.ListaPuntos;
import Sistema.Punto;

import java.util.ArrayList;
import java.util.List;

public class threadEjecutarRecursivo extends Thread {

	private BarraHerramienta_TodasTriang barra;
	private ListaAristas aristas= new ListaAristas();
	private List<ListaAristas> triangulaciones= new ArrayList<>();
	private int maxNumAristas=0;
	
	public threadEjecutarRecursivo(ListaPuntos puntos,BarraHerramienta_TodasTriang barra){
		this.barra = barra;
		for (int i=0;i<puntos.size()-1;i++){
			Punto p = puntos.get(i);
			for (int j=i+1;j<puntos.size();j++){
				Punto q = puntos.get(j);
				aristas.add(new Arista(p, q));
			}
		}
		ListaAristas aristasCierre = CierreConvexo.cierre_convexo(false, puntos, null);
		maxNumAristas = 3*puntos.size() - aristasCierre.size() - 3;
	}
	
	
	
	@Override
	public void run() {
		recursiva(new ListaAristas(),aristas);
		barra.terminarEjecucionBarra();
		ControladorTodasTriang.darControlador().setTriangulaciones(triangulaciones, true);
	}
	
	/**
	 * Each level scans the whole remaining list, so one edge set is reached in many orders, e.g. a
	 * then b and b then a; the equals scan below removes those repeats.
	 */
	public void recursiva(ListaAristas aristas1, ListaAristas aristas_falta){
		
		for(int i=0;i<aristas_falta.size();i++){
			Arista a = aristas_falta.get(i);
			// Cloned before the test so neither a rejected nor a stored edge changes aristas1.
			ListaAristas copia = (ListaAristas)aristas1.clone();
			if(copia.cruza(a)<0){
				copia.add(a);
				if(copia.size()==maxNumAristas){
					boolean encontrado = false;
					for(int j=0;j<triangulaciones.size();j++){
						if(triangulaciones.get(j).equals(copia)){
							encontrado = true;
							break;
						}
					}
					if(!encontrado){
						triangulaciones.add(copia);
						barra.setContador(triangulaciones.size());
					}
				}else{
					// The chosen edge is removed from a clone, so this loop keeps indexing the
					// unchanged remaining list.
					ListaAristas copia_falta = (ListaAristas)aristas_falta.clone();
					copia_falta.eliminar(i);
					recursiva(copia, copia_falta);
				}
			}
		}
	}
	
	public List<ListaAristas> darTriangulaciones(){
		return triangulaciones;
	}

}
