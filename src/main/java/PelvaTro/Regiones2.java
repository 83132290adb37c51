package PelvaTro;

import Sistema.Arista;
import Sistema.ListaAristas;
import Sistema.ListaPuntos;
import Sistema.Punto;

import java.awt.Polygon;
import java.util.ArrayList;
import java.util.List;

/**
 * Esta clase explica las regiones de la nube de puntos
 * Básicamente necesita las aristas( SIN INTERIOR) y el cierre que ya he hecho
 * Contiene bastantes métodos auxiliares que puede ser que no pertenezcan a las regiones, pero que por si acaso
 * que funciona no lo toques (SOY SPAGUETTI)
 *
 */
public class Regiones2{
    /**
     * Calcula las regiones a partir del cierre y las aristas
     *
     * Primero obtiene el cierre convexo ordenado y siempre coge un punto
     * superior izquierdo. Contiene métodos auxiliares que cogerán los puntos frontera
     * del interior de un polígono
     *
     * @param aristas
     * @param cierreOriginal
     * @return
     */

    public static List<ListaPuntos> obtenerRegiones(ListaAristas aristas, ListaAristas cierreOriginal){
        // The walk below removes edges as it goes, so it removes them from a clone rather than
        // from cierreOriginal.
        ListaAristas cierre=(ListaAristas)cierreOriginal.clone();

        // The first hull edge seeds the walk: both its ends are listed and the edge is dropped, so
        // p is the end the walk continues from.
        ListaPuntos puntos_cierre=new ListaPuntos();
        Arista a=cierre.get(0);
        puntos_cierre.add(a.getP1());
        Punto p=a.getP2();
        puntos_cierre.add(a.getP2());
        cierre.eliminar(0);
        int tam_cierre=cierre.size();
        //Primero obtengo el cierre ordenado y siempre empiezo desde el punto izquierda superior
        for(int indice=0;indice<tam_cierre;indice++){
            // Each step takes a remaining edge touching p, drops it and moves to its other end.
            // With n hull edges this runs n-1 times, so the last step arrives back at the starting
            // point. Both lookups give the same index because nothing changes between them.
            a=cierre.get(cierre.darAristaContienePunto(p));
            cierre.eliminar(cierre.darAristaContienePunto(p));
            if(a.getP1().equals(p)){
                p=a.getP2();
            }else{
                p=a.getP1();
            }
            puntos_cierre.add(p);
        }
        ListaPuntos copia_cierre=(ListaPuntos)puntos_cierre.clone();
        // The first point of the sorted copy becomes the start. Rotating left keeps the cyclic
        // order: with it at pos 2, [B,C,A,D] becomes [A,D,B,C] after two turns.
        copia_cierre.ordenar();
        p=copia_cierre.get(0);
        int pos=puntos_cierre.darPos(p);
        for(int i=0;i<pos;i++){
            p=puntos_cierre.get(0);
            puntos_cierre.eliminarElemento(0);
            puntos_cierre.add(p);
        }


        Punto p1=puntos_cierre.get(0);
        Punto pa=puntos_cierre.get(1);
        Punto pb=puntos_cierre.get(puntos_cierre.size()-1);

        //Comprueba que el cierre es horario
        if(testTriangulo(p1,pa,pb)>0){
            // The reversed list keeps p1 first, then the rest from last to second, and ends with
            // p1 again to close it.
            ListaPuntos nueva=new ListaPuntos();
            nueva.addSinRestricciones(p1);
            for(int i=puntos_cierre.size()-1;i>0;i--){
                nueva.addSinRestricciones(puntos_cierre.get(i));
            }
            nueva.add(p1);
            puntos_cierre.vaciar();
            puntos_cierre=(ListaPuntos)nueva.clone();
        }

        List<ListaPuntos> regiones=new ArrayList<>();

        //Ahora empieza el trabajo pesado
        int inicio=0;

        // Each pass builds the region that starts at hull index inicio. The last index is handled
        // on its own, and any index past it, or a region that never leaves the hull, ends the loop.
        while(true ){
            if(inicio==puntos_cierre.size()-1){
                //Cuando es el último punto sólo necesito el punto inicial para cerrarlo, no necesito buscar otro diferente
                ListaPuntos reg_actual=obtenerRegionActual(aristas, puntos_cierre,inicio);
                regiones.add(reg_actual);
                break;
            }else if(inicio>puntos_cierre.size()-1){
                break;
            }
            ListaPuntos reg_actual=obtenerRegionActual(aristas, puntos_cierre,inicio);
            regiones.add(reg_actual);

            //En caso de que el número sea más grande se vuelve a empezar
            int inicio_actual=inicio;
            for (int i=0;i<reg_actual.size();i++){
                Punto pi=reg_actual.get(i);
                Punto psiguiente;
                if(i==reg_actual.size()-1){
                    psiguiente=reg_actual.get(0);
                }else{
                    psiguiente=reg_actual.get(i+1);
                }
                // The next start moves forward by the position, within the region, of the first
                // point where the region leaves the hull: its successor (the first point, for the
                // last) is not the following hull point. If there is none, the walk is over.
                if(!puntos_cierre.get((puntos_cierre.darPos(pi)+1)%puntos_cierre.size()).equals(psiguiente)){
                    inicio+=i;
                    break;
                }
            }
            if(inicio==inicio_actual){
                break;
            }
        }
        //Necesario eliminar las regiones parecidas que van saliendo,
        List<ListaPuntos> reg_nueva=new ArrayList<>();
        // Keeps only the first of each group of regions that are equal by ListaPuntos.equals, in
        // their original order.
        for(int i=0;i<regiones.size();){
            ListaPuntos reg=regiones.get(i);
            boolean hay_igual=false;
            for(int j=0;j<reg_nueva.size();j++){
                if(reg_nueva.get(j).equals(reg)){
                    hay_igual=true;
                }
            }
            if(!hay_igual){
                reg_nueva.add(reg);
            }
            i++;
        }
        return reg_nueva;
    }

