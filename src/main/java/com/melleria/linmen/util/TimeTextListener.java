/*
 * Forwards every wheel change to DatePickerHelper.updateSelectedTime, refreshing the day range and
 * the date-time text.
 */
package com.melleria.linmen.util;

final class TimeTextListener implements com.byl.datepicker.wheelview.OnWheelChangedListener {

    final DatePickerHelper picker;

    TimeTextListener(DatePickerHelper pick) {
        this.picker = pick;
    }

    @Override
    public final void onChanged() {
        picker.updateSelectedTime();
    }
}
