// Stand-in for XPopup 2.x's FullScreenDialog, the window a popup is shown in. This stand-in's popups are views in
// the activity's window and have no window of their own: getWindow() is null (so the popup's soft-input settings
// are skipped; the stand-in never opens the keyboard itself), and dismiss() dismisses the popup.
package com.lxj.xpopup.core;

import android.view.Window;

public class FullScreenDialog {
    private final BasePopupView popupView;

    FullScreenDialog(BasePopupView popupView) {
        this.popupView = popupView;
    }

    public Window getWindow() {
        return null;
    }

    public void dismiss() {
        popupView.dismiss();
    }
}
