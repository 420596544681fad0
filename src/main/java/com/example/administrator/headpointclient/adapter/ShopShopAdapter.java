/*
 * Binds ShopShopBean goods to the item_shop_shop layout, showing the name, favourable-comment
 * count, sales count, current and reference price, and the goods picture loaded through
 * GlideHelper.
 */
package com.example.administrator.headpointclient.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.bean.ShopShopBean;
import com.example.administrator.headpointclient.helper.GlideHelper;

import java.util.List;

public class ShopShopAdapter extends BaseQuickAdapter<ShopShopBean,BaseViewHolder> {
    public ShopShopAdapter(@Nullable List<ShopShopBean> data) {
        super(R.layout.item_shop_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopShopBean item) {
        helper.setText(R.id.name_tv,item.getGoods_name())
                .setText(R.id.good_num_tv,String.valueOf(item.getFavourable_comment_num()))
                .setText(R.id.sell_num_tv,String.valueOf(item.getNum_sell()))
                .setText(R.id.price_tv,"￥"+item.getPrice().split("\\.")[0])
                .setText(R.id.reference_price_tv,"￥"+item.getReference_price().split("\\.")[0]);
        ImageView iv = helper.getView(R.id.iv);
        GlideHelper.setImg(item.getGoods_pic(),iv);
    }
}
