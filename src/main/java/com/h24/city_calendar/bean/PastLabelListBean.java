/*
 * Holds a list of past daily cards. Each card is a Serializable record of date, weekday, lunar
 * date, weather, traffic, festival, solar term and recommendation fields. A card can also hold a
 * list of more cards of the same type, so the data can nest to any depth. Everything is plain
 * getters and setters with no derived values, and Java serialization of the outer object walks
 * every nested list.
 */
package com.h24.city_calendar.bean;

import com.h24.common.bean.BaseInnerData;

import java.io.Serializable;
import java.util.List;

public class PastLabelListBean extends BaseInnerData implements Serializable {
    /**
     * A fixed version id, so serialized instances stay readable while this constant is unchanged,
     * instead of relying on an id computed from the class layout.
     */
    private static final long serialVersionUID = 1393908087061401296L;

    /**
     * Held by reference and null until set. To serialize it, the runtime List class must itself be
     * Serializable (as ArrayList is), otherwise writeObject throws NotSerializableException.
     */
    private List<DailyCardListBean> dailyCardList;

    public List<DailyCardListBean> getDailyCardList() {
        return dailyCardList;
    }

    public void setDailyCardList(List<DailyCardListBean> dailyCardList) {
        this.dailyCardList = dailyCardList;
    }


    /**
     * Shares several string fields with CityCalendarHomePageBean.DailyCardBean, but this type uses
     * Java serialization rather than Parcelable, and the two types are separate classes that
     * cannot stand in for each other.
     */
    public static class DailyCardListBean implements Serializable {
        private static final long serialVersionUID = -6118198782731155953L;

        /**
         * date and monthStr are Strings while month and year are ints. Nothing here parses or
         * cross-checks them, so they can disagree.
         */
        private String date;
        private int month;
        private String monthStr;
        private String weekday;
        private String lunarDate;
        private int year;
        private String minTemp;
        private String maxTemp;
        private String weatherImage;
        private String cityImage;
        private String trafficLimit;
        private String trafficImage;
        private String festival;
        private String solarTerms;
        private String recommendImage;
        private String recommendTitle;
        /**
         * A self-referencing list: each element is another DailyCardListBean with its own list.
         * Nothing limits the depth or stops one element from appearing in more than one list.
         */
        private List<DailyCardListBean> list;

        public String getCityImage() {
            return cityImage;
        }

        public String getDate() {
            return date;
        }

        public String getFestival() {
            return festival;
        }

        /**
         * Returns the nested list itself, which may be null, so code that walks the tree must
         * handle null at every level.
         */
        public List<DailyCardListBean> getList() {
            return list;
        }

        public String getLunarDate() {
            return lunarDate;
        }

        public String getMaxTemp() {
            return maxTemp;
        }

        public String getMinTemp() {
            return minTemp;
        }

        public int getMonth() {
            return month;
        }

        public String getMonthStr() {
            return monthStr;
        }

        public String getRecommendImage() {
            return recommendImage;
        }

        public String getRecommendTitle() {
            return recommendTitle;
        }

        public String getSolarTerms() {
            return solarTerms;
        }

        public String getTrafficImage() {
            return trafficImage;
        }

        public String getTrafficLimit() {
            return trafficLimit;
        }

        public String getWeatherImage() {
            return weatherImage;
        }

        public String getWeekday() {
            return weekday;
        }

        public int getYear() {
            return year;
        }

        public void setCityImage(String cityImage) {
            this.cityImage = cityImage;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setFestival(String festival) {
            this.festival = festival;
        }

        public void setList(List<DailyCardListBean> list) {
            this.list = list;
        }

        public void setLunarDate(String lunarDate) {
            this.lunarDate = lunarDate;
        }

        public void setMaxTemp(String maxTemp) {
            this.maxTemp = maxTemp;
        }

        public void setMinTemp(String minTemp) {
            this.minTemp = minTemp;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setMonthStr(String monthStr) {
            this.monthStr = monthStr;
        }

        public void setRecommendImage(String recommendImage) {
            this.recommendImage = recommendImage;
        }

        public void setRecommendTitle(String recommendTitle) {
            this.recommendTitle = recommendTitle;
        }

        public void setSolarTerms(String solarTerms) {
            this.solarTerms = solarTerms;
        }

        public void setTrafficImage(String trafficImage) {
            this.trafficImage = trafficImage;
        }

        public void setTrafficLimit(String trafficLimit) {
            this.trafficLimit = trafficLimit;
        }

        public void setWeatherImage(String weatherImage) {
            this.weatherImage = weatherImage;
        }

        public void setWeekday(String weekday) {
            this.weekday = weekday;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }
}
