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

/**
 *Tomando como base el algoritmo de la triangulación de costes mínimos, se
 * modifica ligeramene para generar, si es posible,  triangulaciones válidas
 * cuando se está tratando con regiones. Este algoritmo tiene un coste de O(n³)
 * @see ComprobarAristas
 */
public class MLT_modificado {

    /**
     * Static and reallocated on each call to calcular. calcularAristas reads L from here for its
     * step actions, so it only works after calcular has sized the arrays.
     */
    private static int L[][]; // Matriz de valor
    private static int S[][]; // Matriz de pesos
    

    
    /**
     * Calcula y construye una triangulación para el polígono, en las condiciones
     * especificadas.Este algoritmo tiene un coste de O(n³)
     * @param paso_a_paso <code>true</code> si queremos dar las acciones paso a paso
     * @param puntos Los puntos del polígono
     * @param acciones Indica las acciones que se están realizando
     * @param region Segmentación de la región
     * @param poligono Grafo del polígono
     * @return La triangulación como una lista de aristas
     */
    
    public static ListaAristas calcular(boolean paso_a_paso, ListaPuntos puntos,
                        Acciones acciones,  ListaPuntos region , ListaAristas poligono){
        

        ListaAristas salida = new ListaAristas();
        int tam = puntos.size();

        //Diemensionamos las matrices
        L = new int[tam+1][tam+1];
        // Sized tam+1 so that 1-based positions 1..tam index directly; row and column 0 are never
        // written.
        S = new int[tam+1][tam+1];

        // Las aristas de cierre, con esto también contemplamos los casos
        // degenerados mencionados anteriormente.
        poligono= aristasCierre(puntos);

        // Calculamos las distancias a 0 (aristas artificiales)
        for(int i=1;i<tam;i++)
            L[i][i+1]=0;

        if(paso_a_paso){
            ListaAcciones l_accion=new ListaAcciones();
            l_accion.add(new A_matriz(true,L,tam+1,0,0,0,0,0,0));
            l_accion.add(new A_matriz(false,S,tam+1,0,0,0,0,0,0));
            acciones.add("Iniciar matriz",poligono, l_accion);
        }

        // Spans are filled from shortest to longest, so L[i][k] and L[k][j] for every k between i
        // and j already hold their final values when (i,j) is computed. j=i+l never exceeds tam.
        for(int l=2; l<tam; l++){

            for(int i=1; i<=tam-l; i++){

                int j=i+l;
                // Repeated points share the row and column of their first occurrence, so every
                // cost and split for a duplicate lands in one cell. Zero or less in L means not
                // computed yet. Adjacent pairs keep their 0 and are never reached here, because l
                // starts at 2.
                int i_nueva=obtenerPosUnica(puntos,i);
                int j_nueva = obtenerPosUnica(puntos,j);

                 // Si la entrada es 0 (valor especial), se le da valor infinito
                if(L[i_nueva][j_nueva]<=0)
                   L[i_nueva][j_nueva]=Integer.MAX_VALUE;

                // Comprobar que la arista i, j es válida
                if(esAristaValida(i,j,puntos,poligono,region)){

                    for(int k=i+1; k<=j-1; k++) {
                        int k_nueva = obtenerPosUnica(puntos,k);
                     
                        if(esTrianguloValido(i_nueva,j_nueva,k_nueva,poligono,puntos,region)){
                            // The sum is taken in long, so an unreachable MAX_VALUE entry keeps x
                            // at MAX_VALUE instead of wrapping, e.g. MAX_VALUE + MAX_VALUE + 25.
                            int x = (int) Math.min(Integer.MAX_VALUE, (long) L[i_nueva][k_nueva]+L[k_nueva][j_nueva]+
                                    circunferencia(i_nueva, j_nueva, k_nueva, puntos));

                            if(x<0)
                                x=Integer.MAX_VALUE;
                            // Because the comparison is <=, a later k of equal cost replaces an
                            // earlier one, and a k whose cost is MAX_VALUE is still recorded in S.
                            if(x<=L[i_nueva][j_nueva]){ // Se ha encontrado un valor menor

                               
                                    L[i_nueva][j_nueva]=x;
                                    S[i_nueva][j_nueva]=k_nueva;

                                if(paso_a_paso){
                                    ListaAcciones l_accion=new ListaAcciones();
                                    ListaPuntos nueva = new ListaPuntos();
                                    // Display uses the positions as given, not the merged ones, so
                                    // the drawn triangle matches the counters in the message.
                                    nueva.add(puntos.get(i-1));
                                    nueva.add(puntos.get(j-1));
                                    nueva.add(puntos.get(k-1));
                                    l_accion.add(new A_regionPoligono(nueva));
                                    l_accion.add(new A_matriz(true,L,tam+1,i,j,i,k,k,j));
                                    l_accion.add(new A_matriz(false,S,tam+1,i,j,0,0,0,0));
                                    acciones.add("Triángulo válido. (i="+i+", j="+j+", k="+k+")",poligono, l_accion);
                                }
                            }else if(paso_a_paso){
                                ListaAcciones l_accion=new ListaAcciones();
                                ListaPuntos nueva = new ListaPuntos();
                                    nueva.add(puntos.get(i-1));
                                    nueva.add(puntos.get(j-1));
                                    nueva.add(puntos.get(k-1));
                                    l_accion.add(new A_regionPoligono(nueva));
                                l_accion.add(new A_matriz(true,L,tam+1,0,0,0,0,0,0));
                                l_accion.add(new A_matriz(false,S,tam+1,0,0,0,0,0,0));
                                acciones.add("Triángulo válido. (i="+i+", j="+j+", k="+k+"). No actualizar las matrices", poligono,l_accion);
                            }
                        }else if(paso_a_paso){
                            ListaAcciones l_accion=new ListaAcciones();
                            ListaPuntos nueva = new ListaPuntos();
                                nueva.add(puntos.get(i-1));
                                nueva.add(puntos.get(j-1));
                                nueva.add(puntos.get(k-1));
                                l_accion.add(new A_subregion(nueva));
                            l_accion.add(new A_matriz(true,L,tam+1,0,0,0,0,0,0));
                            l_accion.add(new A_matriz(false,S,tam+1,0,0,0,0,0,0));
                            acciones.add("Triángulo inválido. (i="+i+", j="+j+", k="+k+")", poligono,l_accion);
                        }
                    }
                }
                else if(paso_a_paso){
                    ListaAcciones l_accion=new ListaAcciones();
                    l_accion.add(new A_aristaInvalida(new Arista(puntos.get(i-1),puntos.get(j-1))));
                    l_accion.add(new A_matriz(true,L,tam+1,0,0,0,0,0,0));
                    l_accion.add(new A_matriz(false,S,tam+1,0,0,0,0,0,0));
                    acciones.add("Arista inválida. (i="+i+", j="+j+")", poligono, l_accion);
                }

            }
        }

        if(paso_a_paso){
            ListaAcciones l_accion=new ListaAcciones();
            l_accion.add(new A_matriz(true,L,tam+1,0,0,0,0,0,0));
            l_accion.add(new A_matriz(false,S,tam+1,0,0,0,0,0,0));
            acciones.add("Calcular aristas a partir de S",poligono, l_accion);
        }
            
        
       // Agregar las aristas del polígono de entrada.
        salida.fusionar(poligono);

        // Obtener las posiciones originales de la matriz S
        int i=1;
        // Reconstruction starts from the pair (1, last point), mapped to its merged position like
        // every S index.
        int j=puntos.size();
        j = obtenerPosUnica(puntos,j);
        
        ListaAristas eliminadas = new ListaAristas();
        //Primero eliminas las aristas "externas" y luego ya haces los cruces, ir guardando en 
        //una lista esas aristas que se van quitando.
        
        ListaAristas salida_copia =(ListaAristas) salida.clone();
        int indice = 0;
        
        
        while(indice < salida_copia.size()){
        	Arista a = salida_copia.get(indice);
        	Punto p1 = a.getP1();
        	Punto p2 = a.getP2();
        	// Esto de abajo es cuando algún punto de la arista no está en la region(Entonces lo quitamos)
        	//PROBLEMA!!!
        	if(!region.estaPunto(p1) || !region.estaPunto(p2)){
        		eliminadas.add(a);
        		// Removal is by the position esta2 reports in salida, which differs from indice
        		// once earlier edges are gone.
        		int pos = salida.esta2(a);
        		salida.eliminar(pos);
        	}
        	
        	indice++;
        }
        

        // Llamada recursiva a 'calcular aristas'
        ComprobarAristas comprobar = new ComprobarAristas(puntos.size(),salida,puntos);
        
        // Polygon sides with an endpoint outside the region are registered in merged positions
        // before the recursion, so they are already held when each new pair is checked against
        // comprobar.
        for(int k = 0; k < poligono.size(); k++){
        	Arista a = poligono.get(k);
        	Punto p1 = a.getP1();
        	Punto p2 = a.getP2();
        	if(!region.estaPunto(p1) ||!region.estaPunto(p2)){
        		int posi = puntos.darPos(p1);
        		int posj = puntos.darPos(p2);
        		posi = obtenerPosUnica(puntos,posi);
        		posj = obtenerPosUnica(puntos,posj);
        		comprobar.addRama(posi, posj);
        	}
        }
        
        /**
         * El problema de esta recursividad, es que al estar las aristas borradas en el polígono, lo que tarda si se encuentra
         * una arista que estaría en el poligono de la region nuevo, es o las metes todas y realizas los continuos cruces
         * con todo, o vas metiendo las aristas y cuando se toca ir calculando su cruce si lo tiene.
         * @param i Posición inicial de la arista
         * @param j Posición final de la arista
         * @param puntos Los puntos del polígono
         * @param S Matriz de pesos
         * @param acciones Tipo de acción realizada
         * @param paso_a_paso Si es true, a paso a paso, para cada fase
         * @param salida Lista de aristas
         */
        calcularAristas(i, j,puntos,salida,S,acciones,paso_a_paso,comprobar);
        

        // comprobar stores 1-based positions, hence the -1 when fetching the points.
        for(int indice2 = 0; indice2 < comprobar.size(); indice2++){
        	int x1 = comprobar.getI(indice2);
        	int y1 = comprobar.getJ(indice2);
        	Arista a = new Arista(puntos.get(x1-1),puntos.get(y1-1));
        	salida.add(a);
        }
        
        return salida;
    }


