// Stand-in for RWidgetHelper's RConstraintLayout: a ConstraintLayout whose helper sets its background colour.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RConstraintLayout extends ConstraintLayout {
    private final RBaseHelper<RConstraintLayout> helper = new RBaseHelper<>(this);

    public RConstraintLayout(Context context) {
        this(context, null);
    }

    /**
     * Unlike RWidgetHelper, this stub reads none of its XML attributes.
     */
    public RConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper<RConstraintLayout> getHelper() {
        return helper;
    }
}
