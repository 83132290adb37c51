/*
 * Computes a minimum weight triangulation of a polygon whose vertices are given in boundary order,
 * with triangle perimeter as the weight, by dynamic programming over vertex ranges. calcular fills
 * the shared static tables L and S by increasing gap. It consults esAristaValida and
 * esTrianguloValido against the polygon sides built by aristasCierre, then calcularAristas walks S
 * recursively from the full range 1..n to collect diagonals. In step-by-step mode each decision is
 * also appended to acciones with snapshots of L and S and indices into txtMWT's pseudocode.
 * Because the tables are static, each call to calcular replaces them.
 */
package BraleVo;

import Acciones.A_algoritmos;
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

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * Algoritmo de Triangulación Optima: Minimum Weight Triangulation (MWT)
 */
public class MWT {
      /**
       * Dynamic-programming table with 1-based indices: L[i][j] is the least total perimeter found
       * for triangulating the vertex range i..j, or Integer.MAX_VALUE when no valid triangulation
       * was found for that range.
       */
      private static int [][] L;    //matriz L
      /**
       * S[i][j] holds the apex k chosen together with L[i][j]; 0 means no triangle was chosen,
       * which calcularAristas treats as the end of the recursion.
       */
      private static int [][] S;  // matriz S
      /**
       * Indices 0, 4 and 17 into txtMWT's pseudocode, which are its three section headings; passed
       * with every A_algoritmos action.
       */
      private static List<Integer> comentarios;

