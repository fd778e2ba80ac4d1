/*
 * Styles a clickable span of text and routes taps by URL scheme. Web links go first to the app
 * router and fall back to the in-app browser; phone, mail and SMS links are handed to the system
 * through a view intent. Any other scheme is ignored on tap.
 */
package com.drabetro.qjwb.utils.link;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.daily.router.RouteBuilder;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.utils.biz.AppUtils;

public class LinkSpan extends ClickableSpan{

    private String url;

    public LinkSpan(String url) {
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // Any URL that starts with "https" also starts with "http", so the first test alone
        // decides this branch.
        if (url.startsWith("http")||url.startsWith("https")) {
            // The router reports whether it handled the URL; only a false result opens the in-app
            // browser.
            if (!RouteBuilder.from(view.getContext()).open(url)) {
                view.getContext().startActivity(BrowserActivity.createIntent(url,"",0));
            }
        } else if (url.startsWith("tel")||url.startsWith("mailto")||url.startsWith("smsto")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no app can handle this link
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // The color comes from the app-wide context rather than the view's, so it does not depend
        // on which screen draws the span.
        textPaint.setColor(ContextCompat.getColor(AppUtils.getContext(), R.color.tc_f18e1a));
    }
}
