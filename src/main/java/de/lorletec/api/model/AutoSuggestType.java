/*
 * Lists three kinds of auto-suggest entry, with the constant names in lowercase exactly as
 * declared.
 */
package de.lorletec.api.model;

public enum AutoSuggestType {
    poi,
    profile,
    tag
}
