/*
 * Touch listener that lets a multi-line EditText scroll its own text inside a scrolling parent:
 * while the text can scroll it asks the parent to stop intercepting touches and releases that
 * request on finger up, and returning false leaves the event to the EditText.
 */
package com.drabetro.qjwb.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class EditTextScrollTouchListener implements View.OnTouchListener {

    private EditText editText;

    public EditTextScrollTouchListener(EditText editText) {
        this.editText = editText;
    }

    private boolean canScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        // Range is layout height minus visible content height: a 500 px layout in a 300 px view
        // with 20 px top and bottom padding gives 500 - 260 = 240, so scrollY 0 passes because 0 <
        // 239; text that fits gives zero or less and returns false.
        int scrollRange = editText.getLayout().getHeight() -
                (editText.getHeight() - editText.getCompoundPaddingTop() -
                        editText.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        }
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == editText.getId()) {
            if (canScroll(editText)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }
}