    // 'Calcular aristas' del algoritmo del programa que trianguliza figuras
    // simples
    /**
     * Calcula las aristas siguiendo los datos de la matriz S.
     */
    private static void calcularAristas(int i, int j, ListaPuntos puntos,
            ListaAristas salida, int S[][], Acciones acciones,
            boolean paso_a_paso,ComprobarAristas comprobar){

        int tam=puntos.size();
        
        // Se ordenan las posiciones
        if(i>j){
            int a=i;
            i=j;
            j=a;
        }

        int k=S[i][j]; // Obtener el k asociado a i, j

        // S stays 0 for adjacent pairs and for spans where no valid triangle was found.
        if(k==0)
            return; // En ese caso, es una arista artificial y no hay que calcularla.
 
        // Se calculan dos nuevos casos (i,k) y (k,j)
        int x1=k;
        int y1=i;
        int x2=k;
        int y2=j;
        
       
        // Flag para saber si se insertó el punto (i,j)
        boolean insertado1 = false;
        boolean insertado2 = false;
        
       
        // Both sub-pairs are tested before either recursion, so the second test does not see pairs
        // added while expanding the first. A pair already held is never expanded again, which
        // bounds the recursion.
        if(!(comprobar.esta(x1, y1)) && !(comprobar.cruza(puntos, x1,y1))){
        	comprobar.add(x1, y1);
        	insertado1 = true;
        }
        
        if(!(comprobar.esta(x2, y2)) && !(comprobar.cruza(puntos,x2,y2))) {
        	comprobar.add(x2, y2);
        	insertado2 = true;	
        }
        
        	


        if(insertado1 == true){
        	if(paso_a_paso){
        		ListaAcciones l_accion=new ListaAcciones();
                l_accion.add(new A_matriz(true,L,tam+1,0,0,0,0,0,0));
                l_accion.add(new A_matriz(false,S,tam+1,0,0,i,j,0,0));
                acciones.add("Calculando aristas a partir de S. (i="+i+", j="+j+")",salida, l_accion);
        	
        	}
        	calcularAristas(x1, y1,puntos,salida,S,acciones,paso_a_paso,comprobar);
        }
        
       
        
        if(insertado2 == true){
        	if(paso_a_paso){
        		ListaAcciones l_accion=new ListaAcciones();
                l_accion.add(new A_matriz(true,L,tam+1,0,0,0,0,0,0));
                l_accion.add(new A_matriz(false,S,tam+1,0,0,i,j,0,0));
                acciones.add("Calculando aristas a partir de S. (i="+i+", j="+j+")",salida, l_accion);
        	}
        	calcularAristas(x2, y2,puntos,salida,S,acciones,paso_a_paso,comprobar);
        }  
    }



