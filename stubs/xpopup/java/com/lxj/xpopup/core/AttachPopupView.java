// Stand-in for XPopup 2.x's AttachPopupView: the content sits just below the builder's atView, left edges
// aligned, as wide as the builder's popupWidth (else its own width).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    FrameLayout.LayoutParams contentLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                popupInfo.popupWidth > 0 ? popupInfo.popupWidth : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        if (popupInfo.atView != null) {
            int[] location = new int[2];
            popupInfo.atView.getLocationInWindow(location);
            params.leftMargin = location[0];
            params.topMargin = location[1] + popupInfo.atView.getHeight();
        }
        return params;
    }
}
