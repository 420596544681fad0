/*
 * Binds the views of HelpBuyActivity's layout to its fields by resource id. Nine of these views
 * get a debounced click listener, and each listener forwards the clicked view to the activity's
 * single onViewClicked method. The constructor fills every field in layout-lookup order. unbind
 * nulls those fields, then detaches the listeners through views that this object kept for that
 * purpose. Text inputs and labels are only bound; this class attaches no listeners or watchers to
 * them.
 */
package com.example.administrator.headpointclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.headpointclient.R;

public class HelpBuyActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. It is nulled by unbind, and that null marks the
   * binding as already cleared.
   */
  private HelpBuyActivity target;

  /**
   * Each of these nine View fields holds one clickable view, kept only so unbind can remove its
   * listener. The same object also sits in the matching activity field.
   */
  private View deliveryTimeReView;

  private View tipReView;

  private View shopDescideReView;

  private View endAddressReView;

  private View claimGoodsReView;

  private View playReView;

  private View cleanVoiceIvView;

  private View redPageReView;

  private View submitBtnView;

  @UiThread
  public HelpBuyActivity_ViewBinding(HelpBuyActivity target) {
    // Searches the activity window's decor view. The content layout must already be set, or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpBuyActivity_ViewBinding(final HelpBuyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception with the quoted field description when the id is
    // absent or the view has the wrong class. Binding stops at the first missing view, so later
    // fields stay unset.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.talkBtn = Utils.findRequiredViewAsType(source, R.id.talk_btn, "field 'talkBtn'", Button.class);
    // The view is fetched once untyped, then cast into the field and also kept in
    // deliveryTimeReView. Both hold the same object.
    view = Utils.findRequiredView(source, R.id.delivery_time_re, "field 'deliveryTimeRe' and method 'onViewClicked'");
    target.deliveryTimeRe = Utils.castView(view, R.id.delivery_time_re, "field 'deliveryTimeRe'", RelativeLayout.class);
    deliveryTimeReView = view;
    // The debouncing listener ignores a click that comes while a previous one is still pending,
    // which guards against double taps. The anonymous class captures target, so the view
    // references the activity until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this class routes to this one method, so the activity must
        // branch on the view it is given.
        target.onViewClicked(p0);
      }
    });
    // The field bugAdaressRe is bound from the id buy_address. The names do not match, so renaming
    // that id in the layout breaks this lookup.
    target.bugAdaressRe = Utils.findRequiredViewAsType(source, R.id.buy_address, "field 'bugAdaressRe'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tip_re, "field 'tipRe' and method 'onViewClicked'");
    target.tipRe = Utils.castView(view, R.id.tip_re, "field 'tipRe'", RelativeLayout.class);
    tipReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.deliveryTv = Utils.findRequiredViewAsType(source, R.id.delivery_time_tv, "field 'deliveryTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_descride_re, "field 'shopDescideRe' and method 'onViewClicked'");
    target.shopDescideRe = Utils.castView(view, R.id.shop_descride_re, "field 'shopDescideRe'", RelativeLayout.class);
    shopDescideReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopDescrideTv = Utils.findRequiredViewAsType(source, R.id.shop_descride_tv, "field 'shopDescrideTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_address_re, "field 'endAddressRe' and method 'onViewClicked'");
    target.endAddressRe = Utils.castView(view, R.id.end_address_re, "field 'endAddressRe'", RelativeLayout.class);
    endAddressReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // claimGoodsRe follows the same pattern: a typed field for the activity, plus claimGoodsReView
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.claim_goods_re, "field 'claimGoodsRe' and method 'onViewClicked'");
    target.claimGoodsRe = Utils.castView(view, R.id.claim_goods_re, "field 'claimGoodsRe'", RelativeLayout.class);
    claimGoodsReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.claimGoodsTv = Utils.findRequiredViewAsType(source, R.id.claim_goods_tv, "field 'claimGoodsTv'", TextView.class);
    target.endAddressTv = Utils.findRequiredViewAsType(source, R.id.end_address_tv, "field 'endAddressTv'", TextView.class);
    target.expectPriceRe = Utils.findRequiredViewAsType(source, R.id.expect_price_re, "field 'expectPriceRe'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.play_re, "field 'playRe' and method 'onViewClicked'");
    target.playRe = Utils.castView(view, R.id.play_re, "field 'playRe'", RelativeLayout.class);
    playReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.playTv = Utils.findRequiredViewAsType(source, R.id.play_tv, "field 'playTv'", TextView.class);
    // An ImageView is made clickable the same way as the layouts. Its listener also goes to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.clean_voice_iv, "field 'cleanVoiceIv' and method 'onViewClicked'");
    target.cleanVoiceIv = Utils.castView(view, R.id.clean_voice_iv, "field 'cleanVoiceIv'", ImageView.class);
    cleanVoiceIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.micImg = Utils.findRequiredViewAsType(source, R.id.mic_Img, "field 'micImg'", ImageView.class);
    target.micLin = Utils.findRequiredViewAsType(source, R.id.mic_lin, "field 'micLin'", LinearLayout.class);
    target.redPageTv = Utils.findRequiredViewAsType(source, R.id.red_page_tv, "field 'redPageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.red_page_re, "field 'redPageRe' and method 'onViewClicked'");
    target.redPageRe = Utils.castView(view, R.id.red_page_re, "field 'redPageRe'", RelativeLayout.class);
    redPageReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shippingTv = Utils.findRequiredViewAsType(source, R.id.shipping_tv, "field 'shippingTv'", TextView.class);
    // The id submit_order_btn differs from the field name submitBtn, so this lookup relies on that
    // exact id staying in the layout.
    view = Utils.findRequiredView(source, R.id.submit_order_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_order_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    // The EditTexts are bound without listeners, so their contents are not observed anywhere in
    // this class.
    target.valuePriceEd = Utils.findRequiredViewAsType(source, R.id.value_price_ed, "field 'valuePriceEd'", EditText.class);
    target.bugAddressEd = Utils.findRequiredViewAsType(source, R.id.bug_address_ed, "field 'bugAddressEd'", EditText.class);
    target.remarkEd = Utils.findRequiredViewAsType(source, R.id.remark_ed, "field 'remarkEd'", EditText.class);
    target.voiceIv = Utils.findRequiredViewAsType(source, R.id.voice_iv, "field 'voiceIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpBuyActivity target = this.target;
    // Calling unbind twice throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so the binding drops its own reference even if a later step throws.
    this.target = null;

    target.toolbar = null;
    target.talkBtn = null;
    target.deliveryTimeRe = null;
    target.bugAdaressRe = null;
    target.tipRe = null;
    target.deliveryTv = null;
    target.tipTv = null;
    target.shopDescideRe = null;
    target.shopDescrideTv = null;
    target.endAddressRe = null;
    target.claimGoodsRe = null;
    target.claimGoodsTv = null;
    target.endAddressTv = null;
    target.expectPriceRe = null;
    target.playRe = null;
    target.playTv = null;
    target.cleanVoiceIv = null;
    target.micImg = null;
    target.micLin = null;
    target.redPageTv = null;
    target.redPageRe = null;
    target.shippingTv = null;
    target.submitBtn = null;
    target.totalPriceTv = null;
    target.valuePriceEd = null;
    target.bugAddressEd = null;
    target.remarkEd = null;
    target.voiceIv = null;

    // Listeners are detached through the kept views rather than the activity fields, which are
    // already null by this point. Clearing them lets the views stop holding the captured activity.
    deliveryTimeReView.setOnClickListener(null);
    deliveryTimeReView = null;
    tipReView.setOnClickListener(null);
    tipReView = null;
    shopDescideReView.setOnClickListener(null);
    shopDescideReView = null;
    endAddressReView.setOnClickListener(null);
    endAddressReView = null;
    claimGoodsReView.setOnClickListener(null);
    claimGoodsReView = null;
    playReView.setOnClickListener(null);
    playReView = null;
    cleanVoiceIvView.setOnClickListener(null);
    cleanVoiceIvView = null;
    redPageReView.setOnClickListener(null);
    redPageReView = null;
    // Last of the nine listener removals. After this, the binding holds no references to views or
    // to the activity.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
