// Stand-in for DBFlow's @ForeignKey: a field stored as a reference to another table's key.
package com.raizlabs.android.dbflow.annotation;

public @interface ForeignKey {
    boolean stubbedRelationship() default false;
}
