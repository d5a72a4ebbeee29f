/*
 * Caches the category name and selection marker of one recipe type row for RecipeTypeAdapter to
 * reuse.
 */
package com.melleria.linmen.adapter;

import android.view.View;
import android.widget.TextView;

final class RecipeTypeViewHolder
{
    final RecipeTypeAdapter adapter;
    /** 菜谱类型名字 */
    TextView name;
    /** 被选中时显示的标记 */
    View selectView;
    
    RecipeTypeViewHolder(RecipeTypeAdapter recipeTypeAdapter)
    {
        adapter = recipeTypeAdapter;
    }
}
