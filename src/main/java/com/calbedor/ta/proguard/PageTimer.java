/*
 * Remembers when each named page started and which page was current at that moment, so that a
 * later end can give both a duration and a referrer. onPageStart stores the entry, and removePage
 * hands it back and makes that page current. So start A, end A, start B gives B the referrer A.
 */
package com.calbedor.ta.proguard;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PageTimer {

    public static class PageInfo {
        long startTime;
        String referrer;

        public PageInfo(long timestamp, String ref) {
            startTime = timestamp;
            referrer = ref;
        }
    }

    private Map<String, PageInfo> pageMap = Collections.synchronizedMap(new HashMap<String, PageInfo>());
    private String currentPage = "";

    private boolean hasPage(String page) {
        return !TextUtils.isEmpty(page) && pageMap.containsKey(page);
    }

    synchronized String getCurrentPage() {
        return currentPage;
    }

    public synchronized void onPageStart(String page) {
        if (TextUtils.isEmpty(page)) {
            return;
        }
        PageInfo pageInfo = new PageInfo(System.currentTimeMillis(), currentPage);
        // A second start for the same page before its end replaces the earlier entry and its start
        // time.
        pageMap.put(page, pageInfo);
    }

    synchronized PageInfo removePage(String page) {
        if (!hasPage(page)) {
            return null;
        }
        currentPage = page;
        return pageMap.remove(page);
    }
}
