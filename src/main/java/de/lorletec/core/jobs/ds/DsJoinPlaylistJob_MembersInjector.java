package de.lorletec.core.jobs.ds;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.DeviceApi;

public final class DsJoinPlaylistJob_MembersInjector implements MembersInjector<DsJoinPlaylistJob> {
    /**
     * Sets the package-private api field used by both the join and leave calls.
     */
    public static void injectApi(DsJoinPlaylistJob job, DeviceApi api) {
        job.api = api;
    }
}
