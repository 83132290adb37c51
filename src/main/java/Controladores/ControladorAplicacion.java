/*
 * Builds the main window's four work areas (point cloud, polygon MWT triangulation, triangulation
 * strategies, all triangulations), each a panel paired with its own controller, and routes menu,
 * tree and tab actions to them. The constructor must run before any controller calls
 * darControlador, since the static instance is set there. activarPanel treats tab i and tree row
 * i+1 as the same area, both following the order the panels are added in the constructor. Project
 * files carry the four point lists in that same fixed order: guardar writes them, and
 * ObtenerPuntos reads them back before handing each list to its controller.
 */
package Controladores;

import Interfaz.BarraInferior;
import Interfaz.ListaAlgoritmos;
import Interfaz.MenuGenerico;
import Interfaz.Panel_estrategia;
import Interfaz.Panel_nube;
import Interfaz.Panel_pol;
import Interfaz.Panel_todasTriang;
import Interfaz.Pestanya;
import Interfaz.Tree;
import Interfaz.Ventana;

import Sistema.ListaPuntos;
import Sistema.Punto;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;

// esta es la clase principal
// en la que se controla la ventana principal
public class ControladorAplicacion {
    /**
     * Last constructed instance, returned by darControlador; the other controllers reach the
     * status bar, the menu swap and tab locking through it, so it is null until the constructor
     * runs.
     */
    private static ControladorAplicacion myself;

    private Ventana ventana;
    private ListaAlgoritmos algoritmos;
    
    // menu de la izquierda
    private Tree arbol;

    private BarraInferior barra_inferior;
    private Panel_nube p_nube;
    private Panel_pol p_pol;
    private Panel_estrategia p_estrategia;
    private Panel_todasTriang p_todasTriang;
    
    /**
     * Tab container; tab indices 0 to 3 follow the addTab order in the constructor and are what
     * activarPanel and deshabilitarPestañaArbol refer to.
     */
    private Pestanya pestañas;

    private ControladorNube controladorNube;
    private ControladorPol controladorPol;
    private ControladorEstrategia controladorEstrategia;
    private ControladorTodasTriang controladorTodasTriang;
    
    // datos de los puntos a copiar
    private ListaPuntos puntosCopiados = new ListaPuntos();



    public ControladorAplicacion(BarraInferior inf, ListaAlgoritmos alg, Tree arbol, Pestanya pest,Ventana vent) {
        myself = this;

        barra_inferior = inf;
        algoritmos = alg;
        this.arbol = arbol;
        this.pestañas = pest;
        ventana = vent;

        p_nube = new Panel_nube("Nube de Puntos");
        p_pol = new Panel_pol("Triangulación de Polígonos (MWT)");
        p_estrategia = new Panel_estrategia("Estrategias de Triangulación");
        p_todasTriang = new Panel_todasTriang("Todas Triangulaciones");

        controladorNube = new ControladorNube();
        controladorPol = new ControladorPol();
        controladorEstrategia = new ControladorEstrategia();
        controladorTodasTriang = new ControladorTodasTriang();

        // Tabs are added in the same order as the panels go into the tree, which keeps tab i
        // aligned with tree row i+1 as activarPanel expects.
        pestañas.addTab("Nube de Puntos", createImageIcon("/Imagenes/nube.png"), p_nube,
                "Pestaña de nube de puntos");
        pestañas.addTab("Triangulación de Polígonos (MWT)", createImageIcon("/Imagenes/poligono.png"), p_pol,
                "Pestaña de triangulación de polígonos");
        pestañas.addTab("Estrategias de Triangulación", createImageIcon("/Imagenes/estrategia.png"), p_estrategia,
                "Pestaña de estrategias de triangulación");
        pestañas.addTab("Todas Triangulaciones", createImageIcon("/Imagenes/todasTriang.png"), p_todasTriang,
                "Pestaña de todas trinagulaciones");
        
        arbol.addPanel(p_nube);
        arbol.addPanel(p_pol);
        arbol.addPanel(p_estrategia);
        arbol.addPanel(p_todasTriang);
        // Expands the first row so the panel rows show, then selects row 1, the same row
        // activarPanel selects for the point cloud area.
        arbol.expandRow(0);
        arbol.setSelectionRow(1);

        // Each controller gets its panel's canvas and toolbar here; their methods repaint and
        // toggle buttons through these, so they must be set before any user event reaches them.
        controladorNube.setCanvas(p_nube.darCanvas());
        controladorPol.setCanvas(p_pol.darCanvas());
        controladorEstrategia.setCanvas(p_estrategia.darCanvas());
        controladorTodasTriang.setCanvas(p_todasTriang.darCanvas());

        controladorNube.setBarra(p_nube.darBarra());
        controladorPol.setBarra(p_pol.darBarra());
        controladorEstrategia.setBarra(p_estrategia.darBarra());
        controladorTodasTriang.setBarra(p_todasTriang.darBarra());
    }

