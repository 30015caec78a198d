/*
 * CodedException with code 1009 that also records an integer limit. Constructors that are given no
 * limit fill in Integer.MAX_VALUE.
 */
package app.exception;

public class LimitException extends CodedException {

    private static final long serialVersionUID = 6908339749836826785L;

    private final int limit;

    public LimitException() {
        // Delegates so that the code and the limit are set in one place.
        this(Integer.MAX_VALUE);
    }

    public int getLimit() {
        return this.limit;
    }

    public LimitException(int limit) {
        super(1009);
        this.limit = limit;
    }

    public LimitException(String message, int limit) {
        super(1009, message);
        this.limit = limit;
    }

    public LimitException(String message) {
        this(message, Integer.MAX_VALUE);
    }

}
