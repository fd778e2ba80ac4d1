/*
 * Acts as a deep-link bridge: it reads the Uri from the launching intent, picks a handler by the
 * Uri path, and the handler reads query parameters and starts the matching screen. The activity
 * finishes in onCreate right after dispatch, so it never shows a screen of its own. Before any
 * handler runs, MainActivity is started if ActivityStack holds no instance of it. Unknown paths,
 * an empty path and a missing Uri start no target screen. Numeric ids go through Integer.parseInt,
 * and parse failures are caught and printed, so a malformed id opens nothing.
 */
package com.drabetro.qjwb.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.h24.melrotix.activity.GroupMainPageActivity;
import com.h24.melrotix.post.PostDetailActivity;
import com.h24.column.activity.ColumnDetailActivity;
import com.h24.common.activity.ActivityStack;
import com.h24.detail.activity.ThemeActivity;
import com.h24.me.activity.WeekRedPacketActivity;
import com.h24.reporter.ReporterGroupDetailActivity;
import com.h24.reporter.activity.ReporterGroupListActivity;
import com.h24.reporter.detail.ReportDetailActivity;
import com.h24.userhome.UserHomeActivity;

public class OuterBridgeActivity extends AppCompatActivity {

    private static final class PathKeys {
        static final String openWith = "/openwith";
        static final String jc = "/jc";
        static final String columnDetail = "/columndetail";
        static final String columnTheme = "/columntheme";
        static final String author = "/author";
        static final String calendar = "/calendar";
        static final String signInDaily = "/signindaily";
        static final String focusImage = "/find/focusimage";
        static final String melrotix = "/melrotix";
        static final String web = "/web";
        static final String communityGroup = "/community/group";
        static final String main = "/main";
        static final String reportGroupDetail = "/report/groupdetail";
        static final String reportDetail = "/report/detail";
        static final String reportGroupList = "/report/grouplist";
        static final String weekRedPacket = "/week/redpacket";
    }

    /**
     * Query parameter names read with Uri.getQueryParameter; each handler reads only the names it
     * needs.
     */
    private static final class ParamKeys {
        static final String action = "action";
        static final String url = "url";
        static final String columnId = "columnid";
        static final String focusImageId = "focusimageid";
        static final String authorId = "authorid";
        static final String flag = "flag";
        static final String id = "id";
        static final String tab = "tab";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dispatch runs before finish() so every startActivity call is issued while the bridge is
        // still alive; finish() then runs whatever the outcome, including when nothing was
        // started.
        dispatchUri();
        finish();
    }

    private void dispatchUri() {
        // Null when the activity is launched without a Uri; nothing is opened and onCreate just
        // finishes.
        Uri data = getIntent().getData();
        if (data == null) {
            return;
        }
        // Runs before the handler's startActivity, so the main screen is started first and the
        // target lands above it; it also runs for a Uri whose path turns out empty.
        openMainIfAbsent();
        String path = data.getPath();
        // Also guards the switch below, because a String switch on a null path would throw
        // NullPointerException.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Paths with no matching case, e.g. "/foo", fall through silently.
        switch (path) {
            case PathKeys.openWith:
                handleOpenWith(data);
                break;
            case PathKeys.jc:
                handleJc(data);
                break;
            case PathKeys.columnDetail:
                handleColumnDetail(data);
                break;
            case PathKeys.columnTheme:
                handleColumnTheme(data);
                break;
            case PathKeys.author:
                handleAuthor(data);
                break;
            case PathKeys.calendar:
                handleCalendar(data);
                break;
            case PathKeys.signInDaily:
                handleSignInDaily(data);
                break;
            case PathKeys.focusImage:
                handleFocusImage(data);
                break;
            // The melrotix path opens a post detail screen identified by the id parameter.
            case PathKeys.melrotix:
                handlePostDetail(data);
                break;
            case PathKeys.web:
                handleWeb(data);
                break;
            case PathKeys.communityGroup:
                handleCommunityGroup(data);
                break;
            case PathKeys.main:
                handleMain(data);
                break;
            case PathKeys.reportGroupDetail:
                handleReportGroupDetail(data);
                break;
            case PathKeys.reportDetail:
                handleReportDetail(data);
                break;
            case PathKeys.reportGroupList:
                handleReportGroupList();
                break;
            case PathKeys.weekRedPacket:
                handleWeekRedPacket();
                break;
        }
    }

    /**
     * Only action "1" is acted on; it hands the whole Uri to ContentRouter.openArticleFromUri
     * rather than single parameters.
     */
    private void handleOpenWith(Uri data) {
        String action = data.getQueryParameter(ParamKeys.action);
        if (TextUtils.isEmpty(action)) {
            return;
        }
        switch (action) {
            case "1":
                ContentRouter.openArticleFromUri(this, data);
                break;
        }
    }

