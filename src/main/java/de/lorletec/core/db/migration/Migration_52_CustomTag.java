/*
 * Adds the TEXT column tag_lowcase to the CustomTag table by queueing it in onPreMigrate, and
 * existing tags hold NULL there because nothing in this migration fills it.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CustomTag;

public class Migration_52_CustomTag extends AlterTableMigration<CustomTag> {

    public Migration_52_CustomTag(Class<CustomTag> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "tag_lowcase");
    }
}
