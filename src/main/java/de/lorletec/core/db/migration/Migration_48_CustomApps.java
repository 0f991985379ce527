/*
 * Adds the INTEGER column showHealthPoints and the TEXT column shop_from to the CustomApps table,
 * both queued in onPreMigrate and applied by AlterTableMigration.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CustomApps;

public class Migration_48_CustomApps extends AlterTableMigration<CustomApps> {
    public Migration_48_CustomApps(Class<CustomApps> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "showHealthPoints");
        addColumn(SQLiteType.TEXT, "shop_from");
    }
}
