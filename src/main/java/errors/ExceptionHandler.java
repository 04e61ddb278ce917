package errors;

/**
 * Contract for handling a caught exception, with a shared default instance that ignores it.
 */
public interface ExceptionHandler {

    IgnoringExceptionHandler defaultHandler = new IgnoringExceptionHandler();

    void handleException(Exception exception);

}
