/*
 * Writes a SerializableJobParams into an Android Parcel and rebuilds it, one field at a time and
 * in one fixed order, so a job's parameters can cross a Parcelable boundary. The wrapper holds one
 * instance. writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and
 * hand it to the static write and read. Those two pass the map on to the nested AutoSuggest and
 * ShowTargetObject writers and readers. Through the identity map, an instance already written in
 * the same parcel is stored as just its integer key. Nullable numbers and booleans carry a leading
 * marker int, enums travel as their name, and collections travel as a count followed by their
 * elements.
 */
package de.lorletec.core.jobs;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject$$Parcelable;
import de.lorletec.api.modelnoproguard.media.MediaUploadTypeEnum;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.AutoSuggest$$Parcelable;
import de.lorletec.core.model.ProfileApiType;
import de.lorletec.core.model.TrainingGoalEnum;

import java.util.ArrayList;
import java.util.HashSet;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper around one SerializableJobParams. getParcel hands back the wrapped instance,
 * and the static write and read define the parcel format, which other parcel code can also call
 * with a shared identity map.
 */
public class SerializableJobParams$$Parcelable
    implements Parcelable, ParcelWrapper<SerializableJobParams>
{

    /**
     * The wrapped instance, set once by the constructor, written by writeToParcel and returned by
     * getParcel.
     */
    private SerializableJobParams serializableJobParams;
    /**
     * Android looks up this static field by name to rebuild the wrapper from a Parcel. Each call
     * reads with its own new IdentityCollection, so keys from any other parcel never mix in.
     */
    public static final Parcelable.Creator<SerializableJobParams$$Parcelable> CREATOR = new Parcelable.Creator<SerializableJobParams$$Parcelable>()
    {


        @Override
        public SerializableJobParams$$Parcelable createFromParcel(Parcel parcel) {
            return new SerializableJobParams$$Parcelable(SerializableJobParams$$Parcelable.read(parcel, new IdentityCollection()));
        }


        @Override
        public SerializableJobParams$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires for
            // typed array reads.
            return new SerializableJobParams$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Keeps a reference, not a copy, so changes made to the object after wrapping show up in what
     * writeToParcel writes.
     */
    public SerializableJobParams$$Parcelable(SerializableJobParams params) {
        serializableJobParams = params;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new identity map per call means each top-level write numbers its instances afresh,
        // matching the fresh map that createFromParcel reads with.
        write(serializableJobParams, parcel, flags, new IdentityCollection());
    }


    /**
     * Every field is written in a fixed order that read must mirror exactly. Adding, removing or
     * moving a field in one method without the other shifts every later value. The caller's
     * identityMap is used, so an instance written earlier with the same map goes out as a key
     * only.
     */
    public static void write(SerializableJobParams params, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet in the map. Otherwise only its key is written,
        // and read returns the instance it already rebuilt under that key.
        int identity = identityMap .getKey(params);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            // Registering params before its fields go out means any later write of this same
            // instance with this map reduces to the key.
            identity = identityMap .put(params);
            parcel .writeInt(identity);
            parcel .writeString(params .workoutMuscle);
            parcel .writeString(params .select);
            parcel .writeString(params .project);
            parcel .writeString(params .section);
            // Primitive booleans go out as 1 or 0 with no null marker, and read treats only 1 as
            // true.
            parcel .writeInt(params .simple ? 1 : 0);
            // Nullable Boolean, Integer and Float fields use a marker: -1 for null, otherwise 1
            // followed by the value. For example, limit = 25 writes 1 then 25, while a null limit
            // writes just -1, so read must check the marker before reading a second int.
            if (params .includeFNCF == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(((params .includeFNCF)? 1 : 0));
            }
            ObjectType objectType = params .objectType;
            // Enums are written by name, with null as a null string. Renaming or removing a
            // constant breaks reading parcels written with the old name, because Enum.valueOf
            // throws IllegalArgumentException for an unknown name.
            parcel .writeString(objectType == null ? null : objectType .name());
            parcel .writeInt(params .patch ? 1 : 0);
            parcel .writeString(params .languageHeader);
            // The job's Class goes through Java serialization, since Class implements
            // Serializable.
            parcel .writeSerializable(params .jobClass);
            parcel .writeInt(params .cachedImageHeight);
            if (params .onlyFNVT == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(((params .onlyFNVT)? 1 : 0));
            }
            if (params .limit == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                // The cast unboxes the Integer; the null case was already handled by the branch
                // above.
                parcel .writeInt(((int) params .limit));
            }
            if (params .includeFlags == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(((params .includeFlags)? 1 : 0));
            }
            parcel .writeString(params .id);
            parcel .writeInt(params .simpleType);
            parcel .writeString(params .eventId);
            if (params .onlyCF == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(((params .onlyCF)? 1 : 0));
            }
            MediaUploadTypeEnum mediaType = params .mediaType;
            parcel .writeString(mediaType == null ? null : mediaType .name());
            parcel .writeString(params .sort);
            // Collections write their size, or -1 for null, then each element in turn. An empty
            // list writes 0 and comes back as an empty list, not null. For two tags, the int 2 is
            // followed by two AutoSuggest records written with the same identityMap.
            if (params .tags == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(params .tags.size());
                for (AutoSuggest suggest : params .tags) {
                    AutoSuggest$$Parcelable.write(suggest, parcel, flags, identityMap);
                }
            }
            parcel .writeString(params .workoutType);
            parcel .writeString(params .subsubproject);
            parcel .writeInt(params .cachedImageWidth);
            parcel .writeString(params .subType);
            parcel .writeString(params .style);
            if (params .page == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(((int) params .page));
            }
            parcel .writeInt(params .removeMedia ? 1 : 0);
            if (params .onlyVT == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(((params .onlyVT)? 1 : 0));
            }
            ActivityApiType activityApiType = params .activityApiType;
            parcel .writeString(activityApiType == null ? null : activityApiType .name());
            parcel .writeString(params .nutritionValues);
            parcel .writeString(params .recipe);
            // show_target is delegated with the same identityMap and flags, so read must call the
            // matching ShowTargetObject$$Parcelable.read at exactly this position.
            ShowTargetObject$$Parcelable.write(params .show_target, parcel, flags, identityMap);
            parcel .writeLong(params .duration);
            parcel .writeString(params .subproject);
            ProfileApiType profileApiType = params .profileApiType;
            parcel .writeString(profileApiType == null ? null : profileApiType .name());
            if (params .dailyGroup == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(((params .dailyGroup)? 1 : 0));
            }
            parcel .writeString(params .ingredients);
            if (params .categories == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(params .categories.size());
                // A HashSet's iteration order is unspecified, so element order in the parcel can
                // vary between writes. read puts the elements back into a set, where order does
                // not matter.
                for (String category : params .categories) {
                    parcel .writeString(category);
                }
            }
            TrainingGoalEnum workoutTrainingType = params .workoutTrainingType;
            parcel .writeString(workoutTrainingType == null ? null : workoutTrainingType .name());
            parcel .writeString(params .workoutLevel);
            parcel .writeString(params .include);
            parcel .writeString(params .languages);
            parcel .writeInt(params .hasNextPage ? 1 : 0);
            if (params .calories == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                // Calories use writeFloat after their marker, so read must call readFloat, not
                // readInt, at this point.
                parcel .writeFloat(((float) params .calories));
            }
            parcel .writeString(params .target);
            if (params .includeFNVT == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(((params .includeFNVT)? 1 : 0));
            }
            if (params .onlyFNCF == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(((params .onlyFNCF)? 1 : 0));
            }
            if (params .detach == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(((params .detach)? 1 : 0));
            }
            parcel .writeString(params .comment);
            parcel .writeString(params .category);
        }
    }


    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return  0;
    }


    @Override
    public SerializableJobParams getParcel() {
        // Returns the same instance that was wrapped or read, not a copy.
        return serializableJobParams;
    }


    /**
     * Rebuilds params in exactly the order write used. The first int is either the key of an
     * instance already rebuilt from this parcel, which is returned as is, or the key of a new
     * instance whose fields follow.
     */
    public static SerializableJobParams read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A key still marked reserved has no finished instance behind it, so reading cannot
            // continue and ParcelerRuntimeException is thrown.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((SerializableJobParams) identityMap .get(identity));
        } else {
            // The new, still empty instance is stored under a reserved key before any field is
            // read, so nested reads with this same map can find it.
            int reservedIdentity = identityMap .reserve();
            SerializableJobParams params = new SerializableJobParams();
            identityMap .put(reservedIdentity, params);
            params .workoutMuscle = parcel .readString();
            params .select = parcel .readString();
            params .project = parcel .readString();
            params .section = parcel .readString();
            // Only 1 counts as true; any other int reads as false.
            params .simple = parcel .readInt() == 1;
            int includeFNCFMarker = parcel .readInt();
            // A negative marker means null with no value following. Otherwise the next int is the
            // boolean, with 1 meaning true.
            params .includeFNCF =((includeFNCFMarker < 0)?null:(parcel .readInt() == 1));
            String objectTypeName = parcel .readString();
            // A null name restores a null enum without calling valueOf.
            params .objectType = ((objectTypeName == null)?null:Enum.valueOf(ObjectType.class, objectTypeName));
            params .patch = parcel .readInt() == 1;
            params .languageHeader = parcel .readString();
            params .jobClass =(Class) parcel .readSerializable();
            params .cachedImageHeight = parcel .readInt();
            int onlyFNVTMarker = parcel .readInt();
            params .onlyFNVT =((onlyFNVTMarker < 0)?null:(parcel .readInt() == 1));
            int limitMarker = parcel .readInt();
            // For example, the ints 1 and 25 give limit 25, while a lone -1 gives null; the value
            // is autoboxed to Integer.
            params .limit =((limitMarker < 0)?null:parcel .readInt());
            int includeFlagsMarker = parcel .readInt();
            params .includeFlags =((includeFlagsMarker < 0)?null:(parcel .readInt() == 1));
            params .id = parcel .readString();
            params .simpleType = parcel .readInt();
            params .eventId = parcel .readString();
            int onlyCFMarker = parcel .readInt();
            params .onlyCF =((onlyCFMarker < 0)?null:(parcel .readInt() == 1));
            String mediaTypeName = parcel .readString();
            params .mediaType = ((mediaTypeName == null)?null:Enum.valueOf(MediaUploadTypeEnum.class, mediaTypeName));
            params .sort = parcel .readString();
            int tagCount = parcel .readInt();
            ArrayList<AutoSuggest> tags;
            if (tagCount < 0) {
                tags = null;
            } else {
                // The list is sized from the count. A count of 0 yields an empty list, while -1
                // yields null as handled above.
                tags = new ArrayList<AutoSuggest>(tagCount);
                for (int i = 0; (i < tagCount); i++) {
                    AutoSuggest suggest = AutoSuggest$$Parcelable.read(parcel, identityMap);
                    tags .add(suggest);
                }
            }
            params .tags = tags;
            params .workoutType = parcel .readString();
            params .subsubproject = parcel .readString();
            params .cachedImageWidth = parcel .readInt();
            params .subType = parcel .readString();
            params .style = parcel .readString();
            int pageMarker = parcel .readInt();
            params .page =((pageMarker < 0)?null:parcel .readInt());
            params .removeMedia = parcel .readInt() == 1;
            int onlyVTMarker = parcel .readInt();
            params .onlyVT =((onlyVTMarker < 0)?null:(parcel .readInt() == 1));
            String activityApiTypeName = parcel .readString();
            params .activityApiType = ((activityApiTypeName == null)?null:Enum.valueOf(ActivityApiType.class, activityApiTypeName));
            params .nutritionValues = parcel .readString();
            params .recipe = parcel .readString();
            params .show_target = ShowTargetObject$$Parcelable.read(parcel, identityMap);
            params .duration = parcel .readLong();
            params .subproject = parcel .readString();
            String profileApiTypeName = parcel .readString();
            params .profileApiType = ((profileApiTypeName == null)?null:Enum.valueOf(ProfileApiType.class, profileApiTypeName));
            int dailyGroupMarker = parcel .readInt();
            params .dailyGroup =((dailyGroupMarker < 0)?null:(parcel .readInt() == 1));
            params .ingredients = parcel .readString();
            int categoryCount = parcel .readInt();
            HashSet<String> categories;
            if (categoryCount < 0) {
                categories = null;
            } else {
                // The set is sized from the count, and each element is one string read in turn,
                // null included.
                categories = new HashSet<String>(categoryCount);
                for (int i = 0; (i < categoryCount); i++) {
                    String category = parcel .readString();
                    categories .add(category);
                }
            }
            params .categories = categories;
            String workoutTrainingTypeName = parcel .readString();
            params .workoutTrainingType = ((workoutTrainingTypeName == null)?null:Enum.valueOf(TrainingGoalEnum.class, workoutTrainingTypeName));
            params .workoutLevel = parcel .readString();
            params .include = parcel .readString();
            params .languages = parcel .readString();
            params .hasNextPage = parcel .readInt() == 1;
            int caloriesMarker = parcel .readInt();
            // Reads the float with readFloat after its marker, matching writeFloat in write, and
            // boxes it as a Float.
            params .calories =((caloriesMarker < 0)?null:parcel .readFloat());
            params .target = parcel .readString();
            int includeFNVTMarker = parcel .readInt();
            params .includeFNVT =((includeFNVTMarker < 0)?null:(parcel .readInt() == 1));
            int onlyFNCFMarker = parcel .readInt();
            params .onlyFNCF =((onlyFNCFMarker < 0)?null:(parcel .readInt() == 1));
            int detachMarker = parcel .readInt();
            params .detach =((detachMarker < 0)?null:(parcel .readInt() == 1));
            params .comment = parcel .readString();
            params .category = parcel .readString();
            // The key read from the parcel is mapped to the finished instance, so a later
            // back-reference with this key returns it.
            identityMap .put(identity, params);
            return params;
        }
    }

}
