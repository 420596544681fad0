/*
 * Binds the views of a RunlegOrderDetailActivity layout into that activity's fields and wires
 * click handling for two of them. The constructor looks up each view by id, casts it to the
 * field's type and assigns it to the target. For the call icon and the pay button it also attaches
 * a debouncing click listener that forwards to the target's onViewClicked. unbind nulls every
 * bound field, detaches those two listeners, and may run only once.
 */
package com.example.administrator.headpointclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.headpointclient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RunlegOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the bindings as already cleared.
   */
  private RunlegOrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to this view.
   */
  private View callRunlegIvView;

  /**
   * Kept, like callRunlegIvView, so unbind can remove the pay button's listener.
   */
  private View payBtnView;

  @UiThread
  public RunlegOrderDetailActivity_ViewBinding(RunlegOrderDetailActivity target) {
    // The window's decor view is the root of the whole activity hierarchy, so every id below can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunlegOrderDetailActivity_ViewBinding(final RunlegOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is absent or the view is not of the
    // given class. The quoted string names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.orderCompleteLl = Utils.findRequiredViewAsType(source, R.id.order_complete_ll, "field 'orderCompleteLl'", LinearLayout.class);
    target.headRl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
    target.runlegIconIv = Utils.findRequiredViewAsType(source, R.id.runleg_icon_iv, "field 'runlegIconIv'", CircleImageView.class);
    target.runlegNameTv = Utils.findRequiredViewAsType(source, R.id.runleg_name_tv, "field 'runlegNameTv'", TextView.class);
    target.satisfactionTv = Utils.findRequiredViewAsType(source, R.id.satisfaction_tv, "field 'satisfactionTv'", TextView.class);
    // The view is first fetched as a plain View so the same reference can be cast into the field,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.call_runleg_iv, "field 'callRunlegIv' and method 'onViewClicked'");
    target.callRunlegIv = Utils.castView(view, R.id.call_runleg_iv, "field 'callRunlegIv'", ImageView.class);
    callRunlegIvView = view;
    // The debouncing listener lets only the first of a burst of rapid clicks reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.callRl = Utils.findRequiredViewAsType(source, R.id.call_rl, "field 'callRl'", RelativeLayout.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.buyAddressTv = Utils.findRequiredViewAsType(source, R.id.buy_address_tv, "field 'buyAddressTv'", TextView.class);
    target.buyNameMobileTv = Utils.findRequiredViewAsType(source, R.id.buy_name_mobile_tv, "field 'buyNameMobileTv'", TextView.class);
    target.stateLl1 = Utils.findRequiredViewAsType(source, R.id.state_ll_1, "field 'stateLl1'", LinearLayout.class);
    target.stateLl2 = Utils.findRequiredViewAsType(source, R.id.state_ll_2, "field 'stateLl2'", LinearLayout.class);
    target.buyAddressTv1 = Utils.findRequiredViewAsType(source, R.id.buy_address_tv1, "field 'buyAddressTv1'", TextView.class);
    target.nameMobileTv = Utils.findRequiredViewAsType(source, R.id.name_mobile_tv, "field 'nameMobileTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.payLl = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'payLl'", LinearLayout.class);
    target.freightPriceTv = Utils.findRequiredViewAsType(source, R.id.freight_price_tv, "field 'freightPriceTv'", TextView.class);
    target.runlegPriceTv = Utils.findRequiredViewAsType(source, R.id.runleg_price_tv, "field 'runlegPriceTv'", TextView.class);
    // Same pattern as the call icon: the pay button shares the target's single onViewClicked
    // handler, which is expected to tell the two apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RunlegOrderDetailActivity target = this.target;
    // A second unbind call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer references the activity even if a later
    // step throws.
    this.target = null;

    target.toolbar = null;
    target.orderCompleteLl = null;
    target.headRl = null;
    target.runlegIconIv = null;
    target.runlegNameTv = null;
    target.satisfactionTv = null;
    target.callRunlegIv = null;
    target.callRl = null;
    target.goodsNameTv = null;
    target.buyAddressTv = null;
    target.buyNameMobileTv = null;
    target.stateLl1 = null;
    target.stateLl2 = null;
    target.buyAddressTv1 = null;
    target.nameMobileTv = null;
    target.addressTv = null;
    target.orderNumTv = null;
    target.orderTimeTv = null;
    target.payLl = null;
    target.freightPriceTv = null;
    target.runlegPriceTv = null;
    target.payBtn = null;

    // Removing the listeners drops the anonymous listener objects, which capture target, from the
    // views.
    callRunlegIvView.setOnClickListener(null);
    callRunlegIvView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
