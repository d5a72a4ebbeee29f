/*
 * Lists recipe categories and marks one as selected: the row at selectedPosition gets a white
 * background and a visible marker, every other row the page background and an invisible marker.
 * selectedPosition starts at -1, so no row is marked until setSelectedPosition is called. Both
 * branches set background and marker, so a recycled row does not keep an old highlight.
 */
package com.melleria.linmen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melleria.linmen.model.RecipeTypeBean;
import com.yizhonggroup.linmencn.R;

import java.util.List;

/**
 * 菜谱类型显示adapter
 */
public final class RecipeTypeAdapter extends BaseAdapter
{
    /** 菜谱类型列表 */
    private List<RecipeTypeBean> types;
    
    /** 上下文 */
    private Context context;
    
    /** 已选中菜品类型 */
    private int selectedPosition = -1;
    
    public RecipeTypeAdapter(Context context, List<RecipeTypeBean> types)
    {
        this.types = types;
        this.context = context;
    }
    
    private RecipeTypeBean getType(int position)
    {
        return types.get(position);
    }
    
    /**
     * 设置被选中的菜谱分类
     * 
     * @param position
     */
    public void setSelectedPosition(int position)
    {
        // Does not refresh the list itself; rows pick up the new selection the next time getView
        // runs for them.
        this.selectedPosition = position;
    }
    
    @Override
    public int getCount()
    {
        // Requires the constructor's list to be non-null.
        return types.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return getType(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        // Ids are positions, matching how selectedPosition identifies a row.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        RecipeTypeViewHolder recipeTypeViewHolder;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recipe_type_adapter, null);
            recipeTypeViewHolder = new RecipeTypeViewHolder(this);
            recipeTypeViewHolder.name = ((TextView)convertView.findViewById(R.id.cecipe_type));
            recipeTypeViewHolder.selectView = convertView.findViewById(R.id.select_view);
            convertView.setTag(recipeTypeViewHolder);
        }
        else
        {
            recipeTypeViewHolder = (RecipeTypeViewHolder)convertView.getTag();
        }
        
        RecipeTypeBean recipeType = getType(position);
        if (position == selectedPosition)
        {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
            recipeTypeViewHolder.selectView.setVisibility(View.VISIBLE);
        }
        else
        {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.bg_page_color));
            // INVISIBLE keeps the marker's space, so selected and unselected rows lay out the
            // same.
            recipeTypeViewHolder.selectView.setVisibility(View.INVISIBLE);
        }
        
        // A null type still gets the selection styling but keeps the name text left from the
        // recycled row.
        if (recipeType != null)
        {
            recipeTypeViewHolder.name.setText(recipeType.getName());
        }
        
        return convertView;
    }
}
