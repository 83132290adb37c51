/*
 * Drives the triangulation-strategies area: holds the point set the user edits on its canvas,
 * turns mouse events into adding, dragging and deleting points, and runs a chosen strategy whose
 * recorded actions are then replayed step by step. The mouse handlers share drag state:
 * mousePressed decides whether a point was grabbed, moverDragged removes it on the first move and
 * tracks the new position, and mouseReleased re-inserts it. Running a strategy and entering delete
 * mode both lock the menu, toolbar and other tabs through the application controller;
 * pararAnimacion or the delete click release them. Light edges are recomputed after adds, moves,
 * deletions and random generation while their display is on.
 */
package Controladores;

import Acciones.Acciones;

import PelvaTro.Algoritmos;

import CaldaRel.Ligeras;

import Interfaz.BarraHerramienta_estrategia;
import Interfaz.CanvasEstrategia;
import Interfaz.MenuEstrategia;

import Sistema.ListaAristas;
import Sistema.ListaPuntos;
import Sistema.Punto;

import java.awt.Cursor;
import java.awt.Graphics;

import javax.swing.JOptionPane;

public class ControladorEstrategia {
    /**
     * Last constructed instance, returned by darControlador.
     */
    public static ControladorEstrategia myself;
    
    private MenuEstrategia menu;
    private CanvasEstrategia canvas;
    private BarraHerramienta_estrategia barra;

    public static int est1=1;
    public static int est2=2;
    public static int est3=3;
    public static int est4=4;
    public static int est5=5;

    /**
     * Points being edited; darPuntos hands out this same object for saving, and abrir and pegar
     * replace it.
     */
    private ListaPuntos puntos=new ListaPuntos();
    private ListaAristas aristas=new ListaAristas();
    
    // lista de aristas calculadas con el algoritmo de aristas
    // ligeras
    private ListaAristas aristas_ligeras=new ListaAristas();
    
    // animacion paso a paso
    private Acciones acciones=new Acciones();//Almacena todas las acciones hechas por el algoritmo
    /**
     * True while a strategy's recorded actions are replayed; pintar then draws action paso instead
     * of the edges.
     */
    private boolean paso_a_paso;
    /**
     * Index of the replayed action, kept between 0 and acciones.size()-1 by the step methods.
     */
    private int paso;
    /**
     * Delete mode: set by borrarVertice and consumed by the next mouse press.
     */
    private boolean borrar;
    
    // indica si se esta cogiendo un punto con el raton
    // o si se esta solo moviendo el puntero
    private boolean en_punto;
    // punto cogido con el raton, en su posicion original
    private Punto punto_en_movimiento;
    
    // nueva posicion del punto que se esta arrastrando
    private Punto nuevo_punto_en_movimiento;
    
    // nos indica si estamos arrastrando algun punto
    private boolean arrastrado;
   
    // mostrar aristas ligeras
    private boolean mostrarLigeras=false;
    /**
     * Value of mostrarLigeras at the start of a grab, restored on release because dragging turns
     * the display off.
     */
    private boolean mostrarLigeras_antigua=false;

    public ControladorEstrategia(){
        myself = this;
        menu = new MenuEstrategia();
        
        iniciarVars();
    }
    
    /**
     * Resets playback, delete mode and drag state; the point and edge lists are left as they are.
     */
    private void iniciarVars(){
        paso_a_paso=false;
        paso=0;
        borrar=false;
        nuevo_punto_en_movimiento=null;
        en_punto=false;
        punto_en_movimiento=null;
        arrastrado=false;
    }

    public void setCanvas(CanvasEstrategia canvas){
        this.canvas = canvas;
    }

    public void setBarra(BarraHerramienta_estrategia barra){
        this.barra=barra;
    }

    public static ControladorEstrategia darControlador(){
        return myself;
    }

    public void activar() {
        ControladorAplicacion controlador=ControladorAplicacion.darControlador();
        controlador.cambiarMenu(menu);        
    }

