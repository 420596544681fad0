/*
 * Binds the views of an activity's layout to that activity's fields and routes clicks on seven of
 * those views to the activity's single onViewClicked handler. The constructor looks up each view
 * by id under a root view, casts it to the field's declared type and assigns it to the target. For
 * clickable views it also keeps a private reference and attaches a listener. unbind undoes all of
 * this once. After that the target's view fields are null, and a second call throws.
 */
package com.example.administrator.headpointclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.utils.record.AudioRecordButton;

public class NewErrandBuySubmitActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. Null here marks the bindings as already cleared.
   */
  private NewErrandBuySubmitActivity target;

  /**
   * These private View fields keep the clickable views apart from the target's fields. unbind
   * nulls the target's fields first and still needs these references to detach the listeners
   * afterwards.
   */
  private View talkBtnView;

  private View cleanVoiceIvView;

  private View playReView;

  private View endAddressRlView;

  private View timeRlView;

  private View tipRlView;

  private View submitOrderBtnView;

  @UiThread
  public NewErrandBuySubmitActivity_ViewBinding(NewErrandBuySubmitActivity target) {
    // Searches from the window's decor view, so any view in the activity's whole window can be
    // found. The content view must already be set, because each required lookup throws when its id
    // is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewErrandBuySubmitActivity_ViewBinding(final NewErrandBuySubmitActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not under source or the view is not of the given
    // class. The quoted string only names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable views are found as a plain View first and cast afterwards. This lets the same
    // reference be stored for unbind and also receive the listener.
    view = Utils.findRequiredView(source, R.id.talk_btn, "field 'talkBtn' and method 'onViewClicked'");
    target.talkBtn = Utils.castView(view, R.id.talk_btn, "field 'talkBtn'", AudioRecordButton.class);
    talkBtnView = view;
    // The debouncing listener filters rapid repeated clicks before it forwards one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same method. The activity must tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.voiceIv = Utils.findRequiredViewAsType(source, R.id.voice_iv, "field 'voiceIv'", ImageView.class);
    target.playTv = Utils.findRequiredViewAsType(source, R.id.play_tv, "field 'playTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clean_voice_iv, "field 'cleanVoiceIv' and method 'onViewClicked'");
    target.cleanVoiceIv = Utils.castView(view, R.id.clean_voice_iv, "field 'cleanVoiceIv'", ImageView.class);
    cleanVoiceIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_re, "field 'playRe' and method 'onViewClicked'");
    target.playRe = Utils.castView(view, R.id.play_re, "field 'playRe'", RelativeLayout.class);
    playReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commodityAddClassifyRe = Utils.findRequiredViewAsType(source, R.id.commodity_add_classify_re, "field 'commodityAddClassifyRe'", RelativeLayout.class);
    target.editEd = Utils.findRequiredViewAsType(source, R.id.edit_ed, "field 'editEd'", EditText.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.valuePriceEd = Utils.findRequiredViewAsType(source, R.id.value_price_ed, "field 'valuePriceEd'", EditText.class);
    target.leftRg = Utils.findRequiredViewAsType(source, R.id.left_rg, "field 'leftRg'", RadioButton.class);
    target.rightRg = Utils.findRequiredViewAsType(source, R.id.right_rg, "field 'rightRg'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // The start address is bound as an EditText while the end address is a TextView. Each cast
    // type must match the layout's view class, or binding throws here.
    target.startAddressTv = Utils.findRequiredViewAsType(source, R.id.start_address_tv, "field 'startAddressTv'", EditText.class);
    target.startAddressRl = Utils.findRequiredViewAsType(source, R.id.start_address_rl, "field 'startAddressRl'", RelativeLayout.class);
    target.endAddressTv = Utils.findRequiredViewAsType(source, R.id.end_address_tv, "field 'endAddressTv'", TextView.class);
    // The end address, time and tip rows follow the same pattern as the talk button: find, cast,
    // remember, then attach the shared click listener.
    view = Utils.findRequiredView(source, R.id.end_address_rl, "field 'endAddressRl' and method 'onViewClicked'");
    target.endAddressRl = Utils.castView(view, R.id.end_address_rl, "field 'endAddressRl'", RelativeLayout.class);
    endAddressRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_rl, "field 'timeRl' and method 'onViewClicked'");
    target.timeRl = Utils.castView(view, R.id.time_rl, "field 'timeRl'", RelativeLayout.class);
    timeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tip_rl, "field 'tipRl' and method 'onViewClicked'");
    target.tipRl = Utils.castView(view, R.id.tip_rl, "field 'tipRl'", RelativeLayout.class);
    tipRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    // The submit button is the seventh and last view to get a listener and a private reference.
    view = Utils.findRequiredView(source, R.id.submit_order_btn, "field 'submitOrderBtn' and method 'onViewClicked'");
    target.submitOrderBtn = Utils.castView(view, R.id.submit_order_btn, "field 'submitOrderBtn'", Button.class);
    submitOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The mic image and layout get no listener, so unbind only has to null their fields.
    target.micImg = Utils.findRequiredViewAsType(source, R.id.mic_Img, "field 'micImg'", ImageView.class);
    target.micLin = Utils.findRequiredViewAsType(source, R.id.mic_lin, "field 'micLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local first so its fields can still be cleared after this.target is
    // set to null.
    NewErrandBuySubmitActivity target = this.target;
    // Makes unbind single-use. A repeated call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before touching the fields means a failure partway through still
    // leaves this binding marked as cleared.
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so the view hierarchy is
    // not kept alive through them after unbinding.
    target.toolbar = null;
    target.talkBtn = null;
    target.voiceIv = null;
    target.playTv = null;
    target.cleanVoiceIv = null;
    target.playRe = null;
    target.commodityAddClassifyRe = null;
    target.editEd = null;
    target.recycle = null;
    target.valuePriceEd = null;
    target.leftRg = null;
    target.rightRg = null;
    target.rg = null;
    target.startAddressTv = null;
    target.startAddressRl = null;
    target.endAddressTv = null;
    target.endAddressRl = null;
    target.timeTv = null;
    target.timeRl = null;
    target.tipTv = null;
    target.tipRl = null;
    target.totalPriceTv = null;
    target.submitOrderBtn = null;
    target.micImg = null;
    target.micLin = null;

    // Each anonymous listener captured target. Detaching it removes the path from the view back to
    // the activity, and nulling the stored view then releases the view itself.
    talkBtnView.setOnClickListener(null);
    talkBtnView = null;
    cleanVoiceIvView.setOnClickListener(null);
    cleanVoiceIvView = null;
    playReView.setOnClickListener(null);
    playReView = null;
    endAddressRlView.setOnClickListener(null);
    endAddressRlView = null;
    timeRlView.setOnClickListener(null);
    timeRlView = null;
    tipRlView.setOnClickListener(null);
    tipRlView = null;
    submitOrderBtnView.setOnClickListener(null);
    submitOrderBtnView = null;
  }
}
