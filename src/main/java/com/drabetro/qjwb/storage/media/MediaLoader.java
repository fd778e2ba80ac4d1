/*
 * Reads the device's external MediaStore collections for audio, images and videos into
 * LocalMediaBean lists, newest first by DATE_ADDED. Image and video loading first builds a map
 * from media id to thumbnail path out of the matching thumbnails table, then attaches each item's
 * thumbnail by id; audio gets none. Each item also gets a content Uri made from its collection URI
 * and row id, plus a fixed kind value per list. Every method runs a blocking ContentResolver query
 * through AppUtils' context and returns an empty list when no cursor comes back.
 */
package com.drabetro.qjwb.storage.media;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.SparseArray;

import com.drabetro.qjwb.domain.LocalMediaBean;
import com.drabetro.qjwb.utils.biz.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件加载
 */
public class MediaLoader {

    /**
     * Collection URIs used both for querying and as the base of each item's content Uri.
     */
    private final Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    private final Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    private final Uri audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;


    /**
     * Thumbnail tables that queryThumbnails reads for images and videos.
     */
    private final Uri imageThumbUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;

    private final Uri videoThumbUri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;

    /**
     * Entry order is relied on. The loaders read columns by index 0 to 3 (videos also 4), so
     * reordering entries changes which value lands in which field.
     */
    private final String[] imageProjection = {
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.SIZE

    };
    private final String[] videoProjection = {
            MediaStore.Video.VideoColumns._ID,
            MediaStore.Video.VideoColumns.DATA,
            MediaStore.Video.VideoColumns.DISPLAY_NAME,
            MediaStore.Video.VideoColumns.SIZE,
            MediaStore.Video.VideoColumns.DURATION


    };

    private final String[] audioProjection = {
            MediaStore.Audio.AudioColumns._ID,
            MediaStore.Audio.AudioColumns.DATA,
            MediaStore.Audio.AudioColumns.DISPLAY_NAME,
            MediaStore.Audio.AudioColumns.SIZE
    };


    /**
     * queryThumbnails expects index 1 to be the media id and index 2 the thumbnail file path.
     */
    private final String[] imageThumbProjection = {
            MediaStore.Images.Thumbnails._ID,
            MediaStore.Images.Thumbnails.IMAGE_ID,
            MediaStore.Images.Thumbnails.DATA
    };
    private final String[] videoThumbProjection = {
            MediaStore.Video.Thumbnails._ID,
            MediaStore.Video.Thumbnails.VIDEO_ID,
            MediaStore.Video.Thumbnails.DATA
    };


    /**
     * 搜索缩略图
     *
     * @param contentUri 缩略图路径
     * @param projection 缩略图查询列
     * @return 媒体id 与缩略图路径的映射
     */
    private SparseArray<String> queryThumbnails(Uri contentUri, String[] projection) {
        // Keyed by media id. A media item with several thumbnail rows keeps the path of the last
        // row read.
        final SparseArray<String> thumbnails = new SparseArray<>();
        final ContentResolver resolver = AppUtils.getContext().getContentResolver();
        Cursor thumbCursor = resolver.query(contentUri, projection, null, null, null);
        // A null cursor gives an empty map, and every item then gets a null thumbnail.
        if (thumbCursor != null) {
            //遍历游标，读取缩略图路径
            if (thumbCursor.moveToFirst()) {
                int imageColumn = thumbCursor.getColumnIndex(projection[1]); //媒体id
                int dataColumn = thumbCursor.getColumnIndex(projection[2]); //缩略图路径
                while (!thumbCursor.isAfterLast()) {
                    int imgId = thumbCursor.getInt(imageColumn);
                    String imgThumb = thumbCursor.getString(dataColumn);
                    thumbnails.put(imgId, imgThumb);
                    thumbCursor.moveToNext();
                }
            }
            thumbCursor.close();
        }
        return thumbnails;
    }


