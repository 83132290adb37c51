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
 * Minimum-weight polygon triangulation by dynamic programming over 1-based vertex indices. A
 * triangle weighs its longest squared side. Display steps are recorded when paso_a_paso is set.
 */
public class MLT {

    //L -> matriz para guardar el peso de las aristas.
    private static int[][] L;
    //S -> indice k que da el peso minimo.
    //k = S[i][j]
    private static int[][] S;

    private static List<Integer> comentarios = null;

    /**
     * Calcular la triangulacion a partir de un poligono.
     */
    public static ListaAristas calcular(boolean paso_a_paso, ListaPuntos puntos, Acciones acciones) {
        //Comentarios.
        comentarios = new ArrayList<>();
        comentarios.add(0);
        comentarios.add(4);
        comentarios.add(17);

        ListaAristas salida = new ListaAristas();
        int tam = puntos.size();
        //Creamos la matriz con un elemento mas,
        //para no tener problemas al iterar.
        L = new int[tam + 1][tam + 1];
        S = new int[tam + 1][tam + 1];

        //Añadir aristas del poligono inicial.
        ListaAristas poligono = aristasCierre(puntos);

        //Rellenar peso de D=1
        for (int i = 1; i < tam; i++) {
            L[i][i + 1] = 0;
        }

        if (paso_a_paso) {
            //Añadir paso a paso.
            ListaAcciones l_accion = new ListaAcciones();
            l_accion.add(new A_matriz(true, L, tam + 1,
                    0, 0, 0, 0, 0, 0));
            l_accion.add(new A_matriz(false, S, tam + 1,
                    0, 0, 0, 0, 0, 0));
            List<Integer> seleccionados = new ArrayList<>();
            seleccionados.add(1);
            seleccionados.add(2);
            l_accion.add(new A_algoritmos(seleccionados, comentarios));

            acciones.add("Iniciar matriz", poligono, l_accion);
        }

        // l is the gap j - i. With tam = 5, l = 2 gives (1,3), (2,4) and (3,5), and l = 4 gives
        // only (1,5). Smaller gaps finish first, so L[i][k] and L[k][j] are ready when (i, j) is
        // solved.
        for (int l = 2; l < tam; l++) {
            for (int i = 1; i <= tam - l; i++) {

                int j = i + l;
                int peso;

                //Iniciar a infinito.
                L[i][j] = Integer.MAX_VALUE;

                if (esAristaValida(i, j, puntos, poligono)) {

                    // Every vertex strictly between i and j is tried as the apex of the triangle
                    // on edge i-j.
                    for (int k = i + 1; k <= j - 1; k++) {

                        if (esTrianguloValido(i, j, k, poligono, puntos)) {
                            //calcular peso con circunferencia.
                            peso = (int) Math.min(Integer.MAX_VALUE, (long) L[i][k] + L[k][j] + circunferencia(i, j, k, puntos));
                            // The strict comparison keeps the first k on ties.
                            if (peso < L[i][j]) {
                                L[i][j] = peso;
                                S[i][j] = k;

                                if (paso_a_paso) {
                                    //Añadir paso a paso.
                                    ListaAcciones l_accion = new ListaAcciones();
                                    ListaPuntos nueva = new ListaPuntos();
                                    nueva.add(puntos.get(i - 1));
                                    nueva.add(puntos.get(j - 1));
                                    nueva.add(puntos.get(k - 1));

                                    l_accion.add(new A_regionPoligono(nueva));
                                    l_accion.add(new A_matriz(true, L, tam + 1,
                                            i, j, i, k, k, j));
                                    l_accion.add(new A_matriz(false, S, tam + 1,
                                            i, j, 0, 0, 0, 0));
                                    List<Integer> seleccionados = new ArrayList<>();
                                    seleccionados.add(15);
                                    seleccionados.add(14);
                                    seleccionados.add(13);
                                    l_accion.add(new A_algoritmos(seleccionados, comentarios));

                                    acciones.add("Triángulo válido. (i=" + i + ", j=" + j + ", k=" + k + ")", poligono, l_accion);
                                }

                            } else {
                                if (paso_a_paso) {
                                    //Añadir paso a paso.
                                    ListaAcciones l_accion = new ListaAcciones();
                                    ListaPuntos nueva = new ListaPuntos();
                                    nueva.add(puntos.get(i - 1));
                                    nueva.add(puntos.get(j - 1));
                                    nueva.add(puntos.get(k - 1));

                                    l_accion.add(new A_regionPoligono(nueva));
                                    l_accion.add(new A_matriz(true, L, tam + 1,
                                            0, 0, 0, 0, 0, 0));
                                    l_accion.add(new A_matriz(false, S, tam + 1,
                                            0, 0, 0, 0, 0, 0));
                                    List<Integer> seleccionados = new ArrayList<>();
                                    seleccionados.add(13);

                                    l_accion.add(new A_algoritmos(seleccionados, comentarios));

                                    acciones.add("Triángulo válido. (i=" + i + ", j=" + j + ", k=" + k + "). No actualizar las matrices", poligono, l_accion);
                                }
                            }
                        } else {
                            if (paso_a_paso) {
                                //Añadir paso a paso.
                                ListaAcciones l_accion = new ListaAcciones();
                                ListaPuntos nueva = new ListaPuntos();
                                nueva.add(puntos.get(i - 1));
                                nueva.add(puntos.get(j - 1));
                                nueva.add(puntos.get(k - 1));

                                l_accion.add(new A_subregion(nueva));
                                l_accion.add(new A_matriz(true, L, tam + 1,
                                        0, 0, 0, 0, 0, 0));
                                l_accion.add(new A_matriz(false, S, tam + 1,
                                        0, 0, 0, 0, 0, 0));
                                List<Integer> seleccionados = new ArrayList<>();
                                seleccionados.add(11);
                                l_accion.add(new A_algoritmos(seleccionados, comentarios));

                                acciones.add("Triángulo inválido. (i=" + i + ", j=" + j + ", k=" + k + ")", poligono, l_accion);
                            }
                        }
                    }

                } else {
                    if (paso_a_paso) {
                        //Añadir paso a paso.
                        ListaAcciones l_accion = new ListaAcciones();
                        l_accion.add(new A_aristaInvalida(new Arista(puntos.get(i - 1), puntos.get(j - 1))));
                        l_accion.add(new A_matriz(true, L, tam + 1,
                                0, 0, 0, 0, 0, 0));
                        l_accion.add(new A_matriz(false, S, tam + 1,
                                0, 0, 0, 0, 0, 0));
                        List<Integer> seleccionados = new ArrayList<>();
                        seleccionados.add(9);

                        l_accion.add(new A_algoritmos(seleccionados, comentarios));

                        acciones.add("Arista inválida. (i=" + i + ", j=" + j + ")", poligono, l_accion);
                    }
                }

            }
        }

        if (paso_a_paso) {
            //Añadir paso a paso.
            ListaAcciones l_accion = new ListaAcciones();
            l_accion.add(new A_matriz(true, L, tam + 1, 0, 0, 0, 0, 0, 0));
            l_accion.add(new A_matriz(false, S, tam + 1, 0, 0, 0, 0, 0, 0));
            List<Integer> seleccionados = new ArrayList<>();
            seleccionados.add(17);
            l_accion.add(new A_algoritmos(seleccionados, comentarios));
            acciones.add("Calcular aristas a partir de S", poligono, l_accion);
        }
        salida.fusionar(poligono);
        int i = 1;
        // j = tam is the last vertex, so the walk starts from the edge that closes the polygon.
        int j = puntos.size();
        calcularAristas(i, j, puntos, salida, S, acciones, paso_a_paso);

        return salida;
    }

