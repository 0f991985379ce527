/*
 * Adds an INTEGER column hasCS to the UserProfile table. It is queued by addColumn and applied
 * when DBFlow runs the migration.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class Migration_27_UserProfile extends AlterTableMigration<UserProfile> {

    public Migration_27_UserProfile(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "hasCS");
    }
}
