package PelvaTro;

import Sistema.Punto;

public class Triangulo{

    private Punto p1,p2,p3;

    /**
     * Stores clones of the points, not the caller's objects.
     */
    public Triangulo(Punto p1,Punto p2, Punto p3){
        this.p1=(Punto)p1.clone();
        this.p2=(Punto)p2.clone();
        this.p3=(Punto)p3.clone();
    }

    /**
     * Devuelve 2x el área del triángulo con signo
     * int q= |1 x1 y1|
     *        |1 x2 y2|
     *        |1 x3 y3|
     * devuelve 0 si los puntos son colineales
     *
     * @return
     */
    public double orientacion(){
       // A cyclic rotation of the arguments keeps the determinant, so this equals the value for
       // (p1,p2,p3).
       return testTriangulo(p3,p1,p2);
    }

    /**
     * Returns a clone, not the stored p3.
     */
    public Punto darP3(){
        return (Punto)p3.clone();
    }

    private double testTriangulo(Punto p1,Punto p2,Punto p3){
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

    /**
     * Método que indica si dos triangulos son iguales, realmente necesito esto este porque creo y no lo he comprobado
     * Realmente sería necesario comprobar el orden de los puntos y que ese orden se guarde, en este caso está mal hecho
     * @param obj
     * @return
     */
    @Override
    public boolean equals(Object obj){
        // obj must be a Triangulo, or the cast fails. Vertices are compared in order, so the same
        // points listed in another order are not equal.
        Triangulo t=(Triangulo)obj;
        if(t.p1.equals(p1) && t.p2.equals(p2) && t.p3.equals(p3)){
            return true;
        }else{
            return false;
        }
    }

    @Override
    public Object clone(){
        // The constructor clones the points again.
        Triangulo salida=new Triangulo(p1,p2,p3);
        return salida;
    }
}
