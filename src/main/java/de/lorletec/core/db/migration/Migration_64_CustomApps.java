/*
 * Adds one TEXT column to the CustomApps table through DBFlow's AlterTableMigration, queued in
 * onPreMigrate; rows that already exist get NULL in it.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CustomApps;

@SuppressWarnings("unused")
public class Migration_64_CustomApps extends AlterTableMigration<CustomApps> {

    public Migration_64_CustomApps(Class<CustomApps> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "tosText");
    }
}
