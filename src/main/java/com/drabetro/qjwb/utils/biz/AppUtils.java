/*
 * Static helpers shared across the app: they read device, package and process facts, convert
 * units, fetch resources, start intents and move work onto the main thread. Almost every helper
 * reaches its Context, Resources or Handler through the single App stored by setApp, so setApp
 * must run first. Before that, getContext returns null and any helper that dereferences it throws.
 * Two pieces of state persist: the device id in a static field after its first lookup, and the
 * installation id in a file under the app's files directory. Some helpers build on others, as
 * buildCommonParams and getUserAgent pull in getDeviceId, getVersionName and getDeviceName.
 */
package com.drabetro.qjwb.utils.biz;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.drabetro.qjwb.common.base.App;
import com.drabetro.qjwb.common.biz.AppEnvironment;
import com.drabetro.qjwb.common.biz.AppSettings;
import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.net.request.SerialLoginRequest;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.ui.widget.dialog.SerialLoginToastDialog;
import com.drabetro.qjwb.utils.AppDirs;
import com.drabetro.qjwb.utils.JsonUtils;
import com.drabetro.qjwb.utils.link.LinkSpan;
import com.h24.common.activity.ActivityStack;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.util.UniqueID;
import com.h24.ice.bean.AnswerBean;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds no instance state; every member is static and works from the App stored in app.
 */
public class AppUtils {
    @SuppressWarnings("unused")
    private static final String TAG = "AppUtils";
    /**
     * Filled on the first getDeviceId call that gets a non-null value and reused after that, so
     * UniqueID is normally queried once per process.
     */
    private static String cachedDeviceId;
    /**
     * Set by setApp; backs getContext, getApp and getMainHandler, and through them every resource
     * and system-service lookup in this class.
     */
    private static App app;

