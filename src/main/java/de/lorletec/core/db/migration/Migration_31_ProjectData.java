/*
 * Adds an INTEGER column enableMemeberGroup to the ProjectData table; Settings reads a ProjectData
 * field of the same name. Rows stored earlier hold NULL.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class Migration_31_ProjectData extends AlterTableMigration<ProjectData> {

    public Migration_31_ProjectData(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableMemeberGroup");
    }
}
