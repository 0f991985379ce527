/*
 * A plain holder for three string lists, parcelled through the generated Parceler wrapper.
 */
package de.lorletec.core.model;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class Relations {

    public ArrayList<String> activity_tags;
    public ArrayList<String> profiles;
    public ArrayList<String> pois;
}
