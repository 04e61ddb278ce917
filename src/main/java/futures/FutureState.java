package futures;

/** States a future completes in; Failure holds the exception it failed with. */
public final class FutureState {
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