    /**
     * Método que a partir del punto del cierre, obtiene una región que es necesario para triangular
     *
     *
     * Consiste en coger un punto inicial, uno final, un triangulo al lado y el siguiente punto,
     * con este trio se generan más trios y el menor es el ganador para poner en la triangulación
     * @param aristas
     * @param puntos_cierre
     * @param inicio
     * @return
     */
    private static ListaPuntos obtenerRegionActual(ListaAristas aristas, ListaPuntos puntos_cierre, int inicio) {
        ListaPuntos salida=new ListaPuntos();
        int anterior=inicio,actual;
        //Para cuando vaya a salirme del rango me pongo arriba del todo

        if(inicio+1==puntos_cierre.size()){
            actual=0;
        }else{
            actual=inicio+1;
        }
        salida.add(puntos_cierre.get(inicio));
        salida.add(puntos_cierre.get(actual));
        Punto p_inicio=puntos_cierre.get(inicio);
        Punto p_actual=puntos_cierre.get(actual);
        // anterior equals inicio, so the first fan is taken around the hull edge from inicio to
        // actual.
        Punto p_anterior=puntos_cierre.get(anterior);

        //Bucle para cuando sale
        boolean parar=false;
        // Each turn picks one neighbour of the edge (p_anterior, p_actual), appends its third
        // point and slides the edge forward. The loop ends only at p_inicio, so the region ends
        // with its start repeated.
        while(!parar) {
            ListaTriangulos triangulos=obtenerTriangulosVecinos(aristas,puntos_cierre,p_anterior,p_actual);
            int pos_t=calcularSiguientePunto(salida,p_actual,p_anterior,triangulos);
            //Ya he calculado el punto
            Triangulo t=triangulos.get(pos_t);
            Punto p3=t.darP3();
            salida.add(p3);
            if(p3.equals(p_inicio)){
                parar=true;
            }else{
                p_anterior=(Punto)p_actual.clone();
                p_actual=(Punto)p3.clone();
            }
        }
        return salida;
    }

