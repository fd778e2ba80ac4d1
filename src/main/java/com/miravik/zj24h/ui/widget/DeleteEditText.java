/*
 * An EditText that shows a clear icon in the right compound-drawable slot while it holds text, and
 * empties itself when a touch is released over the right 80 pixels of its visible area. A
 * TextWatcher added at construction passes each change to an optional OnTextChangeListener and
 * then updates the icon.
 */
package com.miravik.zj24h.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.miravik.zj24h.R;

public class DeleteEditText extends AppCompatEditText {

    private Drawable clearIcon;
    private Context context;

    public DeleteEditText(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public DeleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        clearIcon = context.getResources().getDrawable(R.mipmap.ic_inputbox_clear);

        // setCompoundDrawables draws with the drawable's own bounds, so the size is set here from
        // the dimension resource.
        clearIcon.setBounds(0, 0, (int) context.getResources().getDimension(R.dimen.delete_edittext_size), (int) context.getResources().getDimension(R.dimen.delete_edittext_size));
        addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(textChangeListener!=null){
                    textChangeListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change; the icon shows only while there is at least one
                // character.
                setIcon(length() > 0);
            }
        });
        // Text set by the superclass constructor arrives before the watcher exists, so the icon
        // stays hidden until the next change.
        setIcon(false);
    }

    /**
     * 设置删除图片
     */
    private void setIcon(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // Only the right drawable is replaced; left, top and bottom stay as they are.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearIcon != null && event.getAction() == MotionEvent.ACTION_UP) {
            int eventX = (int) event.getRawX();
            int eventY = (int) event.getRawY();
            Rect rect = new Rect();
            getGlobalVisibleRect(rect);
            // The clear area is a fixed 80-pixel strip at the right edge, not scaled to density or
            // taken from the icon's size; it is checked even while the icon is hidden.
            rect.left = rect.right - 80;
            if (rect.contains(eventX, eventY)) //判断是否点击在了清空按钮上
                setText("");
        }
        // The event still goes to the superclass, so cursor placement and focus work as usual
        // after clearing.
        return super.onTouchEvent(event);
    }

    private OnTextChangeListener textChangeListener;

    public void setOnTextChangeListener(OnTextChangeListener c) {
        this.textChangeListener = c;
    }

    /**
     * Receives the same arguments TextWatcher.onTextChanged gets, for every change including
     * clears.
     */
    public interface OnTextChangeListener {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

}
