/*
 * Response data describing two accounts, the current one and a candidate one. Each is a UserBean
 * with profile data, counters and a balance, plus a BindingLogoMap of flags for which login
 * methods are bound.
 */
package com.h24.me.bean;

import com.h24.common.bean.BaseInnerData;

import java.io.Serializable;

public class MultiAccountResponse extends BaseInnerData {
    public UserBean currentAccount;
    public UserBean candidateAccount;

    /**
     * Public fields default to null, false or 0, so any value absent from the data reads as one of
     * those.
     */
    public static class UserBean implements Serializable {
        public String imageUrl;
        public String nickName;
        public String passportId;
        public BindingLogoMap bindingLogoMap;
        public boolean currentUser;
        public int commentCount;
        public String commentatorIcon;
        public int favoriteCount;
        public int reporterHelpCount;
        public double redpacketBalance;
        public int isCommentator;
        public int score;
    }

    public static class BindingLogoMap implements Serializable {
        public boolean phone_number;
        public boolean qq;
        public boolean wei_xin;
        public boolean wei_bo;
    }

}
