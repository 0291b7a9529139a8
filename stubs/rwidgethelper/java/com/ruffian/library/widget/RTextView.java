// Stand-in for RWidgetHelper's RTextView: a AppCompatTextView whose helper sets its background colour.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RTextView extends AppCompatTextView {
    private final RBaseHelper<RTextView> helper = new RBaseHelper<>(this);

    public RTextView(Context context) {
        this(context, null);
    }

    /**
     * Unlike RWidgetHelper, this stub reads none of its XML attributes.
     */
    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper<RTextView> getHelper() {
        return helper;
    }
}
