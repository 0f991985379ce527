/*
 * Adds a TEXT column mediaCloudinaryName to the Popups table through a single ALTER TABLE queued
 * in onPreMigrate.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.Popups;

public class Migration_26_Popups extends AlterTableMigration<Popups> {

    public Migration_26_Popups(Class<Popups> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "mediaCloudinaryName");
    }
}
