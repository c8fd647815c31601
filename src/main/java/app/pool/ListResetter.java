/*
 * Empties a returned list so that the next borrower gets it blank.
 */
package app.pool;

import java.util.List;

public class ListResetter implements FactoryPools.Resetter {
    @Override
    public void reset(Object o) {
        ((List)o).clear();
    }
}