    /**
     * Haces todo tipo de comprobaciones, desde si todos es positivo, existe un negativo etc etc
     *
     * El punto elegido, no debe tener ningún punto dentro y ninguna arista que se cruce con ellos.
     *
     * @param puntos
     * @param p_actual
     * @param p_anterior
     * @param triangulos
     * @return
     */
    public static int calcularSiguientePunto(ListaPuntos puntos,Punto p_actual,Punto p_anterior,ListaTriangulos triangulos){
        //Si sólo queda un triangulo fino
        if(triangulos.size()==1){
            return 0;
        }
        //Todo a positivo
        if(triangulos.todosPositivos()){
            return comprobarPositivo(p_actual,p_anterior,triangulos);
        }
        // Only non-positive candidates remain. The returned index refers to this reduced list,
        // which is the same list the caller indexes.
        triangulos.eliminarPositivos();
        //Buscar el punto que no cruce ninguna arista y no tenga nada dentro para las comprobaciones
        for(int i=0;i<triangulos.size();i++){
                // Edges go from p_actual to every other candidate. Candidate i wins if its edge to
                // p_anterior crosses none of them (cruza negative) and no other candidate lies
                // inside its triangle with p_anterior and p_actual.
                ListaAristas comprobar_a=new ListaAristas();
                ListaPuntos comprobar_p=new ListaPuntos();
                //Como tengo que comprobar que las aristas no cruzan, sólo las añado
                for(int j=0;j<triangulos.size();j++){
                    if(i!=j){
                        Arista a=new Arista(p_actual,triangulos.get(j).darP3());
                        comprobar_a.add(a);
                        Punto p=triangulos.get(j).darP3();
                        comprobar_p.add(p);
                    }
                }
                Arista a=new Arista(triangulos.get(i).darP3(),p_anterior);
                if(comprobar_a.cruza(a)<0 && !hayPuntoDentro(p_anterior,p_actual,i,triangulos,comprobar_p)){
                    return i;
                }
        }
        // With no winner the first remaining candidate is used.
        return 0;
    }

    /**
     * Comprueba que todos los triangulos es positivo
     *
     * El camino es que genera un polígono coge un punto i diferente ca vez y establece una arista que debe unir este punto
     * con justamente el punto anterior. En el caso de que no cruce ninguna arista entonces es válido
     *
     * En el caso de que punto dentro del nuevo polígono creado se genera un error en el que no deja escoger el mejor punto
     */
    private static int comprobarPositivo(Punto p_actual, Punto p_anterior, ListaTriangulos triangulos) {
        // xAct is emptied and refilled for each candidate.
        ListaAristas xAct=new ListaAristas();
        for(int i=0;i<triangulos.size();i++){
            xAct.vaciar();
            Punto xi=triangulos.get(i).darP3();
            Arista a=new Arista(p_anterior,xi);
            for(int j=0;j<triangulos.size();j++){
                if(i!=j){
                    Punto xj=triangulos.get(j).darP3();
                    Arista a2=new Arista(xj,p_actual);
                    xAct.add(a2);
                }
            }
            // Triangle formed by candidate xi, p_actual and p_anterior, in Polygon's integer
            // coordinates.
            Polygon pol=new Polygon();
            pol.addPoint(xi.getX(),xi.getY());
            pol.addPoint(p_actual.getX(),p_actual.getY());
            pol.addPoint(p_anterior.getX(),p_anterior.getY());
            boolean comprobar=true;
            for(int j=0;j<xAct.size();j++){
                ListaAristas cruza=new ListaAristas();
                cruza.add(xAct.get(j));
                // Another candidate xj rejects i when its edge to p_actual does not cross
                // p_anterior–xi and xj lies outside this triangle. The first candidate not
                // rejected wins, otherwise 0.
                if(cruza.cruza(a)<0 && !pol.inside(xAct.get(j).getP1().getX(),xAct.get(j).getP1().getY() )){
                    comprobar=false;
                }
            }
            if(comprobar){
                return i;
            }
        }
        return 0;
    }

