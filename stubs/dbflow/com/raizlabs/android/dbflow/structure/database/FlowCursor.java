// Stand-in for DBFlow's FlowCursor: a cursor with by-name getters that give a default for a missing or NULL column.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {

    public static FlowCursor from(Cursor cursor) {
        return cursor instanceof FlowCursor ? (FlowCursor) cursor : new FlowCursor(cursor);
    }

    private FlowCursor(Cursor cursor) {
        super(cursor);
    }

    private int present(String columnName) {
        int index = getColumnIndex(columnName);
        return index != -1 && !isNull(index) ? index : -1;
    }

    public String getStringOrDefault(String columnName) {
        int index = present(columnName);
        return index == -1 ? null : getString(index);
    }

    public int getIntOrDefault(String columnName) {
        int index = present(columnName);
        return index == -1 ? 0 : getInt(index);
    }

    public long getLongOrDefault(String columnName) {
        int index = present(columnName);
        return index == -1 ? 0 : getLong(index);
    }

    public float getFloatOrDefault(String columnName) {
        int index = present(columnName);
        return index == -1 ? 0 : getFloat(index);
    }

    public double getDoubleOrDefault(String columnName) {
        int index = present(columnName);
        return index == -1 ? 0 : getDouble(index);
    }

    public boolean getBoolean(int index) {
        return getInt(index) == 1;
    }
}
