// Stand-in for DBFlow's DatabaseConfig: names a database class for FlowConfig.
package com.raizlabs.android.dbflow.config;

public final class DatabaseConfig {
    private final Class<?> databaseClass;

    private DatabaseConfig(Class<?> databaseClass) {
        this.databaseClass = databaseClass;
    }

    public static Builder builder(Class<?> databaseClass) {
        return new Builder(databaseClass);
    }

    public Class<?> getDatabaseClass() {
        return databaseClass;
    }

    public static final class Builder {
        private final Class<?> databaseClass;

        public Builder(Class<?> databaseClass) {
            this.databaseClass = databaseClass;
        }

        public DatabaseConfig build() {
            return new DatabaseConfig(databaseClass);
        }
    }
}
