/*
 * Fills each shop goods row with name, image (through GlideHelper) and the integer parts of price
 * and reference price. The add icon is a child click, so the hosting screen handles adding the
 * item.
 */
package com.example.administrator.headpointclient.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.bean.ItemOutShopRecycleBean;
import com.example.administrator.headpointclient.helper.GlideHelper;

import java.util.List;

public class ItemOutShopAdapter extends BaseQuickAdapter<ItemOutShopRecycleBean, BaseViewHolder> {

    public ItemOutShopAdapter(@Nullable List<ItemOutShopRecycleBean> data) {
        super(R.layout.item_out_shop_fragment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemOutShopRecycleBean item) {
        helper.setText(R.id.item_name_tv, item.getGoods_name())
                .setText(R.id.item_price_tv, "￥" + item.getPrice().split("\\.")[0])
                .setText(R.id.item_cost_price_tv, item.getReference_price().split("\\.")[0])
                .addOnClickListener(R.id.item_add_iv);
        ImageView imageView = helper.getView(R.id.item_iv);
        GlideHelper.setImg(item.getGoods_pic(), imageView);
    }
}
