/*
 * Press feedback only: it dims the touched view to half alpha on press and restores full alpha on
 * release, without consuming the event.
 */
package com.melleria.linmen.activity;

import android.view.MotionEvent;
import android.view.View;

final class SelectRecipeTouchListener implements
        View.OnTouchListener
{
    final SelectRecipeActivity activity;

    SelectRecipeTouchListener(SelectRecipeActivity activity)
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
            break;
        default:
            break;
        }
        // Returning false lets click listeners on the same view still fire.
        return false;
    }
}
