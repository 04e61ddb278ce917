/*
 * Orders objects by an array of key selectors, trying each in turn until one tells the two apart.
 */
package sorting;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public final class ChainComparator implements Comparator {

    public final Function1[] comparators;

    public ChainComparator(Function1[] comparators) {
        this.comparators = comparators;
    }

    // Compares by each selector in turn; the first non-equal result decides.
    @Override
    public final int compare(Object left, Object right) {

        for (Function1 comparator : comparators) {

            // compareValues treats null as less than any non-null value, so keys (null, 3) give a
            // negative result and two nulls give 0. Non-null keys must be comparable with each
            // other.
            int result = ComparisonsKt.compareValues(
                    (Comparable) comparator.invoke(left),
                    (Comparable) comparator.invoke(right)
            );

            if (result != 0) {
                return result;
            }
        }
        // An empty selector array makes every pair compare equal.
        return 0;
    }
}
