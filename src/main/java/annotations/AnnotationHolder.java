/*
 * Declares fifteen memberless marker annotations as nested types; none sets @Retention, so each
 * defaults to class-file retention and cannot be read by reflection at runtime.
 */
package annotations;

public class AnnotationHolder {
    public @interface NonNullable {
    }

    public @interface Nullable2 {
    }

    /**
     * Inside this class, the plain name Deprecated resolves here and shadows java.lang.Deprecated.
     */
    public @interface Deprecated {
    }

    public @interface Required {
    }

    public @interface Pattern {
    }

    public @interface Visible {
    }

    public @interface Hidden {
    }

    public @interface Bindable {
    }

    public @interface Named {
    }

    public @interface Cached {
    }

    public @interface Async {
    }

    public @interface Retained {
    }

    public @interface Experimental {
    }

    public @interface Ordered {
    }

    public @interface Transient {
    }
}
