// Stand-in for XPopup 2.x's LoadingPopupView: a centre popup from a given layout, showing the title in the
// layout's first TextView and, by style, its LoadingView (Spinner) or its ProgressBar.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.widget.LoadingView;

public class LoadingPopupView extends CenterPopupView {
    public enum Style {
        Spinner,
        ProgressBar
    }

    private final int bindLayoutId;
    private CharSequence title;
    private Style style = Style.Spinner;

    public LoadingPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public LoadingPopupView setStyle(Style style) {
        this.style = style;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        apply(getPopupImplView(), true);
    }

    /** Sets the first TextView to the title and shows only the views of the chosen style. */
    private boolean apply(View view, boolean titleFree) {
        if (view instanceof LoadingView) {
            view.setVisibility(style == Style.Spinner ? View.VISIBLE : View.GONE);
        } else if (view instanceof ProgressBar) {
            view.setVisibility(style == Style.ProgressBar ? View.VISIBLE : View.GONE);
        } else if (view instanceof TextView && titleFree) {
            ((TextView) view).setText(title);
            view.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            return false;
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                titleFree = apply(group.getChildAt(i), titleFree);
            }
        }
        return titleFree;
    }
}
