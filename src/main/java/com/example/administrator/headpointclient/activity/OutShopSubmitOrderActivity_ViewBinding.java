/*
 * Wires the order-submission activity's layout views into its fields and routes clicks on five of
 * them to its single onViewClicked handler. The constructor looks up every view by id beneath a
 * root view and casts it to the field's type. For each of the five clickable views it also keeps
 * the raw View so the listener can be removed later. unbind reverses all of it: it nulls each
 * activity field and detaches each listener, and it may run only once per binding.
 */
package com.example.administrator.headpointclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.headpointclient.R;

public class OutShopSubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses null here to detect a second call.
   */
  private OutShopSubmitOrderActivity target;

  /**
   * Raw View references for the click-bound views, kept apart from the typed fields so unbind can
   * still clear their listeners after the activity's fields are nulled.
   */
  private View addressRlView;

  private View addAddressLlView;

  private View redPageRlView;

  private View invoceRlView;

  private View submitTvView;

  @UiThread
  public OutShopSubmitOrderActivity_ViewBinding(OutShopSubmitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutShopSubmitOrderActivity_ViewBinding(final OutShopSubmitOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the hierarchy or the view has another
    // type; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.addressContentTv = Utils.findRequiredViewAsType(source, R.id.address_content_tv, "field 'addressContentTv'", TextView.class);
    // Clickable views are found once as a plain View, then cast for the field; the same instance
    // gets the listener, so addressRl and addressRlView are one object.
    view = Utils.findRequiredView(source, R.id.address_rl, "field 'addressRl' and method 'onViewClicked'");
    target.addressRl = Utils.castView(view, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
    addressRlView = view;
    // The debouncing listener drops further clicks until the current one's frame has passed, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as address_rl; all five clickable views share onViewClicked, which must tell
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.add_address_ll, "field 'addAddressLl' and method 'onViewClicked'");
    target.addAddressLl = Utils.castView(view, R.id.add_address_ll, "field 'addAddressLl'", LinearLayout.class);
    addAddressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.runlegPriceTv = Utils.findRequiredViewAsType(source, R.id.runleg_price_tv, "field 'runlegPriceTv'", TextView.class);
    target.pageingPriceTv = Utils.findRequiredViewAsType(source, R.id.pageing_price_tv, "field 'pageingPriceTv'", TextView.class);
    target.discountPriceTv = Utils.findRequiredViewAsType(source, R.id.discount_price_tv, "field 'discountPriceTv'", TextView.class);
    target.redPagePriceTv = Utils.findRequiredViewAsType(source, R.id.red_page_price_tv, "field 'redPagePriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.red_page_rl, "field 'redPageRl' and method 'onViewClicked'");
    target.redPageRl = Utils.castView(view, R.id.red_page_rl, "field 'redPageRl'", RelativeLayout.class);
    redPageRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalNumTv = Utils.findRequiredViewAsType(source, R.id.total_num_tv, "field 'totalNumTv'", TextView.class);
    target.totalDiscountPriceTv = Utils.findRequiredViewAsType(source, R.id.total_discount_price_tv, "field 'totalDiscountPriceTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.remarkEd = Utils.findRequiredViewAsType(source, R.id.remark_ed, "field 'remarkEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.invoce_rl, "field 'invoceRl' and method 'onViewClicked'");
    target.invoceRl = Utils.castView(view, R.id.invoce_rl, "field 'invoceRl'", RelativeLayout.class);
    invoceRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shouldPriceTv = Utils.findRequiredViewAsType(source, R.id.should_price_tv, "field 'shouldPriceTv'", TextView.class);
    // submit_tv is a TextView that acts as the submit button through the same handler.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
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
    OutShopSubmitOrderActivity target = this.target;
    // A second unbind fails fast here rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that, even if a later step throws, the binding already counts
    // as unbound.
    this.target = null;

    target.toolbar = null;
    target.addressTv = null;
    target.addressContentTv = null;
    target.addressRl = null;
    target.addAddressLl = null;
    target.timeTv = null;
    target.shopNameTv = null;
    target.recycle = null;
    target.runlegPriceTv = null;
    target.pageingPriceTv = null;
    target.discountPriceTv = null;
    target.redPagePriceTv = null;
    target.redPageRl = null;
    target.totalNumTv = null;
    target.totalDiscountPriceTv = null;
    target.totalPriceTv = null;
    target.remarkEd = null;
    target.invoceRl = null;
    target.shouldPriceTv = null;
    target.submitTv = null;

    // Removing the listeners drops the anonymous classes that hold the activity as target, so
    // these views no longer keep it reachable.
    addressRlView.setOnClickListener(null);
    addressRlView = null;
    addAddressLlView.setOnClickListener(null);
    addAddressLlView = null;
    redPageRlView.setOnClickListener(null);
    redPageRlView = null;
    invoceRlView.setOnClickListener(null);
    invoceRlView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
