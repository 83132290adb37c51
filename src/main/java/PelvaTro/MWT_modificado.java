/*
 * Computes a minimum-weight triangulation of a point chain by dynamic programming and returns the
 * closing edges that lie in a region, plus the diagonals it chooses. calcular fills the static
 * matrices L (best cost per index pair) and S (chosen split vertex). It filters candidates with
 * esAristaValida and esTrianguloValido and weighs triangles with perimetro, then recovers
 * diagonals from S through the recursive calcularAristas. Indices into L and S are 1-based and
 * pass through obtenerPosUnica, so repeated points share one row and column. When paso_a_paso is
 * set, each step is also logged to acciones with snapshots of both matrices. L and S are static,
 * so each calcular call replaces what a previous call left there.
 */
package PelvaTro;

import Acciones.A_aristaInvalida;
import Acciones.A_matriz;
import Acciones.A_regionPoligono;
import Acciones.A_subregion;
import Acciones.Acciones;
import Acciones.ListaAcciones;

import Sistema.Arista;
import Sistema.ListaAristas;
import Sistema.ListaPuntos;
import Sistema.Punto;

import java.awt.Polygon;
import java.awt.geom.Point2D;

public class MWT_modificado {

    /**
     * Cost table: L[i][j] holds the least total perimeter found for the chain from point i to
     * point j, or Integer.MAX_VALUE when no valid triangle has reached that pair.
     */
    private static int[][] L;
    /**
     * Split table: S[i][j] is the apex k of the cheapest triangle on (i, j), and 0 means none was
     * chosen, which ends the rebuild in calcularAristas.
     */
    private static int[][] S;

