// Stand-in for RWidgetHelper's RImageView: a AppCompatImageView whose helper sets its background colour.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RImageView extends AppCompatImageView {
    private final RBaseHelper<RImageView> helper = new RBaseHelper<>(this);

    public RImageView(Context context) {
        this(context, null);
    }

    /**
     * Unlike RWidgetHelper, this stub reads none of its XML attributes.
     */
    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper<RImageView> getHelper() {
        return helper;
    }
}