    /**
     * Draw order matters: light edges go underneath, then either the current playback action (also
     * copied to the status bar) or the dragged point and computed edges, and points last so they
     * stay on top. altura is passed unchanged to every drawing call.
     */
    public void pintar(Graphics G,int altura){
        
        if(mostrarLigeras){
            aristas_ligeras.pintarLigera(G, altura);
        }

        if(paso_a_paso){
            acciones.pintar(G,altura,paso);
            ControladorAplicacion.darControlador().setEstado(acciones.getString(paso));
        }
        else{
            if(arrastrado){
                // cuidado, al pintarse no sale seleccionado
                nuevo_punto_en_movimiento.pintar(G, altura, -1);
            }
            aristas.pintar(G,altura);
        }

        puntos.pintarPuntos(G,altura);
    }

    public void setPosicion(int x,int y){
        ControladorAplicacion controlador=ControladorAplicacion.darControlador();
        controlador.setPosicion(x, y);
    }

    /**
     * In normal mode a press first tries to add a point; only if that is rejected is it taken as a
     * possible grab, with the point found by estaCerca (negative when none) becoming
     * punto_en_movimiento. In delete mode one press removes the nearby point, if any, resets the
     * algorithm selection, and always leaves delete mode and unlocks the interface, hit or miss.
     */
    public void mousePressed(int x, int y) {
        if(borrar==false){
            if (!añadirPunto(x,y)){
                // Saved here since moverDragged hides light edges and mouseReleased restores this
                // value.
                mostrarLigeras_antigua=mostrarLigeras;
                nuevo_punto_en_movimiento=null;
                en_punto=false;
                punto_en_movimiento=null;
                arrastrado=false;

                int pos=puntos.estaCerca(new Punto(x,y));
                if(pos>=0){
                    en_punto=true;
                    arrastrado=false;
                    punto_en_movimiento=puntos.get(pos);
                    nuevo_punto_en_movimiento=null;
                }
            }

        }
        else if(borrar==true){
            int pos=puntos.estaCerca(new Punto(x,y));
            if(pos>=0){
                puntos.eliminarElemento(pos);
                canvas.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
                Algoritmos.rellenarAlgoritmo(-1, false);
            }
            borrar=false;
            barra.habilitarBorrar();
            menu.habilitar();
            ControladorAplicacion.darControlador().habilitarPestañaArbol();

            if(mostrarLigeras){
                aristas_ligeras = Ligeras.calcular(false,puntos,null,true);
            }
        }
        canvas.repaint();
    }

    /**
     * Acts only while a point is grabbed. The position is clamped one pixel inside the canvas,
     * e.g. width 400 and x=450 gives 399, and y=-3 gives 1. The original point leaves the list on
     * the first drag event only; arrastrado then marks it as drawn separately until release.
     * Returns whether a point is being dragged.
     */
    public boolean moverDragged(int x, int y) {
        if(en_punto==true){
            // no mostrar aristas ligeras al empezar a mover
            mostrarLigeras=false;

            // Edges computed for the old positions no longer apply once a point moves.
            aristas.vaciar();

            // comprobar si sale fuera del canvas
            if(x<1){
                x=1;
            }
            else if(x>=canvas.getWidth()-1){
                x=canvas.getWidth()-1;
            }
            if(y<1){
                y=1;
            }
            else if(y>canvas.getHeight()-1){
                y=canvas.getHeight()-1;
            }


            nuevo_punto_en_movimiento=new Punto(x,y);

            // eliminar el anterior
            if(arrastrado==false){
                int pos=puntos.darPos(punto_en_movimiento);
                puntos.eliminarElemento(pos);
            }
            
            // para que en el mousereleased intente añadir el nuevo
            arrastrado=true;
            canvas.repaint();
            return true;
        }
        canvas.repaint();
        return false;
    }

    public void mouseReleased(){
        if(arrastrado==true){

            mostrarLigeras=mostrarLigeras_antigua;

            // If the new position is rejected, the original point is put back, so a drag never
            // loses a point.
            if(puntos.add(nuevo_punto_en_movimiento)==false){
                System.out.println("No se puede mover. Vuelve a donde estaba");
                puntos.add(punto_en_movimiento);
            }

            arrastrado=false;
            punto_en_movimiento=null;
            nuevo_punto_en_movimiento=null;

            if(mostrarLigeras){
                aristas_ligeras = Ligeras.calcular(false,puntos,null,true);
            }
        }
        // A release always ends the grab, dragged or not.
        en_punto=false;
        canvas.repaint();
    }

