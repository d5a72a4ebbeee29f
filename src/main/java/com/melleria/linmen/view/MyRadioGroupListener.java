/*
 * Callback that MyRadioGroup calls after it has recorded the newly checked id.
 */
package com.melleria.linmen.view;

/**
 * Told by MyRadioGroup when another of its radio buttons is checked.
 */
public interface MyRadioGroupListener {

	void onCheckedChanged(MyRadioGroup group, int checkedId);
}
