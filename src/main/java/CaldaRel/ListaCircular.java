/*
 * Wraps indices: a non-negative index is taken modulo the size, and a negative index counts back
 * from the end only once.
 */
package CaldaRel;

import java.util.ArrayList;

public class ListaCircular extends ArrayList {

    @Override
    public Object get(int indice) {
        if (indice < 0) {
            return super.get(this.size() + indice);
        } else {
            return super.get(indice % this.size());
        }
    }
    
    @Override
    public Object remove(int indice) {
        if (indice < 0) {
            return super.remove(this.size() + indice);
        } else {
            return super.remove(indice % this.size());
        }
    }
}
