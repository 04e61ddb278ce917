/*
 * Sorts a list with a ChainComparator built from two selectors, word length and then the word
 * itself, including a null element. It also checks that a comparator with no selectors treats any
 * two values as equal.
 */
package sorting;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.junit.Test;

public class ChainComparatorTest {
    @Test
    @SuppressWarnings("unchecked")
    public void firstSelectorDecidesThenTheNextNullsFirst() {
        ChainComparator byLengthThenText = new ChainComparator(new Function1[] {
            s -> s == null ? null : ((String) s).length(),
            s -> s
        });
        List<String> words = new ArrayList<>(Arrays.asList("pear", "fig", null, "apple", "date"));
        words.sort(byLengthThenText);
        // Trace: null has a null length and comes first. "fig" has length 3. "date" and "pear"
        // both have length 4, so the second selector orders them by text. "apple" has length 5.
        assertEquals(Arrays.asList(null, "fig", "date", "pear", "apple"), words);

        assertEquals(0, new ChainComparator(new Function1[0]).compare("a", "b"));
    }
}
