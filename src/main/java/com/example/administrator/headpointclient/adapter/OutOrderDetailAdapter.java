/*
 * Binds the child goods lines of an order detail, OutOrderDetailBean.ChildBean, to the
 * item_out_order_detail_recycle layout. Each row shows the name, a ￥-prefixed price and an
 * "x"-prefixed amount, and loads the goods picture through GlideHelper.
 */
package com.example.administrator.headpointclient.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.bean.OutOrderDetailBean;
import com.example.administrator.headpointclient.helper.GlideHelper;

import java.util.List;

public class OutOrderDetailAdapter extends BaseQuickAdapter<OutOrderDetailBean.ChildBean, BaseViewHolder> {

    public OutOrderDetailAdapter(@Nullable List<OutOrderDetailBean.ChildBean> data) {
        super(R.layout.item_out_order_detail_recycle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OutOrderDetailBean.ChildBean item) {
        // Price and amount are concatenated as they come, so a price of "8.50" with an amount of 2
        // shows "￥8.50" and "x2".
        helper.setText(R.id.goods_name_tv,item.getGoods_name())
                .setText(R.id.goods_price_tv,"￥"+item.getPrice())
                .setText(R.id.goods_num_tv,"x"+item.getAmount());
        ImageView iv = helper.getView(R.id.goods_iv);
        GlideHelper.setImg(item.getGoods_pic(), iv);
    }
}
