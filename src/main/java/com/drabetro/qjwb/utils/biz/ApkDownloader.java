/*
 * Fetches an APK either over HTTP(S) with OkHttp or by copying a local file into the download
 * directory, and reports the outcome to one listener. getInstance returns the shared object after
 * clearing the default name, directory and listener, so callers chain setSaveDir, setFileName and
 * setListener after it and then call download or downloadDefault. Network reads run on an OkHttp
 * worker thread. Every outcome is posted as a Message to a main-looper Handler, so listener
 * callbacks run on the main thread.
 */
package com.drabetro.qjwb.utils.biz;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.network.request.NetworkHelper;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.AppDirs;
import com.drabetro.qjwb.utils.io.IoUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloader for downloading apk.
 */

public class ApkDownloader {

    /**
     * Double-checked singleton; volatile makes sure other threads see a fully built instance.
     */
    private static volatile ApkDownloader instance;
    /**
     * saveDir and fileName are static and shared by every caller of the singleton, and only
     * downloadDefault reads them; download's own parameters shadow them.
     */
    private static String saveDir;
    private static String fileName;
    /**
     * Read on the main thread when each message is handled, so clearing or replacing it before a
     * queued message arrives drops or redirects that event.
     */
    private ApkDownloader.DownloadListener listener;

    private static final int MSG_SUCCESS = 1;
    private static final int MSG_ERROR = 2;
    /**
     * Message codes: obj holds the saved path for success, the error text for error and an Integer
     * percentage for progress.
     */
    private static final int MSG_PROGRESS = 3;//更新下载进度

