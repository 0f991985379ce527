/*
 * Extends the Categories table with five columns, two TEXT and three INTEGER, all queued by
 * addColumn in onPreMigrate. SQLite adds one column per ALTER TABLE, so DBFlow applies them as
 * separate statements and existing rows read NULL in each.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.Categories;

public class Migration_39_Categories extends AlterTableMigration<Categories> {

    public Migration_39_Categories(Class<Categories> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "poi_department");
        addColumn(SQLiteType.TEXT, "child_ids");
        addColumn(SQLiteType.INTEGER, "countChilds");
        addColumn(SQLiteType.INTEGER, "countChildsCached");
        addColumn(SQLiteType.INTEGER, "is_child");
    }
}
