// Replacement for Android-PickerView (com.contrarywind:Android-PickerView), which is not
// available to this build. Holds only what the project calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the date confirmed in a {@link com.bigkoo.pickerview.view.TimePickerView}.
 */
public interface OnTimeSelectListener {

    /**
     * @param date the picked date; fields the picker does not show keep the start date's values
     * @param v    the view the picker was shown for; null, since the project shows it without one
     */
    void onTimeSelect(Date date, View v);
}
