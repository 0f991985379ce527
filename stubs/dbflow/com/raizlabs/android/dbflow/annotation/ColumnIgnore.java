// Stand-in for DBFlow's @ColumnIgnore: marks a field that is not stored.
package com.raizlabs.android.dbflow.annotation;

public @interface ColumnIgnore {
}
