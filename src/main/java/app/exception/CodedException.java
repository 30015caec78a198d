/*
 * Checked exception that pairs an integer code with the usual message and cause. Each constructor
 * passes its message and cause to Exception and stores the code, which cannot change afterwards.
 */
package app.exception;

public class CodedException extends Exception {

    private static final long serialVersionUID = 3731842424390998726L;

    private final int code;

    public CodedException(int code) {
        super();
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    public CodedException(int code, String message) {
        super(message);
        this.code = code;
    }

    public CodedException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    public CodedException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

}
