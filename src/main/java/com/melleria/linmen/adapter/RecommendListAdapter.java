/*
 * Shows recommended recipes, each row inflated from item_recommand and reused through a
 * RecommendViewHolder in the view's tag. getView fills the dish image, title and total price, the
 * shop's avatar, name and rating, the sold count, an introduction, up to four tags, and a line
 * giving the ingredient and service fees separately. Fees, score and tags arrive from
 * RecommandListBean as strings and are parsed or split here. addRecommends appends to the caller's
 * list and refreshes the rows.
 */
package com.melleria.linmen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melleria.linmen.model.RecommandListBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ImageLoaderUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

/**
 * 推荐的列表adapter
 */
public final class RecommendListAdapter extends BaseAdapter
{
    
    /** 推荐的列表 */
    private List<RecommandListBean> recommends;
    
    /** 上下文 */
    private Context context;
    
    public RecommendListAdapter(Context context, List<RecommandListBean> recommends)
    {
        this.recommends = recommends;
        this.context = context;
    }
    
    private RecommandListBean getRecommend(int position)
    {
        return recommends.get(position);
    }
    
    /**
     * Splits comma-separated tags across up to four labels. Empty tags hide the whole layout, and
     * a value without a comma fills only tip0. Pieces past the fourth are dropped, so "a,b,c,d,e"
     * shows a to d. Labels the tags do not fill stay hidden, so a recycled row shows none of the
     * previous recipe's.
     */
    private static void fillTags(String tags, TextView tip0, TextView tip1, TextView tip2, TextView tip3, LinearLayout layout)
    {
        String[] strings;
        int len;
        int index;
        // Done before any branch returns, so each path starts from four hidden labels and only
        // shows the ones it fills.
        tip0.setVisibility(View.GONE);
        tip1.setVisibility(View.GONE);
        tip2.setVisibility(View.GONE);
        tip3.setVisibility(View.GONE);
        if (TextUtils.isEmpty(tags))
        {
            layout.setVisibility(View.GONE);
            return;
        }
        else if (tags.indexOf(",") != -1)
        {
            layout.setVisibility(View.VISIBLE);
            strings = tags.split(",");
            // A value made only of commas, such as ",", splits to an empty array, so this returns
            // with the layout shown and no label visible.
            if ((strings != null) && (strings.length > 0))
            {
                len = strings.length;
                index = 0;
            }
            else
            {
                return;
            }
        }
        else
        {
            layout.setVisibility(View.VISIBLE);
            tip0.setText(tags);
            tip0.setVisibility(View.VISIBLE);
            return;
        }
        // index and len are set only on the comma path; the other paths return before reaching
        // this loop.
        for (; index < len; index++)
        {
            // The loop runs over every piece, but indexes past 3 match no branch and change
            // nothing.
            if (index == 0)
            {
                tip0.setText(strings[index]);
                tip0.setVisibility(View.VISIBLE);
            }
            else if (index == 1)
            {
                tip1.setText(strings[index]);
                tip1.setVisibility(View.VISIBLE);
            }
            else if (index == 2)
            {
                tip2.setText(strings[index]);
                tip2.setVisibility(View.VISIBLE);
            }
            else if (index == 3)
            {
                tip3.setText(strings[index]);
                tip3.setVisibility(View.VISIBLE);
            }
        }
    }
    
