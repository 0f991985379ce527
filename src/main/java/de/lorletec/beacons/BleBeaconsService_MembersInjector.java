package de.lorletec.beacons;

import dagger.Lazy;
import dagger.MembersInjector;

import de.lorletec.api.interfaces.BeaconsApi;

public final class BleBeaconsService_MembersInjector implements MembersInjector<BleBeaconsService> {

    /**
     * Sets the field directly, so beaconsApi must stay non-private.
     */
    public static void injectBeaconsApi(BleBeaconsService instance, Lazy<BeaconsApi> beaconsApi) {
        instance.beaconsApi = beaconsApi;
    }
}
