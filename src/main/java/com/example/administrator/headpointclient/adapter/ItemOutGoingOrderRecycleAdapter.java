/*
 * Binds one order's goods lines in the order list, showing picture, name, quantity and price. The
 * image loads through GlideHelper.
 */
package com.example.administrator.headpointclient.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.bean.ItemOutGoingOrderBean;
import com.example.administrator.headpointclient.helper.GlideHelper;

import java.util.List;

/**
 * One goods line of an order in the order list: picture, name, quantity and price.
 */
public class ItemOutGoingOrderRecycleAdapter extends BaseQuickAdapter<ItemOutGoingOrderBean.ChildBean, BaseViewHolder> {

    public ItemOutGoingOrderRecycleAdapter(@Nullable List<ItemOutGoingOrderBean.ChildBean> data) {
        super(R.layout.item_out_going_order_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemOutGoingOrderBean.ChildBean item) {
        // The quantity is shown as "x" plus the amount, e.g. amount 2 shows "x2"; the price is
        // prefixed with ￥.
        helper.setText(R.id.goods_name_tv, item.getGoods_name())
                .setText(R.id.goods_num_tv, "x" + item.getAmount())
                .setText(R.id.goods_price_tv, "￥" + item.getPrice());
        ImageView iv = helper.getView(R.id.goods_iv);
        GlideHelper.setImg(item.getGoods_pic(), iv);
    }
}