    public void addRecommends(List<RecommandListBean> list)
    {
        // Appends to the list the constructor received, so the caller's list changes too, then
        // redraws the rows.
        recommends.addAll(list);
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount()
    {
        // Requires the constructor's list to be non-null.
        return recommends.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return getRecommend(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        // Ids are positions, so they shift when recommendations are added ahead of a row.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        RecommendViewHolder recommendViewHolder;
        if (convertView == null)
        {
            // Inflating with a null parent means the row root's layout parameters from the XML are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recommand, null);
            recommendViewHolder = new RecommendViewHolder(this);
            recommendViewHolder.image = ((ImageView)convertView.findViewById(R.id.recipe_img));
            recommendViewHolder.name = ((TextView)convertView.findViewById(R.id.recipe_name));
            recommendViewHolder.price = ((TextView)convertView.findViewById(R.id.recipe_price));
            recommendViewHolder.shopHead = ((ImageView)convertView.findViewById(R.id.cooker_head_img));
            recommendViewHolder.shopName = ((TextView)convertView.findViewById(R.id.shop_name));
            recommendViewHolder.shopRating = ((RatingBar)convertView.findViewById(R.id.shop_rating));
            recommendViewHolder.saleCount = ((TextView)convertView.findViewById(R.id.sale_count));
            recommendViewHolder.introduce = ((TextView)convertView.findViewById(R.id.recipe_indroduce));
            recommendViewHolder.attrLayout = ((LinearLayout)convertView.findViewById(R.id.detail_attr_lay));
            recommendViewHolder.tip0 = ((TextView)convertView.findViewById(R.id.recipe_tip_0));
            recommendViewHolder.tip1 = ((TextView)convertView.findViewById(R.id.recipe_tip_1));
            recommendViewHolder.tip2 = ((TextView)convertView.findViewById(R.id.recipe_tip_2));
            recommendViewHolder.tip3 = ((TextView)convertView.findViewById(R.id.recipe_tip_3));
            recommendViewHolder.servicePrice = ((TextView)convertView.findViewById(R.id.service_price));
            convertView.setTag(recommendViewHolder);
        }
        else
        {
            recommendViewHolder = (RecommendViewHolder)convertView.getTag();
        }
        
        RecommandListBean recommandListBean = getRecommend(position);
        // A null bean leaves the recycled row with its old contents, tags included.
        if (recommandListBean != null)
        {
            ImageLoaderUtil.displayImage(recommendViewHolder.image, R.drawable.icon_recipe_default_750_450, recommandListBean.getImageurl());
            
            recommendViewHolder.name.setText(recommandListBean.getRecipetitle());
            
            // Total is the parsed ingredient fee plus parsed wages, e.g. "12.5" and "8" give 20.5;
            // appended as a float, a whole total such as 20 shows as "20.0".
            float price = CommonUtils.parseFloatSafe(recommandListBean.getIngredientsfee()) + CommonUtils.parseFloatSafe(recommandListBean.getWages());
            StringBuilder recipePrice = new StringBuilder(context.getResources().getString(R.string.yun));
            recipePrice.append(price);
            recommendViewHolder.price.setText(recipePrice.toString());
            
            // The shop avatar uses its own default drawable, distinct from the dish image's.
            ImageLoaderUtil.displayImage(recommendViewHolder.shopHead, R.drawable.icon_shangjiamoren, recommandListBean.getShopimage());
            recommendViewHolder.shopName.setText(recommandListBean.getShopname());
            // Score arrives as a string and goes through CommonUtils.parseFloatSafe before setting the
            // rating.
            recommendViewHolder.shopRating.setRating(CommonUtils.parseFloatSafe(recommandListBean.getScore()));
            
            StringBuilder saleCount = new StringBuilder(context.getResources().getString(R.string.has_sold));
            saleCount.append(recommandListBean.getSellamount());
            saleCount.append(context.getResources().getString(R.string.piece));
            recommendViewHolder.saleCount.setText(saleCount.toString());
            
            recommendViewHolder.introduce.setText(recommandListBean.getAbout());
            
            // Called for every bound row because it resets all four labels, which is what clears
            // tags left by the row's previous recipe.
            fillTags(recommandListBean.getRecipetab(), recommendViewHolder.tip0, recommendViewHolder.tip1, recommendViewHolder.tip2, recommendViewHolder.tip3, recommendViewHolder.attrLayout);
            
            // Unlike the summed price above, this line shows both fees as raw strings: food_fee
            // text, ingredient fee, service_fee_ text, then wages, with nothing added between
            // them.
            StringBuilder servicePrice = new StringBuilder(context.getResources().getString(R.string.food_fee));
            servicePrice.append(recommandListBean.getIngredientsfee());
            servicePrice.append(context.getResources().getString(R.string.service_fee_));
            servicePrice.append(recommandListBean.getWages());
            recommendViewHolder.servicePrice.setText(servicePrice.toString());
        }
        
        return convertView;
    }
}
