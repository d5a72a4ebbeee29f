/*
 * Shows recipes in a list, each row inflated from item_recipe_list and reused through a
 * RecipeViewHolder kept in the view's tag. addRecipes appends to the same list the caller passed
 * in and refreshes the rows. Each row shows the first entry of the recipe's image list, or its
 * single image when that list is null or empty, with the name, star rating, sold count and the
 * ingredient and service fees.
 */
package com.melleria.linmen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melleria.linmen.model.RecipeBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ImageLoaderUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

public final class RecipeListAdapter extends BaseAdapter
{
    
    /** 菜谱列表 */
    private List<RecipeBean> recipes;
    
    /** 上下文 */
    private Context context;
    
    private boolean compact;
    
    public RecipeListAdapter(Context context, List<RecipeBean> recipes, boolean compact)
    {
        this.recipes = recipes;
        this.context = context;
        this.compact = compact;
    }
    
    private RecipeBean getRecipe(int position)
    {
        return recipes.get(position);
    }
    
    public void addRecipes(List<RecipeBean> list)
    {
        // The list given to the constructor is changed in place, so the caller's own list grows as
        // well.
        this.recipes.addAll(list);
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount()
    {
        // Requires the constructor's list to be non-null.
        return recipes.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return getRecipe(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        // Ids are positions, so they shift when recipes are added before a row.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        RecipeViewHolder recipeViewHolder;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recipe_list, null);
            // With a null parent the inflated row has no layout parameters, so they are set here
            // to fill the list's width and wrap its content's height.
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            recipeViewHolder = new RecipeViewHolder(this);
            recipeViewHolder.logo = ((ImageView)convertView.findViewById(R.id.recipe_logo));
            recipeViewHolder.name = ((TextView)convertView.findViewById(R.id.recipe_name));
            recipeViewHolder.praise = ((RatingBar)convertView.findViewById(R.id.recipe_praise));
            recipeViewHolder.salesCount = ((TextView)convertView.findViewById(R.id.recipe_has_sell_count));
            recipeViewHolder.foodPrice = ((TextView)convertView.findViewById(R.id.recipe_food_price));
            recipeViewHolder.servicePrice = ((TextView)convertView.findViewById(R.id.recipe_service_price));
            convertView.setTag(recipeViewHolder);
        }
        else
        {
            recipeViewHolder = (RecipeViewHolder)convertView.getTag();
        }
        
        RecipeBean recipe = getRecipe(position);
        // A null recipe leaves the recycled row showing the previous recipe's contents.
        if (recipe != null)
        {
            List<String> logoLinks = recipe.getImagelist();
            // Example: an image list of two URLs shows the first; a null or empty list falls back
            // to getImage().
            if ((logoLinks != null) && (logoLinks.size() > 0))
            {
                ImageLoaderUtil.displayImage(recipeViewHolder.logo, R.drawable.icon_recipe_default_120_120, logoLinks.get(0));
            }
            else
            {
                ImageLoaderUtil.displayImage(recipeViewHolder.logo, R.drawable.icon_recipe_default_120_120, recipe.getImage());
            }
            
            recipeViewHolder.name.setText(recipe.getRecipetitle());
            // Built as the has_sold text, then the sales number, then the piece text, with no
            // spaces added between them.
            StringBuilder salesCount = new StringBuilder(context.getResources().getString(R.string.has_sold));
            salesCount.append(recipe.getSalesnum());
            salesCount.append(context.getResources().getString(R.string.piece));
            recipeViewHolder.salesCount.setText(salesCount.toString());
            // Star level arrives as a string and is converted by CommonUtils.parseFloatSafe.
            recipeViewHolder.praise.setRating(CommonUtils.parseFloatSafe(recipe.getStarlevel()));
            // Each fee goes to its own label behind its string resource, appended exactly as the
            // bean returns it with no number formatting.
            StringBuilder foodPrice = new StringBuilder(context.getResources().getString(R.string.food_fee));
            foodPrice.append(recipe.getIngredientsfee());
            recipeViewHolder.foodPrice.setText(foodPrice.toString());
            StringBuilder servicePrice = new StringBuilder(context.getResources().getString(R.string.service_fee_));
            servicePrice.append(recipe.getWages());
            recipeViewHolder.servicePrice.setText(servicePrice.toString());
        }
        return convertView;
    }
}
