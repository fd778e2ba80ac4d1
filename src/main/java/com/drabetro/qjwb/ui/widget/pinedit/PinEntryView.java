/*
 * A number-keyboard edit text that hands its whole current text to one optional listener after
 * every change, including deletions and the empty text set by clear(). The watcher added in the
 * constructor is the only path: any change, typed or set in code, reaches afterTextChanged, which
 * passes the string on. Nothing here checks the length, so the listener must compare the string
 * with the expected code length itself.
 */
package com.drabetro.qjwb.ui.widget.pinedit;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The field for a numeric verification code (its length is the layout's android:maxLength). The
 * listener hears the code after every change, so it can act once the code is complete.
 */
public class PinEntryView extends AppCompatEditText {

    public interface OnPinEnteredListener {
        void onPinEntered(String pin);
    }

    private OnPinEnteredListener listener;

    public PinEntryView(Context context) {
        this(context, null);
    }

    public PinEntryView(Context context, AttributeSet attrs) {
        // Uses the platform edit-text style as the default, so a layout without its own style gets
        // the look of a plain EditText.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PinEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super, so it overrides any inputType from the layout attributes and always
        // asks for a number keyboard.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field is read on each change, so a listener set or replaced later takes
                // effect at the next edit. When no listener is set, changes are dropped.
                if (listener != null) listener.onPinEntered(s.toString());
            }
        });
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        this.listener = listener;
    }

    public void clear() {
        // Empty text also fires the watcher, so the listener receives "".
        setText("");
    }
}