    /**
     * Returns true when the list accepts the point; the cursor becomes a hand since it now rests
     * on a point. A rejected point is reported only on the console.
     */
    public boolean añadirPunto(int x,int y){

        Punto p = new Punto(x,y);
        if(puntos.add(p)){

            if(mostrarLigeras){
                aristas_ligeras = Ligeras.calcular(false,puntos,null,true);
            }
            canvas.setCursor(new Cursor(Cursor.HAND_CURSOR));
            return true;
        }
        else{
            System.out.println("error al añadir punto");
        }
        return false;
    }

    //CURSOR
    public void posCursor(int x,int y){
        // Hand over an existing point or anywhere in delete mode, crosshair otherwise.
        Punto p=new Punto(x,y);
        if(puntos.estaCerca(p)>=0){
            canvas.setCursor(new Cursor(Cursor.HAND_CURSOR));
        }
        else if (borrar==false){
            canvas.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
        }
        else if (borrar==true){
            canvas.setCursor(new Cursor(Cursor.HAND_CURSOR));
        }
    }

    public void generarNodosAleatorios(){
        int n=0;
        try{
            // showInputDialog returns null on cancel and Integer.valueOf(null) throws
            // NumberFormatException, so cancelling shows the same error as bad text; zero or
            // negative counts are refused too.
            String inputValue = JOptionPane.showInputDialog("Nodes number:");
            n=Integer.valueOf(inputValue);
        }catch(NumberFormatException ex){
            JOptionPane.showMessageDialog(null, "Wrong number", "ERROR", JOptionPane.ERROR_MESSAGE);
            return;
        }
        if(n>0){
            generarAleatorios_(n);
        }
        else{
            JOptionPane.showMessageDialog(null, "Wrong number", "ERROR", JOptionPane.ERROR_MESSAGE);
            return;
        }
    }

    /**
     * Replaces all points with n random ones at least 5 pixels inside each edge: for a 400-pixel
     * width, x falls in 5..394. A rejected point does not count (i is decremented) and is retried;
     * after 500 consecutive rejections generation stops, and since i was already decremented, i+1
     * is the number actually added. Light edges, algorithm reset and repaint follow every attempt.
     */
    private void generarAleatorios_(int n){
        puntos.vaciar();
        aristas.vaciar();

        
        // numero de intentos consecutivos de generar un punto si es el mismo
        int intento=0;

        for(int i=0;i<n;i++){
            int max_x=canvas.getWidth();
            int max_y=canvas.getHeight();

            int x=5+(int)(Math.random()*(max_x-10));
            int y=5+(int)(Math.random()*(max_y-10));
            Punto p=new Punto(x,y);
            if(puntos.add(p)==false){
                i--;

                // si se generan 500 veces puntos iguales, parar
                if(++intento==500){
                    System.out.println("Solo se ha añadido "+(i+1)+" nodos");
                    break;
                }
            }
            else{
                intento=0;
            }
            if(mostrarLigeras){
                aristas_ligeras = Ligeras.calcular(false,puntos,null,true);
            }
            Algoritmos.rellenarAlgoritmo(-1, false);
            canvas.repaint();
        }
    }

