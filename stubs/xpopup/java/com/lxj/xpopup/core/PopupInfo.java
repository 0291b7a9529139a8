// Stand-in for XPopup 2.x's PopupInfo: the builder options a popup is shown with.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDestroyOnDismiss = false;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    public boolean autoFocusEditText = true;
    public View atView;
    public int popupWidth;
    public XPopupCallback xPopupCallback;
}