    /**
     * Añadir recursivamente a la salida las aristas de la
     * triangulacion obtenidas a partir de la matriz S.
     */
    private static void calcularAristas(int i, int j, ListaPuntos puntos, ListaAristas salida, int[][] S, Acciones acciones, boolean paso_a_paso) {
        int tam = puntos.size();

        // S is filled only for i < j, and the recursive calls pass (k, i), so the pair is
        // reordered first.
        if (i > j) {
            int a = i;
            i = j;
            j = a;
        }
        int k = S[i][j];

        //Obtener los indices de las aristas.
        if (k == 0) {
            return;
        }

        int x1 = k;
        int y1 = i;
        int x2 = k;
        int y2 = j;

        //Añadir las aristas a la solucion.
        Arista a1 = new Arista(puntos.get(x1 - 1), puntos.get(y1 - 1));
        Arista a2 = new Arista(puntos.get(x2 - 1), puntos.get(y2 - 1));

        boolean insertado1 = salida.add(a1);
        boolean insertado2 = salida.add(a2);

        //Buscar la siguiente arista a insertar.
        if (insertado1) {
            if (paso_a_paso) {
                //Añadir paso a paso.
                ListaAcciones l_accion = new ListaAcciones();

                l_accion.add(new A_matriz(true, L, tam + 1,
                        0, 0, 0, 0, 0, 0));
                l_accion.add(new A_matriz(false, S, tam + 1,
                        0, 0, i, j, 0, 0));
                List<Integer> seleccionados = new ArrayList<>();
                seleccionados.add(17);

                l_accion.add(new A_algoritmos(seleccionados, comentarios));

                acciones.add("Calculando aristas a partir de S. (i=" + i + ", j=" + j + ")", salida, l_accion);

            }

            calcularAristas(x1, y1, puntos, salida, S, acciones, paso_a_paso);
        }

        if (insertado2) {

            if (paso_a_paso) {
                // This shows the step for (i, j) only when the first branch did not already show
                // it.
                if (!insertado1) {
                    //Añadir paso a paso.
                    ListaAcciones l_accion = new ListaAcciones();

                    l_accion.add(new A_matriz(true, L, tam + 1,
                            0, 0, 0, 0, 0, 0));
                    l_accion.add(new A_matriz(false, S, tam + 1,
                            0, 0, i, j, 0, 0));
                    List<Integer> seleccionados = new ArrayList<>();
                    seleccionados.add(17);

                    l_accion.add(new A_algoritmos(seleccionados, comentarios));

                    acciones.add("Calculando aristas a partir de S. (i=" + i + ", j=" + j + ")", salida, l_accion);
                }
            }
            
            calcularAristas(x2, y2, puntos, salida, S, acciones, paso_a_paso);
        }

    }

