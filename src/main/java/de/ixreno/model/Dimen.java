/*
 * Each constant carries its display suffix; unnamed has an empty title, which DataParsed.toString
 * treats as no unit.
 */
package de.ixreno.model;

/**
 * Unit of a parsed value; title is the text shown after the number.
 */
public enum Dimen {
    km_h("km/h"),
    km("km"),
    metre("m"),
    per_min("/min"),
    beats_min("bpm"),
    watt("W"),
    kcal("kcal"),
    second("s"),
    unnamed("");

    public final String title;

    Dimen(String title) {
        this.title = title;
    }
}
