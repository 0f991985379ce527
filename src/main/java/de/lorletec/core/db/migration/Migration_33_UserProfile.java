/*
 * Adds seven TEXT columns and one INTEGER column to the UserProfile table: four contact fields and
 * four membership fields. Each is queued by addColumn for DBFlow to apply.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class Migration_33_UserProfile extends AlterTableMigration<UserProfile> {

    public Migration_33_UserProfile(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "contactZip");
        addColumn(SQLiteType.TEXT, "contactPhone");
        addColumn(SQLiteType.TEXT, "contactWhatsapp");
        addColumn(SQLiteType.TEXT, "contactEmail");

        addColumn(SQLiteType.TEXT, "membershipTitle");
        addColumn(SQLiteType.TEXT, "membershipDescr");
        addColumn(SQLiteType.TEXT, "membershipFree");
        // membershipStart is the only INTEGER column here. Like the others, it reads NULL for rows
        // saved before the migration.
        addColumn(SQLiteType.INTEGER, "membershipStart");

    }
}
