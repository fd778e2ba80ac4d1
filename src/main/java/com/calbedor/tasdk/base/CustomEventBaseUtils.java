/*
 * Builds an underscore-joined session key from the customer id, session code, page count, an end
 * value and TAController.mUUID.
 */
package com.calbedor.tasdk.base;

import com.calbedor.tasdk.main.TAController;

public class CustomEventBaseUtils {

    public static String makeSession(int pageViewCount, String sessionCode, String startStime, String custId) {
        // Integer addition runs before the string conversion, so pageViewCount 3 and startStime
        // "100" give "103". A non-numeric startStime throws NumberFormatException.
        String endStime = pageViewCount + Integer.parseInt(startStime) + "";
        return custId + "_" + sessionCode + "_" + pageViewCount + "_" + endStime + "_" + TAController.mUUID;
    }

}