    // Delivers download events to the listener on the main thread.
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            String errorMsg;
            int progress;
            switch (msg.what) {
                case MSG_SUCCESS:
                    // A null payload reaches the listener as an empty string, not as "null".
                    errorMsg = msg.obj != null ? String.valueOf(msg.obj) : "";
                    if (listener != null) {
                        listener.onSuccess(errorMsg);
                    }
                    break;
                case MSG_ERROR:
                    errorMsg = msg.obj != null ? String.valueOf(msg.obj) : "";
                    if (listener != null) {
                        listener.onError(errorMsg);
                    }
                    break;
                case MSG_PROGRESS:
                    // Unboxes the Integer posted by sendProgress; a missing payload counts as 0.
                    progress = msg.obj != null ? (int) msg.obj : 0;
                    if (listener != null) {
                        listener.onProgress(progress);
                    }
                default:
                    break;
            }
        }
    };

    /**
     * Make sure it is called before all downloading calling.
     */
    public static ApkDownloader getInstance() {
        if (instance == null) {
            synchronized (ApkDownloader.class) {
                if (instance == null) {
                    instance = new ApkDownloader();
                }
            }
        }
        // Every call wipes the default file name, directory and listener, so a listener set by an
        // earlier caller stops getting events once anyone calls getInstance again.
        fileName = "";
        saveDir = "";
        instance.listener = null;
        return instance;
    }

    private String getFileName(String url) {
        String name = url.substring(url.lastIndexOf("/") + 1);
        if (name.contains("?")) {
            name = name.substring(0, name.lastIndexOf("?"));
        }
        return name;
    }

    /**
     * Do downloading the file, which is a apk usually.
     */
    private void doDownload(String url, final String dir, final String filename) {
        // Asking for identity encoding keeps the body uncompressed, so the reported content length
        // refers to the same bytes written to the file.
        Request request = new Request.Builder()
                .addHeader("Accept-Encoding", "identity")
                .url(url)
                .build();

        // enqueue runs the call asynchronously and its callbacks run on an OkHttp thread, which is
        // why results go through the send methods instead of touching the listener.
        NetworkHelper.getHttpClient().newCall(request).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                String errorMessage;
                // Timeouts get a fixed message; any other failure passes the exception's own
                // message, and a null message reaches the listener as an empty string.
                if (e instanceof SocketTimeoutException) {
                    errorMessage = "连接超时";
                } else {
                    errorMessage = e.getMessage();
                }
                sendError(errorMessage);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response)
                    throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2 * 1024];
                int len;
                FileOutputStream fos = null;
                try {
                    // A non-2xx status is reported as code and reason, e.g. "404 Not Found", and
                    // nothing is written to disk.
                    if (!response.isSuccessful()) {
                        response.close();
                        sendError(response.code() + " " + response.message());
                        return;
                    }
                    is = response.body().byteStream();
                    // contentLength is -1 when the server sends no length; then no progress events
                    // are posted, only the final success.
                    long total = response.body().contentLength();
                    File file = new File(dir, filename);

                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // FileOutputStream truncates an existing file, so an earlier download with the
                    // same name is overwritten.
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Float arithmetic gives a whole percentage, e.g. 512 KB of 2048 KB
                            // gives 25; one progress message is posted for each read of up to 2
                            // KB.
                            int progress = (int) (sum * 1.0f / total * 100);
                            //下载中
                            sendProgress(progress);
                        }
                    }
                    // Success is posted only after the loop reaches end of stream, and it carries
                    // the path built from dir and filename.
                    fos.flush();
                    //下载完成
                    sendSuccess(dir + File.separator + filename);

                } catch (Exception e) {
                    // Any exception during the write becomes an error event; the streams are still
                    // closed in finally.
                    sendError(e.getMessage());
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void sendError(String errorMsg) {
        Message message = Message.obtain();
        message.obj = errorMsg;
        message.what = MSG_ERROR;
        handler.sendMessage(message);
    }

    private void sendProgress(int progress) {
        Message message = Message.obtain();
        message.obj = progress;
        message.what = MSG_PROGRESS;
        handler.sendMessage(message);
    }

    private void sendSuccess(String path) {
        Message message = Message.obtain();
        message.obj = path;
        message.what = MSG_SUCCESS;
        handler.sendMessage(message);
    }

    /**
     * 复制apk
     */
    public void copyApk(String sourcePath, String newPath) {
        // The copy keeps the source's own file name, taken by getFileName, under newPath.
        String file_path = newPath + File.separator + getFileName(sourcePath);
        InputStream bis = null;
        OutputStream bos = null;
        try {
            int byteread;
            bis = new BufferedInputStream(new FileInputStream(sourcePath));
            bos = new BufferedOutputStream(new FileOutputStream(file_path));
            // Copies one byte at a time through buffered streams on the caller's thread, so that
            // thread stays blocked until the whole file is copied.
            while ((byteread = bis.read()) != -1) {
                bos.write(byteread);
            }
            // Closing before sendSuccess flushes the buffered output, so the file is complete when
            // the listener hears of it; the finally block covers the failure path.
            bis.close();
            bos.close();
            sendSuccess(file_path);
        } catch (Exception e) {
            sendError(e.getMessage());
        } finally {
            IoUtils.closeQuietly(bis);
            IoUtils.closeQuietly(bos);
        }
    }

    /**
     * Uses the values from setSaveDir and setFileName; both are empty right after getInstance, so
     * download derives them itself.
     */
    public void downloadDefault(String url) {
        download(url, saveDir, fileName);
    }

    /**
     * Call by the user who wants to download a thing.
     */
    public void download(String url, String saveDir, String fileName) {
        if (TextUtils.isEmpty(url)) {
            sendError(AppUtils.getString(R.string.error_invalid_apk_url));
            return;
        }

        // With no file name given, the last URL segment is used; if that is empty too, as with a
        // URL ending in "/", the request is rejected.
        if (TextUtils.isEmpty(fileName)) {
            fileName = getFileName(url);
        }
        if (TextUtils.isEmpty(fileName)) {
            sendError(AppUtils.getString(R.string.error_invalid_apk_url));
            return;
        }

        // An empty directory falls back to the app's download directory.
        if (TextUtils.isEmpty(saveDir)) {
            saveDir = AppDirs.getDownloadDir();
        }

        // A leading "/" marks a local file path. It is copied into the download directory under
        // its own name, and saveDir and fileName are ignored.
        if (url.startsWith("/")) {
            File file = new File(url);
            String storePath = AppDirs.getDownloadDir();
            if (file.exists()) {
                copyApk(url, storePath);
            } else {
                sendError(AppUtils.getString(R.string.error_invalid_apk_url));
            }

        } else if (url.startsWith("http") || url.startsWith("https")) {
            // Any URL starting with "http" takes the network path; all other forms are rejected.
            doDownload(url, saveDir, fileName);
        } else {
            sendError(AppUtils.getString(R.string.error_invalid_apk_url));
        }
    }

    /**
     * Writes the static default that downloadDefault reads; getInstance clears it again.
     */
    public ApkDownloader setSaveDir(String dir) {
        saveDir = dir;
        return this;
    }

    public ApkDownloader setFileName(String name) {
        fileName = name;
        return this;
    }

    public ApkDownloader setListener(ApkDownloader.DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Empty callbacks, so a subclass overrides only the events it needs.
     */
    public static class DownloadListenerAdapter implements ApkDownloader.DownloadListener {
        @Override
        public void onSuccess(String path) {

        }

        @Override
        public void onError(String message) {

        }

        @Override
        public void onProgress(int progress) {

        }

    }

    /**
     * Callbacks arrive on the main thread; onSuccess receives the saved file's path.
     */
    public interface DownloadListener {
        void onSuccess(String path);

        void onError(String message);

        void onProgress(int progress);
    }
}