    /**
     * Obtener el peso del triangulo. Segun las distancias de
     * los vertices.
     * @param i indice i
     * @param j indice j
     * @param k indice k
     * @param puntos poligono
     * @return mayor distancia al cuadrado entre los vertices
     */
    private static int circunferencia(int i, int j, int k, ListaPuntos puntos) {
        Punto pi = puntos.get(i - 1);
        Punto pj = puntos.get(j - 1);
        Punto pk = puntos.get(k - 1);

        double dis1 = Point2D.Float.distanceSq(pi.getX(), pi.getY(), pj.getX(), pj.getY());
        double dis2 = Point2D.Double.distanceSq(pi.getX(), pi.getY(), pk.getX(), pk.getY());
        double dis3 = Point2D.Float.distanceSq(pj.getX(), pj.getY(), pk.getX(), pk.getY());
        double max_aux = maximo(dis1, dis2);
        // The cast to int drops the fraction of the longest squared side. For example, squared
        // sides 2, 5 and 9 give 9.
        return (int) maximo(max_aux, dis3);
    }

    /**
     * Retornar el numero mayor.
     */
    private static double maximo(double a, double b) {
        // Ties return b.
        if (a > b) {
            return a;
        }
        return b;
    }

    /**
     * Devuelve una lista de aristas con las aristas del poligono.
     * El poligono se cierra uniendo el primer punto y el ultimo.
     * @param puntos Poligono
     * @return ListaAristas
     */
    private static ListaAristas aristasCierre(ListaPuntos puntos) {
        ListaAristas salida = new ListaAristas();

        //Añadir las aristas existentes al poligono.
        //Añadir todas las aristas.
        for (int i = 0; i < puntos.size() - 1; i++) {
            Arista a = new Arista(puntos.get(i), puntos.get(i + 1));
            salida.add(a);
        }

        //Cerrar el poligono. Añadir ultima arista.
        salida.add((new Arista(puntos.get(0), puntos.get(puntos.size() - 1))));

        return salida;
    }

