/*
 * Turns an upload request into the fields of an Android Parcel and back, one field at a time in a
 * fixed order, following Parceler's wrapper contract. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read. These pass it on to the nested job,
 * tag and image serializers, so an object reached twice within one parcel is written once and read
 * back as the same instance. read must consume values in exactly the order write emits them,
 * because adding, removing or reordering a field on one side only shifts every later value. The
 * listener field is never written, so a restored request has none.
 */
package de.lorletec.core.model.media;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UploadServiceParams$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.core.model.media.UploadServiceParams>
{

  /**
   * Holds the request being wrapped; on the reading side it is the instance that read built, and
   * getParcel returns it as is.
   */
  private de.lorletec.core.model.media.UploadServiceParams uploadServiceParams;

  public UploadServiceParams$$Parcelable(de.lorletec.core.model.media.UploadServiceParams params) {
    uploadServiceParams = params;
  }

  @Override
  public de.lorletec.core.model.media.UploadServiceParams getParcel() {
    return uploadServiceParams;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // Each top-level write gets its own identity map, so shared instances are only detected within
    // this one parcel.
    de.lorletec.core.model.media.UploadServiceParams$$Parcelable.write(uploadServiceParams, parcel, flags, new IdentityCollection());
  }

  public static void write(de.lorletec.core.model.media.UploadServiceParams params, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    // getKey yields -1 for an instance not yet written; otherwise only its key goes out, and the
    // reader resolves that key to the instance it already built.
    int identity = identityMap.getKey(params);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The newly issued key is written before any field, matching read, which takes the key first
      // and only then reads the fields.
      parcel.writeInt(identityMap.put(params));
      parcel.writeString(params.notificationTitle);
      // Lists carry a size prefix, with -1 standing for a null list, which read turns back into
      // null rather than an empty list.
      if (params.targetsInt == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(params.targetsInt.size());
        for (java.lang.Integer targetInt : params.targetsInt) {
          // Each element gets a marker, -1 for null or 1 followed by the value, so for example [5,
          // null] is written as 2, 1, 5, -1.
          if (targetInt == null) {
            parcel.writeInt(-1);
          } else {
            parcel.writeInt(1);
            parcel.writeInt(targetInt.intValue());
          }
        }
      }
      parcel.writeString(params.description);
      parcel.writeString(params.title);
      if (params.targets == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(params.targets.size());
        for (java.lang.String target : params.targets) {
          parcel.writeString(target);
        }
      }
      // Booleans go out as 1 or 0, and read treats only 1 as true.
      parcel.writeInt(params.validateMinImageSize ? 1 : 0);
      parcel.writeSerializable(params.file);
      // Enums travel by constant name, with a null string for a null field.
      parcel.writeString(params.uploadType == null ? null : params.uploadType.name());
      parcel.writeInt(params.deleteAfterUpload ? 1 : 0);
      parcel.writeString(params.logo);
      parcel.writeString(params.id);
      parcel.writeString(params.tag);
      parcel.writeInt(params.height);
      parcel.writeString(params.eventId);
      parcel.writeInt(params.jpegOrientation);
      parcel.writeString(params.watermark);
      parcel.writeInt(params.autoRotateImage ? 1 : 0);
      parcel.writeString(params.filePath);
      if (params.jobs == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(params.jobs.size());
        for (de.lorletec.core.jobs.SerializableJobParams job : params.jobs) {
          // Nested objects receive the same identity map, so a job, tag or image referenced twice
          // in this request is encoded once.
          de.lorletec.core.jobs.SerializableJobParams$$Parcelable.write(job, parcel, flags, identityMap);
        }
      }
      parcel.writeString(params.notificationMessage);
      parcel.writeParcelable(params.uri, flags);
      parcel.writeString(params.parentId);
      if (params.tags == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(params.tags.size());
        for (de.lorletec.core.model.AutoSuggest tag : params.tags) {
          de.lorletec.core.model.AutoSuggest$$Parcelable.write(tag, parcel, flags, identityMap);
        }
      }
      parcel.writeString(params.uploadTypeVideo == null ? null : params.uploadTypeVideo.name());
      parcel.writeInt(params.width);
      if (params.imageList == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(params.imageList.size());
        for (de.lorletec.core.model.Image image : params.imageList) {
          de.lorletec.core.model.Image$$Parcelable.write(image, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  public static final Parcelable.Creator<de.lorletec.core.model.media.UploadServiceParams$$Parcelable> CREATOR = new Parcelable.Creator<de.lorletec.core.model.media.UploadServiceParams$$Parcelable>() {
    @Override
    public de.lorletec.core.model.media.UploadServiceParams$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // A fresh identity map for each incoming parcel mirrors writeToParcel, so keys from one
      // parcel never resolve against another.
      return new de.lorletec.core.model.media.UploadServiceParams$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public de.lorletec.core.model.media.UploadServiceParams$$Parcelable[] newArray(int size) {
      return new de.lorletec.core.model.media.UploadServiceParams$$Parcelable[size];
    }
  };

  public static de.lorletec.core.model.media.UploadServiceParams read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key seen before means this object was already built from this parcel, so the stored
    // instance is returned and no fields are read, since write emitted none for it.
    if (identityMap.containsKey(identity)) {
      // A key held only by a reservation points at an object whose construction has not finished,
      // so reading stops with ParcelerRuntimeException instead of handing out a missing value.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.lorletec.core.model.media.UploadServiceParams) identityMap.get(identity);
    }
    // An empty instance is stored under a reserved key before any field is read, and is stored
    // again under the key from the parcel once it is complete.
    int reservation = identityMap.reserve();
    de.lorletec.core.model.media.UploadServiceParams params = new de.lorletec.core.model.media.UploadServiceParams();
    identityMap.put(reservation, params);
    params.notificationTitle = parcel.readString();
    java.util.ArrayList<java.lang.Integer> targetsInt;
    int targetsIntSize = parcel.readInt();
    if (targetsIntSize < 0) {
      targetsInt = null;
    } else {
      targetsInt = new java.util.ArrayList<java.lang.Integer>(targetsIntSize);
      for (int index = 0; index < targetsIntSize; index++) {
        java.lang.Integer targetInt;
        // Reads the per-element marker: a negative marker means null and no value follows it, and
        // any other marker is followed by the int.
        if (parcel.readInt() < 0) {
          targetInt = null;
        } else {
          targetInt = parcel.readInt();
        }
        targetsInt.add(targetInt);
      }
    }
    params.targetsInt = targetsInt;
    params.description = parcel.readString();
    params.title = parcel.readString();
    java.util.ArrayList<java.lang.String> targets;
    int targetsSize = parcel.readInt();
    if (targetsSize < 0) {
      targets = null;
    } else {
      targets = new java.util.ArrayList<java.lang.String>(targetsSize);
      for (int index = 0; index < targetsSize; index++) {
        java.lang.String target;
        target = parcel.readString();
        targets.add(target);
      }
    }
    params.targets = targets;
    params.validateMinImageSize = parcel.readInt() == 1;
    params.file = (java.io.File) parcel.readSerializable();
    java.lang.String uploadTypeName;
    uploadTypeName = parcel.readString();
    // A name with no matching PhotoUploadTypeEnum constant makes Enum.valueOf throw
    // IllegalArgumentException, so renaming a constant breaks reading of parcels that hold the old
    // name.
    params.uploadType = uploadTypeName == null ? null : Enum.valueOf(de.lorletec.core.model.PhotoUploadTypeEnum.class, uploadTypeName);
    params.deleteAfterUpload = parcel.readInt() == 1;
    params.logo = parcel.readString();
    params.id = parcel.readString();
    params.tag = parcel.readString();
    params.height = parcel.readInt();
    params.eventId = parcel.readString();
    params.jpegOrientation = parcel.readInt();
    params.watermark = parcel.readString();
    params.autoRotateImage = parcel.readInt() == 1;
    params.filePath = parcel.readString();
    java.util.ArrayList<de.lorletec.core.jobs.SerializableJobParams> jobs;
    int jobsSize = parcel.readInt();
    if (jobsSize < 0) {
      jobs = null;
    } else {
      jobs = new java.util.ArrayList<de.lorletec.core.jobs.SerializableJobParams>(jobsSize);
      for (int index = 0; index < jobsSize; index++) {
        de.lorletec.core.jobs.SerializableJobParams job;
        job = de.lorletec.core.jobs.SerializableJobParams$$Parcelable.read(parcel, identityMap);
        jobs.add(job);
      }
    }
    params.jobs = jobs;
    params.notificationMessage = parcel.readString();
    // The Uri is rebuilt with this class's class loader, which must be able to load the concrete
    // Uri class that was written.
    params.uri = (android.net.Uri) parcel.readParcelable(UploadServiceParams$$Parcelable.class.getClassLoader());
    params.parentId = parcel.readString();
    java.util.ArrayList<de.lorletec.core.model.AutoSuggest> tags;
    int tagsSize = parcel.readInt();
    if (tagsSize < 0) {
      tags = null;
    } else {
      tags = new java.util.ArrayList<de.lorletec.core.model.AutoSuggest>(tagsSize);
      for (int index = 0; index < tagsSize; index++) {
        de.lorletec.core.model.AutoSuggest tag;
        tag = de.lorletec.core.model.AutoSuggest$$Parcelable.read(parcel, identityMap);
        tags.add(tag);
      }
    }
    params.tags = tags;
    java.lang.String uploadTypeVideoName;
    uploadTypeVideoName = parcel.readString();
    // Same name lookup as uploadType, but against the video type enum; a null string leaves the
    // field null.
    params.uploadTypeVideo = uploadTypeVideoName == null ? null : Enum.valueOf(de.lorletec.core.service.VideoUploadService.VideoUploadTypeEnum.class, uploadTypeVideoName);
    params.width = parcel.readInt();
    java.util.ArrayList<de.lorletec.core.model.Image> imageList;
    int imageListSize = parcel.readInt();
    if (imageListSize < 0) {
      imageList = null;
    } else {
      imageList = new java.util.ArrayList<de.lorletec.core.model.Image>(imageListSize);
      for (int index = 0; index < imageListSize; index++) {
        de.lorletec.core.model.Image image;
        image = de.lorletec.core.model.Image$$Parcelable.read(parcel, identityMap);
        imageList.add(image);
      }
    }
    params.imageList = imageList;
    de.lorletec.core.model.media.UploadServiceParams result = params;
    // The finished object is also registered under the key read at the start, the key that later
    // back-references in the parcel carry.
    identityMap.put(identity, result);
    return result;
  }
}