    public static ListaAristas calcular(boolean paso_a_paso, ListaPuntos puntos, Acciones acciones, ListaPuntos region, ListaAristas poligono) {
        ListaAristas salida = new ListaAristas();
        int tam = puntos.size();
        // One extra row and column let 1-based indices 1..tam be used directly; row and column 0
        // are never written by the loops below.
        L = new int[tam + 1][tam + 1];
        S = new int[tam + 1][tam + 1];

        //Implementar MWT
        poligono = aristasCierre(puntos);
        // At this point poligono holds the closing edges of puntos, not the caller's argument.
        // Adjacent pairs form no triangle and cost nothing; a new int array already holds 0, so
        // this only makes that base case explicit.
        for(int i = 1; i < tam; i++){
            L[i][i+1] = 0;
        }

        // Records the starting state of both matrices before any chain is processed.
        if(paso_a_paso){
            ListaAcciones l_accion = new ListaAcciones();
            l_accion.add(new A_matriz(true, L, tam + 1, 0, 0, 0, 0, 0, 0));
            l_accion.add(new A_matriz(false, S, tam + 1, 0, 0, 0, 0, 0, 0));
            acciones.add("Iniciar matriz", poligono, l_accion);
        }

        // Chains are processed by increasing length l = j - i, so every L[i][k] and L[k][j] read
        // below belongs to a shorter chain and is already final. For tam = 5, l runs from 2 to 4
        // and the last pass handles only i = 1, j = 5.
        for(int l = 2; l < tam; l++){
            for(int i = 1; i <= tam-l; i++){
                int j = i + l;
                // Through obtenerPosUnica, a repeated point reuses the row or column of its first
                // occurrence, so both occurrences read and write the same cell.
                int i_nueva = obtenerPosUnica(puntos, i);
                int j_nueva = obtenerPosUnica(puntos, j);

                // A zero cell has no result yet and starts at MAX_VALUE; a positive value, left by
                // an earlier pair mapped to the same cell, is kept so the minimum spans both.
                if(L[i_nueva][j_nueva] <= 0) L[i_nueva][j_nueva] = Integer.MAX_VALUE;
                if(esAristaValida(i, j, puntos, poligono, region)){

                    // Every interior index k is tried as the apex of a triangle on the chord (i,
                    // j).
                    for(int k = i+1; k <= j-1; k++){
                        int k_nueva = obtenerPosUnica(puntos, k);
                        if(esTrianguloValido(i_nueva, j_nueva, k_nueva, poligono, puntos, region)){
                            // The cost of a split is both sub-chains plus the triangle weight. For
                            // example, L[i][k]=50, L[k][j]=0 and a weight of 25 give 75.
                            // The sum is taken in long, so a MAX_VALUE entry keeps x at MAX_VALUE.
                            int x = (int) Math.min(Integer.MAX_VALUE, (long) L[i_nueva][k_nueva] + L[k_nueva][j_nueva] + perimetro(i_nueva, j_nueva, k_nueva, puntos));
                            if(x < 0) x = Integer.MAX_VALUE;
                            // The test uses <=, so on equal cost the later k replaces the earlier
                            // one in S.
                            if(x <= L[i_nueva][j_nueva]){
                                L[i_nueva][j_nueva] = x;
                                S[i_nueva][j_nueva] = k_nueva;

                                // The logged triangle uses the original indices i, j, k rather
                                // than the mapped ones, so it shows the points at their own list
                                // positions.
                                if(paso_a_paso){
                                    ListaAcciones l_accion = new ListaAcciones();
                                    ListaPuntos nueva = new ListaPuntos();
                                    nueva.add(puntos.get(i-1));
                                    nueva.add(puntos.get(j-1));
                                    nueva.add(puntos.get(k-1));
                                    l_accion.add(new A_regionPoligono(nueva));
                                    l_accion.add(new A_matriz(true, L, tam + 1, i, j, i, k, k, j));
                                    l_accion.add(new A_matriz(false, S, tam + 1, i, j, 0, 0, 0, 0));
                                    acciones.add("Triángulo válido. (i=" + i + ", j=" + j+", k=" + k + ")", poligono, l_accion);
                                }
                            }
                            else{
                                // Logged only: the triangle is valid but costs more than the
                                // current L entry, so neither matrix changes.
                                if(paso_a_paso){
                                    ListaAcciones l_accion = new ListaAcciones();
                                    ListaPuntos nueva = new ListaPuntos();
                                    nueva.add(puntos.get(i-1));
                                    nueva.add(puntos.get(j-1));
                                    nueva.add(puntos.get(k-1));
                                    l_accion.add(new A_regionPoligono(nueva));
                                    l_accion.add(new A_matriz(true, L, tam + 1, 0, 0, 0, 0, 0, 0));
                                    l_accion.add(new A_matriz(false, S, tam + 1, 0, 0, 0, 0, 0, 0));
                                    acciones.add("Triángulo válido. (i=" + i + ", j=" + j + ", k=" + k + "). No actualizar las matrices", poligono, l_accion);
                                }
                            }
                        }
                        else{
                            // Logged only: the triangle fails esTrianguloValido and is shown as an
                            // A_subregion.
                            if(paso_a_paso){
                                ListaAcciones l_accion = new ListaAcciones();
                                ListaPuntos nueva = new ListaPuntos();
                                nueva.add(puntos.get(i-1));
                                nueva.add(puntos.get(j-1));
                                nueva.add(puntos.get(k-1));
                                l_accion.add(new A_subregion(nueva));
                                l_accion.add(new A_matriz(true, L, tam + 1, 0, 0, 0, 0, 0, 0));
                                l_accion.add(new A_matriz(false, S, tam + 1, 0, 0, 0, 0, 0, 0));
                                acciones.add("Triángulo inválido. (i=" + i + ", j=" + j + ", k=" + k + ")", poligono, l_accion);
                            }
                        }
                    }
                }
                else{
                    // When the chord (i, j) itself is invalid no k is tried, so the cell stays at
                    // MAX_VALUE and S at 0 unless an earlier equal pair set them.
                    if(paso_a_paso){
                        ListaAcciones l_accion = new ListaAcciones();
                        l_accion.add(new A_aristaInvalida(new Arista(puntos.get(i-1), puntos.get(j-1))));
                        l_accion.add(new A_matriz(true, L, tam + 1, 0, 0, 0, 0, 0, 0));
                        l_accion.add(new A_matriz(false, S, tam + 1, 0, 0, 0, 0, 0, 0));
                        acciones.add("Arista inválida. (i=" + i + ", j=" + j + ")", poligono, l_accion);
                    }
                }
            }
        }

        if(paso_a_paso){
            ListaAcciones l_accion = new ListaAcciones();
            l_accion.add(new A_matriz(true, L, tam + 1, 0, 0, 0, 0, 0, 0));
            l_accion.add(new A_matriz(false, S, tam + 1, 0, 0, 0, 0, 0, 0));
            acciones.add("Calcular aristas a partir de S", poligono, l_accion);
        }

        // The output starts from the closing edges; the pruning below drops those with an endpoint
        // outside region.
        salida.fusionar(poligono);
        int i = 1;
        int j = puntos.size();

        // The rebuild starts at the full chain (1, tam), mapped like the DP indices so that it
        // reads the cell the DP actually wrote.
        j = obtenerPosUnica(puntos, j);

        //Poda de aristas que se salen de la región
        ListaAristas eliminadas = new ListaAristas();
        // The loop walks a clone because it deletes from salida; the position esta2 reports is the
        // one removed.
        ListaAristas salida_copia = (ListaAristas)salida.clone();
        for(int indice = 0; indice < salida_copia.size(); indice++){
            Arista a = salida_copia.get(indice);
            Punto p1 = a.getP1();
            Punto p2 = a.getP2();
            if(!region.estaPunto(p1) || !region.estaPunto(p2)){
                eliminadas.add(a);
                int pos = salida.esta2(a);
                salida.eliminar(pos);
            }
        }

        //Ramas
        ComprobarAristas comprobar = new ComprobarAristas(puntos.size(), salida, puntos);

        // Closing edges with an endpoint outside region, just pruned from salida, are registered
        // in comprobar through addRama using their mapped indices.
        for(int indice = 0; indice < poligono.size(); indice++){
            Arista a = poligono.get(indice);
            Punto p1 = a.getP1();
            Punto p2 = a.getP2();
            if(!region.estaPunto(p1) || !region.estaPunto(p2)){
                int posi = puntos.darPos(p1);
                int posj = puntos.darPos(p2);
                posi = obtenerPosUnica(puntos, posi);
                posj = obtenerPosUnica(puntos, posj);
                comprobar.addRama(posi, posj);
            }
        }

        // Diagonals recovered from S are recorded in comprobar rather than in salida; the loop
        // below turns each recorded pair into an edge.
        calcularAristas(i, j, puntos, salida, S, acciones, paso_a_paso, comprobar);

        //Añadir a la salida las aristas registradas en comprobar
        for(int indice = 0; indice < comprobar.size(); indice++){
            int x = comprobar.getI(indice);
            int y = comprobar.getJ(indice);
            // The pairs stored in comprobar are 1-based like the DP indices, hence the -1 when
            // fetching points.
            Arista a = new Arista(puntos.get(x-1), puntos.get(y-1));
            salida.add(a);
        }
        
        return salida;
    }

