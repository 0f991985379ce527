// Stand-in for DBFlow's Delete: DELETE FROM a table, or emptying whole tables.
package com.raizlabs.android.dbflow.sql.language;

public class Delete {

    public static <T> void table(Class<T> table, SQLOperator... conditions) {
        new Delete().from(table).where(conditions).executeUpdateDelete();
    }

    public static void tables(Class<?>... tables) {
        for (Class<?> table : tables) {
            table(table);
        }
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>("DELETE", false, false, table);
    }
}
