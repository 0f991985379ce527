// Stand-in for DBFlow's FastStoreModelTransaction: inserts a list of models through their adapter inside one transaction.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FastStoreModelTransaction<TModel> implements ITransaction {
    private final ModelAdapter<TModel> modelAdapter;
    private final List<TModel> models;

    private FastStoreModelTransaction(Builder<TModel> builder) {
        modelAdapter = builder.modelAdapter;
        models = builder.models;
    }

    public static <TModel> Builder<TModel> insertBuilder(ModelAdapter<TModel> modelAdapter) {
        return new Builder<>(modelAdapter);
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        modelAdapter.insertAll(models, databaseWrapper);
    }

    public static final class Builder<TModel> {
        private final ModelAdapter<TModel> modelAdapter;
        private final List<TModel> models = new ArrayList<>();

        Builder(ModelAdapter<TModel> modelAdapter) {
            this.modelAdapter = modelAdapter;
        }

        public Builder<TModel> addAll(Collection<? extends TModel> models) {
            if (models != null) {
                this.models.addAll(models);
            }
            return this;
        }

        public FastStoreModelTransaction<TModel> build() {
            return new FastStoreModelTransaction<>(this);
        }
    }
}
