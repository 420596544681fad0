/*
 * Renders one errand order per row. The type code sets a label and description, and the state code
 * sets the status text and whether the action area appears. The row also shows formatted add time
 * and freight. The action area is a child click, so the hosting screen acts on whatever label it
 * shows.
 */
package com.example.administrator.headpointclient.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.bean.ItemRunlegOrderBean;
import com.example.administrator.headpointclient.utils.Utils;

import java.util.List;

/** 跑腿部分不同的状态显示*/
public class ItemRunlegOrderAdapter extends BaseQuickAdapter<ItemRunlegOrderBean, BaseViewHolder> {


    public ItemRunlegOrderAdapter(@Nullable List<ItemRunlegOrderBean> data) {
        super(R.layout.item_runleg_order_recycler, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemRunlegOrderBean item) {
        TextView typeTv = helper.getView(R.id.type_tv);
        TextView nameTv = helper.getView(R.id.name_tv);
        // Types 2 and 3 get the same label and append the weight, so description "文件" with weight
        // 2 shows "文件,2kg". Any other type sets neither view, and a recycled row keeps its old
        // label and text.
        if(item.getType() == 1) {
            typeTv.setText("帮我买");
            nameTv.setText(item.getDescription() );
        }else if(item.getType() == 2) {
            typeTv.setText("取送件");
            nameTv.setText(item.getDescription()+","+item.getWeight()+"kg" );
        }else if(item.getType() == 3) {
            typeTv.setText("取送件");
            nameTv.setText(item.getDescription()+","+item.getWeight()+"kg" );
        }
        helper.setText(R.id.time_tv, Utils.time(String.valueOf(item.getAdd_time())))
                .setText(R.id.price_tv, "￥" + item.getFreight())
                .addOnClickListener(R.id.radius_rl);
        TextView radiusTv = helper.getView(R.id.radius_tv);
        TextView stateTv = helper.getView(R.id.state_tv);
        RelativeLayout radiusRl = helper.getView(R.id.radius_rl);
        // Only states 0, 1 and an unreviewed state 2 show the action area; 3 to 6 hide it. A code
        // outside 0–6 leaves the recycled row's previous status and visibility.
        switch (item.getState()){
            case 0:
                radiusRl.setVisibility(View.VISIBLE);
                stateTv.setText("待付款");
                radiusTv.setText("去付款");
                break;
            case 1:
                stateTv.setText("待接单");
                radiusRl.setVisibility(View.VISIBLE);
                radiusTv.setText("取消订单");
                break;
            case 2:
                // A delivered order offers a review only while is_evaluate is 0; after that the
                // status stays but the action disappears.
                if (item.getIs_evaluate() == 0){
                    radiusRl.setVisibility(View.VISIBLE);
                    radiusTv.setText("去评价");
                    stateTv.setText("已送达");
                }else {
                    radiusRl.setVisibility(View.GONE);
                    stateTv.setText("已送达");
                }
                break;
            case 3:
                stateTv.setText("已取消");
                radiusRl.setVisibility(View.GONE);
                break;
            case 4:
                stateTv.setText("已接单");
                radiusRl.setVisibility(View.GONE);
                break;
            case 5:
                stateTv.setText("已退款");
                radiusRl.setVisibility(View.GONE);
                break;
            case 6:
                stateTv.setText("已取货");
                radiusRl.setVisibility(View.GONE);
                break;
        }
    }
}
