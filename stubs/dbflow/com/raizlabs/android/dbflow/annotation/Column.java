// Stand-in for DBFlow's @Column: marks a field stored in its table's column.
package com.raizlabs.android.dbflow.annotation;

public @interface Column {
}
