/*
 * Annotation whose pattern makes IntelliJ check that values are valid Java identifiers.
 */
package annotations;

import org.intellij.lang.annotations.Pattern;

@Pattern("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*")
public @interface Identifier {
}