    /**
     * Círculo máximo utilizando el criterio de Rippa.
     * El valor devuelto corresponde al máximo encontrado de los calculados
     * para i, j, k
     *
     * @param i Punto 1
     * @param j Punto 2
     * @param k Punto 3
     * @return Máxima longitud posible
     */
    private static int circunferencia(int i, int j, int k, ListaPuntos puntos) {

        // Indices are 1-based.
        Punto pi = puntos.get(i-1);
        Punto pj = puntos.get(j-1);
        Punto pk = puntos.get(k-1);

        // distanceSq is the static method of Point2D, so the Float and Double spellings compute
        // the same double value.
        double dis1 = Point2D.Float.distanceSq(pi.getX(), pi.getY(), pj.getX(), pj.getY());
        double dis2 = Point2D.Double.distanceSq(pi.getX(), pi.getY(), pk.getX(), pk.getY());
        double dis3 = Point2D.Float.distanceSq(pj.getX(), pj.getY(), pk.getX(), pk.getY());

        double max_aux = MLT_modificado.maximo(dis1, dis2);
        // The cost is the longest squared side: (0,0),(3,0),(0,4) give 9, 16 and 25, so 25. A
        // value above the int range becomes Integer.MAX_VALUE through the cast.
        return (int) MLT_modificado.maximo(max_aux,dis3);
    }

