/*
 * Converts a StreamItem to and from an Android Parcel by writing and reading every field in one
 * fixed order, so write and read must stay in exact step. An IdentityCollection shared through one
 * call maps each instance to an int key. write emits only the key for an item it has already
 * written, and read returns the instance already built for that key, so shared items are not
 * duplicated. Child StreamItems recurse through the same methods, while tags and images go through
 * AutoSuggest$$Parcelable and Image$$Parcelable with the same collection. CREATOR and
 * writeToParcel start each parcel with a fresh collection.
 */
package de.lorletec.ui.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.model.StreamItemType;
import de.lorletec.api.modelnoproguard.profile.NutritionStyle;
import de.lorletec.core.CharSequenceConverter;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.AutoSuggest$$Parcelable;
import de.lorletec.core.model.Image$$Parcelable;
import de.lorletec.core.model.MealTypeEnum;
import de.lorletec.core.model.media.Media;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StreamItem$$Parcelable implements Parcelable, ParcelWrapper<StreamItem> {

    /**
     * Android uses CREATOR to rebuild the wrapper; each createFromParcel starts a new
     * IdentityCollection, so identity keys never carry over between parcels.
     */
    public static final Creator<StreamItem$$Parcelable> CREATOR = new Creator<StreamItem$$Parcelable>() {
        @Override
        public StreamItem$$Parcelable createFromParcel(Parcel parcel) {
            return new StreamItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public StreamItem$$Parcelable[] newArray(int size) {
            return new StreamItem$$Parcelable[size];
        }
    };
    /**
     * The wrapped item, handed back by getParcel and serialized by writeToParcel.
     */
    private StreamItem streamItem;

    public StreamItem$$Parcelable(StreamItem item) {
        streamItem = item;
    }

    /**
     * Expects exactly the sequence that write produced; reading fields in any other order assigns
     * every following value to the wrong field. Adding a field means adding it at the same
     * position in both methods.
     */
    public static StreamItem read(Parcel parcel, IdentityCollection collection) {
        ArrayList list;
        int identity = parcel.readInt();
        // A known identity means this item was already read from the same parcel, so the stored
        // instance is returned. An entry that is still only reserved is treated as an instance
        // loop and throws.
        if (collection.containsKey(identity)) {
            if (collection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StreamItem) collection.get(identity);
        }
        // A reserved slot holds the empty item before any field is read; the item is stored under
        // its identity key only at the end.
        int reservedKey = collection.reserve();
        StreamItem item = new StreamItem();
        collection.put(reservedKey, item);
        item.date = parcel.readString();
        item.nutritionIngredients = parcel.readString();
        String typeName = parcel.readString();
        // Enums travel as their name, and a null string restores null. A name missing from
        // ActivityType makes Enum.valueOf throw IllegalArgumentException.
        item.type = typeName == null ? null : Enum.valueOf(ActivityType.class, typeName);
        int childCount = parcel.readInt();
        // A count of -1 encodes a null list and 0 an empty one, so null and empty stay distinct
        // after the round trip; children are read recursively with the same collection.
        if (childCount < 0) {
            list = null;
        } else {
            list = new ArrayList(childCount);
            for (int i = 0; i < childCount; i++) {
                list.add(read(parcel, collection));
            }
        }
        item.childs = list;
        item.woHeartbeat = parcel.readInt();
        // Booleans are stored as ints; only 1 reads as true, and any other value reads as false.
        boolean saved = 1 == parcel.readInt();
        item.isSaved = saved;
        item.woSportType = parcel.readString();
        item.cloudinaryName = parcel.readString();
        item.woSteps = parcel.readInt();
        item.id = parcel.readString();
        item.likes = parcel.readInt();
        item.height = parcel.readInt();
        item.image = Image$$Parcelable.read(parcel, collection);
        boolean livestreamPlaying = 1 == parcel.readInt();
        item.isSourceLivestreamPlayling = livestreamPlaying;
        boolean sourcePoi = 1 == parcel.readInt();
        item.isSourcePoi = sourcePoi;
        boolean rated = 1 == parcel.readInt();
        item.isRated = rated;
        boolean liked = 1 == parcel.readInt();
        item.isLiked = liked;
        String styleName = parcel.readString();
        item.nutritionStyle = styleName == null ? null : Enum.valueOf(NutritionStyle.class, styleName);
        int tagCount = parcel.readInt();
        if (tagCount < 0) {
            list = null;
        } else {
            list = new ArrayList(tagCount);
            for (int i = 0; i < tagCount; i++) {
                list.add(AutoSuggest$$Parcelable.read(parcel, collection));
            }
        }
        item.tags = list;
        boolean routine = 1 == parcel.readInt();
        item.isRoutine = routine;
        float distance = parcel.readFloat();
        item.woDistance = distance;
        boolean editMode = 1 == parcel.readInt();
        item.editMode = editMode;
        item.viewType = parcel.readInt();
        boolean sourceLivestream = 1 == parcel.readInt();
        item.isSourceLivestream = sourceLivestream;
        item.cloudinaryId = parcel.readString();
        item.commentLevel = parcel.readInt();
        boolean updatingVideo = 1 == parcel.readInt();
        item.updatingVideoInProgress = updatingVideo;
        boolean comment = 1 == parcel.readInt();
        item.isComment = comment;
        String itemTypeName = parcel.readString();
        item.itemType = itemTypeName == null ? null : Enum.valueOf(StreamItemType.class, itemTypeName);
        item.sharesCount = parcel.readInt();
        item.userAvatar = parcel.readString();
        String categoryName = parcel.readString();
        item.nutritionCategory = categoryName == null ? null : Enum.valueOf(MealTypeEnum.class, categoryName);
        boolean workout = 1 == parcel.readInt();
        item.isWorkout = workout;
        // The Media field is an ordinary Parcelable, read with this class's class loader.
        item.video = (Media) parcel.readParcelable(StreamItem$$Parcelable.class.getClassLoader());
        // Each spanned text uses a new CharSequenceConverter, matching the converter that write
        // uses for the same field.
        item.categorySpanned = new CharSequenceConverter().fromParcel(parcel);
        item.videoUrl = parcel.readString();
        float rate = parcel.readFloat();
        item.rate = rate;
        item.imageUrl = parcel.readString();
        boolean videoBroken = 1 == parcel.readInt();
        item.isVideoBroken = videoBroken;
        item.nutritionPreparation = parcel.readString();
        float pace = parcel.readFloat();
        item.woPace = pace;
        item.summary = new CharSequenceConverter().fromParcel(parcel);
        item.woDuration = parcel.readString();
        item.woCalories = parcel.readInt();
        boolean nutrition = 1 == parcel.readInt();
        item.isNutrition = nutrition;
        boolean video = 1 == parcel.readInt();
        item.isVideo = video;
        item.userName = parcel.readString();
        item.userId = parcel.readString();
        item.image2 = Image$$Parcelable.read(parcel, collection);
        item.parentId = parcel.readString();
        item.commentsShares = parcel.readString();
        item.commentSpanned = new CharSequenceConverter().fromParcel(parcel);
        item.commentsCount = parcel.readInt();
        item.width = parcel.readInt();
        item.comment = parcel.readString();
        float speed = parcel.readFloat();
        item.woSpeed = speed;
        item.woDurationSec = parcel.readInt();
        boolean shared = 1 == parcel.readInt();
        item.isShared = shared;
        collection.put(identity, item);
        return item;
    }

    /**
     * A key other than -1 means this collection has already written the item, so only its key is
     * written and read later returns the same instance. Otherwise put assigns a new key, which is
     * written first, ahead of the fields.
     */
    public static void write(StreamItem item, Parcel parcel, int flags, IdentityCollection collection) {
        int key = collection.getKey(item);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(collection.put(item));
        parcel.writeString(item.date);
        parcel.writeString(item.nutritionIngredients);
        ActivityType type = item.type;
        String typeName = type == null ? null : type.name();
        parcel.writeString(typeName);
        ArrayList childs = item.childs;
        // Writes -1 for a null list, otherwise the size followed by each child; two children write
        // 2 and then two complete items, or just their keys if already written.
        if (childs == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(childs.size());
            for (StreamItem child : item.childs) {
                write(child, parcel, flags, collection);
            }
        }
        parcel.writeInt(item.woHeartbeat);
        // true writes 1 and false writes 0, which read turns back into a boolean by comparing with
        // 1.
        parcel.writeInt(item.isSaved ? 1 : 0);
        parcel.writeString(item.woSportType);
        parcel.writeString(item.cloudinaryName);
        parcel.writeInt(item.woSteps);
        parcel.writeString(item.id);
        parcel.writeInt(item.likes);
        parcel.writeInt(item.height);
        Image$$Parcelable.write(item.image, parcel, flags, collection);
        parcel.writeInt(item.isSourceLivestreamPlayling ? 1 : 0);
        parcel.writeInt(item.isSourcePoi ? 1 : 0);
        parcel.writeInt(item.isRated ? 1 : 0);
        parcel.writeInt(item.isLiked ? 1 : 0);
        NutritionStyle nutritionStyle = item.nutritionStyle;
        String styleName = nutritionStyle == null ? null : nutritionStyle.name();
        parcel.writeString(styleName);
        ArrayList tags = item.tags;
        if (tags == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(tags.size());
            for (AutoSuggest autoSuggest : item.tags) {
                AutoSuggest$$Parcelable.write(autoSuggest, parcel, flags, collection);
            }
        }
        parcel.writeInt(item.isRoutine ? 1 : 0);
        parcel.writeFloat(item.woDistance);
        parcel.writeInt(item.editMode ? 1 : 0);
        parcel.writeInt(item.viewType);
        parcel.writeInt(item.isSourceLivestream ? 1 : 0);
        parcel.writeString(item.cloudinaryId);
        parcel.writeInt(item.commentLevel);
        parcel.writeInt(item.updatingVideoInProgress ? 1 : 0);
        parcel.writeInt(item.isComment ? 1 : 0);
        StreamItemType itemType = item.itemType;
        String itemTypeName = itemType == null ? null : itemType.name();
        parcel.writeString(itemTypeName);
        parcel.writeInt(item.sharesCount);
        parcel.writeString(item.userAvatar);
        MealTypeEnum nutritionCategory = item.nutritionCategory;
        String categoryName = nutritionCategory != null ? nutritionCategory.name() : null;
        parcel.writeString(categoryName);
        parcel.writeInt(item.isWorkout ? 1 : 0);
        // writeParcelable also records the concrete class, so readParcelable can rebuild the Media
        // object.
        parcel.writeParcelable(item.video, flags);
        new CharSequenceConverter().toParcel(item.categorySpanned, parcel);
        parcel.writeString(item.videoUrl);
        parcel.writeFloat(item.rate);
        parcel.writeString(item.imageUrl);
        parcel.writeInt(item.isVideoBroken ? 1 : 0);
        parcel.writeString(item.nutritionPreparation);
        parcel.writeFloat(item.woPace);
        new CharSequenceConverter().toParcel(item.summary, parcel);
        parcel.writeString(item.woDuration);
        parcel.writeInt(item.woCalories);
        parcel.writeInt(item.isNutrition ? 1 : 0);
        parcel.writeInt(item.isVideo ? 1 : 0);
        parcel.writeString(item.userName);
        parcel.writeString(item.userId);
        Image$$Parcelable.write(item.image2, parcel, flags, collection);
        parcel.writeString(item.parentId);
        parcel.writeString(item.commentsShares);
        new CharSequenceConverter().toParcel(item.commentSpanned, parcel);
        parcel.writeInt(item.commentsCount);
        parcel.writeInt(item.width);
        parcel.writeString(item.comment);
        parcel.writeFloat(item.woSpeed);
        parcel.writeInt(item.woDurationSec);
        parcel.writeInt(item.isShared ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public StreamItem getParcel() {
        return streamItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a fresh collection, so identity keys are shared only within
        // this one parcel.
        write(streamItem, parcel, flags, new IdentityCollection());
    }
}
