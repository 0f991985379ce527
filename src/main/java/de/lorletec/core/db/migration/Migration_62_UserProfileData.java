/*
 * Adds four INTEGER columns to the UserProfileData table through DBFlow's AlterTableMigration.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileData;

@SuppressWarnings("unused")
public class Migration_62_UserProfileData extends AlterTableMigration<UserProfileData> {

    public Migration_62_UserProfileData(Class<UserProfileData> table) {
        super(table);
    }

    /**
     * Each call queues its own ALTER TABLE ADD COLUMN statement, so rows written before this
     * migration read NULL in all four columns.
     */
    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "lesMillsBase");
        addColumn(SQLiteType.INTEGER, "lesMillsCycle");
        addColumn(SQLiteType.INTEGER, "lesMillsGf");
        addColumn(SQLiteType.INTEGER, "lesMillsFull");
    }
}
