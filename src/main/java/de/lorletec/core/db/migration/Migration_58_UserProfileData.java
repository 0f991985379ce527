/*
 * Adds three TEXT columns to the UserProfileData table through DBFlow's AlterTableMigration.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileData;

@SuppressWarnings("unused")
public class Migration_58_UserProfileData extends AlterTableMigration<UserProfileData> {

    public Migration_58_UserProfileData(Class<UserProfileData> table) {
        super(table);
    }

    /**
     * Each addColumn queues one ALTER TABLE ADD COLUMN, and the columns are appended in this
     * order; old rows hold NULL.
     */
    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "train2getherDescr");
        addColumn(SQLiteType.TEXT, "train2getherSports");
        addColumn(SQLiteType.TEXT, "train2getherPrefs");
    }
}
