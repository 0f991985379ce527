// Stand-in for DBFlow's @PrimaryKey: marks the key column(s) of a table.
package com.raizlabs.android.dbflow.annotation;

public @interface PrimaryKey {
}
