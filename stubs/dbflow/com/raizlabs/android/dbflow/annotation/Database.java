// Stand-in for DBFlow's @Database: the name and schema version of a database class.
package com.raizlabs.android.dbflow.annotation;

public @interface Database {
    String name();

    int version();
}
