/*
 * Divides a closed polygon into subregions bounded by the points of a set of closing edges. The
 * constructor orders the polygon's points into a cycle with obtenerPuntosOrdenados and stores that
 * whole cycle as the first entry. It then adds one sublist for each run of polygon points that
 * leaves the closing-point set and returns to it. get and size read the resulting list.
 */
package PelvaTro;

import Sistema.Arista;
import Sistema.ListaAristas;
import Sistema.ListaPuntos;
import Sistema.Punto;

import java.util.ArrayList;
import java.util.List;

public class Regiones {
    //Propósito de la clase: Obtener las posibles subregiones que deben delimitar las aristas, una vez cerrado el polígono
    List<ListaPuntos> lista = new ArrayList<>();
    /**
     * Distinct endpoints of the closing edges; these points open and close each subregion.
     */
    ListaPuntos puntos_cierre;
    ListaPuntos puntos_poligono;

    public Regiones(ListaAristas cierre_, ListaAristas poligono_){
        puntos_cierre = new ListaPuntos();
        puntos_poligono = new ListaPuntos();

        //Obtenemos los puntos del cierre sin repetir
        ListaAristas cierre = (ListaAristas)cierre_.clone();
        for(int i = 0; i < cierre.size(); i++){
            Arista a = cierre.get(i);
            Punto p = a.getP1();
            if(!puntos_cierre.estaPunto(p)) puntos_cierre.addSinRestricciones(p);
            p = a.getP2();
            if(!puntos_cierre.estaPunto(p)) puntos_cierre.addSinRestricciones(p);
        }

        // obtenerPuntosOrdenados deletes every edge from the list it receives, so poligono_ is
        // empty after this call.
        puntos_poligono = obtenerPuntosOrdenados(poligono_);

        System.out.println(puntos_poligono.toString());

        ListaPuntos pol = (ListaPuntos)puntos_poligono.clone();
        lista.add(pol);
        // When the ordered polygon equals the closing points, nothing is split and only the whole
        // polygon is listed.
        if(pol.equals(puntos_cierre)) return;

        for(int i = 0; i < puntos_poligono.size()-1; i++){
            Punto p1 = puntos_poligono.get(i);
            Punto p2 = puntos_poligono.get(i+1);
            ListaPuntos subconjunto = new ListaPuntos();
            // A run starts at a closing point followed by a non-closing one, and i advances to the
            // next closing point. For the order C0, X, Y, C1 it spans positions 0 to 3.
            if(puntos_cierre.estaPunto(p1) && !puntos_cierre.estaPunto(p2)){
                int pos_inicio = i;
                i++;
                while(!puntos_cierre.estaPunto(puntos_poligono.get(i))) i++;
                int pos_final = i;
                subconjunto = puntos_poligono.darSubconjunto(pos_inicio, pos_final);
                lista.add(subconjunto);
                // Stepping back one lets the outer i++ land on pos_final, so that point can open
                // the next run.
                i--;
            }

        }

    }

    public ListaPuntos get(int i){
        return lista.get(i);
    }

    public int size(){
        return lista.size();
    }

    /**
     * Walks the edges as a chain: from edge 0, each step finds an edge touching the current end
     * point, moves to its other end and removes the edge. For a closed cycle of n edges it yields
     * n+1 points, the last repeating the first.
     */
    public static ListaPuntos obtenerPuntosOrdenados(ListaAristas aristas){
        ListaPuntos salida = new ListaPuntos();
        Arista a = aristas.get(0);
        salida.add(a.getP1());
        Punto p = a.getP2();
        salida.add(p);
        aristas.eliminar(0);

        while(aristas.size() != 0){

            int pos = aristas.darAristaContienePunto(p);
            a = aristas.get(pos);
            if(p.equals(a.getP1())){
                p = a.getP2();
            }
            else{
                p = a.getP1();
            }

            aristas.eliminar(pos);

            salida.addSinRestricciones(p);
        }
        System.out.println(salida.toString());

        // pb is the point before the return to p1, so the sign is the turn at p1 from its
        // successor to its predecessor; a negative value keeps the order, otherwise the inner
        // points are reversed between two copies of p1.
        Punto p1 = salida.get(0);
        Punto pa = salida.get(1);
        Punto pb = salida.get(salida.size()-2);

        //comprobar orientación salida
        if(testTriangulo(p1, pa, pb) < 0) return salida;

        ListaPuntos nueva = new ListaPuntos();
        nueva.addSinRestricciones(p1);
        for(int i = salida.size()-2; i > 0; i--){
            nueva.addSinRestricciones(salida.get(i));
        }
        nueva.add(p1);

        return nueva;
    }

    /**
     * Same signed-area test as in MWT_modificado: positive for a counter-clockwise turn, 0 when
     * collinear.
     */
    private static double testTriangulo(Punto p1, Punto p2, Punto p3){
        double x1 = p1.getX();
        double x2 = p2.getX();
        double x3 = p3.getX();
        double y1 = p1.getY();
        double y2 = p2.getY();
        double y3 = p3.getY();

        return x2*y3-y2*x3 - x1*y3+x1*y2 + y1*x3-y1*x2;
    }
}
