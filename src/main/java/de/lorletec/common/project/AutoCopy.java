/*
 * Kept at runtime and allowed only on fields, so the markers can be read by reflection while the
 * program runs.
 */
package de.lorletec.common.project;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a stored field that is copied from the server settings and compared when deciding whether
 * the stored copy changed. The value names the settings field when it differs from the field's own
 * name; a calculable field is derived locally and never copied from the settings.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AutoCopy {
    /**
     * Empty by default, in which case the field's own name is used.
     */
    String value() default "";

    /**
     * False by default, so every marked field is copied unless it is declared calculable.
     */
    boolean calculable() default false;
}