    // Máximo de dos números en coma flotante
    private static double maximo(double a, double b){
        if(a>b)
            return a;
        return b;
    }


    // Esta función devuelve la lista inicial de aristas de cierre. Hay que estar
    // atento al caso degenerado en que hay dos puntos repetidos que hay que tener
    // en cuenta.
    private static ListaAristas aristasCierre(ListaPuntos puntos){

        // One edge per consecutive pair plus the closing edge from the last point back to the
        // first, so n points give n edges.
        ListaAristas salida = new ListaAristas();

        for(int i=0; i<puntos.size()-1; i++) {

            Arista a = new Arista(puntos.get(i), puntos.get(i+1));
            salida.add(a);
        }

        Arista a=new Arista(puntos.get(0),puntos.get(puntos.size()-1));
        salida.add(a);

        return salida;
    }


    
    
     /**
     * 
     * @param i Posición "inicial" de la arista
     * @param x Posición "final" de la arista
     * @param puntos Los puntos del polígono
     * @param aristas Las aristas del polígono
     * @param region La región en forma de puntos segmentados
     * @return <code>true</code> si la (i,x) es arista válida
     */
    private static boolean esAristaValida(int i, int x, ListaPuntos puntos,
                    ListaAristas aristas, ListaPuntos region){
        
        // Callers pass 1-based positions.
        i--;
        x--;
        
        Punto pi =puntos.get(i);
        Punto px = puntos.get(x);
        
        ListaAristas copia = new ListaAristas();
        
        // copia holds each edge once and is used only for the crossing test below.
        for(int j =0; j < aristas.size(); j++){
        	if(!copia.esta(aristas.get(j))){
        		copia.add(aristas.get(j));
        	}
        }
        

        //Miramos si es una arista de las del polígono(fácil)
        Arista a = new Arista(puntos.get(i),puntos.get(x));
        // Polygon sides are accepted before the equal-endpoint and crossing tests.
        if(aristas.esta(a))
        	return true;
        //Vemos si la arista está inicializada por esas posiciones(en tal caso, i=j)
        
        /**
         * Pasos para ver si la arista es válida, la arista no la metemos al principio como válida
         * le vemos el cruce.
         */
        
        //1º ¿Esta inicializada?
        if(pi.equals(px))
        	return false;
        
        //2º ¿Tiene cruces?
        if(copia.cruza(a) >=0)
        	return false;
        
        //3ª ¿Algún punto no pertenece a la región?
        // Si alguno no pertence, entonces decimos que si es válida. PROBLEMA!!!
        if(!region.estaPunto(pi))
        	return true;
        if(!region.estaPunto(px))
        	return true;
        
        //Todo esto mientras los 2 puntos pertenezcan a la region, los miramos
        int tam = puntos.size();
        //Numero modulo para no irnos a -1
        int imenos1= (i-1+tam) % tam; //-1 0 1 2 3 4 
        // Neighbours wrap around the closed polygon: with tam=5 and i=0, imenos1 is 4 and imas1 is
        // 1.
        int imas1= (i+1)% tam; // 0 1 2 3 4 5

        Punto pimenos1 = puntos.get(imenos1);
        Punto pimas1 = puntos.get(imas1);

       
        // pi is known to be in the region, so this walk and the one for pimas1 stop at the latest
        // when they reach pi again.
        while(!region.estaPunto(pimenos1)){
          imenos1 = (imenos1-1+tam) % tam;
          pimenos1 = puntos.get(imenos1);
        }

     //Esto es por si coincide la arista con pi y px para que no se salga de la region
        if(pi.equals(pimenos1) || px.equals(pimenos1)){
	          // This single extra step is not checked against the region again.
	          imenos1 = (imenos1-1+tam) % tam;
	          pimenos1 = puntos.get(imenos1);
        }
         
        
        while(!region.estaPunto(pimas1)){
        	
            imas1= (imas1+1)% tam;
            pimas1 = puntos.get(imas1);
          
        }
        
        if(pi.equals(pimas1) || px.equals(pimas1)){
	          imas1 = (imas1+1) % tam;
	          pimas1 = puntos.get(imas1);
        }

        // Each value is twice a signed area, so its sign gives the turn pimenos1-pi-px and
        // px-pimas1-pi.
        double orientacion1 = testTriangulo(pimenos1,pi,px);
        double orientacion2 = testTriangulo(px,pimas1,pi);
        
        
        // Los problemas es cuando hay puntos "colineales"
        if(orientacion1 != 0 && orientacion2 != 0){
	        // Both orientations are non-zero here, so >= and <= act as strict comparisons.
	        // Opposite signs decide directly, and equal signs fall back on the turn pimenos1, pi,
	        // pimas1.
	        if(orientacion1 >= 0 &&  orientacion2 <= 0)
	        	return false; //Concavo
	        else if(orientacion1 <= 0 && orientacion2 >= 0)
	        	return true; //Convexo
	        else if(testTriangulo(pimenos1,pi,pimas1) > 0)
	        	return true; //Convexo
	        
	      //Aquí corresponde el caso pliegue hacia fuera.
	      return false;
        }
        else
        {
        	// Any collinear neighbour makes the edge invalid.
        	System.out.println("Aquiiiiiiiiii!!!!!!!!!!!!!!!");
        	return false;
        }
        
        
    }


