package core;

/** Kotlin's Unit under the name the Java callers read. */
public final class UnitInstance {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
