/*
 * Unchecked exception that holds an UnsupportedEncodingException, letting it pass through methods
 * that declare no checked exceptions.
 */
package app.exception;

import java.io.UnsupportedEncodingException;

public class EncodingWrapperException extends RuntimeException {

    private final UnsupportedEncodingException encodingError;

    public EncodingWrapperException(UnsupportedEncodingException encodingError) {
        // A null error is rejected here, so getEncodingError never returns null.
        if (encodingError == null)
            throw new IllegalArgumentException();
        this.encodingError = encodingError;
    }

    public UnsupportedEncodingException getEncodingError() {
        return this.encodingError;
    }

}
