/*
 * Adds two INTEGER columns, gymLivestreamsEnabled and fnLivestreamsEnabled, to the UserProfileData
 * table. Both are queued in onPreMigrate and read NULL in rows stored before.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileData;

public class Migration_31_UserProfileData extends AlterTableMigration<UserProfileData> {

    public Migration_31_UserProfileData(Class<UserProfileData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "gymLivestreamsEnabled");
        addColumn(SQLiteType.INTEGER, "fnLivestreamsEnabled");
    }
}
