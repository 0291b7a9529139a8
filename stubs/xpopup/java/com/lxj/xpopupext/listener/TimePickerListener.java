// Stand-in for XPopupExt's TimePickerListener: the time picker popup's change, confirm and cancel events.
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

public interface TimePickerListener {
    void onTimeChanged(Date date);

    void onTimeConfirm(Date date, View view);

    void onCancel();
}
