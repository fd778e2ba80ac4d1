/*
 * A Parcelable channel entry for a tab list, holding an id, name, type, value, 0/1 flags for
 * selected and fixed, and a sortKey. equals and hashCode use the same six fields and leave out
 * sortKey and tempUnconcern. Two entries that differ only in order or in that flag therefore
 * compare equal. writeToParcel and the Parcel constructor must keep the same field order. canDrag
 * combines the two flags.
 */
package com.h24.news.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TabChannelBean implements Parcelable {
    /**
     * Public and mutable, but neither parceled nor part of equals, so it comes back false after a
     * parcel round trip.
     */
    public boolean tempUnconcern;
    /**
     * A boxed Long that may be null; writeValue and readValue carry that null through a parcel.
     */
    private Long id;
    private String name;
    private int type;
    private String value;
    /**
     * Only the value 1 counts as selected; 0 or any other value, such as 2, makes isSelected
     * return false.
     */
    private int isSelected; // 是否是我的频道 0不是,1是
    private int isFixed; // 是否是频道锁定,锁定后不可拖拽,0不是,1是
    private int sortKey; // 我的频道的默认顺序

    public TabChannelBean() {
    }

    public TabChannelBean(Long id, String name, int type, String value, int isSelected, int isFixed,
                          int sortKey) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.value = value;
        this.isSelected = isSelected;
        this.isFixed = isFixed;
        this.sortKey = sortKey;
    }

    /**
     * Example: isSelected 1 and isFixed 0 give true; isFixed 1 gives false; isSelected 0 gives
     * false.
     */
    public boolean canDrag() {
        return !isFixed() && isSelected();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so an instance of a subclass is never equal.
        if (o == null || TabChannelBean.class != o.getClass()) return false;

        TabChannelBean that = (TabChannelBean) o;

        if (type != that.type) return false;
        if (isSelected != that.isSelected) return false;
        if (isFixed != that.isFixed) return false;
        // id, name and value may be null; two nulls count as equal.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return value != null ? value.equals(that.value) : that.value == null;
    }

    public Long getId() {
        return id;
    }

    public int getIsFixed() {
        return isFixed;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public String getName() {
        return name;
    }

    public int getSortKey() {
        return sortKey;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal entries get equal hashes; a null field adds 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + type;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + isSelected;
        result = 31 * result + isFixed;
        return result;
    }

    public boolean isFixed() {
        return isFixed == 1;
    }

    public boolean isSelected() {
        return isSelected == 1;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsFixed(int isFixed) {
        this.isFixed = isFixed;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSortKey(int sortKey) {
        this.sortKey = sortKey;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null id. The write order must match the read order in the Parcel
        // constructor.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeString(this.value);
        dest.writeInt(this.isSelected);
        dest.writeInt(this.isFixed);
        dest.writeInt(this.sortKey);
    }

    /**
     * Reads fields in the order writeToParcel wrote them; tempUnconcern is not read, so it stays
     * false.
     */
    protected TabChannelBean(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.type = in.readInt();
        this.value = in.readString();
        this.isSelected = in.readInt();
        this.isFixed = in.readInt();
        this.sortKey = in.readInt();
    }

    /**
     * Android uses this factory to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<TabChannelBean> CREATOR = new Creator<TabChannelBean>() {
        @Override
        public TabChannelBean createFromParcel(Parcel source) {
            return new TabChannelBean(source);
        }

        @Override
        public TabChannelBean[] newArray(int size) {
            return new TabChannelBean[size];
        }
    };
}