    public static ControladorAplicacion darControlador() {
        return myself;
    }

    /**
     * Matches the exact area title, the same strings used as tab titles, then swaps in that
     * controller's menu, shows tab i and selects tree row i+1. A name matching none of the four
     * does nothing beyond the console print.
     */
    public void activarPanel(String nombre) {
        System.out.println(nombre);
        if (nombre.equals("Nube de Puntos")) {
            controladorNube.activar();
            pestañas.activar(0);
            arbol.setSelectionRow(1);
        } else if (nombre.equals("Triangulación de Polígonos (MWT)")) {
            controladorPol.activar();
            pestañas.activar(1);
            arbol.setSelectionRow(2);
        } else if (nombre.equals("Estrategias de Triangulación")) {
            controladorEstrategia.activar();
            pestañas.activar(2);
            arbol.setSelectionRow(3);
        } else if (nombre.equals("Todas Triangulaciones")) {
            controladorTodasTriang.activar();
            pestañas.activar(3);
            arbol.setSelectionRow(4);
        }
    }

    public void cambiarMenu(JMenuBar menu) {
        ventana.cambiarMenu(menu);
    }

    public void setPosicion(int x, int y) {
        // Shows the pointer position in the status bar as text, e.g. x=12, y=40 gives "[12, 40]".
        barra_inferior.setCoordenadas("[" + x + ", " + y + "]");
    }
    
    public void setEstado(String estado){
        barra_inferior.setEstado(estado);
    }

    /** Returns an ImageIcon, or null if the path was invalid. */
    protected static ImageIcon createImageIcon(String path) {
        // Resolved as a classpath resource; the leading slash makes the path absolute from the
        // classpath root rather than relative to MenuGenerico's package. A missing image is logged
        // and yields null.
        URL imgURL = MenuGenerico.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }

    /**
     * Locks navigation while one area runs a modal action: disables the tree and every tab except
     * index n, e.g. n=2 leaves only the strategies tab usable. habilitarPestañaArbol undoes it by
     * enabling every tab.
     */
    public void deshabilitarPestañaArbol(int n) {
        arbol.setEnabled(false);
        for (int i = 0; i < pestañas.getTabCount(); i++) {
            if (n != i) {
                pestañas.setEnabledAt(i, false);
            }
        }
    }

    public void habilitarPestañaArbol() {
        arbol.setEnabled(true);
        for (int i = 0; i < pestañas.getTabCount(); i++) {
            pestañas.setEnabledAt(i, true);
        }
    }

    public ListaAlgoritmos darListaAlgoritmos() {
        return algoritmos;
    }

    /**
     * Clears all four areas and then shows the point cloud area.
     */
    public void nuevoProyecto() {
        controladorNube.nuevaNube();
        controladorPol.nuevoPol();
        controladorEstrategia.nuevaEstrategia();
        controladorTodasTriang.nuevaTodas();
        activarPanel("Nube de Puntos");
    }

    public void nuevaNube() {
        controladorNube.nuevaNube();
        activarPanel("Nube de Puntos");
    }

    public void nuevoPol() {
        controladorPol.nuevoPol();
        activarPanel("Triangulación de Polígonos (MWT)");
    }

    public void nuevaEstrategia() {
        controladorEstrategia.nuevaEstrategia();
        activarPanel("Estrategias de Triangulación");
    }

    public void nuevoTodasTriangulaciones() {
        controladorTodasTriang.nuevaTodas();
        activarPanel("Todas Triangulaciones");
    }

