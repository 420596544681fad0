/*
 * Keeps the cart views of a shop screen in step with the server. The constructor builds the
 * sheet's list adapter and joins the activity lifecycle. Each start registers on EventBus and
 * reloads the cart. An add event or clear calls the server, and on success cart_list reloads. That
 * one reply feeds the cart bar, the list and the packing price, so the three views always show the
 * same data.
 */
package com.example.administrator.headpointclient.helper;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.base.BaseActivity;
import com.example.administrator.headpointclient.bean.ShopCartBean;
import com.example.administrator.headpointclient.event.EventClass;
import com.example.administrator.headpointclient.net.ApiSubscriber;
import com.example.administrator.headpointclient.net.Novate;
import com.example.administrator.headpointclient.net.RxHttp;
import com.example.administrator.headpointclient.net.SubscriberOnNextListener;
import com.example.administrator.headpointclient.net.api.ShopApi;
import com.example.administrator.headpointclient.utils.Utils;
import com.example.administrator.headpointclient.view.ShopCarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The cart of the shop and goods detail screens: the cart bar, the sheet's list and packing price.
 * While the screen is started, AddShopCarEvent goes to cart_add, then cart_list refreshes all.
 */
public class ShopCartHelper implements LifecycleObserver {
    private BaseActivity activity;
    private ShopCarView shopCarView;
    private TextView packingPriceTv;
    private BaseQuickAdapter<ShopCartBean.CartBean, BaseViewHolder> adapter;

    public ShopCartHelper(BaseActivity activity, ShopCarView shopCarView, View cartContainer, View blickView,
                          RecyclerView recycle, TextView packingPriceTv) {
        this.activity = activity;
        this.shopCarView = shopCarView;
        this.packingPriceTv = packingPriceTv;
        // Hands the bottom sheet, the blocking view and the activity to ShopCarView, which handles
        // the sheet itself.
        shopCarView.setBehavior(BottomSheetBehavior.from(cartContainer), blickView, activity);
        // Starts with no data; cart_list fills it through setNewData.
        adapter = new BaseQuickAdapter<ShopCartBean.CartBean, BaseViewHolder>(R.layout.item_out_going_order_goods, null) {
            @Override
            protected void convert(BaseViewHolder helper, ShopCartBean.CartBean item) {
                helper.setText(R.id.goods_name_tv, item.getGoods_name() + " " + item.getSku_name())
                        .setText(R.id.goods_num_tv, "x" + item.getNum())
                        .setText(R.id.goods_price_tv, "￥" + item.getPrice());
                ImageView iv = helper.getView(R.id.goods_iv);
                GlideHelper.setImg(item.getGoods_pic(), iv);
            }
        };
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        recycle.setAdapter(adapter);
        // Lifecycle events drive start and stop from here on, so callers don't call them.
        activity.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void start() {
        // Paired with stop, so add events are only handled between ON_START and ON_STOP; events
        // posted while the screen is stopped are not received.
        EventBus.getDefault().register(this);
        // Reloads on every start, so the cart catches up with changes made on another screen.
        cart_list();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    private ShopApi api() {
        return new Novate.NetworkApiBuilder(activity).build().getRetrofit().create(ShopApi.class);
    }

    @Subscribe
    public void onMainThreadEvent(EventClass.AddShopCarEvent event) {
        // Shows a waiting dialog while the item is added; the request is bound to the activity
        // through RxHttp.
        RxHttp.with(activity)
                .setObservable(api().cart_add(event.id, event.sku, event.num))
                .setShowWaitingDialog(true, "请稍后...")
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        cart_list();
                    }
                }));
    }

    /**
     * Empties the cart on the server, then reloads so all three views show the empty cart.
     */
    public void clear() {
        RxHttp.with(activity)
                .setObservable(api().cart_clear())
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        cart_list();
                    }
                }));
    }

    private void cart_list() {
        // Without a saved token no request is made, and the views keep their current content.
        if (TextUtils.isEmpty(LoginHelper.getToken())) {
            return;
        }
        RxHttp.with(activity)
                .setObservable(api().cart_list())
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ShopCartBean>() {
                    @Override
                    public void onNext(ShopCartBean bean) {
                        shopCarView.updateData(bean);
                        adapter.setNewData(bean.getCart());
                        // The second element of ShopCarView.sum for this reply is shown as the
                        // packing price.
                        packingPriceTv.setText("￥" + Utils.priceFormat(ShopCarView.sum(bean)[1]));
                    }
                }));
    }
}
