/*
 * Adds two columns to the CustomApps table, the TEXT customButtonServiceUrl and the INTEGER
 * globalMusicDisabled, both queued in onPreMigrate and applied by AlterTableMigration.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CustomApps;

public class Migration_40_CustomApps extends AlterTableMigration<CustomApps> {
    public Migration_40_CustomApps(Class<CustomApps> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "customButtonServiceUrl");
        addColumn(SQLiteType.INTEGER, "globalMusicDisabled");
    }
}
