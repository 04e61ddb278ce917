/*
 * Exception handler that swallows every exception passed to it, so the caller sees no effect.
 */
package errors;

import logging.LogConfig;

public final class IgnoringExceptionHandler implements ExceptionHandler {

    @Override
    public final void handleException(final Exception exception) {
        // The exception is ignored.
        int level = LogConfig.level;
    }

}