    /**
     * Same query pattern as the image and video loaders, but without a thumbnail step.
     */
    public List<LocalMediaBean> loadAudios() {
        final List<LocalMediaBean> audios = new ArrayList<>();
        ContentResolver resolver = AppUtils.getContext().getContentResolver();
        String sortOrder = MediaStore.Audio.Media.DATE_ADDED + " DESC";
        Cursor audioCursor = resolver.query(audioUri, audioProjection, null, null, sortOrder);
        if (audioCursor != null) {
            //遍历游标，将查询到的文件存放到列表中
            if (audioCursor.moveToFirst()) {
                int idColumn = audioCursor.getColumnIndex(audioProjection[0]);
                int dataColumn = audioCursor.getColumnIndex(audioProjection[1]);
                int nameColumn = audioCursor.getColumnIndex(audioProjection[2]);
                int sizeColumn = audioCursor.getColumnIndex(audioProjection[3]);
                while (!audioCursor.isAfterLast()) {
                    int id = audioCursor.getInt(idColumn);
                    String data = audioCursor.getString(dataColumn);
                    String name = audioCursor.getString(nameColumn);
                    int size = audioCursor.getInt(sizeColumn);
                    // Appends the row id to the collection URI; id 42 gives the audio collection
                    // URI followed by /42.
                    Uri uri = Uri.withAppendedPath(audioUri, Integer.toString(id));
                    // Audio items get no thumbnail path.
                    LocalMediaBean audio = new LocalMediaBean(data, null, uri, name, 4, size);
                    audios.add(audio);
                    audioCursor.moveToNext();
                }
            }
            audioCursor.close();
        }
        return audios;
    }

    public List<LocalMediaBean> loadImages() {
        // Thumbnails are queried first, so each image can look up its path by id while the main
        // cursor is walked.
        SparseArray<String> thumbnails = queryThumbnails(imageThumbUri, imageThumbProjection);
        final List<LocalMediaBean> images = new ArrayList<>();
        ContentResolver resolver = AppUtils.getContext().getContentResolver();
        String sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC";
        Cursor imageCursor = resolver.query(imageUri, imageProjection, null, null, sortOrder);
        if (imageCursor != null) {
            //遍历游标，将查询到的文件存放到列表中
            if (imageCursor.moveToFirst()) {
                int idColumn = imageCursor.getColumnIndex(imageProjection[0]);
                int dataColumn = imageCursor.getColumnIndex(imageProjection[1]);
                int nameColumn = imageCursor.getColumnIndex(imageProjection[2]);
                int sizeColumn = imageCursor.getColumnIndex(imageProjection[3]);
                while (!imageCursor.isAfterLast()) {
                    int id = imageCursor.getInt(idColumn);
                    String data = imageCursor.getString(dataColumn);
                    String name = imageCursor.getString(nameColumn);
                    int size = imageCursor.getInt(sizeColumn);
                    //根据ID 生成文件的Uri
                    Uri uri = Uri.withAppendedPath(imageUri, Integer.toString(id));
                    // SparseArray.get returns null for an image with no thumbnail row.
                    LocalMediaBean image = new LocalMediaBean(data, thumbnails.get(id), uri, name, 1, size);
                    images.add(image);
                    imageCursor.moveToNext();
                }
            }
            imageCursor.close();
        }
        return images;
    }

    public List<LocalMediaBean> loadVideos() {
        // Thumbnails are fetched first, so each video row can look up its path by id.
        SparseArray<String> thumbnails = queryThumbnails(videoThumbUri, videoThumbProjection);
        final List<LocalMediaBean> videos = new ArrayList<>();
        ContentResolver resolver = AppUtils.getContext().getContentResolver();
        String sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC";
        Cursor videoCursor = resolver.query(videoUri, videoProjection, null, null, sortOrder);
        if (videoCursor != null) {
            //遍历游标，将查询到的文件存放到列表中
            if (videoCursor.moveToFirst()) {
                int idColumn = videoCursor.getColumnIndex(videoProjection[0]);
                int dataColumn = videoCursor.getColumnIndex(videoProjection[1]);
                int nameColumn = videoCursor.getColumnIndex(videoProjection[2]);
                int sizeColumn = videoCursor.getColumnIndex(videoProjection[3]);
                int durationColumn = videoCursor.getColumnIndex(videoProjection[4]);
                while (!videoCursor.isAfterLast()) {
                    int id = videoCursor.getInt(idColumn);
                    String data = videoCursor.getString(dataColumn);
                    String name = videoCursor.getString(nameColumn);
                    int size = videoCursor.getInt(sizeColumn);
                    int duration = videoCursor.getInt(durationColumn);
                    Uri uri = Uri.withAppendedPath(videoUri, Integer.toString(id));
                    LocalMediaBean video = new LocalMediaBean(data, thumbnails.get(id), uri, name, 2, size);
                    // Duration is copied as stored in MediaStore and set through setDuration after
                    // construction.
                    video.setDuration(duration);
                    videos.add(video);
                    videoCursor.moveToNext();
                }
            }
            videoCursor.close();
        }
        return videos;
    }


}