    /**
     * Recursively reads S to recover the diagonals of the chosen triangulation for the pair (i,
     * j), storing accepted pairs in comprobar.
     */
    private static void calcularAristas(int i, int j, ListaPuntos puntos, ListaAristas salida, int[][] S, Acciones acciones, boolean paso_a_paso, ComprobarAristas comprobar){
        int tam = puntos.size();
        // S is filled only for i < j, so the pair is put in that order; recursive calls pass (k,
        // i) with k > i.
        if(i > j){
            int a = i;
            i=j;
            j=a;
        }
        int k = S[i][j];
        // A zero entry marks a pair with no chosen triangle, such as adjacent points, and ends
        // this branch.
        if(k == 0) return;

        int x1 = k;
        int y1 = i;
        int x2 = k;
        int y2 = j;

        boolean insertado1 = false;
        boolean insertado2 = false;
        // Each side (k, i) and (k, j) is kept only when comprobar reports it neither present nor
        // crossing; both checks run before any recursion, so the second side is tested after the
        // first was added.
        if(!comprobar.esta(x1,y1) && !comprobar.cruza(puntos, x1, y1)){
            comprobar.add(x1, y1);
            insertado1 = true;
        }

        if(!comprobar.esta(x2,y2) && !comprobar.cruza(puntos, x2, y2)){
            comprobar.add(x2, y2);
            insertado2 = true;
        }

        // Recursion follows only newly inserted sides, so a pair already in comprobar is never
        // expanded twice, which also bounds the recursion.
        if(insertado1){
            if(paso_a_paso){
                ListaAcciones l_accion = new ListaAcciones();
                l_accion.add(new A_matriz(true, L, tam + 1, 0, 0, 0, 0, 0, 0));
                l_accion.add(new A_matriz(false, S, tam + 1, 0, 0, i, j, 0, 0));
                acciones.add("Calculando aristas a partir de S. (i=" + i + ", j=" + j + ")", salida, l_accion);
            }

            calcularAristas(x1,y1, puntos, salida, S, acciones, paso_a_paso, comprobar);
        }

        if(insertado2){
            if(paso_a_paso){
                ListaAcciones l_accion = new ListaAcciones();
                l_accion.add(new A_matriz(true, L, tam + 1, 0, 0, 0, 0, 0, 0));
                l_accion.add(new A_matriz(false, S, tam + 1, 0, 0, i, j, 0, 0));
                acciones.add("Calculando aristas a partir de S. (i=" + i + ", j=" + j + ")", salida, l_accion);
            }

            calcularAristas(x2,y2, puntos, salida, S, acciones, paso_a_paso, comprobar);
        }
    }

