// Stand-in for RWidgetHelper's REditText: a AppCompatEditText whose helper sets its background colour.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ruffian.library.widget.helper.RBaseHelper;

public class REditText extends AppCompatEditText {
    private final RBaseHelper<REditText> helper = new RBaseHelper<>(this);

    public REditText(Context context) {
        this(context, null);
    }

    /**
     * Unlike RWidgetHelper, this stub reads none of its XML attributes.
     */
    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper<REditText> getHelper() {
        return helper;
    }
}
