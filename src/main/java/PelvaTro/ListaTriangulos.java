/*
 * Holds a growable list of triangles, with filters that use each triangle's orientation value.
 */
package PelvaTro;

import java.util.ArrayList;
import java.util.List;

public class ListaTriangulos {
    private List<Triangulo> lista;

    public ListaTriangulos() {
        lista = new ArrayList<Triangulo>();
    }

    public int size() {
        return (lista.size());
    }

    public void add(Triangulo t) {
        lista.add(t);
    }

    public Triangulo get(int i) {
        // Callers get a clone, not the stored triangle.
        return ((Triangulo) lista.get(i).clone());
    }
    
    /**
     * Returns true for an empty list, and also when orientations are exactly zero.
     */
    public boolean todosPositivos() {
    	for (int i = 0; i < lista.size(); i++) {
			if(lista.get(i).orientacion() < 0.0){
				return false;
			}
		}
    	return true;
    }
    
    /**
     * Only triangles with orientation below zero are kept, so triangles with zero orientation are
     * dropped too.
     */
    public void eliminarPositivos() {
    	ListaTriangulos nueva = new ListaTriangulos();
    	for (int i = 0; i < lista.size(); i++) {
			if(lista.get(i).orientacion() < 0.0){
				nueva.add(lista.get(i));
			}
		}
    	lista = nueva.lista;
    }
    
    public void Eliminar(Triangulo t) {
    	// Removes the first element that List.remove matches by equals.
    	lista.remove(t);
    }

    @Override
    public Object clone() {
        ListaTriangulos salida = new ListaTriangulos();
        
        for (int i = 0; i < lista.size(); i++) {
			Triangulo t = lista.get(i);
			salida.add(t);
		}
        
        return (salida);
    }

}