    /**
     *Devuelve el resultado determinante obtenido aplicando el Test del Triángulo
     *@param p1 Punto inicial
     *@param p2 Punto auxiliar del que comprobar
     *@param p3 Punto final
     *@return Determinante
     */
    private static double testTriangulo(Punto p1, Punto p2,Punto p3){

            
            double x1 = p1.getX();
            double x2 = p2.getX();
            double x3 = p3.getX();
            double y1 = p1.getY();
            double y2 = p2.getY();
            double y3 = p3.getY();

        
          // Expanded form of (x2-x1)(y3-y1)-(y2-y1)(x3-x1). It is positive for a counter-clockwise
          // turn with the y axis upwards and 0 when the points are collinear. For example,
          // (0,0),(1,0),(0,1) give 1.
          return x2*y3-y2*x3-x1*y3+x1*y2+y1*x3-y1*x2;
    }



    // -------------------------------------------------------------------------
    // Variaciones (Intento de optimizar el algoritmo).
    // -------------------------------------------------------------------------
    

    
    /**
     *Comprueba s i el triangulo (i,j,k) es válido si las tres aristas lo son
     *  y no hay ninguna arista que lo intersecte ya.
     *@param i Punto 1
     *@param j Punto2
     *@param k Punto 3
     *@param aristas Aristas del polígono
     *@param puntos Puntos del polígono
     *@param region  Puntos de la región segmentada
     *@return <code>true</code> si (i,j,k) es triángulo válido
     */
    
