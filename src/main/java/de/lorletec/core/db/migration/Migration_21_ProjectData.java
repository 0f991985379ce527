/*
 * Queues an INTEGER column enableQRCodeCheckIn on the ProjectData table for DBFlow to add. Rows
 * already stored hold NULL there.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class Migration_21_ProjectData extends AlterTableMigration<ProjectData> {

    public Migration_21_ProjectData(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableQRCodeCheckIn");
    }
}
