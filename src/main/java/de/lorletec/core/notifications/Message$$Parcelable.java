/*
 * Turns a Message into an Android Parcel and back, and wraps it so it can travel as a Parcelable
 * extra, as postNotification and handleNotificationIntent do. write and read handle the same
 * fields in the same order. An IdentityCollection gives each instance an integer key within one
 * pass, so an instance already written is written again as its key alone, and read hands back the
 * object it built earlier for that key.
 */
package de.lorletec.core.notifications;

import android.os.Parcel;
import android.os.Parcelable;

import de.belrivio.model.DeepLinkType;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// $$Parcelable class for de.lorletec.core.notifications.Message
public class Message$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.core.notifications.Message>
{

  /**
   * The wrapped instance: getParcel returns it, and writeToParcel serializes it.
   */
  private de.lorletec.core.notifications.Message message;

  public Message$$Parcelable(de.lorletec.core.notifications.Message message) {
    this.message = message;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // Each top-level write starts a new IdentityCollection, so keys are only meaningful within
    // this one parcel.
    write(message, parcel, flags, new IdentityCollection());
  }

  public static void write(de.lorletec.core.notifications.Message message, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance has not been written yet in this pass.
    int identity = identityMap.getKey(message);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The new key goes first so that read can register the rebuilt object under the same key
      // before it reads the fields.
      parcel.writeInt(identityMap.put(message));
      parcel.writeString(message.targetId);
      parcel.writeString(message.imageUrl);
      parcel.writeString(message.title2);
      // Enums are written by name, with null as a null string; reading a name that is not a
      // constant makes Enum.valueOf throw IllegalArgumentException.
      parcel.writeString(message.targetType == null ? (String)null : message.targetType.name());
      parcel.writeInt(message.notificationId);
      parcel.writeString(message.type == null ? (String)null : message.type.name());
      parcel.writeString(message.title);
      parcel.writeString(message.body);
    }
  }

  @Override
  public de.lorletec.core.notifications.Message getParcel() {
    return message;
  }

  public static final Parcelable.Creator<Message$$Parcelable> CREATOR = new Parcelable.Creator<Message$$Parcelable>() {
    @Override
    public Message$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh IdentityCollection on the read side matches the fresh one used by writeToParcel.
      return new Message$$Parcelable(read(parcel, new IdentityCollection()));
    }
    @Override
    public Message$$Parcelable[] newArray(int size) {
      return new Message$$Parcelable[size];
    }
  };

  /**
   * Field order must match write exactly: targetId, imageUrl, title2, targetType, notificationId,
   * type, title, body.
   */
  public static de.lorletec.core.notifications.Message read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved key marks an object that is still being built, so meeting it again means the
      // object refers to itself before it is finished.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.lorletec.core.notifications.Message)identityMap.get(identity);
    }
    // The slot is reserved and filled with the empty object before any field is read, so nested
    // references to the same key can resolve to it.
    int reservation = identityMap.reserve();
    de.lorletec.core.notifications.Message message = new de.lorletec.core.notifications.Message();
    identityMap.put(reservation, message);
    message.targetId = parcel.readString();
    message.imageUrl = parcel.readString();
    message.title2 = parcel.readString();
    String targetTypeName = parcel.readString();
    message.targetType = (targetTypeName == null ? (DeepLinkType) null : Enum.valueOf(DeepLinkType.class, targetTypeName));
    message.notificationId = parcel.readInt();
    String typeName = parcel.readString();
    message.type = (typeName == null ? (MessageType) null : Enum.valueOf(MessageType.class, typeName));
    message.title = parcel.readString();
    message.body = parcel.readString();
    de.lorletec.core.notifications.Message result = message;
    // The finished object is also stored under the key taken from the parcel, which is what later
    // back-references in the same parcel look up.
    identityMap.put(identity, result);
    return result;
  }

}
