package cn.daily.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Opens a URL in the app's own screen for it: the activity whose intent-filter in the manifest
 * matches the URL. routeTo takes a path on the app's route host, which the manifest names in the
 * ROUTER_HOST meta-data. In direct mode the URL goes to any app that takes it (payment schemes,
 * for example).
 */
public class RouteBuilder {
    private final Context context;
    private boolean directMode;

    private RouteBuilder(Context context) {
        this.context = context;
    }

    public static RouteBuilder from(Context context) {
        return new RouteBuilder(context);
    }

    public RouteBuilder enableDirectMode() {
        directMode = true;
        return this;
    }

    /**
     * @return whether a screen took the URL
     */
    public boolean open(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!directMode) {
            intent.setPackage(context.getPackageName());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    public boolean routeTo(String path) {
        String host = routerHost(context);
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        return open(new Uri.Builder().scheme("https").authority(host).path(path).build().toString());
    }

    private static String routerHost(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.getString("ROUTER_HOST");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
