/*
 * Adds a TEXT column studioSubProject and an INTEGER column studioSubAllowShop to UserProfileData.
 * DBFlow applies both with ALTER TABLE after onPreMigrate.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileData;

public class Migration_32_UserProfileData extends AlterTableMigration<UserProfileData> {

    public Migration_32_UserProfileData(Class<UserProfileData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "studioSubProject");
        addColumn(SQLiteType.INTEGER, "studioSubAllowShop");
    }
}
