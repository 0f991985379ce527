/*
 * Sets the service's beaconsApi field to a Lazy built from the provider with DoubleCheck, so the
 * BeaconsApi is obtained on the first get and the same instance is returned by later calls.
 */
package de.lorletec.beacons;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import de.lorletec.api.interfaces.BeaconsApi;

import javax.inject.Provider;

public final class BleBeaconsService_MembersInjector implements MembersInjector<BleBeaconsService> {
    private final Provider<BeaconsApi> beaconsApiProvider;

    public BleBeaconsService_MembersInjector(Provider<BeaconsApi> beaconsApiProvider) {
        this.beaconsApiProvider = beaconsApiProvider;
    }

    @Override
    public void injectMembers(BleBeaconsService instance) {
        injectBeaconsApi(instance, DoubleCheck.lazy(beaconsApiProvider));
    }


    public static void injectBeaconsApi(BleBeaconsService instance, Lazy<BeaconsApi> beaconsApi) {
        instance.beaconsApi = beaconsApi;
    }
}
