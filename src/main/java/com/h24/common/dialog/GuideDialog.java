/*
 * Builds a two-step guide overlay from an Activity that must be a FragmentActivity. The first
 * step's position depends on an IntQuad read from the NewsViewModel's article LiveData: if a value
 * already exists it is used at once, otherwise the dialog observes until one arrives, hiding the
 * posting group meanwhile. Tapping step one switches to step two, and tapping step two forwards to
 * the GuideCallback. The root view is returned for the caller to host; with a null activity it
 * stays null.
 */
package com.h24.common.dialog;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.drabetro.qjwb.R;
import com.h24.common.bean.IntQuad;

import app.news.NewsViewModel;

/**
 * 新手引导
 */
public class GuideDialog implements View.OnClickListener, Observer<IntQuad> {
    private View rootView;
    private View stepOneView;
    private ImageView stepImage;
    private View stepTwoView;
    private View postingImage;
    private Group postingGroup;
    private NewsViewModel  guideViewModel;
    private GuideCallback listener;

    public GuideDialog(Activity activity) {
        if (activity == null) {
            return;
        }
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_new_guide_layout, null);
        initViews();
        // Must follow initViews, because binding may touch postingGroup right away.
        bindViewModel((FragmentActivity) activity);
        showStepOne();
    }


    private void applyPostingMargin(IntQuad quad) {
        // The observer is removed on the first value, so only one IntQuad is ever applied.
        guideViewModel.getArticleLiveData().removeObserver(this);
        // Any zero component is treated as no position and hides the posting group.
        if (quad.first == 0 || quad.second == 0 || quad.third == 0 || quad.fourth == 0) {
            postingGroup.setVisibility(View.GONE);
            return;
        }
        postingGroup.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) postingImage.getLayoutParams();
        // Only the top margin comes from the quad; for example (10, 240, 300, 80) sets the top
        // margin to 240 and the bottom to 0, keeping left and right.
        layoutParams.setMargins(layoutParams.leftMargin, quad.second, layoutParams.rightMargin, 0);
    }

    private void bindViewModel(FragmentActivity fragmentActivity) {
        guideViewModel = ViewModelProviders.of(fragmentActivity).get(NewsViewModel.class);
        if (guideViewModel.getArticleLiveData().getValue() != null) {
            applyPostingMargin(guideViewModel.getArticleLiveData().getValue());
        } else {
            guideViewModel.getArticleLiveData().observe(fragmentActivity, this);
            postingGroup.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.requestFocusFromTouch();
        // Returning true for KEYCODE_BACK consumes back key events on this view; focus is
        // requested first so the view receives them.
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                return i == KeyEvent.KEYCODE_BACK;
            }
        });
        stepOneView = rootView.findViewById(R.id.step_1);
        stepTwoView = rootView.findViewById(R.id.step_2);
        stepOneView.setOnClickListener(this);
        stepTwoView.setOnClickListener(this);
        stepImage = rootView.findViewById(R.id.iv_step);
        postingImage = rootView.findViewById(R.id.iv_posting);
        this.postingGroup = rootView.findViewById(R.id.group_posting);
    }

    private void showStepOne() {
        stepOneView.setVisibility(View.VISIBLE);
        stepTwoView.setVisibility(View.GONE);
    }

    private void showStepTwo() {
        if (guideViewModel != null) {
            // Stops listening once step two shows, so a late value cannot change the now-hidden
            // step one.
            guideViewModel.getArticleLiveData().removeObserver(this);
        }
        stepOneView.setVisibility(View.GONE);
        stepTwoView.setVisibility(View.VISIBLE);
        // Level 2 on the step image's drawable selects its second-step state.
        stepImage.getDrawable().setLevel(2);
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onChanged(@Nullable IntQuad data) {
        if (data != null) {
            applyPostingMargin(data);
        }
    }

    public void setListener(GuideCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.step_1:
                showStepTwo();
                break;
            case R.id.step_2:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            default:
                break;
        }
    }
}
