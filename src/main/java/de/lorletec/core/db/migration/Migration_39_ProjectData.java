/*
 * Adds the INTEGER column hasOwnShop to the ProjectData table by queueing it in onPreMigrate for
 * DBFlow's AlterTableMigration to apply.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class Migration_39_ProjectData extends AlterTableMigration<ProjectData> {

    public Migration_39_ProjectData(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "hasOwnShop");
    }
}
