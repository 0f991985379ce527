/*
 * Adds an INTEGER column enableSportrick to the ProjectData table. Existing rows get NULL because
 * no default value is given.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class Migration_27_ProjectData extends AlterTableMigration<ProjectData> {

    public Migration_27_ProjectData(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableSportrick");
    }
}
