package app.video.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.toast.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoUtils {

    /**
     * Keyed by the url string; soft references let the garbage collector drop frames under memory
     * pressure, after which a lookup misses and the frame is extracted again.
     */
    private static Map<String, SoftReference<Bitmap>> thumbnailCache;

    private static Bitmap getCachedThumbnail(String url) {
        if (null == thumbnailCache) {
            thumbnailCache = new HashMap<>();
        }

        SoftReference<Bitmap> temp = thumbnailCache.get(url);
        return null == temp ? null : temp.get();
    }

    public static Bitmap getVideoThumbnail(String url) {
        // This call also creates the map, so it must come before the put below.
        Bitmap bitmap = getCachedThumbnail(url);
        if (null == bitmap) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(url, new HashMap<String, String>());
                // If setDataSource or getFrameAtTime throws, the stack trace is printed, nothing
                // is cached and the method returns null.
                bitmap = retriever.getFrameAtTime();
                // A null frame is cached too, but a later lookup reads it as a miss and extracts
                // again.
                thumbnailCache.put(url, new SoftReference<Bitmap>(bitmap));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // release runs in finally so the retriever is freed whether or not extraction
                    // succeeded.
                    retriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return bitmap;
    }

    public static void playVideoUrl(Context context, String url) {
        if (null == context || TextUtils.isEmpty(url)) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        // Starting an intent that no activity resolves would throw ActivityNotFoundException, so
        // the intent is resolved first.
        if (canHandleIntent(context, intent)) {
            context.startActivity(intent);
        } else {
            ToastUtils.showShortToast(context, context.getString(R.string.error_no_available_player));
        }
    }

    public static void playLocalVideo(Context context, String path) {
        if (null == context || TextUtils.isEmpty(path)) {
            return;
        }

        File file = new File(path);
        // A missing file returns silently, without the toast shown when no player exists.
        if (!file.exists()) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // From API 24 a file:// URI in an intent throws FileUriExposedException, so the file is
        // shared through the app's FileProvider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus .fileprovider; getUriForFile throws
            // IllegalArgumentException if no provider with that authority covers the file.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "video/*");
        if (canHandleIntent(context, intent)) {
            context.startActivity(intent);
        } else {
            ToastUtils.showShortToast(context, context.getString(R.string.error_no_available_player));
        }
    }

    private static boolean canHandleIntent(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        return null != activities && !activities.isEmpty();
    }

}
