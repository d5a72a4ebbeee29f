/*
 * Runs when a PopupWindow is dismissed and sets SelectRecipeActivity's window alpha to 1F, which
 * is fully opaque.
 */
package com.melleria.linmen.activity;

import com.melleria.linmen.util.CommonUtils;

final class SelectRecipeDismissListener implements
        android.widget.PopupWindow.OnDismissListener
{
    final SelectRecipeActivity activity;

    SelectRecipeDismissListener(SelectRecipeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onDismiss()
    {
        CommonUtils.setWindowAlpha(activity, 1F);
    }
}
