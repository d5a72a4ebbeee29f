/*
 * Caches the six views of one recipe row, found once when RecipeListAdapter inflates it and read
 * back from the view tag on reuse.
 */
package com.melleria.linmen.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

final class RecipeViewHolder
{
    final RecipeListAdapter adapter;
    /** 菜谱图片 */
    ImageView logo;
    /** 菜谱名 */
    TextView name;
    /** 星级评分 */
    RatingBar praise;
    /** 已卖出份数 */
    TextView salesCount;
    /** 原料费 */
    TextView foodPrice;
    /** 服务费 */
    TextView servicePrice;
    
    RecipeViewHolder(RecipeListAdapter recipeListAdapter)
    {
        adapter = recipeListAdapter;
    }
}
