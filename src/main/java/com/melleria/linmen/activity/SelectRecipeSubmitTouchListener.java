/*
 * Touch handler for a submit view in SelectRecipeActivity. Pressing dims the view and releasing
 * restores it. On release, if count is above zero, it opens OrderSubmitActivity with the business
 * id, shop name and cart ids; otherwise it toasts a prompt instead.
 */
package com.melleria.linmen.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.melleria.linmen.util.ToastUtil;

final class SelectRecipeSubmitTouchListener implements
        View.OnTouchListener
{
    final SelectRecipeActivity activity;

    SelectRecipeSubmitTouchListener(SelectRecipeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            v.setAlpha(0.5F);
            break;

        case MotionEvent.ACTION_UP:
            v.setAlpha(1.0F);
            if (activity.count > 0)
            {
                final Intent intent = new Intent(activity,
                    OrderSubmitActivity.class);
                intent.putExtra("data", activity.businessId);
                intent.putExtra("mBusinessName", activity.shopName);
                // cartIds is sent as its toString text in a single string extra.
                intent.putExtra("recipe", activity.cartIds.toString());
                activity.startActivity(intent);
            }
            else
            {
                ToastUtil.showToast("请先添加菜肴再下单");
            }
            break;

        default:
            break;
        }
        // Returning false lets the event continue to the view's own handlers.
        return false;
    }
}
