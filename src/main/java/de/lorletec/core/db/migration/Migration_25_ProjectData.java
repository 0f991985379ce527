/*
 * Adds an INTEGER column isFnLivestreamsAllowed to ProjectData. Rows stored earlier hold NULL
 * there, since the column is given no default.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class Migration_25_ProjectData extends AlterTableMigration<ProjectData> {

    public Migration_25_ProjectData(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "isFnLivestreamsAllowed");
    }
}
