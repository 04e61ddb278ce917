package tracing;

/** Trace flags read before a trace section starts. */
public final class TraceSupport {
    public static int flags;
}
