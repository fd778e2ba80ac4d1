/*
 * Holds the string keys for passing a user's summary type, nickname, avatar URL and summary
 * between screens.
 */
package com.h24.userhome.constant;

public class UserHomeExtraKeys {
    public static final String SUMMARY_TYPE = "user_summary_type";
    public static final String NICKNAME = "user_nickname";
    public static final String AVATAR_URL = "user_avatar_url";
    public static final String SUMMARY = "user_summary";
}
