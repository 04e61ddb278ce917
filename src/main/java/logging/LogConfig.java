package logging;

/** The log level that handlers read. */
public final class LogConfig {
    public static int level;
}
