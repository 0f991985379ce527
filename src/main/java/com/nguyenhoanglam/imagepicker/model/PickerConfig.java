/*
 * Holds the image picker's settings and passes them between components as a Parcelable.
 * writeToParcel and the Parcel constructor must write and read fields in exactly the same order
 * and with the same types, since a Parcel carries no field names; a new field has to go at the
 * same position in both. Booleans travel as single bytes, and any non-zero byte reads back as
 * true. The setters and getters are plain field access with no checks.
 */
package com.nguyenhoanglam.imagepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PickerConfig implements Parcelable{
    /**
     * These, like title, doneTitle and limitMessageResId, have no setters here; outside a parcel
     * round trip they stay at their defaults.
     */
    private int mode, themeId, gridColumns;
    private int limitMessageResId;
    public int imageWidth, imageHeight, maxCount;
    private int maxSize;
    private String directoryName;
    private String title, doneTitle, folderTitle, imageTitle, emptyMessage;
    private boolean returnAfterCapture, showCamera,singleMode, cameraOnly,folderMode;
    public boolean hideCamera, compress, useCustomFont;
    private boolean showVideos;
    private SavePath savePath;
    /**
     * May be null: writeTypedList writes a null marker and createTypedArrayList reads it back as
     * null.
     */
    private ArrayList<Image> selectedImages;

    public PickerConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mode);
        dest.writeInt(this.themeId);
        dest.writeString(this.title);
        dest.writeString(this.doneTitle);
        dest.writeInt(this.gridColumns);
        dest.writeInt(this.limitMessageResId);
        // Example: showCamera true is written as byte 1 and read back through readByte() != 0 as
        // true.
        dest.writeByte(this.showCamera ? (byte) 1 : (byte) 0);
        dest.writeByte(this.singleMode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.returnAfterCapture ? (byte) 1 : (byte) 0);
        // showVideos sits between the capture flag and maxSize and must keep this position in the
        // reader too.
        dest.writeByte(this.showVideos ? (byte) 1 : (byte) 0);
        dest.writeInt(this.maxSize);
        dest.writeInt(this.maxCount);
        dest.writeInt(this.imageWidth);
        dest.writeInt(this.imageHeight);
        dest.writeString(this.folderTitle);
        dest.writeString(this.imageTitle);
        dest.writeString(this.emptyMessage);
        dest.writeString(this.directoryName);
        // The caller's flags are passed on to SavePath's own writeToParcel.
        dest.writeParcelable(this.savePath, flags);
        dest.writeByte(this.cameraOnly ? (byte) 1 : (byte) 0);
        dest.writeByte(this.folderMode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hideCamera ? (byte) 1 : (byte) 0);
        dest.writeByte(this.compress ? (byte) 1 : (byte) 0);
        dest.writeByte(this.useCustomFont ? (byte) 1 : (byte) 0);
        // Written last, so the reader builds the list after all scalar fields.
        dest.writeTypedList(this.selectedImages);
    }

    /**
     * Protected, so only CREATOR, subclasses and classes in this package build from a Parcel.
     */
    protected PickerConfig(Parcel in) {
        this.mode = in.readInt();
        this.themeId = in.readInt();
        this.title = in.readString();
        this.doneTitle = in.readString();
        this.gridColumns = in.readInt();
        this.limitMessageResId = in.readInt();
        this.showCamera = in.readByte() != 0;
        this.singleMode = in.readByte() != 0;
        this.returnAfterCapture = in.readByte() != 0;
        this.showVideos = in.readByte() != 0;
        this.maxSize = in.readInt();
        this.maxCount = in.readInt();
        this.imageWidth = in.readInt();
        this.imageHeight = in.readInt();
        this.folderTitle = in.readString();
        this.imageTitle = in.readString();
        this.emptyMessage = in.readString();
        this.directoryName = in.readString();
        // SavePath's class loader lets readParcelable find its CREATOR; the value comes back null
        // if null was written.
        this.savePath = in.readParcelable(SavePath.class.getClassLoader());
        this.cameraOnly = in.readByte() != 0;
        this.folderMode = in.readByte() != 0;
        this.hideCamera = in.readByte() != 0;
        this.compress = in.readByte() != 0;
        this.useCustomFont = in.readByte() != 0;

        // Uses Image.CREATOR directly, so no class loader is needed for the list.
        this.selectedImages = in.createTypedArrayList(Image.CREATOR);
    }

    public void setDirectoryName(String s){ directoryName=s;}
    public void setMaxSize(int maxSize) {this.maxSize=maxSize;}
    public void setSingleMode(boolean singleMode){ this.singleMode=singleMode;}
    public void setSavePath(SavePath savePath){ this.savePath=savePath;}
    /**
     * Stores the caller's list without copying, so later changes to it show here and in what gets
     * parcelled.
     */
    public void setSelectedImages(ArrayList<Image> selectedImages) { this.selectedImages = selectedImages;    }
    public void setShowVideos(boolean showVideos){ this.showVideos=showVideos;}
    public void setHideCamera(boolean hideCamera){this.hideCamera=hideCamera;}
    public void setCompress(boolean compress){this.compress=compress;}
    public void setMaxCount(int maxCount){this.maxCount=maxCount;}
    public void setUseCustomFont(boolean useCustomFont){this.useCustomFont=useCustomFont;}

    public String getDirectoryName(){ return directoryName;}
    public int getMaxSize(){return maxSize;}


    /**
     * Returns the stored list itself, which may be null.
     */
    public ArrayList<Image> getSelectedImages() {
        return selectedImages;
    }


    public boolean isShowCamera() {
        return showCamera;
    }

    public boolean isReturnAfterCapture() {
        return returnAfterCapture;
    }

    public boolean isSingleMode() {
        return singleMode;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }
    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setCameraOnly(boolean cameraOnly){
        this.cameraOnly=cameraOnly;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setFolderTitle(String folderTitle) {
        this.folderTitle = folderTitle;
    }


    public void setReturnAfterCapture(boolean returnAfterCapture) {
        this.returnAfterCapture = returnAfterCapture;
    }


    public void setImageTitle(String imageTitle) {
        this.imageTitle = imageTitle;
    }

    public void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }

    public void setFolderMode(boolean folderMode) {
        this.folderMode = folderMode;
    }
    /**
     * Required by the Parcelable contract; Android looks up this static field by name when
     * unparcelling.
     */
    public static final Parcelable.Creator<PickerConfig> CREATOR = new Parcelable.Creator<PickerConfig>() {
        @Override
        public PickerConfig createFromParcel(Parcel source) {
            return new PickerConfig(source);
        }

        @Override
        public PickerConfig[] newArray(int size) {
            return new PickerConfig[size];
        }
    };
}
