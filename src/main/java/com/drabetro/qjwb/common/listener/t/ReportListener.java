/*
 * Report callback: onReport receives a ReportCommentInfo, and onFailure receives a message string.
 */
package com.drabetro.qjwb.common.listener.t;

import com.h24.reporter.bean.ReportCommentInfo;

public interface ReportListener {
    /**
     * 举报
     * @param commentInfo
     */
    void onReport(ReportCommentInfo commentInfo);

    void onFailure(String msg);
}
