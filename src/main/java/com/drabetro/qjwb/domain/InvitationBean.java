/*
 * Empty subtype of BaseInnerData that adds no fields or methods.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

public class InvitationBean extends BaseInnerData {

}
