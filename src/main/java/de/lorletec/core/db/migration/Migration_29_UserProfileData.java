/*
 * Adds a TEXT column proSubTypes to the UserProfileData table through a queued ALTER TABLE. Rows
 * written earlier read NULL in it.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileData;

public class Migration_29_UserProfileData extends AlterTableMigration<UserProfileData> {

    public Migration_29_UserProfileData(Class<UserProfileData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "proSubTypes");
    }
}
