/*
 * Fills each goods row with name, image and two prices, each prefixed with ￥ and cut to its
 * integer part; the image is loaded through GlideHelper.
 */
package com.example.administrator.headpointclient.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.bean.GoodsBean;
import com.example.administrator.headpointclient.helper.GlideHelper;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public GoodsAdapter(@Nullable List<GoodsBean> data) {
        super(R.layout.item_goods_fragment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        // Splitting on a literal dot keeps the text before the first dot, so "12.50" shows as
        // "￥12". This truncates rather than rounds, and a price without a dot is shown whole.
        helper.setText(R.id.item_goods_price_tv, "￥" + item.getPrice().split("\\.")[0])
                .setText(R.id.item_goods_cost_price_tv, "￥" + item.getReference_price().split("\\.")[0])
                .setText(R.id.item_goods_name_tv, item.getGoods_name());
        ImageView imageView = helper.getView(R.id.item_goods_iv);
        GlideHelper.setImg(item.getGoods_pic(), imageView);
    }
}
