// Stand-in for the wheel date picker's OnWheelChangedListener: onChanged() is called when the wheel's
// current item changes.
package com.byl.datepicker.wheelview;

public interface OnWheelChangedListener {

	void onChanged();
}
