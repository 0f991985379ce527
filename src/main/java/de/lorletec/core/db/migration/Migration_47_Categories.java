/*
 * Adds the INTEGER column isFavorite to the Categories table by queueing it with addColumn in
 * onPreMigrate, and existing categories read NULL in it.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.Categories;

public class Migration_47_Categories extends AlterTableMigration<Categories> {
    public Migration_47_Categories(Class<Categories> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "isFavorite");
    }
}