    /**
     * Método complementario para calcularSiguientePunto().
     *
     * Objetivo: comprobar si alguno de los puntos de comprobar_p queda dentro del triángulo
     * formado por p_anterior, p_actual y el tercer punto del triángulo i
     *
     * Cuidado con uq el uso de las aristas. Sólo me ha dado problemas aquí, lo podría haber echo con puntos y problemas
     *
     * @param p_anterior
     * @param p_actual
     * @param i
     * @param triangulos
     * @param comprobar_p
     * @return
     */
    private static boolean hayPuntoDentro(Punto p_anterior,Punto p_actual,int i, ListaTriangulos triangulos, ListaPuntos comprobar_p) {
       // Polygon.inside follows the java.awt Shape insideness rule, so a point lying exactly on an
       // edge counts as inside only on some sides.
       Polygon pol=new Polygon();
       pol.addPoint(p_anterior.getX(),p_anterior.getY());
       pol.addPoint(p_actual.getX(),p_actual.getY());
       pol.addPoint(triangulos.get(i).darP3().getX(),triangulos.get(i).darP3().getY());
        for(int j=0;j<comprobar_p.size();j++){
           if( pol.inside( comprobar_p.get(j).getX(),comprobar_p.get(j).getY()) ){
               //Significa que al menos hay un punto dentro
               return true;
           }
        }
        return false;
    }

    /**
     * Devuelve todos los triangulos vecinos a uno dado
     *
     * El funcionamiento es simple, ya puedo tener el punto dos puntos iniciales.
     * A partir de uno de estos 2 puntos busco un triangulo que contenga el punto.
     * Cogiendo el punto superior que es el que no contenga el p1 o p2 hasta que no se encuentre nada
     * @param aristasOriginal
     * @param puntos_cierre
     * @param p_ant
     * @param p
     * @return
     */
    public static ListaTriangulos obtenerTriangulosVecinos(ListaAristas aristasOriginal,ListaPuntos puntos_cierre, Punto p_ant, Punto p) {
        // Edges are removed as they are used, so a clone is consumed instead of aristasOriginal.
        ListaAristas aristas=(ListaAristas)aristasOriginal.clone();
        ListaTriangulos triangulos=new ListaTriangulos();
        //Elimino el primero para que no me lo rencuentre luego
        Arista a=new Arista(p,p_ant);
        // The edge (p, p_ant) is removed first so it is not returned as its own neighbour.
        int pos_arista=aristas.esta2(a);
        aristas.eliminar(pos_arista);

        boolean parar=false;
        while(!parar){
            // Every other edge touching p gives one entry with its far end as p3, until no edge
            // touching p remains. The triangle is just p_ant, p and that end.
            int pos_nueva_arista=aristas.darAristaContienePunto(p);
            Punto p3;
            if(pos_nueva_arista<0){
                parar=true;
            }else {
                if(aristas.get(pos_nueva_arista).getP1().equals(p)){
                     p3=aristas.get(pos_nueva_arista).getP2();
                }else{
                    p3=aristas.get(pos_nueva_arista).getP1();
                }
                Triangulo t=new Triangulo(p_ant,p,p3);
                triangulos.add(t);
                aristas.eliminar(pos_nueva_arista);
            }
        }
        return triangulos;
    }



    /**
     * Twice the signed area of p1, p2, p3. Coordinates are widened to double before multiplying,
     * so the products cannot overflow int. Example: (0,0),(1,0),(0,1) gives 1, and swapping two
     * points gives -1.
     */
    private static double testTriangulo(Punto p1,Punto p2,Punto p3){
        /*
        x1: x2y3 - y2x3
        x2: x3y1 - y3x1
        x3: x1y2 - y1x2
        */
        double x1=p1.getX();
        double x2=p2.getX();
        double x3=p3.getX();
        double y1=p1.getY();
        double y2=p2.getY();
        double y3=p3.getY();
        return x2*y3-y2*x3-x1*y3+x1*y2+y1*x3-y1*x2;
    }

}
