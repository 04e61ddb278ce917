/*
 * Checks PriorityMapping's two-way mapping between EventPriority and integer codes. DEFAULT,
 * VERY_LOW and HIGHEST map to 0, 1 and 2, and every constant round-trips. Code 3 throws
 * IllegalArgumentException, and a null priority throws IllegalStateException.
 */
package app.priority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.transport.EventPriority;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriorityMappingTest {
    @Test
    public void codesRoundTripAndUnknownOnesThrow() {
        assertEquals(0, PriorityMapping.toValue(EventPriority.DEFAULT));
        assertEquals(1, PriorityMapping.toValue(EventPriority.VERY_LOW));
        assertEquals(2, PriorityMapping.toValue(EventPriority.HIGHEST));
        for (EventPriority priority : EventPriority.values()) {
            assertEquals(priority, PriorityMapping.fromValue(PriorityMapping.toValue(priority)));
        }
        assertThrows(IllegalArgumentException.class, () -> PriorityMapping.fromValue(3));
        assertThrows(IllegalStateException.class, () -> PriorityMapping.toValue(null));
    }
}
