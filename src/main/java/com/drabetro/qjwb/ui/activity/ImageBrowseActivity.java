/*
 * Shows a swipeable full-screen gallery of image URLs passed in the launching intent, starting at
 * the given index, with a "current / total" counter. As the user pages, each URL shown is recorded
 * in viewedUrls, and URLs delivered through onInput go into selectedUrls. On finish both sets are
 * handed to a SelectionListener, if one is stored in SoftCache under "cloud_image_preview". Two
 * boolean extras are passed to every PreviewFragment to control saving and scrolling.
 */
package com.drabetro.qjwb.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.PageChangeAdapter;
import com.drabetro.qjwb.common.listener.SelectionListener;
import com.drabetro.qjwb.common.listener.TextCallback;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.ui.preview.PreviewFragment;
import com.drabetro.qjwb.ui.widget.photoview.HackyViewPager;
import com.drabetro.qjwb.utils.cache.SoftCache;
import com.h24.common.base.BaseActivity;
import com.h24.common.transform.FadeScaleTransformer;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class ImageBrowseActivity extends BaseActivity implements TextCallback {

    public static final String IMAGE_URLS_KEY = "image_urls";
    public static final String IMAGE_INDEX_KEY = "image_index";
    private static final String STATE_POSITION_KEY = "STATE_POSITION";

    private HackyViewPager pager;
    /**
     * Counter text pattern; page index 2 of 5 images is shown as "3 / 5" because positions are
     * zero-based.
     */
    private String indicatorFormat = "%1$d / %2$d";
    private TextView indicator;
    private ImageView backButton;
    private FrameLayout topContainer;

    private int currentPosition;
    private String[] imageUrls;

    // 已预览、已选中的图片地址
    private Set<String> viewedUrls = new HashSet<>();
    private Set<String> selectedUrls = new HashSet<>();
    private boolean originalEnabled;
    private boolean sendEnabled;

    /**
     * Builds the launch intent; urls become the pager's pages and index is the page first shown,
     * unless a saved position overrides it in onCreate.
     */
    public static Intent newIntent(Context context, String[] urls, int index) {
        Intent intent = new Intent(context, ImageBrowseActivity.class);
        intent.putExtra(IMAGE_URLS_KEY, urls);
        intent.putExtra(IMAGE_INDEX_KEY, index);
        return intent;
    }

    /**
     * Each URL passed in here is added to selectedUrls; because it is a set, a repeated URL is
     * kept once.
     */
    @Override
    public void onInput(String url) {
        selectedUrls.add(url);
    }

    /**
     * Reports both sets before the screen closes, so the listener sees every page visited and
     * every URL selected; if the cached object is missing or of another type, nothing is reported.
     */
    @Override
    public void finish() {
        Object item = SoftCache.getInstance().get("cloud_image_preview");
        if(item instanceof SelectionListener){
            SelectionListener listener = (SelectionListener) item;
            listener.onSelectionChanged(viewedUrls,selectedUrls);
        }
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_browse);
        setStatusBarEnabled(false);

        // Extras are read with defaults of index 0 and both flags false; the URL array has no
        // default and stays null if absent.
        currentPosition = getIntent().getIntExtra(IMAGE_INDEX_KEY, 0);
        imageUrls = getIntent().getStringArrayExtra(IMAGE_URLS_KEY);
        // longPressSave feeds setSaveEnabled and isLongPictureMode feeds setScrollable on each
        // page fragment (see BrowsePagerAdapter.getItem).
        originalEnabled = getIntent().getBooleanExtra(ExtraKeys.longPressSave,false);
        sendEnabled = getIntent().getBooleanExtra(ExtraKeys.isLongPictureMode,false);

        pager = (HackyViewPager) findViewById(R.id.pager);
        BrowsePagerAdapter adapter = new BrowsePagerAdapter(getSupportFragmentManager(), imageUrls);
        pager.setPageTransformer(true, new FadeScaleTransformer());
        pager.setAdapter(adapter);

        indicator = (TextView) findViewById(R.id.indicator);
        topContainer = (FrameLayout) findViewById(R.id.container_top);
        backButton = (ImageView) findViewById(R.id.btn_back);
        // Setting a null listener still marks the top bar clickable, so taps on it are consumed
        // instead of reaching the pager beneath.
        topContainer.setOnClickListener(null);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



        // The initial counter and viewed entry are set for page 0 here; when the pager starts on
        // another page, onPageSelected updates both again.
        CharSequence text = String.format(Locale.CHINA, indicatorFormat, 1, pager.getAdapter().getCount());
        indicator.setText(text);
        viewedUrls.add(imageUrls[0]);
        // Registered before setCurrentItem below, so moving to a non-zero start position also goes
        // through this listener.
        pager.addOnPageChangeListener(new PageChangeAdapter() {
            @Override
            public void onPageSelected(int position) {
                CharSequence text =
                        String.format(Locale.CHINA, indicatorFormat, (position + 1), pager.getAdapter().getCount());
                indicator.setText(text);
                viewedUrls.add(imageUrls[position]);
            }
        });

        // After recreation, the position saved in onSaveInstanceState wins over the intent's
        // index.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(STATE_POSITION_KEY);
        }

        pager.setCurrentItem(currentPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Reads the pager's live position rather than currentPosition, which is only set in
        // onCreate.
        outState.putInt(STATE_POSITION_KEY, pager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected String getPageTitle() {
        return "图片预览页";
    }

    @Override
    protected boolean isAnalyticsEnabled() {
        return false;
    }

    @Override
    public int getContentMode() {
        return 0;
    }

    /**
     * Supplies one PreviewFragment per URL; FragmentPagerAdapter calls getItem only for a position
     * whose fragment the fragment manager does not already hold.
     */
    private class BrowsePagerAdapter extends FragmentPagerAdapter {
        public String[] urls;

        public BrowsePagerAdapter(FragmentManager fm, String[] urls) {
            super(fm);
            this.urls = urls;
        }

        @Override
        public Fragment getItem(int position) {
            String url = urls[position];
            // Every page uses tap-to-exit; the save and scroll switches come from the activity's
            // intent extras.
            return PreviewFragment.newInstance(new PreviewFragment.Args.ArgsBuilder().setPath(url).setTapToExit(true).setSaveEnabled(originalEnabled).setScrollable(sendEnabled).build());
        }

        @Override
        public int getCount() {
            //空指针保护
            return urls == null ? 0 : urls.length;
        }
    }
}
