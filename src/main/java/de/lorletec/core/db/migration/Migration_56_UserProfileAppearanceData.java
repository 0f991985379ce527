/*
 * Adds the TEXT column bodycheckId and the REAL column weight to the UserProfileAppearanceData
 * table, both queued in onPreMigrate, where REAL stores floating-point values in SQLite.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileAppearanceData;

public class Migration_56_UserProfileAppearanceData extends AlterTableMigration<UserProfileAppearanceData> {

    public Migration_56_UserProfileAppearanceData(Class<UserProfileAppearanceData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "bodycheckId");
        addColumn(SQLiteType.REAL, "weight");
    }
}
