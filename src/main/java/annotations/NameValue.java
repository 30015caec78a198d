/*
 * Declares a one-element annotation whose value has no default, so every use must supply it.
 */
package annotations;

public @interface NameValue {
    String value();
}