    private void handlePostDetail(Uri data) {
        // A non-numeric or out-of-int-range id such as "12a" makes parseInt throw
        // NumberFormatException, which is caught so no screen opens.
        String postId = data.getQueryParameter(ParamKeys.id);
        if (!TextUtils.isEmpty(postId)) {
            try {
                startActivity(PostDetailActivity.createIntent(Integer.parseInt(postId)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Falls back to ServerUrls.getCityUrl() when url is missing or empty. The browser's third
     * argument differs by entry point: 0 for /web and /find/focusimage, 3 here, 4 for /jc and 6
     * for /signindaily; the title is always empty.
     */
    private void handleCalendar(Uri data) {
        String url = data.getQueryParameter(ParamKeys.url);
        startActivity(
                BrowserActivity.createIntent(TextUtils.isEmpty(url) ? ServerUrls.getCityUrl() : url, "",
                        3));
    }

    private void handleColumnDetail(Uri data) {
        String columnId = data.getQueryParameter(ParamKeys.columnId);
        if (!TextUtils.isEmpty(columnId)) {
            try {
                // The catch takes any Exception, so failures inside ColumnDetailActivity.start are
                // swallowed along with parse errors.
                ColumnDetailActivity.start(this, Integer.parseInt(columnId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void handleColumnTheme(Uri data) {
        // The theme route is keyed by focusimageid, not columnid.
        String focusImageId = data.getQueryParameter(ParamKeys.focusImageId);
        if (!TextUtils.isEmpty(focusImageId)) {
            try {
                ThemeActivity.start(this, Integer.parseInt(focusImageId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void handleFocusImage(Uri data) {
        // Focus-image links use the same url parameter and browser setup as /web.
        handleWeb(data);
    }

    /**
     * Unlike /calendar and /jc, there is no fallback URL; an empty url opens nothing.
     */
    private void handleWeb(Uri data) {
        String url = data.getQueryParameter(ParamKeys.url);
        if (!TextUtils.isEmpty(url)) {
            startActivity(BrowserActivity.createIntent(url, "", 0));
        }
    }

    private void handleCommunityGroup(Uri data) {
        String groupId = data.getQueryParameter(ParamKeys.id);
        if (!TextUtils.isEmpty(groupId)) {
            // The group id is passed through as a string with no numeric parsing.
            startActivity(GroupMainPageActivity.newIntent(groupId));
        }
    }

    private void handleJc(Uri data) {
        String url = data.getQueryParameter(ParamKeys.url);
        // Falls back to ServerUrls.getJcUrl() when url is missing or empty.
        startActivity(
                BrowserActivity.createIntent(TextUtils.isEmpty(url) ? ServerUrls.getJcUrl() : url, "",
                        4));
    }

    private void handleReportDetail(Uri data) {
        String reportId = data.getQueryParameter(ParamKeys.id);
        if (!TextUtils.isEmpty(reportId)) {
            try {
                startActivity(ReportDetailActivity.createIntent(Integer.parseInt(reportId)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleReportGroupDetail(Uri data) {
        String teamId = data.getQueryParameter(ParamKeys.id);
        if (!TextUtils.isEmpty(teamId)) {
            // The team id is passed as a string, unparsed.
            startActivity(ReporterGroupDetailActivity.createIntent(teamId));
        }
    }

    private void handleReportGroupList() {
        startActivity(ReporterGroupListActivity.createIntent());
    }

    private void handleMain(Uri data) {
        String tab = data.getQueryParameter(ParamKeys.tab);
        // TextUtils.equals tolerates a null tab; only "reporter" starts MainActivity with
        // tabPosition 3, and any other tab does nothing beyond openMainIfAbsent.
        if (TextUtils.equals(tab, "reporter")) {
            startActivity(ActivityIntentBuilder.of(MainActivity.class)
                    .putExtra(ExtraKeys.tabPosition, 3)
                    .build());
        }
    }

    private void handleSignInDaily(Uri data) {
        String url = data.getQueryParameter(ParamKeys.url);
        if (!TextUtils.isEmpty(url)) {
            startActivity(BrowserActivity.createIntent(url, "", 6));
        }
    }

    private void handleAuthor(Uri data) {
        String authorId = data.getQueryParameter(ParamKeys.authorId);
        String flag = data.getQueryParameter(ParamKeys.flag);
        try {
            if (!TextUtils.isEmpty(authorId)) {
                // Both parameters are parsed; if flag is absent, Integer.parseInt(null) throws
                // NumberFormatException, caught below, so authorid alone opens nothing.
                startActivity(UserHomeActivity.newIntent(Integer.parseInt(authorId), Integer.parseInt(flag)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleWeekRedPacket() {
        startActivity(WeekRedPacketActivity.createIntent());
    }

    private void openMainIfAbsent() {
        // Checks the app's own ActivityStack, not the system task, for a live MainActivity.
        if (!ActivityStack.getInstance().hasActivity(MainActivity.class)) {
            startActivity(ActivityIntentBuilder.of(MainActivity.class).build());
        }
    }
}
