/*
 * Binds flash-sale goods to home-screen list items, each showing a picture, a name and a price
 * prefixed with ￥. Images load through GlideHelper.
 */
package com.example.administrator.headpointclient.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.bean.HomeBean;
import com.example.administrator.headpointclient.helper.GlideHelper;

import java.util.List;

public class HomeSeckillAdapter extends BaseQuickAdapter<HomeBean.GoodsSeckillBean, BaseViewHolder> {

    public HomeSeckillAdapter(@Nullable List<HomeBean.GoodsSeckillBean> data) {
        super(R.layout.item_home_seckill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.GoodsSeckillBean item) {
        helper.setText(R.id.item_seckill_name_tv, item.getGoods_name())
                .setText(R.id.item_seckill_price_tv, "￥" + item.getPrice());
        ImageView imageView = helper.getView(R.id.item_seckill_iv);
        // The view holder reuses the ImageView, so setImg runs on each bind and replaces the
        // picture from the earlier item.
        GlideHelper.setImg(item.getGoods_pic(), imageView);
    }
}
