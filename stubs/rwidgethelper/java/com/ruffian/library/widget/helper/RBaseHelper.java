// Stand-in for RWidgetHelper's RBaseHelper: sets a view's normal background colour on a GradientDrawable
// background (keeping the shape, corners and border of a GradientDrawable the view already has).
package com.ruffian.library.widget.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RBaseHelper<T extends View> {
    private final T view;
    private int backgroundColorNormal;

    public RBaseHelper(T view) {
        this.view = view;
    }

    public int getBackgroundColorNormal() {
        return backgroundColorNormal;
    }

    public void setBackgroundColorNormal(int color) {
        backgroundColorNormal = color;
        Drawable background = view.getBackground();
        GradientDrawable drawable = background instanceof GradientDrawable
                ? (GradientDrawable) background.mutate() : new GradientDrawable();
        drawable.setColor(color);
        view.setBackground(drawable);
    }
}
