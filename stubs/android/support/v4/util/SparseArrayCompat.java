// Stand-in for the support-library SparseArrayCompat (support-v4, not on the class path) that the
// served material-calendarview 1.4.3 was built against: the androidx class under its old name.
package android.support.v4.util;

public class SparseArrayCompat<E> extends androidx.collection.SparseArrayCompat<E> {
}
