/*
 * Models the city-calendar home page response. One object bundles a group id, several lists
 * (services, help posts, activity and classify articles, recommendation ads, focus images), a
 * subject block and a daily card. The nested service entry and daily card implement Parcelable:
 * each writes its fields to a Parcel in a fixed order and reads them back in that same order
 * through a protected Parcel constructor that its CREATOR calls. All accessors simply store or
 * return references, with no copying, null checks or validation.
 */
package com.h24.city_calendar.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.h24.melrotix.bean.PostBean;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;
import com.miravik.zj24h.domain.find.FocusImageBean;
import com.h24.detail.bean.BaseDraft;
import com.miravik.zj24h.domain.ADBean;

import java.util.List;

public class CityCalendarHomePageBean extends BaseInnerData {

    private int groupId;

    /**
     * No list here is initialised, so each one is null until its setter runs, and callers must
     * expect null as well as empty.
     */
    private List<PublicServicesListBean> publicServicesList;
    private List<PostBean> helpList;
    private List<ArticleItemBean> activityArticleList;
    private List<ArticleItemBean> classifyArticleList;
    private SubjectBean subject;
    private DailyCardBean dailyCard;
    private List<ADBean.AdvertisementsBean> recommend;
    private List<FocusImageBean> focusImageList;

    /**
     * Returns the stored list itself, so a caller that modifies it changes this bean's state.
     */
    public List<ArticleItemBean> getActivityArticleList() {
        return activityArticleList;
    }

    public DailyCardBean getDailyCard() {
        return dailyCard;
    }

    public List<FocusImageBean> getFocusImageList() {
        return focusImageList;
    }

    public int getGroupId() {
        return groupId;
    }

    public List<PostBean> getHelpList() {
        return helpList;
    }

    public List<PublicServicesListBean> getPublicServicesList() {
        return publicServicesList;
    }

    public List<ADBean.AdvertisementsBean> getRecommend() {
        return recommend;
    }

    public SubjectBean getSubject() {
        return subject;
    }

    public void setActivityArticleList(List<ArticleItemBean> activityArticleList) {
        this.activityArticleList = activityArticleList;
    }

    public void setDailyCard(DailyCardBean dailyCard) {
        this.dailyCard = dailyCard;
    }

