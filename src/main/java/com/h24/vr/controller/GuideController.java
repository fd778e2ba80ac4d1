/*
 * Overlay with a buffering spinner layout and a one-time guide image, both loaded with Glide when
 * the view is built. The views' visibility is the only state kept: isBuffering and isGuideVisible
 * read it back. The guide hides on the first touch or 3 seconds after showGuide, and the public
 * guideShown flag lets BaseController show it only once.
 */
package com.h24.vr.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;

public class GuideController extends RelativeLayout {
    private LinearLayout progressLayout;
    private LinearLayout guideLayout;

    private ImageView bufferingIcon;
    private ImageView guideImage;

    /**
     * Set by showGuide and never reset here.
     */
    public boolean guideShown;

    Handler handler = new Handler();

    public GuideController(Activity context) {
        super(context);

        initViews(context);
        setupTouchListener();
    }

    private void setupTouchListener() {
        guideLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                guideLayout.setVisibility(GONE);
                // Returning false leaves the touch unconsumed, so it still reaches normal touch
                // handling after the guide hides.
                return false;
            }
        });
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.vr_layout_hint_controller, this, true);

        progressLayout = view.findViewById(R.id.player_buffer_progress);
        guideLayout = view.findViewById(R.id.ll_vr_guide);

        bufferingIcon = view.findViewById(R.id.iv_buffering);
        guideImage = view.findViewById(R.id.iv_guide);

        Glide.with(bufferingIcon)
                .asDrawable()
                .load(R.mipmap.module_player_vertical_footer_loadmore_loading)
                .into(bufferingIcon);


        Glide.with(guideImage)
                .asBitmap()
                .load(R.mipmap.vr_detail_guide)
                .into(guideImage);

    }

    public void hideGuide() {
        guideLayout.setVisibility(GONE);
    }

    public boolean isBuffering() {
        return progressLayout.getVisibility() == VISIBLE;
    }

    public boolean isGuideVisible() {
        return guideLayout.getVisibility() == VISIBLE;
    }

    public void setBuffering(boolean buffering) {
        progressLayout.setVisibility(buffering ? VISIBLE : GONE);
    }

    public void showGuide() {
        guideShown = true;

        guideLayout.setVisibility(VISIBLE);

        // Hides the guide after 3000 ms even if a touch already hid it.
        handler.postDelayed(new Runnable() {
            public void run() {
                guideLayout.setVisibility(GONE);
            }
        }, 3000);
    }
}
