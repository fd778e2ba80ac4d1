/*
 * Response data carrying a session id, a numeric user id and a phone number.
 */
package com.h24.me.bean;

import com.h24.common.bean.BaseInnerData;

public class MultiChooseResponse extends BaseInnerData {
    public String sessionId;
    public int userId;
    public String phoneNo;

}
