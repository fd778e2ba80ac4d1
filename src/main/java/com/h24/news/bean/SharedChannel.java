/*
 * Carries a channel's name, url, own id and parent id, and can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor move the four fields in one
 * fixed order, and CREATOR rebuilds instances from that stream. equals and hashCode both use all
 * four fields, so the type works as a key in hash-based collections.
 */
package com.h24.news.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class SharedChannel implements Parcelable {
    /** 名称*/
    private String channelName;
    /** 链接*/
    private String channelUrl;
    /**编号*/
    private int id;
    /** 上级频道的编号*/
    private int parentChannelId;

    /**
     * Reads in the same order writeToParcel writes: two strings, then two ints; changing one order
     * without the other mixes up the fields.
     */
    protected SharedChannel(Parcel in) {
        channelName = in.readString();
        channelUrl = in.readString();
        id = in.readInt();
        parentChannelId = in.readInt();
    }

    public static final Creator<SharedChannel> CREATOR = new Creator<SharedChannel>() {
        @Override
        public SharedChannel createFromParcel(Parcel in) {
            return new SharedChannel(in);
        }

        @Override
        public SharedChannel[] newArray(int size) {
            return new SharedChannel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so a subclass instance is never equal to a SharedChannel.
        if (o == null || SharedChannel.class != o.getClass()) {
            return false;
        }
        SharedChannel that = (SharedChannel) o;
        return Objects.equals(channelName, that.channelName) &&
                Objects.equals(channelUrl, that.channelUrl) &&
                Objects.equals(id, that.id) &&
                Objects.equals(parentChannelId, that.parentChannelId);
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    /**
     * The int field is boxed on return, so the result is never null.
     */
    public Integer getId() {
        return id;
    }

    public Integer getParentChannelId() {
        return parentChannelId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelName, channelUrl, id, parentChannelId);
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    /**
     * The Integer is unboxed into the int field, so passing null throws NullPointerException;
     * setParentChannelId behaves the same way.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setParentChannelId(Integer parentChannelId) {
        this.parentChannelId = parentChannelId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelName);
        dest.writeString(channelUrl);
        dest.writeInt(id);
        dest.writeInt(parentChannelId);
    }
}
