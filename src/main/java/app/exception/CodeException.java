/*
 * Checked exception carrying a single integer code, fixed at construction and exposed by getCode.
 */
package app.exception;

public class CodeException extends Exception {

    private static final long serialVersionUID = 7330519489840500997L;

    private final int code;

    public CodeException(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

}
