package reflect;

import java.lang.reflect.AccessibleObject;

/** Shared reflection accessor, chosen by the running Java version. */
public abstract class ReflectionAccessor {
    /**
     * Below 9 the legacy accessor is used; 9 and above get the modern one. The choice is made
     * once, when the class loads.
     */
    public static final ReflectionAccessor accessor =
            com.google.gson.internal.c_2.a < 9 ? new LegacyReflectionAccessor() : new ModernReflectionAccessor();

    /**
     * Makes the {@link AccessibleObject} accessible.
     *
     * @param ao The {@link AccessibleObject} to make accessible.
     */
    public abstract void makeAccessible(AccessibleObject ao);
}
