/*
 * Finds each view of the goods-detail layout by resource id inside a source view, casts it to the
 * expected type and stores it in the matching GoodsDetailActivity field. Three of these views also
 * get a click listener that forwards to the activity's onViewClicked. The constructor must finish
 * before the activity reads those fields, and unbind later undoes every assignment. The clickable
 * views are also kept in this object's own fields, so unbind can detach their listeners after the
 * activity's fields are cleared.
 */
package com.example.administrator.headpointclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.recyclerview.MaxHeightRecyclerView;
import com.example.administrator.headpointclient.view.GoodsDetailShopCarView;
import com.example.administrator.headpointclient.view.MyHuaDongBianSeSrcoll;
import com.example.administrator.headpointclient.view.binner.RollPagerView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private GoodsDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener. The same View object is also stored in
   * target.addShopCarTv.
   */
  private View addShopCarTvView;

  private View backView;

  private View cleanShopCarTvView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Looks up views in the window's decor view. The activity's content view must already be set,
    // or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception carrying the quoted description if the id is not
    // in source or the view is not of the given class. A layout missing any of these ids therefore
    // stops binding at the first such lookup.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RollPagerView.class);
    target.bannerLin = Utils.findRequiredViewAsType(source, R.id.banner_lin, "field 'bannerLin'", LinearLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", MaterialRatingBar.class);
    target.sellNumTv = Utils.findRequiredViewAsType(source, R.id.sell_num_tv, "field 'sellNumTv'", TextView.class);
    target.referencePriceTv = Utils.findRequiredViewAsType(source, R.id.reference_price_tv, "field 'referencePriceTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    // A clickable view is fetched untyped first, so that one reference can both be cast into the
    // activity field and be kept in addShopCarTvView for unbind.
    view = Utils.findRequiredView(source, R.id.add_shop_car_tv, "field 'addShopCarTv' and method 'onViewClicked'");
    target.addShopCarTv = Utils.castView(view, R.id.add_shop_car_tv, "field 'addShopCarTv'", TextView.class);
    addShopCarTvView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending.
    // The anonymous class captures target, so this view keeps the activity reachable until unbind
    // clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call this same method and pass the clicked view, so the
        // activity has to tell them apart by that view.
        target.onViewClicked(p0);
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.tabLin = Utils.findRequiredViewAsType(source, R.id.tab_lin, "field 'tabLin'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.allRb = Utils.findRequiredViewAsType(source, R.id.all_rb, "field 'allRb'", RadioButton.class);
    target.goodRb = Utils.findRequiredViewAsType(source, R.id.good_rb, "field 'goodRb'", RadioButton.class);
    target.centreRb = Utils.findRequiredViewAsType(source, R.id.centre_rb, "field 'centreRb'", RadioButton.class);
    target.badRb = Utils.findRequiredViewAsType(source, R.id.bad_rb, "field 'badRb'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.myScroll = Utils.findRequiredViewAsType(source, R.id.my_scroll, "field 'myScroll'", MyHuaDongBianSeSrcoll.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRe = Utils.findRequiredViewAsType(source, R.id.title_re, "field 'titleRe'", RelativeLayout.class);
    target.headTabLin = Utils.findRequiredViewAsType(source, R.id.head_tab_lin, "field 'headTabLin'", LinearLayout.class);
    target.recycle_re = Utils.findRequiredViewAsType(source, R.id.recycle_re, "field 'recycle_re'", RelativeLayout.class);
    target.evaluateLin = Utils.findRequiredViewAsType(source, R.id.evaluate_lin, "field 'evaluateLin'", LinearLayout.class);
    // Stored as a plain View, so no cast is made and any view type with this id is accepted.
    target.blickView = Utils.findRequiredView(source, R.id.blackview, "field 'blickView'");
    target.cartContaniner = Utils.findRequiredViewAsType(source, R.id.cart_container, "field 'cartContaniner'", LinearLayout.class);
    target.shopCartRecycle = Utils.findRequiredViewAsType(source, R.id.shop_cart_recycle, "field 'shopCartRecycle'", MaxHeightRecyclerView.class);
    target.shopCarView = Utils.findRequiredViewAsType(source, R.id.shop_car, "field 'shopCarView'", GoodsDetailShopCarView.class);
    target.packingPriceTv = Utils.findRequiredViewAsType(source, R.id.pageing_price_tv, "field 'packingPriceTv'", TextView.class);
    target.discountLl = Utils.findRequiredViewAsType(source, R.id.discount_ll, "field 'discountLl'", LinearLayout.class);
    target.discountTv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'discountTv'", TextView.class);
    // Only a click handler is bound here. No activity field receives this view, so
    // cleanShopCarTvView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.clean_shop_car_tv, "method 'onViewClicked'");
    cleanShopCarTvView = view;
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
    GoodsDetailActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing, because the first call already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so this binding stops referring to the activity, even though
    // the local copy is still used below.
    this.target = null;

    target.banner = null;
    target.bannerLin = null;
    target.nameTv = null;
    target.ratingbar = null;
    target.sellNumTv = null;
    target.referencePriceTv = null;
    target.priceTv = null;
    target.addShopCarTv = null;
    target.tab = null;
    target.tabLin = null;
    target.mWebView = null;
    target.allRb = null;
    target.goodRb = null;
    target.centreRb = null;
    target.badRb = null;
    target.rg = null;
    target.checkbox = null;
    target.recycle = null;
    target.myScroll = null;
    target.back = null;
    target.titleRe = null;
    target.headTabLin = null;
    target.recycle_re = null;
    target.evaluateLin = null;
    target.blickView = null;
    target.cartContaniner = null;
    target.shopCartRecycle = null;
    target.shopCarView = null;
    target.packingPriceTv = null;
    target.discountLl = null;
    target.discountTv = null;

    // Listeners are removed through this object's own references, because the activity's fields
    // were already nulled above. Removing them drops each anonymous listener's hold on the
    // activity.
    addShopCarTvView.setOnClickListener(null);
    addShopCarTvView = null;
    backView.setOnClickListener(null);
    backView = null;
    cleanShopCarTvView.setOnClickListener(null);
    cleanShopCarTvView = null;
  }
}
