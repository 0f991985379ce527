/*
 * Adds three TEXT columns to the Vacation table; DBFlow's AlterTableMigration turns each queued
 * addColumn into an ALTER TABLE ADD COLUMN, so existing rows read NULL there.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.model.vacation.Vacation;

@SuppressWarnings("unused")
public class Migration_57_Vacation extends AlterTableMigration<Vacation> {

    public Migration_57_Vacation(Class<Vacation> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "poi");
        addColumn(SQLiteType.TEXT, "poiTitle");
        addColumn(SQLiteType.TEXT, "title");
    }
}
