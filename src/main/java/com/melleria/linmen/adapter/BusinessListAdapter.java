/*
 * Shows businesses in a list, each row inflated from item_search_seller once and then reused
 * through a BusinessViewHolder stored as the view's tag. The constructor keeps the caller's list
 * itself rather than a copy, so edits to that list appear once the caller notifies the adapter.
 */
package com.melleria.linmen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melleria.linmen.model.BusinessBean;
import com.melleria.linmen.util.ImageLoaderUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

/**
 * 商家列表adapter
 */
public final class BusinessListAdapter extends BaseAdapter
{
    
    /** 商家信息列表 */
    private List<BusinessBean> businesses;
    
    /** 上下文 */
    private Context context;
    
    public BusinessListAdapter(Context context, List<BusinessBean> businesses)
    {
        this.businesses = businesses;
        this.context = context;
    }
    
    /**
     * 根据位置返回商家信息bean
     * 
     * @param position
     * @return 商家信息bean
     */
    private BusinessBean getBusiness(int position)
    {
        return businesses.get(position);
    }
    
    @Override
    public int getCount()
    {
        // The constructor's list must be non-null, since size() is called on it directly.
        return businesses.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return getBusiness(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        // Ids are just row positions, so they do not follow a business when the list changes.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        BusinessViewHolder businessViewHolder;
        if (convertView == null)
        {
            // Inflating with a null parent means the row root's layout parameters from the XML are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_seller, null);
            businessViewHolder = new BusinessViewHolder(this);
            businessViewHolder.logo = ((ImageView)convertView.findViewById(R.id.seller_logo));
            businessViewHolder.name = ((TextView)convertView.findViewById(R.id.seller_name));
            businessViewHolder.intro = ((TextView)convertView.findViewById(R.id.seller_introduce));
            convertView.setTag(businessViewHolder);
        }
        else
        {
            businessViewHolder = (BusinessViewHolder)convertView.getTag();
        }
        
        BusinessBean businessBean = getBusiness(position);
        // A null entry leaves the recycled row showing the logo, name and intro of whatever
        // business it showed before.
        if (businessBean != null)
        {
            ImageLoaderUtil.displayImage(businessViewHolder.logo, R.drawable.icon_recipe_default_140_140, businessBean.getShopimage());
            businessViewHolder.name.setText(businessBean.getShopname());
            businessViewHolder.intro.setText(businessBean.getAboutshop());
        }
        
        return convertView;
    }
}
