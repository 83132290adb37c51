/*
 * Splits an edge set into branches, the chains hanging off the rest of the graph. It repeatedly
 * peels the single edge at any point of degree one from a clone of the list, grouping peeled edges
 * by shared points, then merges branches that meet where little of the graph remains. numVecinos
 * supplies the degree count used by both phases.
 */
package PelvaTro;

import Sistema.Arista;
import Sistema.ListaAristas;
import Sistema.ListaPuntos;
import Sistema.Punto;

import java.util.ArrayList;
import java.util.List;

public class Ramas {

    public static List<ListaAristas> calcularRamas(ListaAristas aristas_, ListaPuntos puntos){
        ListaAristas aristas = (ListaAristas)aristas_.clone();
        List<ListaAristas> ramas = new ArrayList<>();

        int tam_puntos = puntos.size();
        for(int i = 0; i < tam_puntos; i++){
            Punto p = puntos.get(i);

            // A point with exactly one incident edge is a branch tip; removing its edge can turn
            // the next point inward into a tip.
            if(numVecinos(p, aristas) == 1){
                int pos_arista = aristas.darAristaContienePunto(p);
                Arista a = aristas.get(pos_arista);

                aristas.eliminar(pos_arista);

                //Obtenemos la rama a la que pertenece el punto
                boolean insertado = false;
                // The edge joins the first branch already containing p, or starts a new one.
                for(int j = 0; j < ramas.size(); j++){
                    if(ramas.get(j).estaPunto(p)){
                        insertado = true;
                        ramas.get(j).add(a);
                        break;
                    }
                }
                if(!insertado){
                    ListaAristas nueva = new ListaAristas();
                    nueva.add(a);
                    ramas.add(nueva);
                }
                // Setting i to -1 restarts the scan from the first point after the loop increment,
                // since a removal changes degrees of points already passed; each restart follows
                // one removal, so the scan ends.
                i = -1;
            }
        }

        //juntar ramas que tienen un punto en común
        for(int i = 0; i < ramas.size(); i++){
            ListaAristas rama_i = ramas.get(i);
            for(int j = i + 1; j < ramas.size(); j++){
                if(j != i){
                    ListaAristas rama_j = ramas.get(j);

                    int p_comun = rama_i.hayPuntoEnComun(rama_j);
                    // Branches merge only when they share a point, p_comun indexing an edge of
                    // rama_i, and both ends of that edge have at most one edge left in the
                    // remaining graph.
                    if(p_comun >= 0 && numVecinos(rama_i.get(p_comun).getP1(), aristas) <= 1 && numVecinos(rama_i.get(p_comun).getP2(), aristas) <= 1){
                        ramas.remove(j);
                        rama_i.fusionar(rama_j);
                        i = -1;
                    }
                }
            }
        }

        return ramas;
    }

    /**
     * Counts edges with p as an endpoint; the else-if counts an edge from p to itself once.
     */
    public static int numVecinos(Punto p, ListaAristas aristas){
        int salida = 0;
        for(int i = 0; i < aristas.size(); i++){
            Arista a = aristas.get(i);
            if(a.getP1().equals(p)) salida++;
            else if(a.getP2().equals(p)) salida++;
        }
        return salida;
    }

}
