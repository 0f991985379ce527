// Stand-in for DBFlow's AlterTableMigration: adds the columns named in onPreMigrate() that the table does not have yet.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class AlterTableMigration<TModel> extends BaseMigration {
    private final Class<TModel> table;
    private final List<String> columnNames = new ArrayList<>();
    private final List<SQLiteType> columnTypes = new ArrayList<>();

    public AlterTableMigration(Class<TModel> table) {
        this.table = table;
    }

    public AlterTableMigration<TModel> addColumn(SQLiteType type, String columnName) {
        columnNames.add(columnName);
        columnTypes.add(type);
        return this;
    }

    @Override
    public void migrate(DatabaseWrapper database) {
        String tableName = FlowManager.getTableName(table);
        FlowCursor existing = database.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
        try {
            for (int i = 0; i < columnNames.size(); i++) {
                String name = QueryBuilder.stripQuotes(columnNames.get(i));
                if (existing.getColumnIndex(name) == -1) {
                    database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + QueryBuilder.quoteIfNeeded(name)
                            + " " + columnTypes.get(i).name());
                }
            }
        } finally {
            existing.close();
        }
    }

    @Override
    public void onPostMigrate() {
        columnNames.clear();
        columnTypes.clear();
    }
}
