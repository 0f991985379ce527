/*
 * Adds the INTEGER column enableEsolution to the ProjectData table. The constructor binds the
 * migration to that model class, and onPreMigrate queues the single column.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class Migration_37_ProjectData extends AlterTableMigration<ProjectData> {

    public Migration_37_ProjectData(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableEsolution");
    }
}
