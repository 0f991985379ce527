// Stand-in for DBFlow's QueryBuilder: the name-quoting helpers the generated adapters call.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    public static boolean isQuoted(String name) {
        return name.length() > 1 && name.startsWith("`") && name.endsWith("`");
    }

    public static String quoteIfNeeded(String name) {
        return name == null || isQuoted(name) ? name : "`" + name + "`";
    }

    public static String stripQuotes(String name) {
        return name != null && isQuoted(name) ? name.substring(1, name.length() - 1) : name;
    }
}
