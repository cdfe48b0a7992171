/*
 * Marks a field as nullable under a named contract; runtime retention lets reflection read it, and
 * contract has no default.
 */
package app.quarotia.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ApiNullable {
    String contract();
}