    /**
     * Triangle weight is its perimeter, the sum of the side lengths, truncated to int. For
     * (0,0),(3,0),(0,4) it is 3 + 4 + 5 = 12. Indices are 1-based.
     */
    private static int perimetro(int i, int j, int k, ListaPuntos puntos){
        Punto pi = puntos.get(i-1);
        Punto pj = puntos.get(j-1);
        Punto pk = puntos.get(k-1);

        // Point2D.Float.distance and Point2D.Double.distance are the same static method inherited
        // from Point2D, computed in double.
        double dis1 = Point2D.Float.distance(pi.getX(), pi.getY(), pj.getX(), pj.getY());
        double dis2 = Point2D.Double.distance(pi.getX(), pi.getY(), pk.getX(), pk.getY());
        double dis3 = Point2D.Float.distance(pj.getX(), pj.getY(), pk.getX(), pk.getY());

        return (int)(dis1 + dis2 + dis3);
    }
    
    /**
     * Builds n edges for n points: each consecutive pair, then first to last, closing the chain.
     * For points A, B, C it gives AB, BC, AC.
     */
    private static ListaAristas aristasCierre(ListaPuntos puntos){
        ListaAristas salida = new ListaAristas();
        for(int i = 0; i < puntos.size()-1; i++){
            Arista a = new Arista(puntos.get(i), puntos.get(i+1));
            salida.add(a);
        }
        
        Arista a = new Arista(puntos.get(0), puntos.get(puntos.size()-1));
        salida.add(a);
        return salida;
    }

    /**
     * Decides whether the chord between 1-based points i and x may be used.
     */
    private static boolean esAristaValida(int i, int x, ListaPuntos puntos, ListaAristas aristas, ListaPuntos region){
        i--;
        x--;

        Punto pi = puntos.get(i);
        Punto px = puntos.get(x);

        // copia holds aristas without duplicate edges (as judged by esta) and serves only for the
        // crossing test.
        ListaAristas copia = new ListaAristas();
        for(int j = 0; j < aristas.size(); j++){
            if(!copia.esta(aristas.get(j))) copia.add(aristas.get(j));
        }

        Arista a = new Arista(puntos.get(i), puntos.get(x));
        // A chord that is already a closing edge is accepted before any geometric test.
        if(aristas.esta(a)) return true;

        if(pi.equals(px)) return false;
        
        // A non-negative cruza result means some edge of copia crosses the chord, which rejects
        // it.
        if(copia.cruza(a) >= 0) return false;

        // A chord touching a point outside region is accepted without the angle test below.
        if(!region.estaPunto(pi)) return true;
        if(!region.estaPunto(px)) return true;

        int tam = puntos.size();
        // Neighbour indices of pi in list order, wrapping at both ends: for tam = 5 and i = 0,
        // imenos1 is 4 and imas1 is 1.
        int imenos1 = ((i - 1) + tam) % tam;
        int imas1 = (i + 1) % tam;
        Punto pimenos1 = puntos.get(imenos1);
        Punto pimas1 = puntos.get(imas1);

        // The walk skips points outside region; pi itself is in region, so it stops at the latest
        // when it wraps back to pi.
        while(!region.estaPunto(pimenos1)){
            imenos1 = ((imenos1 - 1) + tam) % tam;
            pimenos1 = puntos.get(imenos1);
        }
        // A neighbour equal to pi or px would give a degenerate turn, so the index moves one step
        // further.
        if(pi.equals(pimenos1) || px.equals(pimenos1)){
            imenos1 = ((imenos1 - 1) + tam) % tam;
            pimenos1 = puntos.get(imenos1);
        }
        while(!region.estaPunto(pimas1)){
            imas1 = (imas1 + 1) % tam;
            pimas1 = puntos.get(imas1);
        }
        if(pi.equals(pimas1) || px.equals(pimas1)){
            imas1 = (imas1 + 1) % tam;
            pimas1 = puntos.get(imas1);
        }
        
        // o1 is the turn previous neighbour, pi, px; o2 is the turn px, next neighbour, pi; only
        // their signs are used.
        double orientacion1 = testTriangulo(pimenos1, pi, px);
        double orientacion2 = testTriangulo(px, pimas1, pi);
        
        
        // A collinear turn on either side rejects the chord.
        if(orientacion1 == 0 || orientacion2 == 0){
            System.out.println("Aquiiiiiiiiii!!!!!!!!!!!!!!!");
            return false;
        }
        
        // Opposite signs settle the case: positive o1 with negative o2 rejects, negative o1 with
        // positive o2 accepts.
        if(orientacion1 >= 0 && orientacion2 <= 0) return false;
        
        
        if(orientacion1 <= 0 && orientacion2 >= 0) return true;
        
        // When both turns share a sign, the turn at pi between its two neighbours decides, and a
        // positive value accepts.
        if(testTriangulo(pimenos1, pi, pimas1) > 0) return true;
        
        return false;
    }
    
