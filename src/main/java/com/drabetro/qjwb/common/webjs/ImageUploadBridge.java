/*
 * Turns a media picker result into one "get_image" event for the page. onPickResult reads size,
 * dataType, id and compressed from the fragment arguments and the picked LocalMediaBean list from
 * the "key_data" extra. For uncompressed "addr" it sends the picked paths at once. For compressed
 * "addr" and for "base64data" it calls uploadImages, which compresses each image asynchronously
 * and gathers file paths or data URIs. The shared uploadedCount counts finished images so that the
 * report goes out after the last one.
 */
package com.drabetro.qjwb.common.webjs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.drabetro.qjwb.domain.LocalMediaBean;
import com.drabetro.qjwb.utils.JsonUtils;
import com.drabetro.qjwb.utils.ImageCompressor;
import com.h24.detail.bean.web.PicUploadResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageUploadBridge extends WebCloudJSInterface.ResultFragment {
    /**
     * Number of compress callbacks received in the current batch. It is reset to zero at the start
     * of each uploadImages call and compared with the batch size to find the last image.
     */
    private int uploadedCount;

    /**
     * Starts one ImageCompressor job per image. Each job's listener adds its output to the shared
     * results list. The listener that brings uploadedCount up to the image count builds and sends
     * the PicUploadResult.
     */
    private void uploadImages(List<LocalMediaBean> selectedImages, boolean compressed, boolean isBase64,
                                       boolean isAddress, String id, int size) {
        uploadedCount = 0;
        final List<String> results = new ArrayList<>();
        int count = selectedImages.size();
        for (LocalMediaBean mediaBean : selectedImages) {
            Uri uri = mediaBean.getUri();
            final ImageCompressor.CompressOptions compressOptions = new ImageCompressor.CompressOptions.Builder()
                    .uri(uri)
                    .useRgb565(compressed)
                    .maxSizeKb(compressed ? size : 0)
                    .compressToBase64(isBase64)
                    .saveToFile(isAddress)
                    .setListener(new ImageCompressor.OnCompressListener() {

                        @Override
                        public void onCompressed(@Nullable ImageCompressor.CompressResult result) {
                            uploadedCount++;
                            if (result != null) {
                                // A file path is used first when isAddress is set. A null result
                                // or an empty field still counts toward uploadedCount but adds
                                // nothing. With 3 images where one fails, the report goes out
                                // after the third callback with 2 entries. If every image fails,
                                // no event is sent.
                                if (isAddress && !TextUtils.isEmpty(result.filePath)) {
                                    results.add(result.filePath);
                                } else if (isBase64 && !TextUtils.isEmpty(result.base64)) {
                                    // Builds a data URI such as data:image/jpeg;base64,<payload>
                                    // from the result's mime type.
                                    String resultUrl = "data:" + result.mimeType +
                                            ";base64,";
                                    results.add(resultUrl + result.base64);
                                }
                            }
                            // Report to the page once every selected image has been processed
                            if (uploadedCount == count && !results.isEmpty()) {
                                PicUploadResult uploadResult = new PicUploadResult();
                                uploadResult.setId(id);
                                // Only one list carries results; the other is set to an empty list
                                // rather than left unset.
                                if (isBase64) {
                                    uploadResult.setData(results);
                                    uploadResult.setAddress(Collections.emptyList());
                                } else if (isAddress) {
                                    uploadResult.setData(Collections.emptyList());
                                    uploadResult.setAddress(results);
                                }
                                jsInterface.triggerCloudplate("get_image", JsonUtils.toJson(uploadResult));
                            }
                        }
                    }).build();
            ImageCompressor.compress(getContext(), compressOptions);
        }

    }

    @Override
    public void onPickResult(int requestCode, int pickType, Intent data) {
        try {
            Bundle arguments = getArguments();
            if (arguments == null) return;
            // getInt returns 0 when "size" is absent, and that 0 becomes the maxSizeKb for
            // compressed jobs.
            int size = arguments.getInt("size");
            String dataType = arguments.getString("dataType");
            String id = arguments.getString("id");
            boolean compressed = arguments.getBoolean("compressed");
            ArrayList<LocalMediaBean> selectedMedias =
                    data.getParcelableArrayListExtra("key_data");
            // dataType is matched without regard to case; any value other than "addr" or
            // "base64data" sends nothing.
            if ("addr".equalsIgnoreCase(dataType)) {
                if (compressed) {
                    uploadImages(selectedMedias, true, false, true, id, size);
                } else {
                    // Uncompressed addresses need no processing, so the original paths are
                    // reported right away in a single event.
                    List<String> results = new ArrayList<>();
                    for (LocalMediaBean image : selectedMedias) {
                        results.add(image.getPath());
                    }
                    PicUploadResult uploadResult = new PicUploadResult();
                    uploadResult.setAddress(results);
                    uploadResult.setId(id);
                    uploadResult.setData(Collections.emptyList());
                    jsInterface.triggerCloudplate("get_image", JsonUtils.toJson(uploadResult));
                }
            } else if ("base64data".equalsIgnoreCase(dataType)) {
                uploadImages(selectedMedias, compressed, true, false, id, size);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
