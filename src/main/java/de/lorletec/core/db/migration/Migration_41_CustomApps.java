/*
 * Adds three INTEGER columns, mandatoryMemberId, mandatoryName and mandatoryBirthDay, to the
 * CustomApps table. onPreMigrate queues them in this order, and SQLite appends each one after the
 * existing columns.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CustomApps;

public class Migration_41_CustomApps extends AlterTableMigration<CustomApps> {
    public Migration_41_CustomApps(Class<CustomApps> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "mandatoryMemberId");
        addColumn(SQLiteType.INTEGER, "mandatoryName");
        addColumn(SQLiteType.INTEGER, "mandatoryBirthDay");
    }
}
