/*
 * Wraps a WOYM so it can be passed through an Android Parcel. write flattens its fields in one
 * fixed order, and read rebuilds them in the same order. writeToParcel calls write with a fresh
 * IdentityCollection, and CREATOR calls read with another fresh one, so identity keys only mean
 * something within a single parcel. Nested ShowTargetObject, Image and AutoSuggest values go
 * through their own static write and read methods using the same IdentityCollection, so an
 * instance met again in the same parcel is written only as its key. Any field added to one method
 * must be added at the same position in the other.
 */
package de.lorletec.ui.woym.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject$$Parcelable;
import de.lorletec.core.CharSequenceConverter;
import de.lorletec.core.model.AutoSuggest$$Parcelable;
import de.lorletec.core.model.TrainingGoalEnum;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WOYM$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.ui.woym.model.WOYM> {

	/**
	 * The wrapped instance, set by the constructor and returned by getParcel.
	 */
	private de.lorletec.ui.woym.model.WOYM woym$$0;

	public WOYM$$Parcelable(de.lorletec.ui.woym.model.WOYM woym$$2) {
		woym$$0 = woym$$2;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
		write(woym$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(de.lorletec.ui.woym.model.WOYM woym$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
		// getKey gives -1 when this instance has not been written yet in this parcel; otherwise
		// only its key is written and the reader resolves it from its own map.
		int identity$$0 = identityMap$$0.getKey(woym$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// put registers the instance and returns its new key, which is written ahead of the
			// fields so read can find the object under the same number.
			parcel$$1.writeInt(identityMap$$0.put(woym$$1));
			parcel$$1.writeString(woym$$1.nutritionIngredients);
			parcel$$1.writeString(woym$$1.workoutMuscle);
			// Booleans are stored as ints, 1 for true and 0 for false, and read treats only 1 as
			// true.
			parcel$$1.writeInt(woym$$1.hasGlobal ? 1 : 0);
			// A nullable Float uses a marker int: -1 for null, otherwise 1 followed by the float,
			// so null comes back as null rather than 0.
			if (woym$$1.nutritionCaloriesNum == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeFloat(woym$$1.nutritionCaloriesNum);
			}
			parcel$$1.writeInt(woym$$1.changeTags ? 1 : 0);
			parcel$$1.writeInt(woym$$1.hasGym ? 1 : 0);
			parcel$$1.writeString(woym$$1.nutritionRecipe);
			parcel$$1.writeString(woym$$1.nutritionCategory);
			// The nested object shares identityMap, so repeated references within the graph
			// collapse to keys.
			ShowTargetObject$$Parcelable.write(woym$$1.show_target, parcel$$1, flags$$0, identityMap$$0);
			// shareSource uses the platform's own Parcelable mechanism, and read loads it with
			// this class's class loader.
			parcel$$1.writeParcelable(woym$$1.shareSource, flags$$0);
			parcel$$1.writeInt(woym$$1.type);
			parcel$$1.writeLong(woym$$1.nutritionDuration);
			parcel$$1.writeLong(woym$$1.workoutDuration);
			parcel$$1.writeString(woym$$1.activityId);
			parcel$$1.writeInt(woym$$1.shareMode ? 1 : 0);
			// textSpanned is handled by CharSequenceConverter, whose fromParcel reads it back at
			// the matching position in read.
			new CharSequenceConverter().toParcel(woym$$1.textSpanned, parcel$$1);
			parcel$$1.writeString(woym$$1.workoutDescription);
			parcel$$1.writeString(woym$$1.nutritionCalories);
			parcel$$1.writeString(woym$$1.poiId);
			parcel$$1.writeString(woym$$1.text);
			parcel$$1.writeInt(woym$$1.hasProfile ? 1 : 0);
			// Enums travel as their name(), with null kept as a null string; read turns the name
			// back with Enum.valueOf, which throws if no constant has that name.
			TrainingGoalEnum trainingGoalEnum$$0 = woym$$1.workoutTrainingType;
			parcel$$1.writeString(trainingGoalEnum$$0 == null ? null : trainingGoalEnum$$0.name());
			parcel$$1.writeString(woym$$1.workoutLevel);
			parcel$$1.writeInt(woym$$1.hasGymChain ? 1 : 0);
			parcel$$1.writeString(woym$$1.workoutCategory);
			parcel$$1.writeString(woym$$1.eventId);
			// Lists are prefixed by their size, or -1 for null, so an empty list (size 0) stays
			// distinct from a missing one; for example, two images write 2 followed by two Image
			// records.
			if (woym$$1.images == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(woym$$1.images.size());
				for (de.lorletec.core.model.Image image : woym$$1.images) {
					de.lorletec.core.model.Image$$Parcelable.write(image, parcel$$1, flags$$0, identityMap$$0);
				}
			}
			ObjectType objectType$$0 = woym$$1.shareActivityType;
			parcel$$1.writeString(objectType$$0 == null ? null : objectType$$0.name());
			parcel$$1.writeString(woym$$1.targetId);
			parcel$$1.writeString(woym$$1.nutritionStyle);
			parcel$$1.writeInt(woym$$1.mJobsInProgress);
			if (woym$$1.tags == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(woym$$1.tags.size());
				for (de.lorletec.core.model.AutoSuggest autoSuggest : woym$$1.tags) {
					AutoSuggest$$Parcelable.write(autoSuggest, parcel$$1, flags$$0, identityMap$$0);
				}
			}
			if (woym$$1.timelines == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(woym$$1.timelines.size());
				// Each Integer element carries its own null marker: null writes -1, and 5 writes 1
				// then 5, so nulls inside the list survive the round trip.
				for (Integer _int : woym$$1.timelines) {
					if (_int == null) {
						parcel$$1.writeInt(-1);
					} else {
						parcel$$1.writeInt(1);
						parcel$$1.writeInt(_int);
					}
				}
			}
			parcel$$1.writeString(woym$$1.workoutType);
			parcel$$1.writeString(woym$$1.profileId);
			parcel$$1.writeInt(woym$$1.exists ? 1 : 0);
			parcel$$1.writeInt(woym$$1.cachedImageWidth);
		}
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public de.lorletec.ui.woym.model.WOYM getParcel() {
		return woym$$0;
	}

	@SuppressWarnings("unused")
	public static final Parcelable.Creator<WOYM$$Parcelable> CREATOR = new Parcelable.Creator<WOYM$$Parcelable>() {
		@Override
		public WOYM$$Parcelable createFromParcel(android.os.Parcel p$$4) {
			// A fresh IdentityCollection per parcel mirrors the fresh one used in writeToParcel,
			// which keeps keys aligned on both sides.
			return new WOYM$$Parcelable(read(p$$4, new IdentityCollection()));
		}

		@Override
		public WOYM$$Parcelable[] newArray(int size) {
			return new WOYM$$Parcelable[size];
		}
	};

	public static de.lorletec.ui.woym.model.WOYM read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
		// The first int is the identity key from write; a key already in the map means this object
		// was read earlier in the same parcel.
		int identity$$1 = parcel$$2.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			// A key that is reserved but not yet filled would hand back an object still under
			// construction, so reading stops with an exception instead.
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (de.lorletec.ui.woym.model.WOYM) identityMap$$1.get(identity$$1);
		}
		// The empty instance is stored under a reserved key before any field is read, and at the
		// end it is also stored under the key read from the parcel.
		int _key$$18 = identityMap$$1.reserve();
		de.lorletec.ui.woym.model.WOYM woym$$3 = new de.lorletec.ui.woym.model.WOYM();
		identityMap$$1.put(_key$$18, woym$$3);
		String nutritionIngredients$$0 = parcel$$2.readString();
		woym$$3.nutritionIngredients = nutritionIngredients$$0;
		String workoutMuscle$$0 = parcel$$2.readString();
		woym$$3.workoutMuscle = workoutMuscle$$0;
		boolean hasGlobal$$0 = parcel$$2.readInt() == 1;
		woym$$3.hasGlobal = hasGlobal$$0;
		// The marker decides: a negative value means null, so readFloat runs only when write
		// emitted a value.
		Float nutritionCaloriesNum$$0 = parcel$$2.readInt() < 0 ? null : parcel$$2.readFloat();
		woym$$3.nutritionCaloriesNum = nutritionCaloriesNum$$0;
		boolean isChangeTagsSet$$0 = parcel$$2.readInt() == 1;
		woym$$3.changeTags = isChangeTagsSet$$0;
		boolean isHasGymSet$$0 = parcel$$2.readInt() == 1;
		woym$$3.hasGym = isHasGymSet$$0;
		String nutritionRecipe$$0 = parcel$$2.readString();
		woym$$3.nutritionRecipe = nutritionRecipe$$0;
		String nutritionCategory$$0 = parcel$$2.readString();
		woym$$3.nutritionCategory = nutritionCategory$$0;
		// Fields must be read in exactly the order write produced them, because one mismatch
		// shifts every later value.
		woym$$3.show_target = ShowTargetObject$$Parcelable.read(parcel$$2, identityMap$$1);
		woym$$3.shareSource = parcel$$2.readParcelable(WOYM$$Parcelable.class.getClassLoader());
		int type$$0 = parcel$$2.readInt();
		woym$$3.type = type$$0;
		long nutritionDuration$$0 = parcel$$2.readLong();
		woym$$3.nutritionDuration = nutritionDuration$$0;
		long workoutDuration$$0 = parcel$$2.readLong();
		woym$$3.workoutDuration = workoutDuration$$0;
		String activityId$$0 = parcel$$2.readString();
		woym$$3.activityId = activityId$$0;
		boolean isShareModeSet$$0 = parcel$$2.readInt() == 1;
		woym$$3.shareMode = isShareModeSet$$0;
		CharSequence charSequence$$0 = new CharSequenceConverter().fromParcel(parcel$$2);
		woym$$3.textSpanned = charSequence$$0;
		String workoutDescription$$0 = parcel$$2.readString();
		woym$$3.workoutDescription = workoutDescription$$0;
		String nutritionCalories$$0 = parcel$$2.readString();
		woym$$3.nutritionCalories = nutritionCalories$$0;
		String poiId$$0 = parcel$$2.readString();
		woym$$3.poiId = poiId$$0;
		String text$$0 = parcel$$2.readString();
		woym$$3.text = text$$0;
		boolean hasProfile$$0 = parcel$$2.readInt() == 1;
		woym$$3.hasProfile = hasProfile$$0;
		String workoutTrainingType$$0 = parcel$$2.readString();
		// A name with no matching TrainingGoalEnum constant makes Enum.valueOf throw
		// IllegalArgumentException.
		TrainingGoalEnum trainingGoalEnum$$0 = workoutTrainingType$$0 == null ? null : (TrainingGoalEnum) Enum.valueOf(TrainingGoalEnum.class, workoutTrainingType$$0);
		woym$$3.workoutTrainingType = trainingGoalEnum$$0;
		String workoutLevel$$0 = parcel$$2.readString();
		woym$$3.workoutLevel = workoutLevel$$0;
		boolean hasGymChain$$0 = parcel$$2.readInt() == 1;
		woym$$3.hasGymChain = hasGymChain$$0;
		String workoutCategory$$0 = parcel$$2.readString();
		woym$$3.workoutCategory = workoutCategory$$0;
		String eventId$$0 = parcel$$2.readString();
		woym$$3.eventId = eventId$$0;
		// A negative count restores null; otherwise the list is presized and filled with that many
		// nested reads.
		int int$$4 = parcel$$2.readInt();
		ArrayList<de.lorletec.core.model.Image> list$$10;
		if (int$$4 < 0) {
			list$$10 = null;
		} else {
			list$$10 = new ArrayList<de.lorletec.core.model.Image>(int$$4);
			for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
				de.lorletec.core.model.Image image$$0 = (de.lorletec.core.model.Image) de.lorletec.core.model.Image$$Parcelable.read(parcel$$2, identityMap$$1);
				list$$10.add(image$$0);
			}
		}
		woym$$3.images = list$$10;
		String shareActivityType$$0 = parcel$$2.readString();
		ObjectType objectType$$0 = shareActivityType$$0 == null ? null : (ObjectType) Enum.valueOf(ObjectType.class, shareActivityType$$0);
		woym$$3.shareActivityType = objectType$$0;
		String targetId$$0 = parcel$$2.readString();
		woym$$3.targetId = targetId$$0;
		String nutritionStyle$$0 = parcel$$2.readString();
		woym$$3.nutritionStyle = nutritionStyle$$0;
		int mJobsInProgress$$0 = parcel$$2.readInt();
		woym$$3.mJobsInProgress = mJobsInProgress$$0;
		int int$$6 = parcel$$2.readInt();
		ArrayList<de.lorletec.core.model.AutoSuggest> list$$11;
		if (int$$6 < 0) {
			list$$11 = null;
		} else {
			list$$11 = new ArrayList<de.lorletec.core.model.AutoSuggest>(int$$6);
			for (int int$$7 = 0; int$$7 < int$$6; int$$7++) {
				de.lorletec.core.model.AutoSuggest autoSuggest$$0 = (de.lorletec.core.model.AutoSuggest) AutoSuggest$$Parcelable.read(parcel$$2, identityMap$$1);
				list$$11.add(autoSuggest$$0);
			}
		}
		woym$$3.tags = list$$11;
		int int$$8 = parcel$$2.readInt();
		ArrayList<Integer> list$$12;
		if (int$$8 < 0) {
			list$$12 = null;
		} else {
			list$$12 = new ArrayList<Integer>(int$$8);
			for (int int$$9 = 0; int$$9 < int$$8; int$$9++) {
				// The first readInt is the marker and the second is the value; for example, -1
				// gives null, while 1 then 7 gives 7.
				Integer _int$$0 = parcel$$2.readInt() < 0 ? null : parcel$$2.readInt();
				list$$12.add(_int$$0);
			}
		}
		woym$$3.timelines = list$$12;
		String workoutType$$0 = parcel$$2.readString();
		woym$$3.workoutType = workoutType$$0;
		String profileId$$0 = parcel$$2.readString();
		woym$$3.profileId = profileId$$0;
		boolean isExistsSet$$0 = parcel$$2.readInt() == 1;
		woym$$3.exists = isExistsSet$$0;
		int cachedImageWidth$$0 = parcel$$2.readInt();
		woym$$3.cachedImageWidth = cachedImageWidth$$0;
		// Registering the instance under the key from the parcel lets later references to that key
		// in this parcel return this same instance.
		identityMap$$1.put(identity$$1, woym$$3);
		return woym$$3;
	}
}
