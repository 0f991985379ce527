/*
 * Adds the TEXT column proSubSubTypes to the UserProfileData table, queued through addColumn in
 * onPreMigrate and applied by DBFlow's ALTER TABLE step.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileData;

public class Migration_49_UserProfileData extends AlterTableMigration<UserProfileData> {

    public Migration_49_UserProfileData(Class<UserProfileData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "proSubSubTypes");
    }
}
