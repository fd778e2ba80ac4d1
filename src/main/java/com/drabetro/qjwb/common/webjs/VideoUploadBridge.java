/*
 * Turns a video picker result into a "get_video" event. The picked items' paths from the
 * "key_data" extra are sent with the id from the fragment arguments as a VideoUploadResult.
 */
package com.drabetro.qjwb.common.webjs;

import android.content.Intent;

import com.drabetro.qjwb.domain.LocalMediaBean;
import com.drabetro.qjwb.utils.JsonUtils;
import com.h24.detail.bean.web.VideoUploadResult;

import java.util.ArrayList;
import java.util.List;

public class VideoUploadBridge extends WebCloudJSInterface.ResultFragment {
    @Override
    public void onPickResult(int requestCode, int pickType, Intent data) {
        String id = getArguments().getString("id");
        ArrayList<LocalMediaBean> resultList = data.getParcelableArrayListExtra("key_data");
        // A missing or empty selection sends no event to the page.
        if (resultList == null || resultList.isEmpty()) return;
        List<String> results = new ArrayList<>();
        for (LocalMediaBean media : resultList) {
            results.add(media.getPath());
        }
        VideoUploadResult uploadResult = new VideoUploadResult();
        uploadResult.setId(id);
        uploadResult.setAddress(results);
        jsInterface.triggerCloudplate("get_video", JsonUtils.toJson(uploadResult));
    }
}
