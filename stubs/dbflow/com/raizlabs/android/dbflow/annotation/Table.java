// Stand-in for DBFlow's @Table: names the database a model's table belongs to.
package com.raizlabs.android.dbflow.annotation;

public @interface Table {
    Class<?> database();
}
