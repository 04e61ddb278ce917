package reflect;

import java.lang.reflect.AccessibleObject;

/** Accessor for Java before 9: setAccessible is enough. */
final class LegacyReflectionAccessor extends ReflectionAccessor {
    @Override
    public void makeAccessible(AccessibleObject ao) {
        ao.setAccessible(true);
    }
}
