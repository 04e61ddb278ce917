/*
 * Checks that the accessor chosen for the running JVM is the modern kind and that it opens a
 * private field of another class for reading.
 */
package reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class ReflectionAccessorTest {
    @Test
    public void accessorForThisJavaOpensAPrivateField() throws Exception {
        assertTrue(ReflectionAccessor.accessor instanceof ModernReflectionAccessor);

        Field count = Counter.class.getDeclaredField("count");
        // Before makeAccessible, reading the private field from this class is refused.
        assertThrows(IllegalAccessException.class, () -> count.get(new Counter()));
        ReflectionAccessor.accessor.makeAccessible(count);
        assertEquals(5, count.get(new Counter()));
    }
}

/**
 * A top-level class in the same package whose only content is a private field with a known value.
 */
class Counter {
    private int count = 5;
}
