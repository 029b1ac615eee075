/*
 * Holds Float scale values keyed by int in a SparseArray, a dirty flag and a back-reference to the
 * owning CloudQueryManager.
 */
package zenletra;

import android.util.SparseArray;

final class ScaleState
{
    boolean dirty;
    CloudQueryManager owner;
    SparseArray<Float> scales;
    
    ScaleState(final CloudQueryManager owner) {
        this.owner = owner;
        this.scales = new SparseArray<Float>();
    }
}
