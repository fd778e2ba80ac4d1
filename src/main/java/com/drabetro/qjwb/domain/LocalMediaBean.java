/*
 * Describes one local media item and is passed between Android components as a Parcelable. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them (path, thumb,
 * uri, name, mediaType, size, duration). Reordering one side without the other shifts every later
 * field. duration is not taken by the public constructor and stays 0 until setDuration is called.
 */
package com.drabetro.qjwb.domain;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 本地媒体文件（相册选取）。mediaType：1 图片，2 视频，4 音频；size 以字节计，duration 以毫秒计
 */
public class LocalMediaBean implements Parcelable {
    private String path;
    private String thumb;
    private Uri uri;
    private String name;
    private int mediaType;
    private long size;
    private long duration;

    /**
     * duration is left at its default 0 here; only setDuration fills it.
     */
    public LocalMediaBean(String path, String thumb, Uri uri, String name, int mediaType, long size) {
        this.path = path;
        this.thumb = thumb;
        this.uri = uri;
        this.name = name;
        this.mediaType = mediaType;
        this.size = size;
    }

    protected LocalMediaBean(Parcel in) {
        path = in.readString();
        thumb = in.readString();
        // Uri is itself Parcelable, so it is read with its own class loader to match the
        // writeParcelable call in writeToParcel.
        uri = in.readParcelable(Uri.class.getClassLoader());
        name = in.readString();
        mediaType = in.readInt();
        size = in.readLong();
        duration = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(thumb);
        dest.writeParcelable(uri, flags);
        dest.writeString(name);
        dest.writeInt(mediaType);
        dest.writeLong(size);
        // duration is written last, so it must also be read last in the Parcel constructor.
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        // 0 says the parceled content holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances; createFromParcel delegates
     * to the Parcel constructor, and newArray builds typed arrays of the requested size.
     */
    public static final Creator<LocalMediaBean> CREATOR = new Creator<LocalMediaBean>() {
        @Override
        public LocalMediaBean createFromParcel(Parcel in) {
            return new LocalMediaBean(in);
        }

        @Override
        public LocalMediaBean[] newArray(int size) {
            return new LocalMediaBean[size];
        }
    };

    public String getPath() {
        return path;
    }

    public String getThumb() {
        return thumb;
    }

    public Uri getUri() {
        return uri;
    }

    public String getName() {
        return name;
    }

    public int getMediaType() {
        return mediaType;
    }

    public long getSize() {
        return size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
