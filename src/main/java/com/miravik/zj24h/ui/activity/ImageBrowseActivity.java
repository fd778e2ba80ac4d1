/*
 * Full-screen swipeable viewer for a list of image URLs. createIntent packs the URLs and a start
 * index, and onCreate reads them along with the save and share flags, builds a pager adapter that
 * makes one ImagePreviewFragment per URL, and keeps a "current / total" indicator in step with the
 * selected page. The page shown is saved in onSaveInstanceState and takes precedence over the
 * intent's index when the activity is recreated.
 */
package com.miravik.zj24h.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.constants.IntentKeys;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.ui.animation.transformer.DepthPageTransformer;
import com.miravik.zj24h.ui.fragment.ImagePreviewFragment;
import com.miravik.zj24h.ui.widget.photoview.HackyViewPager;
import com.miravik.zj24h.utils.StatisticsUtils;

import java.util.Locale;

/**
 * 图片预览Activity
 */
public class ImageBrowseActivity extends BaseActivity {

    private FrameLayout topBar;
    private ImageView backButton;
    private HackyViewPager pager;
    private TextView pageIndicator;

    /**
     * Read from the intent in onCreate and passed to every preview fragment the adapter creates.
     */
    private boolean showSaveButton;
    private boolean showShareButton;

    /**
     * Filled with a 1-based page number and the page count, e.g. the third of five images gives "3
     * / 5".
     */
    private String pageIndicatorFormat = "%1$d / %2$d";
    private int currentPosition;

    /**
     * Only URLs and index go into the intent, so the save and share flags read in onCreate stay
     * false unless the caller adds them.
     */
    public static Intent createIntent(Context context, String[] urls, int position) {
        Intent intent = new Intent(context, ImageBrowseActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        return intent;
    }

    @Override
    protected String initToolbar() {
        return "图片预览页";
    }

    @Override
    public int getContentMode() {
        return 0;
    }

    /**
     * The back button in the top bar routes through here as well.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browse);

        // Defaults to the first page when the caller gave no index.
        currentPosition = getIntent().getIntExtra("image_index", 0);
        // May be null, in which case the adapter reports zero pages.
        String[] imageUrls = getIntent().getStringArrayExtra("image_urls");
        showSaveButton = getIntent().getBooleanExtra(IntentKeys.SHOW_SAVE_BUTTON, false);
        showShareButton = getIntent().getBooleanExtra(IntentKeys.SHOW_SHARE_BUTTON, false);

        pager = (HackyViewPager) findViewById(R.id.pager);
        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(), imageUrls);
        // True reverses the drawing order of pages, which this transformer expects while it
        // animates the pages in depth.
        pager.setPageTransformer(true, new DepthPageTransformer());
        pager.setAdapter(adapter);

        pageIndicator = (TextView) findViewById(R.id.indicator);

        topBar = (FrameLayout) findViewById(R.id.container_top);
        backButton = (ImageView) findViewById(R.id.btn_back);

        // 顶栏点击事件不传递到ViewPager中
        topBar.setOnClickListener(null);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The indicator starts at page 1; when the pager moves to another page below,
        // onPageSelected replaces this text.
        String indicatorText = String.format(Locale.CHINA, pageIndicatorFormat, 1, pager.getAdapter().getCount());
        pageIndicator.setText(indicatorText);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based, hence the +1.
                String indicatorText = String.format(Locale.CHINA, pageIndicatorFormat, position + 1, pager.getAdapter().getCount());
                pageIndicator.setText(indicatorText);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // After recreation the saved page wins over the index from the intent.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("STATE_POSITION");
        }

        // Selecting a page other than the first fires onPageSelected, which brings the indicator
        // up to date.
        pager.setCurrentItem(currentPosition);
        StatisticsUtils.trackPage("图片预览页");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads back.
        outState.putInt("STATE_POSITION", pager.getCurrentItem());
    }

    /**
     * FragmentStatePagerAdapter destroys fragments for pages out of range and keeps only their
     * saved state, so memory stays bounded for long URL lists.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public String[] imageUrls;

        public ImagePagerAdapter(FragmentManager fm, String[] imageUrls) {
            super(fm);
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            // A null array gives an empty pager.
            return imageUrls == null ? 0 : imageUrls.length;
        }

        /**
         * Each page is a new preview fragment that closes on tap and shows save and share controls
         * only when the activity's flags allow them.
         */
        @Override
        public Fragment getItem(int position) {
            String url = imageUrls[position];
            ImagePreviewFragment.ImagePreviewArgs.ImagePreviewArgsBuilder builder = new ImagePreviewFragment.ImagePreviewArgs.ImagePreviewArgsBuilder()
                    .url(url)
                    .clickToClose(true)
                    .showSave(showSaveButton)
                    .showShare(showShareButton);
            return ImagePreviewFragment.newInstance(builder.build());
        }
    }
}
