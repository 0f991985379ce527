/*
 * Kept at runtime and allowed only on fields, so the server field name can be read from each field
 * by reflection while the program runs.
 */
package de.lorletec.common.project;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a settings field that is requested from the server and copied over from the sub project
 * settings. The value is the server's field name; an empty value means the field's own name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Load {
    String value() default "";
}
