/*
 * Holds one newsletter entry, which Gson fills from the JSON keys id, title, thumb_image, file_url
 * and modified_on. Each string field defaults to "" so that getters return an empty string when a
 * key is missing. As a Parcelable, writeToParcel writes those five strings in a fixed order, and
 * the Parcel constructor reads them back in that same order for CREATOR to rebuild the object.
 * image_sql has no Gson annotations and is not written to the Parcel, so an object recreated from
 * a Parcel has it null.
 */
package com.selrevo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public  class NewsLetter implements Parcelable {
    @SerializedName("id")
    @Expose
    private String id = "";
    @SerializedName("title")
    @Expose
    private String title = "";
    @SerializedName("thumb_image")
    @Expose
    private String thumb_image = "";
    @SerializedName("file_url")
    @Expose
    private String file_url = "";
    @SerializedName("modified_on")
    @Expose
    private String modified_on = "";
    private byte[] image_sql;

    public NewsLetter()
    {}
/**
 * Reads must follow the exact order of writeToParcel; swapping two reads would put each value into
 * the other's field.
 */
public NewsLetter(Parcel in)
      {
          id=in.readString();
          title=in.readString();
          thumb_image=in.readString();
          file_url=in.readString();
          modified_on=in.readString();
      }
    /**
     * Android looks up this static CREATOR by name to rebuild NewsLetter objects and arrays from a
     * Parcel.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public NewsLetter createFromParcel(Parcel in) {
            return new NewsLetter(in);
            }

        @Override
        public NewsLetter[] newArray(int size) {
            return new NewsLetter[size];
        }
    };

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setThumb_image(String thumb_image) {
        this.thumb_image = thumb_image;
    }

    public String getThumb_image() {
        return thumb_image;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }
    public void setModified_on(String modified_on) {
        this.modified_on = modified_on;
    }

    public String getModified_on() {
        return modified_on;
    }

    public String getFile_url() {
        return file_url;
    }
    public void setImagesql(byte[] image){
        this.image_sql=image;
    }
    public byte[] getImage_sq(){
        return image_sql;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here defines the order that the Parcel constructor must read.
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(thumb_image);
        parcel.writeString(file_url);
        parcel.writeString(modified_on);

    }
}
