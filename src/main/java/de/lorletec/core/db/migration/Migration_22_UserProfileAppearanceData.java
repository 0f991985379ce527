/*
 * Extends the UserProfileAppearanceData table with one TEXT column and six REAL columns. Each
 * addColumn only queues an ALTER TABLE that DBFlow runs after onPreMigrate.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileAppearanceData;

public class Migration_22_UserProfileAppearanceData extends AlterTableMigration<UserProfileAppearanceData> {

    public Migration_22_UserProfileAppearanceData(Class<UserProfileAppearanceData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "nutrition_style");
        // REAL columns hold SQLite floating-point values, and rows already present read NULL in
        // each new column.
        addColumn(SQLiteType.REAL, "water");
        addColumn(SQLiteType.REAL, "muscle_mass");
        addColumn(SQLiteType.REAL, "muscle_distribution");
        addColumn(SQLiteType.REAL, "fat_mass");
        addColumn(SQLiteType.REAL, "fat_distribution");
        addColumn(SQLiteType.REAL, "visceral_fat");
    }
}
