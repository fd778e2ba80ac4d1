/*
 * Edit text that shows a clear icon at the right edge whenever it holds text and empties itself
 * when a touch is released over the right-hand strip. A text watcher set up in init toggles the
 * icon and forwards each change to the optional OnTextChangeListener.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.SimpleTextWatcher;

public class DeleteEditText extends AppCompatEditText {
    private Context context;
    private Drawable clearIcon;
    private OnTextChangeListener textChangeListener;

    public DeleteEditText(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DeleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        clearIcon = context.getResources().getDrawable(R.mipmap.ic_inputbox_clear);
        // Bounds are set explicitly because setCompoundDrawables draws a drawable at the bounds it
        // already has.
        clearIcon.setBounds(0, 0, (int)context.getResources().getDimension(R.dimen.delete_edittext_size),
                (int)context.getResources().getDimension(R.dimen.delete_edittext_size));
        addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setIcon(charSequence.length() > 0);
                if (textChangeListener != null) {
                    textChangeListener.onTextChanged(charSequence, i, i1, i2);
                }
            }
        });
        // Starts without the icon; the watcher adds it once text is entered.
        setIcon(false);
    }

    private void setIcon(boolean isShow) {
        Drawable right = isShow ? clearIcon:null;
        // The other three compound drawables are read back and passed again so only the right one
        // changes.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                right, getCompoundDrawables()[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearIcon != null && event.getAction() == MotionEvent.ACTION_UP) {
            //通过getGlobalVisibleRect获取控件在屏幕上的可见区域
            Rect rect = new Rect();
            // getGlobalVisibleRect and getRawX/getRawY are both in screen coordinates, so the test
            // holds wherever the field sits on screen.
            getGlobalVisibleRect(rect);
            //取右侧80像素作为点击清除的判定区域
            rect.left = rect.right - 80;
            //是否包含在里面，包含证明点击在里面
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            if (rect.contains(x, y)) {
                // setText("") fires the watcher too, which hides the icon and notifies the
                // listener.
                setText("");
            }
        }
        // The release is still passed on, so it is also handled as an ordinary touch on the field.
        return super.onTouchEvent(event);
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.textChangeListener = onTextChangeListener;
    }

    public interface OnTextChangeListener {
        void onTextChanged(CharSequence charSequence, int i, int i1, int i2);
    }
}
