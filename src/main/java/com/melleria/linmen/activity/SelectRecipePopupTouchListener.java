/*
 * Touch feedback for a SelectRecipeActivity button: pressing dims it to half alpha, and releasing
 * restores full alpha and dismisses popupWindow.
 */
package com.melleria.linmen.activity;

import android.view.MotionEvent;
import android.view.View;

final class SelectRecipePopupTouchListener implements
        View.OnTouchListener
{
    final SelectRecipeActivity activity;

    SelectRecipePopupTouchListener(SelectRecipeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            // 改变透明度
            v.setAlpha(0.5F);
            break;

        case MotionEvent.ACTION_UP:
            // 恢复按钮透明度
            v.setAlpha(1.0F);
            activity.popupWindow.dismiss();
            break;
        default:
            break;
        }
        // False leaves the event unconsumed, so the view's default touch handling still receives
        // it.
        return false;
    }
}
