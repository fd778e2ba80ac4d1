/*
 * Four EditText boxes from an inflated layout work as one short code entry. One TextWatcher,
 * shared by all four, moves focus forward when the changed box holds one character and back when a
 * change inserts nothing. After every change it reports the joined text to the listener. setText
 * spreads a string over the boxes, and each box update fires that same watcher.
 */
package com.miravik.zj24h.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.miravik.zj24h.R;

public class BoxInputView extends FrameLayout implements TextWatcher {
    private ValidateListener validateListener;
    EditText box1;
    EditText box2;
    EditText box3;
    EditText box4;
    private View layoutView;
    private Context context;

    public BoxInputView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public BoxInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public interface ValidateListener {
        void onInputComplete(String inputString);
    }

    public void setValidateListener(ValidateListener validateListener) {
        this.validateListener = validateListener;
    }

    public BoxInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // With a null parent, the layout root's own layout_* attributes are ignored, and addView
        // gives it default FrameLayout params.
        layoutView = LayoutInflater.from(context).inflate(R.layout.layout_box_input, null);
        addView(layoutView);
        box1 = (EditText) layoutView.findViewById(R.id.input_box_1);
        box2 = (EditText) layoutView.findViewById(R.id.input_box_2);
        box3 = (EditText) layoutView.findViewById(R.id.input_box_3);
        box4 = (EditText) layoutView.findViewById(R.id.input_box_4);
        // The watcher's callbacks don't say which box changed, so onTextChanged uses the focused
        // box to decide where focus goes.
        box1.addTextChangedListener(this);
        box2.addTextChangedListener(this);
        box3.addTextChangedListener(this);
        box4.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the changed box's whole text; for example, typing '7' into a focused empty box1
        // gives length 1 and focus moves to box2, while box4 has nowhere to go.
        if (s.length() == 1) { // 下一个
            if (box1.isFocused()) {
                box2.requestFocus();
                box2.setFocusableInTouchMode(true);
            } else if (box2.isFocused()) {
                box3.requestFocus();
                box3.setFocusableInTouchMode(true);
            } else if (box3.isFocused()) {
                box4.requestFocus();
                box4.setFocusableInTouchMode(true);
            }
        }

        // count is the number of characters inserted, so 0 means something was deleted and focus
        // steps back one box.
        if (count == 0) { // 删除，上一个
            if (box4.isFocused()) {
                box3.requestFocus();
                box3.setFocusableInTouchMode(true);
            } else if (box3.isFocused()) {
                box2.requestFocus();
                box2.setFocusableInTouchMode(true);
            } else if (box2.isFocused()) {
                box1.requestFocus();
                box1.setFocusableInTouchMode(true);
            }
        }

        // Fires on every change, not only when four characters are present, so the listener must
        // check the length itself; after typing only into box1 it receives one character.
        if (validateListener != null) {
            validateListener.onInputComplete(getText());
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public String getText() {
        // Empty boxes add nothing, so the result can be shorter than four characters.
        return box1.getText().toString().trim() + box2.getText().toString().trim() + box3.getText().toString().trim() + box4.getText().toString().trim();
    }

    /**
     * Only the first four characters are used, and boxes past the string's end keep their old
     * text; "12" fills box1 and box2 only. A null argument throws at toCharArray.
     */
    public void setText(String inputString) {
        char[] chars = inputString.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // chars[0] 是'1'对应的assii码则  secret 是字符串"1"
            String secret = String.valueOf(chars[i]);
            if (i == 0) {
                box1.setText(secret);
            }
            if (i == 1) {
                box2.setText(secret);
            }
            if (i == 2) {
                box3.setText(secret);
            }
            if (i == 3) {
                box4.setText(secret);
            }
        }
        // The watcher has already reported after each box update; this is one final report with
        // the complete result.
        if (validateListener != null) {
            validateListener.onInputComplete(getText());
        }
    }

}
