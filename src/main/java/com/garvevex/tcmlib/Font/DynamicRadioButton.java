/*
 * RadioButton sized by DynamicTextView.textSize in scaled pixels, so at one level it matches the
 * text views and buttons. Scaled pixels also follow the user's font scale setting.
 */
package com.garvevex.tcmlib.Font;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RadioButton;

/** RadioButton with DynamicTextView's text size levels. */
public class DynamicRadioButton extends RadioButton {
    public DynamicRadioButton(Context context) {
        super(context);
    }

    public DynamicRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomTextSize(int level) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, DynamicTextView.textSize(level));
    }
}