    /**
     * Returns twice the signed area of p1, p2, p3, equal to (x2-x1)(y3-y1) - (y2-y1)(x3-x1):
     * positive for a counter-clockwise turn with y upward, 0 when collinear. For (0,0), (1,0),
     * (0,1) it gives 1.
     */
    private static double testTriangulo(Punto p1, Punto p2, Punto p3){
        double x1 = p1.getX();
        double x2 = p2.getX();
        double x3 = p3.getX();
        double y1 = p1.getY();
        double y2 = p2.getY();
        double y3 = p3.getY();
        
        return  x2*y3-y2*x3 - x1*y3+x1*y2 + y1*x3-y1*x2;
    }
    
    /**
     * Accepts the triangle with 1-based corners i, j, k only if it passes every test below in
     * turn.
     */
    private static boolean esTrianguloValido(int i, int j, int k , ListaAristas aristas, ListaPuntos puntos, ListaPuntos region){
        i--;
        j--;
        k--;
        
        Arista a1 = new Arista(puntos.get(i), puntos.get(j));
        Arista a2 = new Arista(puntos.get(i), puntos.get(k));
        Arista a3 = new Arista(puntos.get(j), puntos.get(k));
        
        // A side that is not already a closing edge must cross none of them.
        if(!aristas.esta(a1) && aristas.cruza(a1) >= 0 ) return false;
        if(!aristas.esta(a2) && aristas.cruza(a2) >= 0) return false;
        if(!aristas.esta(a3) && aristas.cruza(a3) >= 0) return false;
        // Indices go back to 1-based because esAristaValida subtracts 1 itself.
        if(!esAristaValida(i+1, k+1, puntos, aristas, region) || !esAristaValida(j+1, k+1, puntos, aristas, region)) return false;
        Punto pi = puntos.get(i);
        Punto pj = puntos.get(j);
        Punto pk = puntos.get(k);
        
        // The triangle is rejected if alineados reports true for any of the six vertex orders.
        if(pi.alineados(pj, pk)) return false;
        if(pi.alineados(pk, pj)) return false;
        if(pj.alineados(pi, pk)) return false;
        if(pj.alineados(pk, pi)) return false;
        if(pk.alineados(pj, pi)) return false;
        if(pk.alineados(pi, pj)) return false;
        // java.awt.Polygon takes int coordinates, so containment is tested on integer point
        // positions.
        Polygon p = new Polygon();
        p.addPoint(puntos.get(i).getX(), puntos.get(i).getY());
        p.addPoint(puntos.get(j).getX(), puntos.get(j).getY());
        p.addPoint(puntos.get(k).getX(), puntos.get(k).getY());
        
        ListaPuntos nueva = new ListaPuntos();
        for(int indice = 0; indice < puntos.size(); indice++){
            nueva.add(puntos.get(indice));
        }
        
        
        //Ningún otro punto puede quedar dentro del triángulo
        for(int indice = 0; indice < nueva.size(); indice++){
            // Points equal to a vertex fall into the empty branch and are skipped; any other point
            // that Polygon.inside reports rejects the triangle.
            if(puntos.get(i).equals(nueva.get(indice)) || puntos.get(j).equals(nueva.get(indice)) || puntos.get(k).equals(nueva.get(indice)));
            else if(p.inside(nueva.get(indice).getX(), nueva.get(indice).getY())) return false;
        }
        return true;
    }
    
    /**
     * Returns the 1-based position of the first point equal to the one at 1-based pos. For the
     * list A, B, A, pos 3 gives 1 and pos 2 gives 2.
     */
    private static int obtenerPosUnica(ListaPuntos puntos, int pos){
        pos--;
        for(int i = 0; i < pos; i++){
            if(puntos.get(pos).equals(puntos.get(i))) return i+1;
        }
        return pos+1;
    }
    
    
}
