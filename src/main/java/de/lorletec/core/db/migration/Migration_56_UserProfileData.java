/*
 * Adds four columns to the UserProfileData table: the TEXT columns insurance, pre_existent and
 * contraindications_bc, and the REAL column waist_circumference. Each addColumn in onPreMigrate
 * queues one column, and existing rows read NULL in all four.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileData;

public class Migration_56_UserProfileData extends AlterTableMigration<UserProfileData> {

    public Migration_56_UserProfileData(Class<UserProfileData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "insurance");
        addColumn(SQLiteType.TEXT, "pre_existent");
        addColumn(SQLiteType.REAL, "waist_circumference");
        addColumn(SQLiteType.TEXT, "contraindications_bc");
    }
}
