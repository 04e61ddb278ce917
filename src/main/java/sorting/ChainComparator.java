package sorting;

import comparisons.ValueComparisons;

import functions.OneArgFunction;

import java.util.Comparator;

/**
 * Array order is priority order. An empty array makes every pair compare equal.
 */
public final class ChainComparator implements Comparator {

    public final OneArgFunction[] comparators;

    public ChainComparator(OneArgFunction[] comparators) {
        this.comparators = comparators;
    }

    // Compares by each selector in turn; the first non-equal result decides.
    @Override
    public final int compare(Object left, Object right) {

        for (OneArgFunction comparator : comparators) {

            // Each selector's result is cast to Comparable, so a selector returning another type
            // throws ClassCastException.
            int result = ValueComparisons.compareValues(
                    (Comparable) comparator.invoke(left),
                    (Comparable) comparator.invoke(right)
            );

            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
