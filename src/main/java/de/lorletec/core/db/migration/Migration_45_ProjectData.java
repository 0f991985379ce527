/*
 * Adds two columns to the ProjectData table, the INTEGER enableCompanyFitness and the TEXT
 * companyFitnessContentType, each queued by addColumn in onPreMigrate for DBFlow to apply.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class Migration_45_ProjectData extends AlterTableMigration<ProjectData> {
    public Migration_45_ProjectData(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableCompanyFitness");
        addColumn(SQLiteType.TEXT, "companyFitnessContentType");
    }
}
