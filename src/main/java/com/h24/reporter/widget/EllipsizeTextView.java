/*
 * Forces a trailing "..." when a text view's content runs past maxLines. While the workaround flag
 * is on, each draw cuts the text at the end of the last allowed line and replaces the last three
 * kept characters with the ellipsis. The result is set as the view's own text, so getText
 * afterwards returns the shortened copy.
 */
package com.h24.reporter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class EllipsizeTextView extends AppCompatTextView {

  /**
   * Defaults to on; when it is off, onDraw draws the text unchanged.
   */
  private volatile boolean enableEllipsizeWorkaround = true;

  public EllipsizeTextView(Context context) {
    super(context);
  }

  public EllipsizeTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public EllipsizeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }


  private static final String ELLIPSIS = "...";
  private static final int ELLIPSIS_MIN_LENGTH = ELLIPSIS.length();

  /**
   * Created on first use and then cleared and reused on later draws instead of being reallocated.
   */
  private SpannableStringBuilder ellipsisBuilder;

  @Override
  protected void onDraw(Canvas canvas) {
    if (enableEllipsizeWorkaround) {
      // Acts only when a positive line limit is set and the layout has reached it.
      if (getLayout().getLineCount() >= getMaxLines() && getMaxLines() > 0) {
        final CharSequence text = getText();
        final int lastVisibleCharIndex = getLayout().getLineVisibleEnd(getMaxLines() - 1);

        // Needs at least three visible characters and text beyond them. For example, with maxLines
        // 2, a second line ending at index 40 and 100 characters of text, it keeps 37 characters
        // plus "..." for 40 in total.
        if (lastVisibleCharIndex >= ELLIPSIS_MIN_LENGTH && text.length() > lastVisibleCharIndex) {
          if (ellipsisBuilder == null) {
            ellipsisBuilder = new SpannableStringBuilder();
          } else {
            ellipsisBuilder.clear();
          }

          ellipsisBuilder.append(
            text.subSequence(0, lastVisibleCharIndex - ELLIPSIS_MIN_LENGTH));
          ellipsisBuilder.append(ELLIPSIS);

          setText(ellipsisBuilder);
        }
      }
      super.onDraw(canvas);
      return;
    }

    super.onDraw(canvas);
  }

  /**
   * Should ellipsize text when bounds exceeded.
   *
   * @param enableEllipsizeWorkaround true - check bounds and force to insert three dots when EllipsizeTextView will be
   *                                  doing it.
   */
  public void setEnableEllipsizeWorkaround(boolean enableEllipsizeWorkaround) {
    this.enableEllipsizeWorkaround = enableEllipsizeWorkaround;
  }
}
