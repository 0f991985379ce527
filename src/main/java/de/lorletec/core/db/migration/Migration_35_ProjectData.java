/*
 * Adds the INTEGER column enablePsTechBridge to the ProjectData table. onPreMigrate queues it,
 * AlterTableMigration then runs ALTER TABLE ADD COLUMN, and existing rows hold NULL in the new
 * column.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class Migration_35_ProjectData extends AlterTableMigration<ProjectData> {

    public Migration_35_ProjectData(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enablePsTechBridge");
    }
}
