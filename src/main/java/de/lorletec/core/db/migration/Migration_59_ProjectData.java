/*
 * Adds one INTEGER column to the ProjectData table; DBFlow's AlterTableMigration issues it as
 * ALTER TABLE ADD COLUMN, leaving NULL in rows that already exist.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

@SuppressWarnings("unused")
public class Migration_59_ProjectData extends AlterTableMigration<ProjectData> {

    public Migration_59_ProjectData(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableKaiserConnection");
    }
}
