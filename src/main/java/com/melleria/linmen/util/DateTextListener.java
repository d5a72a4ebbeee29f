/*
 * Forwards every wheel change on the picker to DatePickerHelper.updateDateText, which writes a
 * date-only string.
 */
package com.melleria.linmen.util;

final class DateTextListener implements com.byl.datepicker.wheelview.OnWheelChangedListener {

    final DatePickerHelper picker;

    DateTextListener(DatePickerHelper pick) {
        this.picker = pick;
    }

    @Override
    public final void onChanged() {
        picker.updateDateText();
    }
}