      /**
       * Returns the polygon sides merged with the diagonals read back from S; puntos must list the
       * vertices in boundary order, and acciones is only written to when paso_a_paso is true.
       */
      public static ListaAristas calcular(boolean paso_a_paso, ListaPuntos puntos, Acciones acciones) {

            comentarios=new ArrayList<Integer>();
            comentarios.add(0);
            comentarios.add(4);
            comentarios.add(17);

            ListaAristas salida = new ListaAristas();

            int tam = puntos.size(); //tamanio de la lista

            // One extra row and column so the 1-based vertex numbers 1..n index directly; row and
            // column 0 are never written here.
            L = new int[tam+1][tam+1];
            S = new int[tam+1][tam+1];

            //Insertar aristas cierre poligono
            ListaAristas poligono = aristasCierre(puntos);

            int i, j, x;

            //Inicializar matriz
            for (i=1; i<=tam-1; i++) {
                  // Adjacent vertices form a polygon side with no triangle, so their cost is 0;
                  // Java already zero-fills new int arrays, so this only makes the base case
                  // explicit.
                  L[i][i+1] = 0;
            }

            if (paso_a_paso) {
                  ListaAcciones l_accion= new ListaAcciones();
                  l_accion.add( new A_matriz (true, L, tam+1, 0, 0, 0, 0, 0, 0));
                  l_accion.add( new A_matriz (false, S, tam+1, 0, 0, 0, 0, 0, 0));
                  // Indices 1 and 2 match the initialisation loop lines of the pseudocode in
                  // txtMWT.
                  List<Integer> seleccionados=new ArrayList<Integer>();
                  seleccionados.add(1);
                  seleccionados.add(2);
                  l_accion.add( new A_algoritmos(seleccionados, comentarios));
                  acciones.add("Iniciar matriz", poligono, l_accion);
            }


            //Calcular matriz L y S
            for (int l = 2; l<tam; ++l) {
                // Gap l grows from 2, so every L[i][k] and L[k][j] read for i<k<j has a smaller
                // gap and is already final; with n=5, l=2 handles (1,3), (2,4), (3,5) and l=4
                // handles only (1,5).
                for (i=1; i<=tam-l; ++i) {
                    j = i + l;
                    // Stays at MAX_VALUE when the edge is invalid or no apex gives a finite sum,
                    // which leaves S[i][j] at 0.
                    L[i][j] = Integer.MAX_VALUE;
                    if (esAristaValida(i, j, puntos, poligono)) {
                        for (int k = i+1; k<=j-1; ++k) {
                            if ( esTrianguloValido(i, j, k, poligono, puntos) ) {
                                // Weight of triangle (i,j,k) plus the best weights already found
                                // on both sides of it; a side left at MAX_VALUE keeps x there.
                                x = (int) Math.min(Integer.MAX_VALUE, (long) L[i][k] + L[k][j] + perimetro(i, j, k, puntos));
                                // The strict comparison keeps the first k reaching the lowest
                                // weight when several apexes tie.
                                if (x < L[i][j]) {
                                    L[i][j] = x;
                                    S[i][j] = k;
                                    if (paso_a_paso) {
                                          ListaAcciones l_accion= new ListaAcciones();
                                          ListaPuntos nueva=new ListaPuntos();
                                          nueva.add(puntos.get(i-1));
                                          nueva.add(puntos.get(j-1));
                                          nueva.add(puntos.get(k-1));
                                          l_accion.add(new A_regionPoligono(nueva));
                                          // The L snapshot gets the updated cell (i,j) and the two
                                          // cells (i,k) and (k,j) summed into x; indices 15, 14
                                          // and 13 match the S assignment, L assignment and
                                          // comparison lines of the pseudocode.
                                          l_accion.add( new A_matriz (true, L, tam+1, i, j, i, k, k, j));
                                          l_accion.add( new A_matriz (false, S, tam+1, i , j, 0, 0, 0, 0));
                                          List<Integer> seleccionados=new ArrayList<Integer>();
                                          seleccionados.add(15); seleccionados.add(14); seleccionados.add(13);
                                          l_accion.add(new A_algoritmos(seleccionados, comentarios));
                                          acciones.add("Triángulo válido. (i="+i+", j="+j+", k="+k+")", poligono, l_accion);
                                    }
                                } else {
                                    if( paso_a_paso) {
                                          ListaAcciones l_accion= new ListaAcciones();
                                          ListaPuntos nueva=new ListaPuntos();
                                          nueva.add(puntos.get(i-1));
                                          nueva.add(puntos.get(j-1));
                                          nueva.add(puntos.get(k-1));
                                          l_accion.add(new A_regionPoligono(nueva));
                                          // No cell coordinates are passed because neither table
                                          // changed; index 13 is the comparison line.
                                          l_accion.add( new A_matriz (true, L, tam+1, 0, 0, 0, 0, 0, 0));
                                          l_accion.add( new A_matriz (false, S, tam+1, 0 , 0, 0, 0, 0, 0));
                                          List<Integer> seleccionados=new ArrayList<Integer>();
                                          seleccionados.add(13);
                                          l_accion.add(new A_algoritmos(seleccionados, comentarios));
                                          acciones.add("Triángulo válido. (i="+i+", j="+j+", k="+k+"). No actualizar las matrices", poligono, l_accion);
                                    }
                                }

                            } else {
                              if( paso_a_paso) {
                                    ListaAcciones l_accion= new ListaAcciones();
                                    ListaPuntos nueva=new ListaPuntos();
                                    nueva.add(puntos.get(i-1));
                                    nueva.add(puntos.get(j-1));
                                    nueva.add(puntos.get(k-1));
                                    // A rejected triangle is recorded with A_subregion instead of
                                    // A_regionPoligono; index 11 is the triangle-validity line.
                                    l_accion.add(new A_subregion(nueva));
                                    l_accion.add( new A_matriz (true, L, tam+1, 0, 0, 0, 0, 0, 0));
                                    l_accion.add( new A_matriz (false, S, tam+1, 0 , 0, 0, 0, 0, 0));
                                    List<Integer> seleccionados=new ArrayList<Integer>();
                                    seleccionados.add(11);
                                    l_accion.add(new A_algoritmos(seleccionados, comentarios));
                                    acciones.add("Triángulo inválido. (i="+i+", j="+j+", k="+k+")", poligono, l_accion);
                              }
                            }
                        }
                    } else {
                        if ( paso_a_paso ) {
                            ListaAcciones l_accion= new ListaAcciones();
                            // Index 9 marks the edge-validity line; for this pair the whole k loop
                            // is skipped.
                            l_accion.add(new A_aristaInvalida(new Arista( puntos.get(i-1), puntos.get(j-1))));
                            l_accion.add( new A_matriz (true, L, tam+1, 0, 0, 0, 0, 0, 0));
                            l_accion.add( new A_matriz (false, S, tam+1, 0 , 0, 0, 0, 0, 0));
                            List<Integer> seleccionados=new ArrayList<Integer>();
                            seleccionados.add(9);
                            l_accion.add(new A_algoritmos(seleccionados, comentarios));
                            acciones.add("Arista inválida. (i="+i+", j="+j+")", poligono, l_accion);
                        }
                    }
                }
            }

            if (paso_a_paso) {
                  ListaAcciones l_accion= new ListaAcciones();
                  l_accion.add( new A_matriz (true, L, tam+1, 0, 0, 0, 0, 0, 0));
                  l_accion.add( new A_matriz (false, S, tam+1, 0 , 0, 0, 0, 0, 0));
                  List<Integer> seleccionados=new ArrayList<Integer>();
                  seleccionados.add(17);
                  l_accion.add(new A_algoritmos(seleccionados, comentarios));
                  acciones.add("Calcular aristas a partir de S", poligono, l_accion);
            }

            //Fusionar poligono
            salida.fusionar(poligono);

            //calcular aristas de la triangulación
            calcularAristas(1, puntos.size(), puntos, salida, S, acciones, paso_a_paso);

            // salida now holds the polygon sides plus the diagonals that calcularAristas added
            // while walking S from the range 1..n.
            return salida;
      }




