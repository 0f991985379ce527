/*
 * A Parceler wrapper that turns a Relations object into Parcel data and back. The static write and
 * read methods take an IdentityCollection as a parameter, so one collection can be shared across
 * several objects. That collection records each instance under an integer key. An instance that
 * repeats is written as its key only, and on reading that key resolves to the same object.
 * writeToParcel and createFromParcel each start a fresh collection, so sharing happens only within
 * one top-level call. The three string lists go out in the order activity_tags, profiles, pois,
 * and are read back in that order.
 */
package de.lorletec.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Relations$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.core.model.Relations>
{
  private de.lorletec.core.model.Relations relations;
  
  public Relations$$Parcelable(de.lorletec.core.model.Relations relations)
  {
    this.relations = relations;
  }
  
  public static final Parcelable.Creator<de.lorletec.core.model.Relations$$Parcelable> CREATOR = new Creator<de.lorletec.core.model.Relations$$Parcelable>()
  {
    public Relations$$Parcelable createFromParcel(Parcel parcel)
    {
      return new Relations$$Parcelable(read(parcel, new IdentityCollection()));
    }
    
    @Override
    public de.lorletec.core.model.Relations$$Parcelable[] newArray(int size)
    {
      return new Relations$$Parcelable[size];
    }
  };
  
  public static de.lorletec.core.model.Relations read(Parcel parcel, IdentityCollection identityCollection)
  {
    // The first int is the identity key. If the key is already known, the object was built earlier
    // in this read and only its key was written.
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity))
    {
      // A reserved key means the object is still being built further up the same read. Returning
      // it would hand back a half-filled instance, so reading stops with an exception instead.
      if (identityCollection.isReserved(identity))
      { throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); }
      return ((de.lorletec.core.model.Relations)identityCollection.get(identity));
    }
    // The new instance is registered under a reservation before its fields are read, so a nested
    // read that meets it again can detect the loop.
    int reservation = identityCollection.reserve();
    de.lorletec.core.model.Relations relations = new de.lorletec.core.model.Relations();
    identityCollection.put(reservation, relations);
    // A size of -1 stands for a null list, and 0 gives an empty list. For example, ["a","b"]
    // arrives as 2, "a", "b".
    int activityTagsSize = parcel.readInt();
    java.util.ArrayList<java.lang.String> activityTags;
    if (activityTagsSize < 0)
    {
      activityTags = null;
    }
    else
    {
      activityTags = new java.util.ArrayList<java.lang.String>(activityTagsSize);
      for (int i = 0; i < activityTagsSize; i++)
      {
        java.lang.String activityTag;
        activityTag = parcel.readString();
        activityTags.add(activityTag);
      }
    }
    relations.activity_tags = activityTags;
    int profilesSize = parcel.readInt();
    java.util.ArrayList<java.lang.String> profiles;
    if (profilesSize < 0)
    {
      profiles = null;
    }
    else
    {
      profiles = new java.util.ArrayList<java.lang.String>(profilesSize);
      for (int i = 0; i < profilesSize; i++)
      {
        java.lang.String profile;
        profile = parcel.readString();
        profiles.add(profile);
      }
    }
    relations.profiles = profiles;
    int poisSize = parcel.readInt();
    java.util.ArrayList<java.lang.String> pois;
    if (poisSize < 0)
    {
      pois = null;
    }
    else
    {
      pois = new java.util.ArrayList<java.lang.String>(poisSize);
      for (int i = 0; i < poisSize; i++)
      {
        java.lang.String poi;
        poi = parcel.readString();
        pois.add(poi);
      }
    }
    relations.pois = pois;
    // Registering the instance under the written identity lets later occurrences of this key in
    // the same read return this same object.
    identityCollection.put(identity, relations);
    return relations;
  }
  
  public static void write(de.lorletec.core.model.Relations relations, Parcel parcel, int flags, IdentityCollection identityCollection)
  {
    // getKey gives -1 when this instance has not yet been written in this collection. For any
    // other key, only the key is written and the reader looks it up.
    int key = identityCollection.getKey(relations);
    if (key != -1)
    {
      parcel.writeInt(key);
    }
    else
    {
      // put assigns the next key and records the instance before its fields go out.
      parcel.writeInt(identityCollection.put(relations));
      // A null list is marked with -1 so that read can tell it apart from an empty list, which is
      // written as 0.
      if (relations.activity_tags == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(relations.activity_tags.size());
        for (java.lang.String activityTag : relations.activity_tags)
        {
          parcel.writeString(activityTag);
        }
      }
      if (relations.profiles == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(relations.profiles.size());
        for (java.lang.String profile : relations.profiles)
        {
          parcel.writeString(profile);
        }
      }
      if (relations.pois == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(relations.pois.size());
        for (java.lang.String poi : relations.pois)
        {
          parcel.writeString(poi);
        }
      }
    }
  }
  
  @Override
  public de.lorletec.core.model.Relations getParcel()
  {
    return relations;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(relations, parcel, flags, new IdentityCollection());
  }
}
