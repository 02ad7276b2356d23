// Replacement for Android-PickerView (com.contrarywind:Android-PickerView), which is not
// available to this build. Holds only what the project calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * The settings a {@link com.bigkoo.pickerview.builder.TimePickerBuilder} collects for the
 * {@link com.bigkoo.pickerview.view.TimePickerView} it builds.
 */
public class PickerOptions {

    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public View.OnClickListener cancelListener;

    /** Which of year, month, day, hour, minute, second are shown. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /** The date the picker opens on; now when not set. */
    public Calendar date;

    public boolean isDialog;
    public boolean cancelable = true;
    public int gravity = Gravity.CENTER;

    public String textContentTitle = "";
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";

    public int textColorTitle = 0xFF000000;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorCenter = 0xFF2A2A2A;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = 0xFFFFFFFF;
    /** Rows a wheel shows; stored only, the number pickers used here show three. */
    public int itemsVisibleCount = 7;
}
