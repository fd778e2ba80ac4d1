/*
 * Contact record whose USERID, TRUENAME and other upper-case JSON keys map to fields through
 * Gson's @SerializedName, while id, departmentId and isChecked carry no annotation and keep their
 * own names. Two display values are worked out on every call rather than stored: getIndexKey gives
 * the upper-case first letter of userPinyin or "#", and getShortName cuts trueName to at most two
 * characters. isChecked is a selection flag that starts false.
 */
package com.miravik.zj24h.domain;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 联系人
 */
public class ContactsBean implements Serializable {

    /**
     * A fixed id lets Java serialization read older instances after compatible changes such as
     * added fields.
     */
    public static final long serialVersionUID = 1L;

    @SerializedName("USERID")
    private int userId;//用户 id

    @SerializedName("TRUENAME")
    private String trueName;//用户真实姓名
    @SerializedName("USERNAME")
    private String userName;//用户名

    /**
     * Boxed Long, so unlike the primitive userId it can be null.
     */
    private Long id;//用户 id(数据库中)

    @SerializedName("IDENTIFIER")
    private String identifier;

    @SerializedName("SEX")
    private String sex;//用户性别

    @SerializedName("USERPINYIN")
    private String userPinyin; //联系人名字拼音

    @SerializedName("USERHEAD")
    private String avatar;//联系人头像

    private String departmentId;//联系人所在部门

    @SerializedName("USERORDER")
    private long userOrder;//联系人排序


    /**
     * Not among the constructor arguments, so every construction path starts unselected.
     */
    private boolean isChecked = false;//是否已选中

    public ContactsBean() {
    }

    /**
     * Sets every field except isChecked, which keeps its false default.
     */
    public ContactsBean(Long id, int userId, long userOrder, String trueName, String userName, String identifier,
                        String sex, String userPinyin,
                        String avatar, String departmentId) {
        this.id = id;
        this.userId = userId;
        this.userOrder = userOrder;
        this.trueName = trueName;
        this.userName = userName;
        this.identifier = identifier;
        this.sex = sex;
        this.userPinyin = userPinyin;
        this.avatar = avatar;
        this.departmentId = departmentId;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getDepartmentId() {
        return this.departmentId;
    }

    public Long getId() {
        return this.id;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * 联系人排序 key，取 {@link ContactsBean}.userPinyin 首字母，非英文字母时为 "#"
     */
    public String getIndexKey() {
        String key;
        // The literal text "null" is treated like a missing value, as is an empty string.
        if (userPinyin == null || userPinyin.equals("") || userPinyin.equals("null")) {
            key = "#";
        } else {
            String indexString = userPinyin.substring(0, 1); // index key
            // A leading blank falls through to "#".
            if (indexString == null || indexString.trim().length() <= 0) {
                key = "#";
            } else {
                // 匹配英文
                String sIndexKey = indexString.substring(0, 1);
                // Matches only an ASCII letter: "zhang" gives "Z", "li" gives "L", while a leading
                // digit or Chinese character gives "#".
                Pattern patternEn = Pattern.compile("^[A-Za-z]+$");
                Matcher matcherEn = patternEn.matcher(sIndexKey);

                if (matcherEn.matches()) {
                    key = sIndexKey.toUpperCase();
                } else {
                    key = "#";
                }
            }
        }
        return key;
    }

    public String getSex() {
        return this.sex;
    }

    /**
     * Names of only ASCII letters and digits keep their first two characters: "Alice" gives "Al".
     * Others of three or more characters are cut before the first full-width bracket when both
     * brackets appear, else keep their last two: "Ann Lee" fails the pattern because of the space
     * and gives "ee". Null or empty trueName gives "".
     */
    public String getShortName() {
        String shortName = "";
        if (TextUtils.isEmpty(trueName)) {
            shortName = "";
        } else if (Pattern.compile("^[A-Za-z\\d]+$").matcher(trueName).matches()) {
            // Names shorter than three characters are kept whole, so "Bo" stays "Bo".
            shortName = trueName.length() < 3 ? trueName : trueName.substring(0, 2);
        } else {
            shortName = trueName.length() < 3 ? trueName : (trueName.contains("（") &&
                    trueName.contains("）") ? trueName.substring(0, trueName.indexOf("（")) : trueName
                    .substring(trueName.length() - 2));
            // A name that opens with the bracket yields an empty prefix: "（HR）" gives "".
            if (TextUtils.isEmpty(shortName)) {
                shortName = "";
            } else {
                // The bracket prefix is trimmed again to its last two characters: "Ann（HR）"
                // becomes "Ann", then "nn".
                shortName = shortName.length() < 3 ? shortName : shortName.substring(shortName.length() - 2);
            }
        }
        return shortName;
    }

    public String getTrueName() {
        return this.trueName;
    }

    public int getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public long getUserOrder() {
        return this.userOrder;
    }

    public String getUserPinyin() {
        return this.userPinyin;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserOrder(long userOrder) {
        this.userOrder = userOrder;
    }

    public void setUserPinyin(String userPinyin) {
        this.userPinyin = userPinyin;
    }

}
