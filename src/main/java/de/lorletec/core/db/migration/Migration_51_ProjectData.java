/*
 * Adds the INTEGER column enableRoutine to the ProjectData table. onPreMigrate queues it and
 * DBFlow's AlterTableMigration adds it, leaving NULL in existing rows.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class Migration_51_ProjectData extends AlterTableMigration<ProjectData> {

    public Migration_51_ProjectData(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableRoutine");
    }
}
