/*
 * Bundles a Livestream with its members and categories as public fields for parceling.
 */
package de.lorletec.core.model.courses;

import de.lorletec.core.model.Category;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class LivestreamReferences {
    public Livestream parent;

    public ArrayList<LivestreamMember> members;
    public ArrayList<Category> categories;
}
