/*
 * Stand-in for the layout ids of SublimePicker's own resources: the picker's layout is the app's
 * sublime_picker layout, whose root is a SublimePicker.
 */
package com.appeaser.sublimepickerlibrary;

public final class R$layout {
    /**
     * The app's own layout, not one of the library's.
     */
    public static final int f = de.sportcenter.R.layout.sublime_picker;

    private R$layout() {
    }
}
