/*
 * Kept at runtime and allowed only on fields, so the facility type can be read from each field by
 * reflection.
 */
package de.lorletec.common.project;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a boolean profile field that is switched on by a member group facility; the value is the
 * facility type as the server sends it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Facility {
    /**
     * Has no default, so every use must name a facility type.
     */
    String value();
}
