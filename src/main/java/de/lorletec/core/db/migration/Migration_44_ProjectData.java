/*
 * Adds the INTEGER column enableBodycheck to the ProjectData table, queued in onPreMigrate and
 * applied by DBFlow's AlterTableMigration as one ALTER TABLE statement.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class Migration_44_ProjectData extends AlterTableMigration<ProjectData> {
    public Migration_44_ProjectData(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableBodycheck");
    }
}
