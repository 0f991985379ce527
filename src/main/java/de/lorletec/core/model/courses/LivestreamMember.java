/*
 * Parceler parcel type pairing a livestream member with its profile.
 */
package de.lorletec.core.model.courses;

import org.parceler.Parcel;

@Parcel
public class LivestreamMember {

    public LivestreamProfile profile;

    public LivestreamMember() {
    }

}