    /**
     * Needs at least three points, otherwise it only repaints. It replaces the edges with the
     * strategy's result, records every step in acciones for playback, and locks every tab except
     * index 2 (this area's tab), plus the menu, toolbar and mouse input, until pararAnimacion.
     */
    public void ejecutarEstrategia(int estrategia) {
        int n_puntos=puntos.size();


        if(n_puntos>2){
            paso_a_paso=true;
            aristas.vaciar();
            acciones.vaciar();
            aristas=Algoritmos.ejecutar(estrategia,true,puntos,acciones);

            menu.deshabilitar();
            ControladorAplicacion.darControlador().deshabilitarPestañaArbol(2);
            barra.deshabilitarParaEjecucionPaso();
            canvas.deshabilitarMouseAction();
            canvas.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        canvas.repaint();
    }

    /**
     * Same checks as the dialog version for a count given as text; any parse failure, null
     * included, is reported with the offending text.
     */
    public void generarNodosAleatorios(String numero){
        int n=0;
        try{
            n=Integer.valueOf(numero);
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Wrong number: '"+numero+"'", "ERROR", JOptionPane.ERROR_MESSAGE);
            return;
        }
        if(n<=0){
            JOptionPane.showMessageDialog(null, "Wrong number: '"+numero+"'", "ERROR", JOptionPane.ERROR_MESSAGE);
            return;
        }
        generarAleatorios_(n);
    }

    public void nuevaEstrategia() {
        puntos.vaciar();
        aristas.vaciar();
        aristas_ligeras.vaciar();
        iniciarVars();
        canvas.repaint();
        Algoritmos.rellenarAlgoritmo(-1, false);
    }

    /**
     * With 5 actions, paso 4 becomes 5 on the next call, which equals the size, so it is set back
     * to 4 and forward is disabled. Backward is enabled after any forward step.
     */
    public void avanzar() {
        paso++;
        barra.habilitarRetroceder();
        // paso < acciones.size()
        if(paso==acciones.size()){
            paso=acciones.size()-1;
            barra.deshabilitarAvanzar();
        }
        canvas.repaint();
    }

    /**
     * Stopping at 0 relies on the backward button being disabled once paso reaches 0.
     */
    public void retroceder() {
        paso--;
        barra.habilitarAvanzar();
        // paso>0
        if(paso==0){
            barra.deshabilitarRetroceder();
        }
        canvas.repaint();
    }

    public void pasarAlFinal() {
        barra.deshabilitarAvanzar();
        barra.habilitarRetroceder();
        paso=acciones.size()-1;
        canvas.repaint();
    }

    public void pasarAlPrincipio() {
        barra.deshabilitarRetroceder();
        barra.habilitarAvanzar();
        paso=0;
        canvas.repaint();
    }

    /**
     * Leaves playback: unlocks the interface, returns to step 0 and clears the strategy's edges,
     * so the canvas shows only points again (plus light edges if on), and resets the status bar
     * text.
     */
    public void pararAnimacion() {
        barra.habilitarDespuesEjecucionPaso();
        menu.habilitar();
        ControladorAplicacion.darControlador().habilitarPestañaArbol();
        
        paso_a_paso=false;
        paso=0;
        aristas.vaciar();

        ControladorAplicacion.darControlador().setEstado("Grafos");
        
        canvas.habilitarMouseAction();
        canvas.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
        Algoritmos.rellenarAlgoritmo(-1, false);
        canvas.repaint();
    }

    /**
     * Enters delete mode and locks everything but this tab; mousePressed unlocks on the next
     * press.
     */
    public void borrarVertice(){
        barra.deshabilitarBorrar();
        menu.deshabilitar();
        ControladorAplicacion.darControlador().deshabilitarPestañaArbol(2);
        borrar=true;
    }

    /**
     * Toggles the display; edges are recomputed only when switching on, since they are not drawn
     * while off.
     */
    public void setLigeras(){
        mostrarLigeras=!mostrarLigeras;
        if(mostrarLigeras){
            aristas_ligeras = Ligeras.calcular(false,puntos,null,true);
        }
        canvas.repaint();
    }
    
    /**
     * Adopts the given list object as this area's points and clears interaction state; the
     * application controller calls this when a project file is loaded.
     */
    public void abrir(ListaPuntos puntos){
        iniciarVars();
        this.puntos=puntos;
        canvas.repaint();
    }

    /**
     * Returns the live list, not a copy, so callers that modify it change this area's points.
     */
    public ListaPuntos darPuntos(){
        return this.puntos;
    }
    
    /**
     * Puts a clone of the points on the application's shared clipboard and enables paste in this
     * area's menu.
     */
    public void copiar(){
        ControladorAplicacion.darControlador().copiarPuntos(puntos);
        menu.habilitarPegar();
    }
    /**
     * Replaces the points with a fresh clone from the shared clipboard and drops all edges, since
     * they were computed for the old points.
     */
    public void pegar(){
        iniciarVars();
        aristas.vaciar();
        aristas_ligeras.vaciar();
        
        puntos = ControladorAplicacion.darControlador().pegarPuntos();

        canvas.repaint();
    }
}
