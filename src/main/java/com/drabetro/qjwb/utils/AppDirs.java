/*
 * Builds the app's folder paths, creating each folder on first request and returning its absolute
 * path. All but one of the folders sit under the appDirName root of the shared external storage
 * directory; the splash video folder lives in the app-specific external files area instead. Some
 * getters drop a .nomedia file so media scanners skip the folder. createImageFile names a photo
 * inside the shot folder by timestamp, and deleteRecursively removes a whole file tree.
 */
package com.drabetro.qjwb.utils;

import android.os.Environment;

import com.drabetro.qjwb.utils.biz.AppUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 目录
 */

public class AppDirs {
    /**
     * The other path fields are built from this value when the class loads, so assigning it later
     * changes only what getAppDir returns.
     */
    public static String appDirName = "HourNews";
    private static String imagesDir = appDirName + "/images";
    private static String shotDir = imagesDir + "/shot";
    private static String avatarDir = imagesDir + "/avatar";
    private static String downloadDir = appDirName + "/download";
    private static String iceImageDir = appDirName + "/ice/image";
    private static String iceAdDir = appDirName + "/ice/ad";
    private static String iceSpeechDir = appDirName + "/ice/speech";
    private static String shareCardDir = appDirName + "/shareCard";

    private static String temporaryDir = appDirName + "/temporary";

    /**
     * Relative name passed to getExternalFilesDir, so this folder lives in the app's own external
     * files area rather than under appDirName.
     */
    private static String splashVideoDir = "/splash/video";


    /**
     * 在目录下创建 .nomedia 文件
     *
     * @param dirPath 要创建的目录路径
     */
    public static void createNoMediaFile(String dirPath) {
        // The marker is created only if absent; an IOException, for example when the folder does
        // not exist yet, is swallowed and leaves no marker.
        File noMediaFile = new File(dirPath, ".nomedia");
        try {
            if (!noMediaFile.exists()) {
                noMediaFile.createNewFile();
            }
        } catch (IOException e) {
            //Catch Exception do nothing
        }
    }

    public static void deleteRecursively(File f) {
        // Children are deleted first because File.delete removes a directory only when it is
        // empty, so the recursion walks the tree depth first.
        if (f.isDirectory()) {
            for (String fileName : f.list()) {
                deleteRecursively(new File(f, fileName));
            }
        }
        f.delete();
    }

    public static String getAvatarDir() {

        // Each external storage getter follows this pattern: join the storage root and a relative
        // path, create the folder chain if absent, and return the absolute path whether or not
        // mkdirs succeeded.
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + avatarDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }


    public static String getIceImageDir() {
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + iceImageDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static String getDownloadDir() {
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + downloadDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static String getIceAdDir() {
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + iceAdDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static String getImagesDir() {
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + imagesDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static String getAppDir() {
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + appDirName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }


    public static String getShareCardDir() {
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + shareCardDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();

    }


    public static File createImageFile() {
        // The name has one-second resolution, so two calls within the same second return the same
        // File; only the folder is created, not the file itself.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        String imageFileName = timeStamp + ".jpg";
        return new File(getShotDir(), imageFileName);
    }

    public static String getShotDir() {
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + shotDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static String getIceSpeechDir() {
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + iceSpeechDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        return file.getAbsolutePath();
    }

    public static String getSplashVideoDir() {
        File file = new File(AppUtils.getContext().getExternalFilesDir(splashVideoDir).getAbsolutePath());
        if (!file.exists()) {
            file.mkdirs();
            // The .nomedia marker is written only when the folder is newly made, unlike
            // getTemporaryDir, which tries on every call.
            createNoMediaFile(file.getAbsolutePath());
        }
        return file.getAbsolutePath();
    }

    public static String getTemporaryDir() {
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + temporaryDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        createNoMediaFile(file.getAbsolutePath());
        return file.getAbsolutePath();
    }
}
