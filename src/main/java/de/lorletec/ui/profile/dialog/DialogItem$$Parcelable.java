/*
 * Converts a DialogItem to and from an Android Parcel, following Parceler's ParcelWrapper
 * contract, so the item can travel inside a Bundle. write emits an identity key and then the three
 * fields. read consumes the key and the fields in the same order. Both share an
 * IdentityCollection, so an instance met twice in one pass is written in full once and afterwards
 * only as its key. CREATOR starts each top-level read with a fresh collection, and writeToParcel
 * does the same for each write.
 */
package de.lorletec.ui.profile.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DialogItem$$Parcelable implements Parcelable, ParcelWrapper<DialogItem> {
    public static final Parcelable.Creator<DialogItem$$Parcelable> CREATOR = new Parcelable.Creator<DialogItem$$Parcelable>() {
        @Override
        public DialogItem$$Parcelable createFromParcel(Parcel parcel) {
            return new DialogItem$$Parcelable(DialogItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public DialogItem$$Parcelable[] newArray(int i) {
            return new DialogItem$$Parcelable[i];
        }
    };
    private DialogItem dialogItem$$0;

    public DialogItem$$Parcelable(DialogItem dialogItem) {
        this.dialogItem$$0 = dialogItem;
    }

    /**
     * The first int is the identity key; a known key returns the instance already built, while a
     * reserved but unfilled key means the object is still under construction, so a cycle was
     * reached.
     */
    public static DialogItem read(Parcel parcel, IdentityCollection identityCollection) {
        int readInt = parcel.readInt();
        if (identityCollection.containsKey(readInt)) {
            if (identityCollection.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DialogItem) identityCollection.get(readInt);
        }
        // The empty object is registered under a reserved slot before its fields are read, and
        // after reading it is also stored under the key from the parcel so later references to
        // that key resolve to it.
        int reservation = identityCollection.reserve();
        DialogItem dialogItem = new DialogItem();
        identityCollection.put(reservation, dialogItem);
        // The read order iconTint, iconRes, title must match write exactly, or every later value
        // is misread.
        dialogItem.iconTint = parcel.readInt();
        dialogItem.iconRes = parcel.readInt();
        dialogItem.title = parcel.readString();
        identityCollection.put(readInt, dialogItem);
        return dialogItem;
    }

    /**
     * getKey returns -1 for an instance not yet written; a repeat occurrence in the same pass
     * writes only its key and no fields.
     */
    public static void write(DialogItem dialogItem, Parcel parcel, int i, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(dialogItem);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // put assigns a new key, written before the fields so read can register the object under
        // the same key.
        parcel.writeInt(identityCollection.put(dialogItem));
        parcel.writeInt(dialogItem.iconTint);
        parcel.writeInt(dialogItem.iconRes);
        parcel.writeString(dialogItem.title);
    }

    @Override
    public DialogItem getParcel() {
        return this.dialogItem$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(this.dialogItem$$0, parcel, i, new IdentityCollection());
    }
}
