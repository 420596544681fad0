/*
 * Binds each ItemShopOrderBean to one row of the item_shop_order_recycler layout through
 * BaseQuickAdapter, which calls convert for every row it shows. convert fills the text fields,
 * loads the goods picture through GlideHelper, and registers the two action buttons for child
 * clicks. It then switches on the order status to set the state label, show or hide the bottom
 * bar, and set the first button's caption. Taps on the two buttons reach the item-child click
 * listener that the host sets on this adapter, not the row's own click.
 */
package com.example.administrator.headpointclient.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.bean.ItemShopOrderBean;
import com.example.administrator.headpointclient.helper.GlideHelper;
import com.example.administrator.headpointclient.utils.Utils;

import java.util.List;

public class ItemShopOrderAdapter extends BaseQuickAdapter<ItemShopOrderBean,BaseViewHolder> {

    public ItemShopOrderAdapter(@Nullable List<ItemShopOrderBean> data) {
        super(R.layout.item_shop_order_recycler, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemShopOrderBean item) {
        // Prices get a ￥ prefix, and the amount is shown twice, as "x3" beside the goods and "共3件"
        // in the total line. add_time is turned into a String before it goes to Utils.time.
        helper.setText(R.id.item_shop_order_name,item.getShop_name())
                .setText(R.id.item_shop_order_time,Utils.time(String.valueOf(item.getAdd_time())))
                .setText(R.id.item_shop_order_content,item.getGoods_name())
                .setText(R.id.item_shop_order_price,"￥"+item.getPrice())
                .setText(R.id.item_shop_order_num,"x"+item.getAmount())
                .setText(R.id.item_shop_order_total_num,"共"+item.getAmount()+"件")
                .setText(R.id.item_shop_order_total_price,"￥"+item.getTot_price())
                .addOnClickListener(R.id.item_shop_order_one_tv)
                .addOnClickListener(R.id.item_shop_order_two_tv);

        ImageView iv = helper.getView(R.id.item_shop_order_iv);
        GlideHelper.setImg(item.getGoods_pic(),iv);

        TextView stateTv = helper.getView(R.id.item_shop_order_state);
        RelativeLayout bottomRe = helper.getView(R.id.item_shop_order_bottom_re);
        TextView yelloTv = helper.getView(R.id.item_shop_order_one_tv);
        TextView view = helper.getView(R.id.item_shop_order_two_tv);
        // Row views are reused, so each status, an unlisted one too, sets the bar's visibility and
        // the state text itself instead of relying on the layout's defaults.
        switch (item.getStatus()){
            // Statuses 0 and 1 both show the bar and the first button and differ only in the
            // button caption and state text.
            case 0:
                bottomRe.setVisibility(View.VISIBLE);
                yelloTv.setVisibility(View.VISIBLE);
                yelloTv.setText("去付款");
                stateTv.setText("待付款");
                break;
            case 1:
                bottomRe.setVisibility(View.VISIBLE);
                yelloTv.setVisibility(View.VISIBLE);
                yelloTv.setText("申请退款");
                stateTv.setText("待核销");
                break;
            case 2:
                stateTv.setText("已核销");
                // An is_evaluate of 0 shows the bar with a "去评价" button. Any other value hides the
                // whole bar, so a row already evaluated offers no action.
                if (item.getIs_evaluate() == 0) {
                    bottomRe.setVisibility(View.VISIBLE);
                    yelloTv.setVisibility(View.VISIBLE);
                    yelloTv.setText("去评价");
                }else {
                    bottomRe.setVisibility(View.GONE);
                }
                break;
            case 4:
                // Statuses 4 and 5 hide the bar, which hides both buttons with it. The first
                // button itself is only ever made visible in this switch, never hidden.
                bottomRe.setVisibility(View.GONE);
                stateTv.setText("已失效");
                break;
            case 5:
                bottomRe.setVisibility(View.GONE);
                stateTv.setText("已退款");
                break;
            // Status 3 lands here as well, since no case lists it.
            default:
                bottomRe.setVisibility(View.GONE);
                stateTv.setText("");
                break;
        }
    }
}
