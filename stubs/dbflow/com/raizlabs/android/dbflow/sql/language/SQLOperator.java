// Stand-in for DBFlow's SQLOperator: a condition that writes itself into a WHERE clause, its values as bound arguments.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    void appendConditionToQuery(StringBuilder query, List<String> args);
}
