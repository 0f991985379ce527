/*
 * Extends the ProjectData table with twelve columns: four TEXT columns ending in ContentType, then
 * eight INTEGER columns beginning with enable. Each addColumn call in onPreMigrate queues one
 * column, and DBFlow's AlterTableMigration applies them as separate ALTER TABLE statements, since
 * SQLite adds one column per statement.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class Migration_48_ProjectData extends AlterTableMigration<ProjectData> {
    public Migration_48_ProjectData(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "classScheduleContentType");
        addColumn(SQLiteType.TEXT, "magazineContentType");
        addColumn(SQLiteType.TEXT, "exercisesContentType");
        addColumn(SQLiteType.TEXT, "videosTutorialsContentType");
        // Rows already stored in ProjectData read NULL in every one of these new columns.
        addColumn(SQLiteType.INTEGER, "enableVirtualCoach");
        addColumn(SQLiteType.INTEGER, "enableAppointment");
        addColumn(SQLiteType.INTEGER, "enableBodyScanIQ");
        addColumn(SQLiteType.INTEGER, "enableShowPoiCheckins");
        addColumn(SQLiteType.INTEGER, "enableLuci");
        addColumn(SQLiteType.INTEGER, "enablePhotoStream");
        addColumn(SQLiteType.INTEGER, "enableEsolutionBooking");
        addColumn(SQLiteType.INTEGER, "enableEsolutionAppt");
    }
}