      //Calcular las aristas a partir de la matriz S
      private static void calcularAristas(int i, int j, ListaPuntos puntos, ListaAristas salida, int [][] S, Acciones acciones, boolean paso_a_paso) {

          int tam;
          tam=puntos.size();
          // Ranges are normalised to i<j because only cells with i<j of S are filled, while the
          // recursive calls pass (k,i) with k>i.
          if (i > j) {
              int a = i;
              i = j;
              j = a;
          }

          // A zero ends the recursion: the range is a polygon side or no triangle was recorded for
          // it.
          int k = S[i][j];

          if ( k == 0 )
              return;

          // Edges go from apex k to each end of the range; e.g. S[1][5]=3 adds (3,1) and (3,5),
          // and the recursion then visits ranges 1..3 and 3..5.
          int x1 = k;
          int y1 = i;

          int x2 = k;
          int y2 = j;

          Arista a1 = new Arista( puntos.get(x1-1), puntos.get(y1-1) );
          Arista a2 = new Arista( puntos.get(x2-1), puntos.get(y2-1) );

          // Recursion into a side happens only when add returns true for its edge, so these
          // booleans also decide the traversal.
          boolean insertado1 = salida.add(a1);
          boolean insertado2 = salida.add(a2);

          if( insertado1) {
              if ( paso_a_paso ) {
                  ListaAcciones l_accion= new ListaAcciones();
                  l_accion.add( new A_matriz (true, L, tam+1, 0, 0, 0, 0, 0, 0));
                  l_accion.add( new A_matriz (false, S, tam+1, 0 , 0, i, j, 0, 0));
                  List<Integer> seleccionados=new ArrayList<Integer>();
                  seleccionados.add(17);
                  l_accion.add(new A_algoritmos(seleccionados, comentarios));
                  acciones.add("Calculando aristas a partir de S. (i="+i+", j="+j+")", salida, l_accion);
              }
              // Depth-first: the range between i and k is fully expanded before the one between k
              // and j.
              calcularAristas(x1, y1, puntos, salida, S, acciones, paso_a_paso);
          }
          if( insertado2) {
            //Para evitar cuando en el proceso anterior de if, no se haga la primera accion, repetir la primera acccion de la matriz S previo a llamar a la recursion
              if ( paso_a_paso && (!insertado1)) {
                  ListaAcciones l_accion= new ListaAcciones();
                  l_accion.add( new A_matriz (true, L, tam+1, 0, 0, 0, 0, 0, 0));
                  l_accion.add( new A_matriz (false, S, tam+1, 0 , 0, i, j, 0, 0));
                  List<Integer> seleccionados=new ArrayList<Integer>();
                  seleccionados.add(17);
                  l_accion.add(new A_algoritmos(seleccionados, comentarios));
                  acciones.add("Calculando aristas a partir de S. (i="+i+", j="+j+")", salida, l_accion);
              }
              calcularAristas(x2, y2, puntos, salida, S, acciones, paso_a_paso);
          }
      }

      /**
       * Triangle weight: its perimeter, the sum of the side lengths, truncated to int. Example
       * (0,0),(3,0),(0,4): 3 + 4 + 5 = 12.
       */
      private static int perimetro(int i, int j, int k, ListaPuntos puntos){
          Punto pi = puntos.get(i-1);
          Punto pj = puntos.get(j-1);
          Punto pk = puntos.get(k-1);

          // All three calls resolve to the static Point2D.distance on doubles, so mixing Float and
          // Double gives the same result.
          double dis1 = Point2D.Float.distance(pi.getX(), pi.getY(), pj.getX(), pj.getY());
          double dis2  = Point2D.Double.distance(pi.getX(), pi.getY(),  pk.getX(), pk.getY());
          double dis3 = Point2D.Float.distance(pj.getX(), pj.getY(), pk.getX(), pk.getY());

        return (int) (dis1 + dis2 + dis3);
      }




