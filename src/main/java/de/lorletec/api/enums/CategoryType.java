/*
 * The six category kinds, from poi to menu, named in lowercase.
 */
package de.lorletec.api.enums;

public enum CategoryType {
    poi,
    news,
    course,
    exercise,
    playlist,
    menu
}
