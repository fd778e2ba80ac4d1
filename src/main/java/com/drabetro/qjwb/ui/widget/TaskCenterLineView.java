/*
 * A FrameLayout row that inflates its own view binding and shows a task title, an explanation text
 * and a finish icon. The title comes from a styleable attribute at construction, and the setters
 * update the bound views later. A click on the finish icon is forwarded through onClick to an
 * optional OnTaskClickListener.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.TaskCenterLineViewBinding;

public class TaskCenterLineView extends FrameLayout {

    private String taskTitle;

    private String taskExplain;

    private OnTaskClickListener btnClickListener;
    private TaskCenterLineViewBinding binding;
    public TaskCenterLineView(Context context) {
        this(context, null);
    }

    public TaskCenterLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskCenterLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 1 is read as the title and index 0 as the explanation. These must be read before
        // setupViews, which applies taskTitle.
        TypedArray typeArray = getContext().obtainStyledAttributes(attrs, R.styleable.TaskCenterLineView);
        taskTitle = typeArray.getString(1);
        taskExplain = typeArray.getString(0);
        typeArray.recycle();
        setupViews();
    }

    private void setupViews() {
        // Passing true attaches the inflated layout as this view's child, so the binding fields
        // exist once the constructor returns.
        binding = TaskCenterLineViewBinding.inflate(LayoutInflater.from(getContext()),this,true);

        binding.finishIcon.setOnClickListener((view)->onClick(view));
        setTaskTitle(taskTitle);
    }

    public void onClick(View v) {
        // With no listener set, clicks on the finish icon are ignored.
        if (btnClickListener != null) {
            btnClickListener.onClick(v);
        }
    }

    public void setBtnClickListener(OnTaskClickListener click_listener_){
        btnClickListener = click_listener_;
    }

    public void setFinshBtnSelected(boolean select){
        binding.finishIcon.setSelected(select);
    }
    public void setFinshBtnVisibility(boolean visible){
        // GONE removes the icon from layout as well as hiding it.
        binding.finishIcon.setVisibility(visible?VISIBLE:GONE);
    }

    public void setTaskExplain(String explain){
        binding.explainView.setText(explain);
    }



    public void setTaskExplain(SpannableString spannableString) {
        binding.explainView.setText(spannableString);
    }

    public void setTaskTitle(String title){
        binding.titleView.setText(title);
    }

    public interface OnTaskClickListener{
        void onClick(View view);
    }
}
