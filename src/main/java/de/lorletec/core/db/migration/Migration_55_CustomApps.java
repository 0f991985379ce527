/*
 * Adds two INTEGER columns, enableTrialTraining and enableBringFriend, to the CustomApps table,
 * both queued in onPreMigrate and applied by AlterTableMigration as separate statements.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CustomApps;

public class Migration_55_CustomApps extends AlterTableMigration<CustomApps> {
    public Migration_55_CustomApps(Class<CustomApps> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableTrialTraining");
        addColumn(SQLiteType.INTEGER, "enableBringFriend");
    }
}