    /**
     * Comprobar si la arista no se cruza con su entorno.
     * Las aristas ya existentes siempre son validas.
     *
     * @param i punto i
     * @param x punto x
     * @param puntos Poligono
     * @param aristas Aristas del poligono
     * @return true si la arista es valida
     */
    private static boolean esAristaValida(int i, int x, ListaPuntos puntos, ListaAristas aristas) {

        // Callers pass 1-based indices, which are converted here for list access.
        i -= 1;
        x -= 1;

        //Comprobar que el punto x no es el mismo que i.
        if (puntos.get(i).equals(puntos.get(x))) {
            return false;
        }

        //Arista nueva a comprobar.
        Arista a = new Arista(puntos.get(i), puntos.get(x));

        //Si la arista existe retornar true.
        if (aristas.esta(a)) {
            return true;
        }

        //Si se cruza con la lista de aristas retornar false.
        if (aristas.cruza(a) >= 0) {
            return false;
        }

        int tam = puntos.size();

        //Ver si es una diagonal interior o exterior.
        int imenos1 = ((i - 1) + tam) % tam;
        int imas1 = (i + 1) % tam;
        Punto pi = puntos.get(i);
        Punto pimenos1 = puntos.get(imenos1);
        Punto pimas1 = puntos.get(imas1);
        Punto px = puntos.get(x);

        // The signs of px against the two edges at vertex i decide whether the diagonal leaves i
        // inside or outside the polygon.
        double orientacion1 = testTriangulo(pimenos1, pi, px);
        double orientacion2 = testTriangulo(px, pimas1, pi);

        // Both zero means px is collinear with both edges at i, and the pair is rejected.
        if (orientacion1 == 0 && orientacion2 == 0) {
            System.out.println("====================");
            System.out.println("====================");
            System.out.println("====================");
            System.out.println("====================");
            return false;
        } else if (orientacion1 > 0 && orientacion2 < 0) {
            return false;
        } else if (orientacion1 < 0 && orientacion2 > 0) {
            return true;
        } else {
            // Mixed signs fall back to the turn at vertex i alone.
            if (testTriangulo(pimenos1, pi, pimas1) > 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Calcula la orientacion general de un triangulo.
     * Un valor negativo es que los puntos estan en orden
     * opuesto a las agujas del reloj.
     * Un valor positivo es un orden en sentido de las
     * agujas del reloj.
     * 
     * @param p1 punto 1
     * @param p2 punto 2
     * @param p3 punto 3
     * @return formula orientación
     */
    private static double testTriangulo(Punto p1, Punto p2, Punto p3) {

        double x1 = p1.getX();
        double x2 = p2.getX();
        double x3 = p3.getX();
        double y1 = p1.getY();
        double y2 = p2.getY();
        double y3 = p3.getY();

        // This equals (x2 - x1)(y3 - y1) - (y2 - y1)(x3 - x1), twice the signed area. The points
        // (0,0), (1,0), (0,1) give 1, and collinear points give 0.
        return x2 * y3 - y2 * x3 - x1 * y3 + x1 * y2 + y1 * x3 - y1 * x2;
    }

    /**
     * True when each side of triangle (i, j, k) is a boundary edge or crosses nothing, and both
     * sides meeting k pass esAristaValida. Edge i-j is checked by the caller. Takes 1-based
     * indices.
     */
    private static boolean esTrianguloValido(int i, int j, int k, ListaAristas aristas, ListaPuntos puntos) {
        //Correccion del indice con 0.
        i--;
        j--;
        k--;

        //Crear las aristas para el triangulo nuevo.
        Arista a1 = new Arista(puntos.get(i), puntos.get(j));
        Arista a2 = new Arista(puntos.get(i), puntos.get(k));
        Arista a3 = new Arista(puntos.get(j), puntos.get(k));

        //Comprobar que el triangulo no se cruce con el poligono.
        //Si se cruzan con el poligono el triangulo es invalido.
        if (!aristas.esta(a1) && aristas.cruza(a1) >= 0) {
            return false;
        }

        if (!aristas.esta(a2) && aristas.cruza(a2) >= 0) {
            return false;
        }

        if (!aristas.esta(a3) && aristas.cruza(a3) >= 0) {
            return false;
        }

        //Hay que comprobar que las diagonales del triangulo sean validas.
        if (esAristaValida(i + 1, k + 1, puntos, aristas)
                && esAristaValida(j + 1, k + 1, puntos, aristas)) {
            return true;
        } else {
            return false;
        }

    }

}
