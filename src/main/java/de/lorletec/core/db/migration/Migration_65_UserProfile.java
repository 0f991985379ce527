/*
 * Adds six columns to the UserProfile table through DBFlow's AlterTableMigration: five INTEGER and
 * one TEXT.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

@SuppressWarnings("unused")
public class Migration_65_UserProfile extends AlterTableMigration<UserProfile> {

    public Migration_65_UserProfile(Class<UserProfile> table) {
        super(table);
    }

    /**
     * Each addColumn queues a separate ALTER TABLE ADD COLUMN with its own SQLite type; rows
     * already stored get NULL in all six columns.
     */
    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "membershipFeeCost");
        addColumn(SQLiteType.TEXT, "membershipValidityType");
        addColumn(SQLiteType.INTEGER, "membershipValidityPeriod");
        addColumn(SQLiteType.INTEGER, "membershipEnd");
        addColumn(SQLiteType.INTEGER, "membershipNextPayment");
        addColumn(SQLiteType.INTEGER, "trialTrainingCompleted");
    }
}
