/*
 * Response data with three boolean binding flags, plus the phone number held as a string.
 */
package com.h24.me.bean;

import com.h24.common.bean.BaseInnerData;

public class UserManagementResponse extends BaseInnerData {
    public boolean qq;
    public boolean wei_xin;
    public boolean wei_bo;
    public String phone_number;
}
