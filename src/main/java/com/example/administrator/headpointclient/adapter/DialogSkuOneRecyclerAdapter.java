/*
 * Adapter that lays out the options of one specification group. It colours each option's text and
 * border by whether it is checked.
 */
package com.example.administrator.headpointclient.adapter;

import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.bean.GoodsSkuBean;

import java.util.List;

/**
 * One option of a specification group; the checked one is drawn in main_color.
 */
public class DialogSkuOneRecyclerAdapter extends BaseQuickAdapter<GoodsSkuBean.SpecificationBean.ChildBean, BaseViewHolder> {

    public DialogSkuOneRecyclerAdapter(@Nullable List<GoodsSkuBean.SpecificationBean.ChildBean> data) {
        super(R.layout.item_dialog_sku_one, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSkuBean.SpecificationBean.ChildBean item) {
        TextView tv = helper.getView(R.id.item_sku_tv);
        tv.setText(item.getName());
        // Checked options use main_color and others use sixsix; the same colour goes to the text
        // and the border.
        int color = ContextCompat.getColor(mContext, item.isCheck() ? R.color.main_color : R.color.sixsix);
        tv.setTextColor(color);
        GradientDrawable background = new GradientDrawable();
        // The background is rebuilt on every bind. The radius is 4dp in pixels, e.g. 12px at
        // density 3.0. The stroke is the density cut to an int but never below 1px, so density
        // 0.75 still gets a 1px border.
        background.setCornerRadius(4 * mContext.getResources().getDisplayMetrics().density);
        background.setStroke(Math.max(1, (int) mContext.getResources().getDisplayMetrics().density), color);
        ViewCompat.setBackground(tv, background);
    }
}