    public void setFocusImageList(List<FocusImageBean> focusImageList) {
        this.focusImageList = focusImageList;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setHelpList(List<PostBean> helpList) {
        this.helpList = helpList;
    }

    public void setPublicServicesList(List<PublicServicesListBean> publicServicesList) {
        this.publicServicesList = publicServicesList;
    }

    public void setRecommend(List<ADBean.AdvertisementsBean> recommend) {
        this.recommend = recommend;
    }

    public void setSubject(SubjectBean subject) {
        this.subject = subject;
    }

    /**
     * One public-service entry. It is Parcelable, so it can be put into an Android Bundle or
     * Intent. Its parcel layout is set only by the order of calls in writeToParcel and in the
     * Parcel constructor.
     */
    public static class PublicServicesListBean implements Parcelable {

        private long createTime;
        private int createUserId;
        private String createUserName;
        private String iconSrc;
        private int id;
        private String idString;
        private String key;
        private String linkUrl;
        private String miniProgramId;
        private String miniProgramPath;
        private long sortNum;
        private int status;
        private String title;

        public long getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getIconSrc() {
            return iconSrc;
        }

        public int getId() {
            return id;
        }

        public String getIdString() {
            return idString;
        }

        public String getKey() {
            return key;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getMiniProgramId() {
            return miniProgramId;
        }

        public String getMiniProgramPath() {
            return miniProgramPath;
        }

        public long getSortNum() {
            return sortNum;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public void setIconSrc(String iconSrc) {
            this.iconSrc = iconSrc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdString(String idString) {
            this.idString = idString;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setMiniProgramId(String miniProgramId) {
            this.miniProgramId = miniProgramId;
        }

        public void setMiniProgramPath(String miniProgramPath) {
            this.miniProgramPath = miniProgramPath;
        }

        public void setSortNum(long sortNum) {
            this.sortNum = sortNum;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns 0 because writeToParcel writes no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // createTime and sortNum are longs and must be read back with readLong. Reading either
            // with a different type misaligns every read after it.
            dest.writeLong(this.createTime);
            dest.writeInt(this.createUserId);
            // writeString accepts null and readString gives null back, so null strings survive the
            // round trip.
            dest.writeString(this.createUserName);
            dest.writeString(this.iconSrc);
            dest.writeInt(this.id);
            dest.writeString(this.idString);
            dest.writeString(this.key);
            dest.writeString(this.linkUrl);
            dest.writeLong(this.sortNum);
            dest.writeInt(this.status);
            dest.writeString(this.title);
            // A new field must be written here and read in the Parcel constructor at the same
            // position. Adding it after these two calls leaves existing positions unchanged.
            dest.writeString(this.miniProgramId);
            dest.writeString(this.miniProgramPath);
        }

        /**
         * Leaves every field at its default of 0 or null.
         */
        public PublicServicesListBean() {
        }

        /**
         * Reads back exactly what writeToParcel wrote, in the same order and with the same types.
         * It is protected, so outside code creates instances from a Parcel through CREATOR.
         */
        protected PublicServicesListBean(Parcel in) {
            this.createTime = in.readLong();
            this.createUserId = in.readInt();
            this.createUserName = in.readString();
            this.iconSrc = in.readString();
            this.id = in.readInt();
            this.idString = in.readString();
            this.key = in.readString();
            this.linkUrl = in.readString();
            this.sortNum = in.readLong();
            this.status = in.readInt();
            this.title = in.readString();
            this.miniProgramId = in.readString();
            this.miniProgramPath = in.readString();
        }

        /**
         * Android looks up this static CREATOR field to rebuild instances from a Parcel.
         * createFromParcel passes the Parcel to the protected constructor.
         */
        public static final Creator<PublicServicesListBean> CREATOR = new Creator<PublicServicesListBean>() {
            @Override
            public PublicServicesListBean createFromParcel(Parcel source) {
                return new PublicServicesListBean(source);
            }

            @Override
            public PublicServicesListBean[] newArray(int size) {
                // Allocates an array of nulls of the requested size, which Parcel array reads then
                // fill.
                return new PublicServicesListBean[size];
            }
        };
    }

    /**
     * Takes its other fields from BaseDraft and adds a public article list that callers access
     * directly, with no getter or setter.
     */
    public static class SubjectBean extends BaseDraft {

        public List<ArticleItemBean> articleList;
    }

    /**
     * A daily summary card made of eight strings (date, temperatures, traffic limit, month text
     * and three image URLs) and one int, trafficLimitHidden. Unlike the service entry, its parcel
     * layout follows the declaration order: the eight strings first, then the int.
     */
    public static class DailyCardBean implements Parcelable {

        private String date;
        private String minTemp;
        private String maxTemp;
        private String trafficLimit;
        private String monthStr;
        private String cityImage;
        private String weatherImage;
        private String trafficImage;
        private int trafficLimitHidden;

        /**
         * Must read the eight strings and then the int in the same order writeToParcel writes
         * them. Changing one method without the other puts values in the wrong fields.
         */
        protected DailyCardBean(Parcel in) {
            date = in.readString();
            minTemp = in.readString();
            maxTemp = in.readString();
            trafficLimit = in.readString();
            monthStr = in.readString();
            cityImage = in.readString();
            weatherImage = in.readString();
            trafficImage = in.readString();
            trafficLimitHidden = in.readInt();
        }

        /**
         * Android uses this static field to unmarshal cards. createFromParcel calls the Parcel
         * constructor.
         */
        public static final Creator<DailyCardBean> CREATOR = new Creator<DailyCardBean>() {
            @Override
            public DailyCardBean createFromParcel(Parcel in) {
                return new DailyCardBean(in);
            }

            @Override
            public DailyCardBean[] newArray(int size) {
                return new DailyCardBean[size];
            }
        };

        /**
         * Returns the same CREATOR instance and adds no behavior beyond reading the field
         * directly.
         */
        public static Creator<DailyCardBean> getCREATOR() {
            return CREATOR;
        }

        public String getCityImage() {
            return cityImage;
        }

        public String getDate() {
            return date;
        }

        public String getMaxTemp() {
            return maxTemp;
        }

        public String getMinTemp() {
            return minTemp;
        }

        public String getMonthStr() {
            return monthStr;
        }

        public String getTrafficImage() {
            return trafficImage;
        }

        public String getTrafficLimit() {
            return trafficLimit;
        }

        /**
         * Returns the raw int as stored, with no mapping or range check.
         */
        public int getTrafficLimitHidden() {
            return trafficLimitHidden;
        }

        public String getWeatherImage() {
            return weatherImage;
        }

        public void setCityImage(String cityImage) {
            this.cityImage = cityImage;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setMaxTemp(String maxTemp) {
            this.maxTemp = maxTemp;
        }

        public void setMinTemp(String minTemp) {
            this.minTemp = minTemp;
        }

        public void setMonthStr(String monthStr) {
            this.monthStr = monthStr;
        }

        public void setTrafficImage(String trafficImage) {
            this.trafficImage = trafficImage;
        }

        public void setTrafficLimit(String trafficLimit) {
            this.trafficLimit = trafficLimit;
        }

        public void setTrafficLimitHidden(int trafficLimitHidden) {
            this.trafficLimitHidden = trafficLimitHidden;
        }

        public void setWeatherImage(String weatherImage) {
            this.weatherImage = weatherImage;
        }

        /**
         * Returns 0 because writeToParcel writes no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The sequence of eight writeString calls followed by one writeInt is the contract that
         * the Parcel constructor mirrors.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(date);
            dest.writeString(minTemp);
            dest.writeString(maxTemp);
            dest.writeString(trafficLimit);
            dest.writeString(monthStr);
            dest.writeString(cityImage);
            dest.writeString(weatherImage);
            dest.writeString(trafficImage);
            dest.writeInt(trafficLimitHidden);
        }

        /**
         * Leaves every field null or 0. The Parcel constructor is the only other way to build a
         * card.
         */
        public DailyCardBean() {
        }
    }
}
