package com.pelraria.android.ui.exception;

/**
 * Thrown when a request is cancelled
 *
 */
public class RequestCancelledException extends RuntimeException {

    /**
     * Creates exception
     */
    public RequestCancelledException() {
        // AndrErrorDialog.show() skips any instance of this type, so throwing it ends a request
        // without showing an error dialog.
        super("Request was cancelled.");
    }

    /**
     * Creates exception
     *
     * @param message exception message
     */
    public RequestCancelledException(String message) {
        super(message);
    }

    /**
     * Creates exception
     *
     * @param message exception message
     * @param cause exception
     */
    public RequestCancelledException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Creates exception
     *
     * @param cause error
     */
    public RequestCancelledException(Throwable cause) {
        super(cause);
    }
}
