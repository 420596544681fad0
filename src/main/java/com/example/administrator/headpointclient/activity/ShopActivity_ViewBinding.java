/*
 * Looks up each view the shop screen needs in a given root view and stores it in the matching
 * ShopActivity field, failing with a message that names the field when an id is missing or has the
 * wrong type. Six of these views also get a click listener, and all six forward to the activity's
 * single onViewClicked, which tells them apart by the view it receives. Those six views are also
 * kept in this object's own fields, because unbind needs them to detach the listeners after it has
 * nulled the activity's fields. A binding can be released only once.
 */
package com.example.administrator.headpointclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.recyclerview.MaxHeightRecyclerView;
import com.example.administrator.headpointclient.view.ShopCarView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ShopActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbinding; null marks a binding that has already been
   * released.
   */
  private ShopActivity target;

  /**
   * These six fields mirror the views that carry click listeners, so unbind can still reach them
   * after the activity's own fields are nulled.
   */
  private View shopCallIvView;
  private View shopBackReView;
  private View shopCallReView;
  private View shopShareReView;
  private View shopSearchReView;
  private View cleanShopCarTvView;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // Binds against the window's decor view, so each id is searched across the whole activity
    // window; the layout must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast for the field, then kept for the
    // listener, so one lookup serves both.
    View view;
    // A required lookup throws IllegalStateException naming the field when the id is absent from
    // source, so a layout that drops or renames an id fails here rather than with a null later.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.shop_appbar, "field 'barLayout'", AppBarLayout.class);
    target.shopIv = Utils.findRequiredViewAsType(source, R.id.shop_iv, "field 'shopIv'", ImageView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.shopPriceTv = Utils.findRequiredViewAsType(source, R.id.shop_price_tv, "field 'shopPriceTv'", TextView.class);
    target.shopRatingbar = Utils.findRequiredViewAsType(source, R.id.shop_ratingbar, "field 'shopRatingbar'", MaterialRatingBar.class);
    target.shopSalesNumTv = Utils.findRequiredViewAsType(source, R.id.shop_sales_num_tv, "field 'shopSalesNumTv'", TextView.class);
    target.shopManjianTv = Utils.findRequiredViewAsType(source, R.id.shop_manjian_tv, "field 'shopManjianTv'", TextView.class);
    target.shopBranchShopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_branch_shop_name_tv, "field 'shopBranchShopNameTv'", TextView.class);
    target.shopAddressTv = Utils.findRequiredViewAsType(source, R.id.shop_address_tv, "field 'shopAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_call_iv, "field 'shopCallIv' and method 'onViewClicked'");
    target.shopCallIv = Utils.castView(view, R.id.shop_call_iv, "field 'shopCallIv'", ImageView.class);
    shopCallIvView = view;
    // DebouncingOnClickListener lets through one click and drops clicks that come right after it,
    // so a double tap runs onViewClicked once; p0 is the clicked view, which the activity switches
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_back_re, "field 'shopBackRe' and method 'onViewClicked'");
    target.shopBackRe = Utils.castView(view, R.id.shop_back_re, "field 'shopBackRe'", RelativeLayout.class);
    shopBackReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_call_re, "field 'shopCallRe' and method 'onViewClicked'");
    target.shopCallRe = Utils.castView(view, R.id.shop_call_re, "field 'shopCallRe'", RelativeLayout.class);
    shopCallReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_share_re, "field 'shopShareRe' and method 'onViewClicked'");
    target.shopShareRe = Utils.castView(view, R.id.shop_share_re, "field 'shopShareRe'", RelativeLayout.class);
    shopShareReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_search_re, "field 'shopSearchRe' and method 'onViewClicked'");
    target.shopSearchRe = Utils.castView(view, R.id.shop_search_re, "field 'shopSearchRe'", RelativeLayout.class);
    shopSearchReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any widget type at this id is accepted.
    target.blickView = Utils.findRequiredView(source, R.id.blackview, "field 'blickView'");
    target.cartContaniner = Utils.findRequiredViewAsType(source, R.id.cart_container, "field 'cartContaniner'", LinearLayout.class);
    target.shopCartRecycle = Utils.findRequiredViewAsType(source, R.id.shop_cart_recycle, "field 'shopCartRecycle'", MaxHeightRecyclerView.class);
    target.pageingPriceTv = Utils.findRequiredViewAsType(source, R.id.pageing_price_tv, "field 'pageingPriceTv'", TextView.class);
    target.shopCarView = Utils.findRequiredViewAsType(source, R.id.shop_car, "field 'shopCarView'", ShopCarView.class);
    // The sixth and last click target; like the others it shares the activity's single
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.clean_shop_car_tv, "field 'cleanShopCarTv' and method 'onViewClicked'");
    target.cleanShopCarTv = Utils.castView(view, R.id.clean_shop_car_tv, "field 'cleanShopCarTv'", TextView.class);
    cleanShopCarTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopTab = Utils.findRequiredViewAsType(source, R.id.shop_tab, "field 'shopTab'", TabLayout.class);
    target.shopVp = Utils.findRequiredViewAsType(source, R.id.shop_vp, "field 'shopVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity stops referencing its views; reading them
    // afterwards gives null.
    target.barLayout = null;
    target.shopIv = null;
    target.shopNameTv = null;
    target.shopPriceTv = null;
    target.shopRatingbar = null;
    target.shopSalesNumTv = null;
    target.shopManjianTv = null;
    target.shopBranchShopNameTv = null;
    target.shopAddressTv = null;
    target.shopCallIv = null;
    target.shopBackRe = null;
    target.shopCallRe = null;
    target.shopShareRe = null;
    target.shopSearchRe = null;
    target.blickView = null;
    target.cartContaniner = null;
    target.shopCartRecycle = null;
    target.pageingPriceTv = null;
    target.shopCarView = null;
    target.cleanShopCarTv = null;
    target.shopTab = null;
    target.shopVp = null;

    // Listeners are removed through the stored views because the activity fields were just
    // cleared; otherwise each view would keep an anonymous listener that references the activity.
    shopCallIvView.setOnClickListener(null);
    shopCallIvView = null;
    shopBackReView.setOnClickListener(null);
    shopBackReView = null;
    shopCallReView.setOnClickListener(null);
    shopCallReView = null;
    shopShareReView.setOnClickListener(null);
    shopShareReView = null;
    shopSearchReView.setOnClickListener(null);
    shopSearchReView = null;
    cleanShopCarTvView.setOnClickListener(null);
    cleanShopCarTvView = null;
  }
}
