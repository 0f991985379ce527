/*
 * Declares an AlterTableMigration on UserProfile whose onPreMigrate queues no column, so running
 * it leaves that table's structure unchanged.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class Migration_42_UserProfile extends AlterTableMigration<UserProfile> {
    public Migration_42_UserProfile(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // do nothing
    }
}
