/*
 * Adds the TEXT column contactAddress to the UserProfile table by queueing it in onPreMigrate for
 * DBFlow's ALTER TABLE step, so rows already stored read NULL there.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class Migration_36_UserProfile extends AlterTableMigration<UserProfile> {

    public Migration_36_UserProfile(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "contactAddress");
    }
}
