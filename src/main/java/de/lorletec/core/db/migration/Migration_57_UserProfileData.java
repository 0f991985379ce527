/*
 * Adds the INTEGER column fnCompanyFitnessEnabled to the UserProfileData table. onPreMigrate
 * queues it and AlterTableMigration applies it during migration, leaving NULL in existing rows.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileData;

public class Migration_57_UserProfileData extends AlterTableMigration<UserProfileData> {
    public Migration_57_UserProfileData(Class<UserProfileData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "fnCompanyFitnessEnabled");
    }
}
