package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for play-services-fitness (not served by Maven Central): the data types an app wants
 * to read, as a Google sign-in extension whose scopes the account has to grant.
 */
public final class FitnessOptions implements GoogleSignInOptionsExtension {
    private final Set<DataType> dataTypes;

    private FitnessOptions(Set<DataType> dataTypes) {
        this.dataTypes = dataTypes;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return GoogleSignInOptionsExtension.FITNESS;
    }

    @Override
    public Bundle toBundle() {
        return new Bundle();
    }

    @Override
    public List<Scope> getImpliedScopes() {
        Set<String> uris = new LinkedHashSet<>();
        for (DataType t : dataTypes) {
            // Each type maps to its read scope only; the SDK's builder also takes an access type
            // such as ACCESS_WRITE, whose write scope is never asked for here.
            uris.add(t.getReadScope());
        }
        List<Scope> scopes = new ArrayList<>();
        for (String uri : uris) {
            scopes.add(new Scope(uri));
        }
        return scopes;
    }

    public static final class Builder {
        private final Set<DataType> dataTypes = new LinkedHashSet<>();

        public Builder addDataType(DataType dataType) {
            dataTypes.add(dataType);
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(new LinkedHashSet<>(dataTypes));
        }
    }
}
