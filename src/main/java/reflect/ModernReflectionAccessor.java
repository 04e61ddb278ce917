/*
 * Makes a reflective member accessible by writing true straight into AccessibleObject's override
 * field through sun.misc.Unsafe, which is reached reflectively; if any step throws, it falls back
 * to setAccessible.
 */
package reflect;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;

/** Accessor for Java 9+: sets the override flag through Unsafe, else falls back to setAccessible. */
final class ModernReflectionAccessor extends ReflectionAccessor {
    @Override
    public void makeAccessible(AccessibleObject ao) {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Object unsafe = theUnsafe.get(null);
            // The offset belongs to the override field declared on AccessibleObject, so it serves
            // any Field, Method or Constructor passed in.
            long offset = (Long) unsafeClass.getMethod("objectFieldOffset", Field.class)
                    .invoke(unsafe, AccessibleObject.class.getDeclaredField("override"));
            unsafeClass.getMethod("putBoolean", Object.class, long.class, boolean.class)
                    .invoke(unsafe, ao, offset, true);
        } catch (Exception e) {
            ao.setAccessible(true);
        }
    }
}