    public void abrirProyecto() {
        // Starts in the working directory and accepts only files; any outcome other than approval,
        // cancel included, shows the error dialog.
        JFileChooser fc = new JFileChooser(System.getProperty("user.dir"));
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int returnVal = fc.showOpenDialog(ventana);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File fichero = fc.getSelectedFile();
            ObtenerPuntos(fichero);
        } else {
            JOptionPane.showMessageDialog(ventana,
                    "Error al abrir el fichero",
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    public void guardarProyecto() {
        JFileChooser fc = new JFileChooser(System.getProperty("user.dir"));
        int returnVal = fc.showSaveDialog(ventana);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File fichero = fc.getSelectedFile();

            if (fichero.exists()) {
                System.out.println("Fichero ya existe");
                // The dialog offers OK and Cancel; JOptionPane.OK_OPTION and YES_OPTION share the
                // value 0, so OK overwrites and anything else returns without saving.
                int x = JOptionPane.showConfirmDialog(ventana,
                        "El fichero ya existe, ¿desea reemplazarlo?",
                        "Triangulación",
                        JOptionPane.OK_CANCEL_OPTION,
                        JOptionPane.QUESTION_MESSAGE);
                if (x == JOptionPane.YES_OPTION) {
                    guardar(fichero);
                } else {
                    return;
                }
            } else {
                guardar(fichero);
            }
        }
    }

    /**
     * Writes each area's current points in fixed order (cloud, polygon, strategy, all
     * triangulations): a count line, then one "x,y" line per point, all ending in CRLF. Example:
     * cloud points (3,4) and (10,20) with the rest empty give "2", "3,4", "10,20", "0", "0", "0".
     * Any I/O failure is reported with an error dialog.
     */
    public void guardar(File fichero) {
        ListaPuntos puntos1 = controladorNube.darPuntos();
        ListaPuntos puntos2 = controladorPol.darPuntos();
        ListaPuntos puntos3 = controladorEstrategia.darPuntos();
        ListaPuntos puntos4 = controladorTodasTriang.darPuntos();

        ArrayList<ListaPuntos> listas = new ArrayList<ListaPuntos>();
        listas.add(puntos1);
        listas.add(puntos2);
        listas.add(puntos3);
        listas.add(puntos4);

        try {
            FileWriter fstream = new FileWriter(fichero);
            BufferedWriter out = new BufferedWriter(fstream);

            for (int i = 0; i < listas.size(); i++) {
                ListaPuntos puntos = listas.get(i);
                out.write(puntos.size() + "\r\n");

                for (int j = 0; j < puntos.size(); j++) {
                    int x = puntos.get(j).getX();
                    int y = puntos.get(j).getY();
                    out.write(x + "," + y + "\r\n");
                }
            }

            out.close();
        } catch (Exception e) {//Catch exception if any
            JOptionPane.showMessageDialog(ventana,
                    "Error al guardar el fichero",
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Reads the whole file into memory, then parses exactly four count-plus-points blocks in the
     * order guardar writes them; lines after the fourth block are ignored. A missing line, a
     * non-numeric count, a line without a comma or a coordinate with spaces throws, and because
     * every block is parsed before any abrir call, a bad file leaves all four areas unchanged and
     * only shows the error dialog.
     */
    public void ObtenerPuntos(File fichero) {
        try {
            ArrayList<String> lista = new ArrayList<String>();
            FileReader fr = new FileReader(fichero);
            BufferedReader br = new BufferedReader(fr);
            String linea;
            while ((linea = br.readLine()) != null) {
                lista.add(linea);

            }
            br.close();

            ArrayList<ListaPuntos> listas = new ArrayList<ListaPuntos>();
            int index = 0;
            for (int i = 0; i < 4; i++) {

                int n = Integer.parseInt(lista.get(index++));
                ListaPuntos puntos = new ListaPuntos();

                for (int j = 0; j < n; j++) {
                    // Splits only on commas; empty tokens are skipped and anything after the
                    // second token is ignored.
                    StringTokenizer st = new StringTokenizer(lista.get(index++), ",");
                    int x = Integer.parseInt(st.nextToken());
                    int y = Integer.parseInt(st.nextToken());
                    Punto p = new Punto(x, y);
                    puntos.add(p);
                }

                listas.add(puntos);
            }
            
            controladorNube.abrir(listas.get(0));
            controladorPol.abrir(listas.get(1));
            controladorEstrategia.abrir(listas.get(2));
            controladorTodasTriang.abrir(listas.get(3));

        } catch (Exception e) {//Catch exception if any
            System.out.println("ERROR!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
            JOptionPane.showMessageDialog(ventana,
                    "Error al abrir el fichero",
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
        }
    }
    
    public void copiarPuntos(ListaPuntos ps){
        // Keeps the result of clone(), and pegarPuntos clones again, so each paste receives its
        // own list object rather than the stored one.
        this.puntosCopiados=(ListaPuntos)ps.clone();
        System.out.println("copiar - controlador aplicaciones");
    }
    
    public ListaPuntos pegarPuntos(){
        return (ListaPuntos)puntosCopiados.clone();
    }

    public void salir() {
        // Ends the JVM immediately with status 0; nothing is saved first.
        System.exit(0);
    }
}
