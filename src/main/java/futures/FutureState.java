package futures;

/** States a future completes in; Cancellation marks one that was cancelled. */
public final class FutureState {
    public static final class Cancellation {
    }
}
