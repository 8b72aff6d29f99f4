/*
 * Carries one exhibitor or calendar entry and can be passed between Android components as a
 * Parcelable. DBHelper.getcal fills every field, with id as the calendar row key and ex_id as the
 * exhibitor id, while exhibitorhelper sets only ex_id, name, hall and stall.
 */
package com.selrevo.Database;

import android.os.Parcel;
import android.os.Parcelable;

public class exhdata implements Parcelable {


    public int id;
    public int ex_id;
    public String name,hall,stall,date,time,location,display,final_time;

    public exhdata() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor must read back exactly;
        // swapping two writes would shift every later value.
        dest.writeInt(this.id);
        dest.writeInt(this.ex_id);
        dest.writeString(this.name);
        dest.writeString(this.hall);
        dest.writeString(this.stall);
        dest.writeString(this.date);
        dest.writeString(this.time);
        dest.writeString(this.location);
        dest.writeString(this.display);
        dest.writeString(this.final_time);
    }

    protected exhdata(Parcel in) {
        this.id = in.readInt();
        this.ex_id = in.readInt();
        this.name = in.readString();
        this.hall = in.readString();
        this.stall = in.readString();
        this.date = in.readString();
        this.time = in.readString();
        this.location = in.readString();
        this.display = in.readString();
        this.final_time = in.readString();
    }

    /**
     * Required by Parcelable; Android uses it to rebuild single objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<exhdata> CREATOR = new Parcelable.Creator<exhdata>() {
        @Override
        public exhdata createFromParcel(Parcel source) {
            return new exhdata(source);
        }

        @Override
        public exhdata[] newArray(int size) {
            return new exhdata[size];
        }
    };
}
