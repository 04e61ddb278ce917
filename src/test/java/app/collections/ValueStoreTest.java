/*
 * Tests ValueStore in two roles: built with 0 it acts as an integer max-heap over data, and built
 * with 1 and false it holds a map from an object to named float arrays that getViewValue reads.
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ValueStoreTest {
    @Test
    public void heapGivesTheLargestFirstAndDropsItsCopies() {
        ValueStore heap = new ValueStore(0);
        // The second 7 sits at the root and is skipped; the second 5 sits deeper and is kept.
        for (int value : new int[] {3, 7, 5, 7, 1, 5}) heap.heapInsert(value);
        // Heap layout after the inserts: the root 7 tops its children 5 and 5, and the first 5
        // tops its children 1 and 3.
        assertEquals(Arrays.asList(7, 5, 5, 1, 3), heap.data);

        assertEquals(7, heap.removeMax());
        assertEquals(5, heap.removeMax());
        assertEquals(3, heap.removeMax());
        assertEquals(1, heap.removeMax());
        // Once the heap is empty, removeMax throws IllegalStateException instead of returning a
        // value.
        assertThrows(IllegalStateException.class, heap::removeMax);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void viewValueIsTheFirstFloatOrNaN() {
        ValueStore store = new ValueStore(1, false);
        assertEquals(Float.NaN, store.getViewValue(null, "alpha"), 0f);

        Map<String, float[]> values = new HashMap<>();
        values.put("alpha", new float[] {0.5f, 0.9f});
        values.put("empty", new float[0]);
        ((HashMap<Object, Object>) store.data).put(null, values);
        assertEquals(0.5f, store.getViewValue(null, "alpha"), 0f);
        // An empty array gives NaN, just like a name that is not in the map.
        assertEquals(Float.NaN, store.getViewValue(null, "empty"), 0f);
        assertEquals(Float.NaN, store.getViewValue(null, "scale"), 0f);
    }
}
