package app.transport;

/** Priority of a transport event. */
public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
