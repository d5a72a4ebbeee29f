// Stand-in for the wheel date picker's OnWheelChangedListener under its short name: a() is called
// when the wheel's current item changes.
package com.byl.datepicker.wheelview;

public interface b {

	void a();
}