    private static boolean esTrianguloValido(int i, int j, int k,
        ListaAristas aristas, ListaPuntos puntos,ListaPuntos region){
    	
    	// Receives 1-based merged positions.
    	i--;
    	j--;
    	k--;
    	
    	//Comprobar si las aristas estan ya en el poligono
        Arista a1 = new Arista(puntos.get(i),puntos.get(j));
        // Sides already in aristas skip the crossing test. Any new side that crosses one of them
        // rejects the triangle.
        Arista a2 = new Arista(puntos.get(i),puntos.get(k));
        Arista a3 = new Arista(puntos.get(j),puntos.get(k));
        
        //Si no las tenemos, pues ver si se cruzan con alguna del poligono
        if( !aristas.esta(a1) && (aristas.cruza(a1) >= 0))
        	return false;
        if( !aristas.esta(a2) && (aristas.cruza(a2) >= 0))
        	return false;
        if( !aristas.esta(a3) && (aristas.cruza(a3) >= 0))
        	return false;
       
        // Si se cumple lo anterior, ver si las aristas (i,k) y (j,k) son válidas
        if(esAristaValida(i+1,k+1,puntos,aristas,region))
            if(esAristaValida(j+1,k+1,puntos,aristas,region)){
                //Las tres aristas son válidas, pero hay otro caso a tener en cuenta.
                // ¿Puede haber puntos dentro del triángulo (i,i+1,i+2)?
                // Se busca con todos los puntos. En el artículo está el problema
                // ¿puntos degenerados atravesando el triángulo?
                
                /**
                 * Miramos los tres puntos alineados con alguno de los de la arista si intersectan o no
                 */
                Punto pi = puntos.get(i);
                Punto pj = puntos.get(j);
                Punto pk = puntos.get(k);

                
                // Each vertex is tested against the other two in both argument orders, and any
                // match rejects the triangle.
                if(pi.alineados(pj, pk) || pi.alineados(pk,pj))
                	return false;
                if(pj.alineados(pi, pk) || pj.alineados(pk,pi))
                	return false;
                if(pk.alineados(pj, pi) || pk.alineados(pi,pj))
                	return false;
                //Ahora miramos polygon
                Polygon p = new Polygon();
                // java.awt.Polygon holds int coordinates, as Punto does.
                p.addPoint(puntos.get(i).getX(),puntos.get(i).getY());
                p.addPoint(puntos.get(j).getX(),puntos.get(j).getY());
                p.addPoint(puntos.get(k).getX(),puntos.get(k).getY());

                //Ahora comprobamos si hay algún punto insertado por fuera,
                //así vemos que no tenemos ningun punto que intersecte con
                //ese poligono
                ListaPuntos nueva = new ListaPuntos();
                for(int indice = 0; indice < puntos.size(); indice++){
                	nueva.add(puntos.get(indice));
                }

                //Recorremos nueva(la lista con todos los puntos del polígono)
                // Y le preguntamos si no son alguno de los 3 puntos
                //de nuestro triángulo y entonces jugamos con el polygon
                //para ver si hay algún punto dentro del triángulo.
                for(int indice = 0; indice < nueva.size(); indice++){
                	// Points equal to a vertex, including repeated copies, are skipped, so a
                	// duplicate never counts as lying inside.
                	if( ! puntos.get(i).equals(nueva.get(indice)) && !puntos.get(j).equals(nueva.get(indice)) && ! puntos.get(k).equals(nueva.get(indice)) ){
                		if(p.inside(nueva.get(indice).getX(),nueva.get(indice).getY())){
                			return false;
                		}
                	}
                }
                return true;
                	
            }
            else
                return false;
        else
            return false;
    }

    
    
    /**
     * Se le introduce la posición y si es mayor que 1, comprobamos si está antes para que se meta en las aristas de antes
     * En caso de que sea el primero, devolvemos el mismo valor. Previene las aristas incluidas, degeneradas.
     * Si ej un pentagono con dos puntos en la misma posición, para que el 3(vamos a decir posición))
     * le daría el valor 1.
     *@param puntos
     *@param pos
     *@return int de la posición que se usará siempre
     */
    private static int obtenerPosUnica(ListaPuntos puntos, int pos){
    	// Returns the 1-based position of the first point equal to the one at pos. For A,B,A,C,
    	// pos 3 gives 1 and pos 4 gives 4. Only earlier points are compared, so a first occurrence
    	// maps to itself.
    	pos--;
    	for(int i = 0; i < pos; i++){
    		if(puntos.get(pos).equals(puntos.get(i))){
    			return i+1;
    		}
    	}
    	return pos+1;
    }

}