    /**
     * Throws, so even a reflective construction attempt fails.
     */
    private AppUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Parses the HTML, then replaces every URLSpan with a LinkSpan over the same range; because
     * all spans are cleared first, any other styling from the HTML is dropped and only the links
     * remain.
     */
    public static SpannableStringBuilder linkifyHtml(String htmlString) {
        Spannable text = (Spannable) Html.fromHtml(htmlString);
        URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Offsets for the new spans are read from text, which still holds the original spans after
        // the builder's copies are cleared.
        builder.clearSpans();
        for (URLSpan span : spans) {
            builder.setSpan(new LinkSpan(span.getURL()), text.getSpanStart(span), text.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    /**
     * Shows a millisecond duration as text and sets the view's width in three steps by length; a
     * duration of zero or less empties the text and keeps the old width, but still makes a GONE
     * view visible.
     */
    public static void setDurationText(TextView tvDuration, int duration) {
        if (tvDuration.getVisibility() == View.GONE) {
            tvDuration.setVisibility(View.VISIBLE);
        }

        if (duration <= 0) {
            tvDuration.setText("");
            return;
        } else {
            tvDuration.setText(formatDuration(duration));
        }

        // Integer division truncates: 10999 ms gives 10 s and takes the 80 dp width, while 30500
        // ms gives 30 s and takes 157 dp.
        int durationSeconds = duration / 1000;

        ViewGroup.LayoutParams lp = tvDuration.getLayoutParams();
        if (durationSeconds <= 10) {
            lp.width = AppUtils.dpToPx(80.0F);
        } else if (durationSeconds <= 30) {
            lp.width = AppUtils.dpToPx(157.0F);
        } else {
            lp.width = AppUtils.dpToPx(188.0F);
        }
        // The width was changed on the existing params object, which does not schedule a new
        // layout pass by itself.
        tvDuration.requestLayout();
    }

    /**
     * Reads the whole file into one array sized by its length and decodes it with the platform
     * default charset; the int cast limits it to files under 2 GB.
     */
    private static String readFileText(File file) throws IOException {
        RandomAccessFile f = new RandomAccessFile(file, "r");
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

    /**
     * Creates or truncates the file and writes a random UUID string as its entire content.
     */
    private static void writeInstallationId(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        out.write(UUID.randomUUID().toString().getBytes());
        out.close();
    }

    /**
     * Joins package name, version name and version code with spaces; any failure, including an
     * unknown package, gives unknown.
     */
    public static String getAppVersionInfo() {
        try {
            String pkName = AppUtils.getContext().getPackageName();
            return pkName + "   " + AppUtils.getContext().getPackageManager().getPackageInfo(pkName, 0).versionName + "  "
                    + AppUtils.getContext().getPackageManager().getPackageInfo(pkName, 0).versionCode;
        } catch (Exception nameNotFoundException) {
            nameNotFoundException.printStackTrace();
            return "unknown";
        }
    }

    /**
     * Free bytes on primary external storage, or 0 when that storage is not mounted.
     */
    public static long getAvailableStorage() {
        long availableSize = 0;

        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return 0;
        }

        File path = Environment.getExternalStorageDirectory(); //取得sdcard文件路径
        StatFs statFs = new StatFs(path.getPath());

        long blockSize;
        long availableBlocks;

        // getAvailableBytes exists from API 18; older releases multiply block size by free block
        // count, for example 4096 bytes times 1000 blocks gives 4096000.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            availableSize = statFs.getAvailableBytes();
        } else {
            blockSize = statFs.getBlockSize();
            availableBlocks = statFs.getAvailableBlocks();

            availableSize = blockSize * availableBlocks;
        }

        return availableSize;
    }

    /**
     * Free system RAM in bytes as reported by ActivityManager, or 0 when the service can't be
     * obtained.
     */
    public static long getAvailableMemory() {
        ActivityManager activityManager = (ActivityManager) AppUtils.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            return memoryInfo.availMem;
        }

        return 0;
    }

    /**
     * Reads the ro.product.cpu.abi system property by reflection on the hidden SystemProperties
     * class; any failure leaves the empty string.
     */
    public static String getCpuAbi() {
        Class<?> c;
        String abi = "";
        try {
            c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            // get is static, so the object passed as the first argument to invoke is ignored.
            abi = (String) get.invoke(c, "ro.product.cpu.abi");
        } catch (Exception e) {
            e.printStackTrace();
        }


        return abi;
    }

    /**
     * Processors available to the VM right now, which can be fewer than the device's cores.
     */
    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * 返回客户端常用必备的参数
     */
    public static String buildCommonParams() {
        // Collects device id, maker and model, app version, saved region code, screen size and
        // channel into a map and serializes it to JSON; screen size is written short side first,
        // for example 1080*2340.
        Map<String, Object> params = new HashMap<>();
        params.put("did", getDeviceId());
        params.put("deviceType", Build.MANUFACTURER + " " + Build.MODEL);
        params.put("os", "Android");
        params.put("appVersion", "TwentyFourHours" + getVersionName());
        // Falls back to an empty region code when none has been saved.
        params.put("regionCode", PreferencesHelper.getInstance().getString(PrefKeys.locationCode, ""));
        App app = AppUtils.getApp();
        // Reads the sizes stored on App, so setApp must have run or this line throws.
        params.put("screenSize", app.shortSide + "*" + app.longSide);
        params.put("channel", AppEnvironment.getChannel(app));
        return JsonUtils.toJson(params);
    }

    /**
     * Formats milliseconds as minutes followed by a single quote and seconds followed by a double
     * quote: 500 gives 1 second, 59000 gives 59 seconds, 60000 gives 1 minute with no seconds
     * part, and 75000 gives 1 minute 15 seconds.
     */
    private static String formatDuration(int duration) {
        int second = duration / 1000;

        // Anything under 1000 ms would truncate to 0, so it is shown as one second.
        if (second == 0) {
            second = 1;
        }

        if (second > 0) {
            int min = second / 60;
            second = second % 60;

            if (min > 0) {
                if (second > 0) {
                    return min + "'" + second + "\"";
                }

                return min + "'";
            } else {
                return second + "\"";
            }
        }

        // Reached only for negative input, for example -3000 ms gives -3 with the seconds mark.
        return second + "\"";
    }

    public static String getLineSeparator() {
        return System.getProperty("line.separator", "\n");
    }

    /**
     * Reads a string from this app's manifest meta-data; the empty string comes back only when the
     * application info can't be loaded, and a missing key gives null from Bundle.getString.
     */
    public static String getMetaData(String key) {
        ApplicationInfo appInfo = null;
        try {
            Context context = AppUtils.getContext();
            appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null == appInfo ? "" : appInfo.metaData.getString(key);
    }

    /**
     * Reads the net.bt.name system property by reflection for getUserAgent; any failure falls back
     * to Android.
     */
    private static String getDeviceName() {
        Class<?> c = null;
        String deviceName = "";
        try {
            c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            deviceName = (String) get.invoke(c, "net.bt.name");
        } catch (Exception e) {
            e.printStackTrace();
            deviceName = "Android";
        }

        return deviceName;
    }

    /**
     * From API 28 Application reports the name directly; earlier releases scan running processes
     * for this pid and return null when the service is missing or no entry matches.
     */
    public static String getCurrentProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }

        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = am.getRunningAppProcesses();
            if (runningAppProcessInfoList != null) {
                for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessInfoList) {
                    if (appProcess.pid == pid) {
                        return appProcess.processName;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Scans the processes ActivityManager reports for the given pid; null when the list is null or
     * nothing matches.
     */
    public static String getProcessNameByPid(int pid) {
        ActivityManager am = (ActivityManager) AppUtils.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = am.getRunningAppProcesses();
        if (runningAppProcessInfoList == null) {
            return null;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessInfoList) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }

        return null;
    }

    /**
     * Asks the media scanner, through a broadcast carrying a file: Uri, to index the path; a null
     * or empty path does nothing.
     */
    public static void scanMediaFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        File fileToScan = new File(filePath);
        Uri contentUri = Uri.fromFile(fileToScan);
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(contentUri);
        AppUtils.getContext().sendBroadcast(mediaScanIntent);
    }

    /**
     * Turns a Uri into a file system path: file: and scheme-less Uris give their path, content:
     * Uris give the MediaStore DATA column of the first row, and any other scheme gives null.
     */
    public static String getFilePathFromUri(Uri content) {
        if (content == null) {
            return null;
        }

        String result = null;
        String scheme = content.getScheme();
        if (scheme == null) {
            result = content.getPath();
        } else if ("file".equals(scheme)) {
            result = content.getPath();
        } else if ("content".equals(scheme)) {
            String[] proj = {MediaStore.MediaColumns.DATA};

            Cursor cursor = AppUtils.getContext().getContentResolver().query(content, proj, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    // getColumnIndex returns -1 when the provider has no DATA column, which leaves
                    // result null.
                    if (column_index > -1) {
                        result = cursor.getString(column_index);
                    }
                }
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Starts another app's launch activity; does nothing when the package has no launch intent.
     */
    public static void launchApp(String packageName) {
        PackageManager packageManager = AppUtils.getContext().getPackageManager();
        Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            AppUtils.getContext().startActivity(launchIntent);
        }
    }

    public static void startComponent(String appPkgName, String activityName) {
        Intent sIntent = new Intent(Intent.ACTION_MAIN);
        ComponentName cName = new ComponentName(appPkgName, activityName);
        sIntent.setComponent(cName);
        // NEW_TASK is needed because the application context, not an Activity, starts the
        // activity.
        sIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.getContext().startActivity(sIntent);
    }

    public static void openAppDetails(String appPkgName) {
        // Sends ACTION_VIEW with a package: Uri for the given name; which screen opens depends on
        // what activities handle that data.
        Intent localIntent = new Intent(Intent.ACTION_VIEW);
        localIntent.addCategory(Intent.CATEGORY_DEFAULT);
        localIntent.setData(Uri.parse("package:" + appPkgName));
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.getContext().startActivity(localIntent);
    }

    /**
     * Builds a string shaped like TwentyFourHours/versionName (manufacturer; deviceName release),
     * for example TwentyFourHours/1.2.0 (maker; device 11).
     */
    public static String getUserAgent() {
        StringBuffer sb = new StringBuffer();
        sb.append("TwentyFourHours").append("/").append(getVersionName())
                .append(" (").append(Build.MANUFACTURER).append("; ").append(getDeviceName()).append(" ").append(Build.VERSION.RELEASE)
                .append(")");

        return sb.toString();
    }

    /**
     * Returns a random id kept in the INSTALLATION file: the first call writes a fresh UUID and
     * later calls read it back, so the id stays the same while the file remains. synchronized
     * stops two first-time callers from both writing. Any IO failure is rethrown unchecked.
     */
    public static synchronized String getInstallationId(Context context) {
        String id = null;
        File installation = new File(context.getFilesDir(), "INSTALLATION");
        try {
            if (!installation.exists())
                writeInstallationId(installation);
            id = readFileText(installation);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return id;
    }

    /**
     * Falls back to 0.0.0 when the package info can't be read.
     */
    public static String getVersionName() {
        try {
            Context context = AppUtils.getContext();
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "0.0.0";
        }
    }

    /**
     * True when PackageManager knows the package; an empty name is false without any lookup.
     */
    public static boolean isAppInstalled(String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }

        try {
            AppUtils.getContext().getPackageManager().getPackageInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Reads an asset as text line by line; readLine strips line breaks, so lines are concatenated,
     * for example two lines a and b come back as ab. Returns null on IO failure.
     */
    public static String readAssetFile(String fileName) {
        AssetManager manager = AppUtils.getContext().getAssets();
        try {
            StringBuffer sb = new StringBuffer();
            InputStream is = manager.open(fileName);
            BufferedReader br = new BufferedReader(
                    new InputStreamReader(is));
            String text = "";

            while (null != (text = br.readLine())) {
                sb.append(text);
            }

            br.close();
            is.close();

            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Loads this package's signatures and hands the first one to parseCertificate; null when the
     * package can't be found.
     */
    public static String getAppSignature() {
        PackageManager pm = AppUtils.getContext().getPackageManager();
        String packageName = AppUtils.getContext().getPackageName();
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;

        try {
            packageInfo = pm.getPackageInfo(packageName, flags);
            Signature[] signatures = packageInfo.signatures;
            // Only the first signer is used.
            byte[] cert = signatures[0].toByteArray();
            return parseCertificate(cert);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Parses the bytes as an X.509 certificate and returns its DER encoding decoded as a String
     * with the default charset; null when parsing fails.
     */
    public static String parseCertificate(byte[] cert) {
        String ret = null;

        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            X509Certificate c = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(cert));
            byte[] encode = c.getEncoded();
            ret = new String(encode);
        } catch (CertificateException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Caches the UniqueID result for the rest of the process.
     */
    public static String getDeviceId() {
        if (cachedDeviceId == null)
            cachedDeviceId = UniqueID.getUniqueId(AppUtils.getContext(), "24");
        return cachedDeviceId;
    }

    /**
     * Defaults to 1 when the package info can't be read.
     */
    public static int getVersionCode() {
        int versionCode = 1;
        try {
            Context context = AppUtils.getContext();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 延迟请求，并在当前页面弹出服务端返回的提示
     */
    public static void showAlertDialog() {
        // After 500 ms on the main handler, sends the request; a successful result with non-empty
        // alert text is shown as a dialog on whichever activity is resumed when the response
        // arrives. Activities that are not AppCompatActivity get nothing.
        AppUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new SerialLoginRequest(new BaseApiCallback<BaseInnerData>() {
                    @Override
                    public void onSuccess(BaseInnerData result) {
                        if (result.isSucceed()) {
                            String alertDescription = result.getAlertDescription();
                            Activity activity = ActivityStack.getInstance().getResumedActivity();
                            // The resumed activity is looked up at response time, so it can differ
                            // from the one in front when the call was scheduled.
                            if (activity instanceof AppCompatActivity && !TextUtils.isEmpty(alertDescription)) {
                                SerialLoginToastDialog serialDialog = new SerialLoginToastDialog();
                                serialDialog.setMessage(alertDescription)
                                        .show(activity.getFragmentManager());
                            }
                        }
                    }
                }).setTag(AppUtils.getContext()).execute();


            }
        }, 500);
    }

    /**
     * Opens the system installer for an APK; a missing file is ignored.
     */
    public static void installApk(File file) {
        if (!file.exists()) {
            return;
        }
        Context context = AppUtils.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data;
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 24 the file is shared as a content Uri from the app's FileProvider with a read
        // grant, because file: Uris can't be passed to other apps there; the authority, package
        // name plus .fileprovider, must match the provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            data = Uri.fromFile(file);
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 检测进程是否在运行
     */
    public static boolean isProcessRunning(String processName) {
        // Matches processName exactly against each process ActivityManager reports.
        Context context = AppUtils.getContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : list) {
            String name = info.processName;
            if (name != null && name.equals(processName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 外置公共目录
     */
    public static File getPublicFile(String childDir, String filename) {
        // Resolves appDirName/childDir under the public external storage directory and creates the
        // folders if needed; the file itself is not created.
        File dir = Environment.getExternalStoragePublicDirectory(AppDirs.appDirName + "/" + childDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return new File(dir, filename);
    }

    /**
     * Divides by scaledDensity, for example 42 px at a scale of 3 gives 14 sp.
     */
    public static float pxToSp(float pxValue) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (pxValue / fontScale);
    }

    public static void removeMainCallbacks(Runnable runnable) {
        getMainHandler().removeCallbacks(runnable);
    }

    /**
     * Runs inline on the main thread, otherwise posts to the main handler, so the runnable is
     * deferred only when called from another thread.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            postToMainThread(runnable);
        }
    }

    /**
     * Breadth-first walk with a queue instead of recursion that sets enabled on the view and every
     * descendant; null children are skipped.
     */
    public static void setViewTreeEnabled(View view, boolean enabled) {
        if (view == null) {
            return;
        }
        Queue<View> queue = new LinkedList<View>();
        queue.add(view);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v != null) {
                v.setEnabled(enabled);
                if (v instanceof ViewGroup) {
                    ViewGroup root = (ViewGroup) v;
                    for (int i = 0, len = root.getChildCount(); i < len; i++) {
                        queue.add(root.getChildAt(i));
                    }
                }
            }
        }
    }

    /**
     * Decides whether an answer item shows a timestamp: positions 0 and 1 always do, using the
     * current time when the item has no date. Later items show their date only when
     * isFromIceWelcome is set or the gap to the previous item exceeds a minute, for example 61000
     * ms apart shows it and 60000 ms does not.
     */
    public static void bindAnswerDate(TextView tvDate, int position, AnswerBean itemData) {
        String nowDate = TimeFormatUtils.formatNewsTime(System.currentTimeMillis());
        // Hidden by default; every branch that shows it also sets the text, and null data leaves
        // it hidden.
        tvDate.setVisibility(View.GONE);
        if (itemData == null) {
            return;
        }
        if (position <= 1) {//第一个、第二个默认显示时间
            tvDate.setVisibility(View.VISIBLE);
            long date = itemData.getDate();
            if (date != 0) {
                tvDate.setText(TimeFormatUtils.formatNewsTime(date));
            } else {
                tvDate.setText(nowDate);
            }
        } else {
            long date = itemData.getDate();
            long previousDate = itemData.getPreviousDate();
            if (itemData.isFromIceWelcome() || date - previousDate > 60 * 1000) {
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(TimeFormatUtils.formatNewsTime(date));
            }
        }
    }

    /**
     * Focus is requested first so the view holds it when the keyboard is asked for; SHOW_FORCED
     * keeps the keyboard up until it is hidden explicitly.
     */
    public static void showSoftKeyboard(View focusView) {
        focusView.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(focusView, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Rounds to the nearest pixel, for example 10 sp at a scaled density of 2.75 gives 27.5,
     * rounded to 28.
     */
    public static int spToPx(float spValue) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                getContext().getResources().getDisplayMetrics()));
    }

    /**
     * Uses find rather than matches, so any run of a 1 followed by ten digits anywhere in the text
     * counts, for example abc12345678901xyz is true; the pattern is compiled on every call.
     */
    public static boolean isPhoneNumber(CharSequence str) {
        String REGEX_PHONE = "1[0-9]{10}";
        Matcher matcher = Pattern.compile(REGEX_PHONE).matcher(str);
        return matcher.find();
    }

    /**
     * Rounds to the nearest pixel, for example 10 dp at density 2.75 gives 27.5, rounded to 28.
     */
    public static int dpToPx(float dpValue) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                getContext().getResources().getDisplayMetrics()));
    }

    /**
     * 获取前台Activity
     *
     * @return 前台Activity
     */
    @Nullable
    public static Activity getTopActivity() {
        return ActivityStack.getInstance().getTopActivity();
    }

    public static App getApp() {
        return AppUtils.app;
    }

    /**
     * Reads the label from the manifest; empty when no App has been set yet.
     */
    public static String getAppName() {

        String appName = "";
        if (getContext() != null){
            PackageManager packageManager = getContext().getPackageManager();
            appName = getContext().getApplicationInfo().loadLabel(packageManager).toString();
        }

        return appName;
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    /**
     * Returns the light colour in night mode, otherwise the dark one.
     */
    public static int getColorForMode(int darkSubColor, int lightSubColor) {
        if (AppSettings.getInstance().isNightMode()) {
            return getColor(lightSubColor);
        } else {
            return getColor(darkSubColor);
        }
    }

    public static ColorStateList getColorStateList(int resId) {
        return getResources().getColorStateList(resId);
    }

    public static Context getContext() {
        return AppUtils.app;
    }

    public static int getDimensionPixelSize(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    public static Drawable getDrawable(int resId) {
        return getResources().getDrawable(resId);
    }

    public static Handler getMainHandler() {
        // The post helpers and runOnMainThread treat this handler as the main-thread handler.
        return AppUtils.app.getHandler();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    /**
     * getRealSize includes the system bar areas, and taking the maximum makes the result
     * independent of rotation.
     */
    public static int getScreenLongSide() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        return Math.max(point.x, point.y);
    }

    /**
     * Same measurement as getScreenLongSide, returning the smaller side.
     */
    public static int getScreenShortSide() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        return Math.min(point.x, point.y);
    }

    /**
     * Looks up the framework dimension named status_bar_height; 0 when that resource doesn't
     * exist.
     */
    public static int getStatusBarHeight() {
        int result = 0;
        int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return getResources().getStringArray(resId);
    }

    /**
     * Clears focus, then asks the input method to hide for the view's window and returns what
     * hideSoftInputFromWindow reports.
     */
    public static boolean hideSoftKeyboard(View focusView) {
        focusView.clearFocus();
        return ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(focusView.getWindowToken(), 0);
    }

    /**
     * Inflates with no parent, so layout_* attributes on the layout's root are not applied.
     */
    public static View inflateLayout(int layoutResId) {
        return LayoutInflater.from(getContext()).inflate(layoutResId, null);
    }

    /**
     * Prefers the parent's context, which carries its theme, and uses the application context only
     * when root or its context is null.
     */
    public static View inflateLayoutInGroup(
            int layoutResId, ViewGroup root, boolean attachToRoot) {
        if (root != null && root.getContext() != null) {
            return LayoutInflater.from(root.getContext()).inflate(layoutResId, root, attachToRoot);
        }
        return LayoutInflater.from(getContext()).inflate(layoutResId, root, attachToRoot);
    }

    /**
     * Must be called before any helper that goes through getContext, getResources or
     * getMainHandler.
     */
    public static void setApp(App app) {
        AppUtils.app = app;
    }

    /* Handler related utils */

    public static boolean isMainThread() {
        // Compares threads rather than loopers, so it also works on threads that have no Looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Returns false when the message can't be queued, for example when the looper is quitting.
     */
    public static boolean postDelayedToMainThread(Runnable runnable, long delayMillis) {
        return getMainHandler().postDelayed(runnable, delayMillis);
    }

    /**
     * Returns false when the message can't be queued, for example when the looper is quitting.
     */
    public static boolean postToMainThread(Runnable runnable) {
        return getMainHandler().post(runnable);
    }

    public static float pxToDp(int pxValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (pxValue / scale);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
