/*
 * Shared movement method that makes clickable spans respond to taps: each down or up touch is
 * mapped to a character offset, the first ClickableSpan at that offset is clicked on release, and
 * every touch event is reported as handled.
 */
package com.h24.melrotix.post.widget;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickMovementMethod extends BaseMovementMethod {

    private static ClickMovementMethod instance;

    /**
     * The second null check inside the lock stops two racing threads from both creating an
     * instance.
     */
    public static ClickMovementMethod getInstance() {
        if (instance == null) {
            synchronized (ClickMovementMethod.class) {
                if (instance == null) {
                    instance = new ClickMovementMethod();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Event coordinates are relative to the view, so padding is subtracted and scroll
            // added to get layout coordinates; without this, taps on padded or scrolled text would
            // hit the wrong character.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);

            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(widget);
                }
            }
            return true;
        }
        return true;
    }
}
