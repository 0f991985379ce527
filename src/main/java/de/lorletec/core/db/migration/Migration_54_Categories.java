/*
 * Adds the INTEGER column hide to the Categories table through addColumn in onPreMigrate, and
 * categories stored before the migration read NULL in it.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.Categories;

public class Migration_54_Categories extends AlterTableMigration<Categories> {

    public Migration_54_Categories(Class<Categories> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "hide");
    }
}
