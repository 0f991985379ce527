/*
 * Adds two TEXT columns, myClassScheduleTitle and classBookingTitle, to the CustomApps table,
 * queued in onPreMigrate for DBFlow's AlterTableMigration to add one at a time.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CustomApps;

public class Migration_46_CustomApps extends AlterTableMigration<CustomApps> {
    public Migration_46_CustomApps(Class<CustomApps> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "myClassScheduleTitle");
        addColumn(SQLiteType.TEXT, "classBookingTitle");
    }
}
