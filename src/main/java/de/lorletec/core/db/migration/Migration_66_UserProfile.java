/*
 * Adds a REAL column to the UserProfile table, next to the INTEGER fee column that
 * Migration_65_UserProfile adds; existing rows read NULL in it.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

@SuppressWarnings("unused")
public class Migration_66_UserProfile extends AlterTableMigration<UserProfile> {

    public Migration_66_UserProfile(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.REAL, "membershipFeeCostFloat");
    }
}
