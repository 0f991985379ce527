/*
 * An ArrayList whose appendItem adds one element and returns the same list, so additions can be
 * chained.
 */
package de.lorletec.ui.misc;

import java.util.ArrayList;

public class ListArray<T> extends ArrayList<T> {
    private static final long serialVersionUID = 1L;

    public ListArray<T> appendItem(T item) {
        add(item);
        return this;
    }

}