      /**
       * Builds the polygon boundary: one side per consecutive pair in list order plus the side
       * joining the last point back to the first, so n points make n calls to add.
       */
      public static ListaAristas aristasCierre(final ListaPuntos puntos){
          ListaAristas salida = new ListaAristas();
          for( int i=0; i< puntos.size()-1; ++i) {
              Arista a = new Arista( puntos.get(i), puntos.get(i+1));
              salida.add(a);
          }

          salida.add( new Arista(puntos.get(0), puntos.get(puntos.size()-1)));

          return salida;
      }



      /**
       * Takes 1-based vertices and rejects coincident points or a segment that crosses a listed
       * edge, accepting at once one that is itself listed. Otherwise a local test at vertex i
       * against its neighbours i-1 and i+1 decides.
       */
      public static boolean esAristaValida(int i, int x, ListaPuntos puntos, ListaAristas aristas){
        // Convert to 0-based list positions, since callers pass 1-based vertex numbers.
        i--; x--;
        if(puntos.get(i).equals(puntos.get(x)))
            return false;
        Arista a = new Arista(puntos.get(i), puntos.get(x));
        if (aristas.esta(a))
            return true;
        // A non-negative result from cruza counts as a crossing.
        if ( aristas.cruza(a) >= 0) {
            return false;
        }
        int tam = puntos.size();
        // Neighbours wrap around: for i=0, imenos1 is tam-1, and for i=tam-1, imas1 is 0.
        int imenos1 = (i - 1 + tam) % tam;
        int imas1 = (i + 1) % tam;
        Punto pi = puntos.get(i);
        Punto pimenos1 = puntos.get(imenos1);
        Punto pimas1 = puntos.get(imas1);
        Punto px = puntos.get(x);
        // The signs give px's side of the line from p(i-1) to p(i) and of the line from p(i+1) to
        // p(i), since testTriangulo keeps its sign under cyclic rotation of its arguments.
        double orientacion1 = testTriangulo(pimenos1, pi, px);
        double orientacion2 = testTriangulo(px, pimas1, pi);
        // px collinear with both neighbouring sides is rejected after separator lines are printed
        // to standard output.
        if ((orientacion1 == 0) && (orientacion2 == 0)) {
            System.out.println("====================");
            System.out.println("====================");
            System.out.println("====================");
            System.out.println("====================");
            return false;
        }
        if ((orientacion1 > 0) && (orientacion2 < 0)) {
            return false;
        } else if ((orientacion1 < 0) && (orientacion2 > 0)) {
            return true;
        } else if (testTriangulo(pimenos1, pi, pimas1) > 0) {
            return true;
        } else {
            return false;
        }
      }



      /**
       * Twice the signed area of p1, p2, p3, i.e. the cross product (p2-p1)×(p3-p1): positive for
       * a counter-clockwise turn with y pointing up, negative for clockwise, 0 when collinear;
       * (0,0), (1,0), (0,1) gives 1.
       */
      private static double testTriangulo( Punto p1, Punto p2, Punto p3) {
          double x1, x2, x3, y1, y2, y3;
          x1 = p1.getX(); x2 = p2.getX(); x3 = p3.getX();
          y1 = p1.getY(); y2 = p2.getY(); y3 = p3.getY();
          return (x2*y3 - y2*x3 - x1*y3 + x1*y2 + x3*y1 - y1*x2);
      }



      /**
       * Accepts triangle (i,j,k), given 1-based, when no side crosses a listed edge unless that
       * side is itself listed, and both sides touching k pass esAristaValida; side (i,j) gets that
       * test from calcular before this call.
       */
      private static boolean esTrianguloValido( int i, int j, int k, ListaAristas aristas, ListaPuntos puntos) {
          i--; j--; k--;
          Arista a1, a2, a3;
          a1 = new Arista(puntos.get(i), puntos.get(j));
          a2 = new Arista(puntos.get(i), puntos.get(k));
          a3 = new Arista(puntos.get(j), puntos.get(k));
          if(!aristas.esta(a1) && (aristas.cruza(a1)>= 0)) {
              return false;
          }
          if(!aristas.esta(a2) && (aristas.cruza(a2) >= 0)) {
              return false;
          }
          if(!aristas.esta(a3) && (aristas.cruza(a3) >= 0)) {
              return false;
          }
          // Indices go back to 1-based because esAristaValida decrements them again.
          if (!(esAristaValida(i + 1, k + 1, puntos, aristas) && esAristaValida(j + 1, k + 1, puntos, aristas))) {
              return false;
          }
          return true;
      }

}
