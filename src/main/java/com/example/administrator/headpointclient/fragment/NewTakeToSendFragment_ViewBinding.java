/*
 * Binds NewTakeToSendFragment's views for ButterKnife. The constructor finds each id in the source
 * view and assigns it to the target's field. For the eight clickable views it also adds a
 * debouncing listener that forwards to target.onViewClicked and keeps the view so the listener can
 * be removed later. unbind clears every field and listener and works only once; a second call
 * throws IllegalStateException.
 */
package com.example.administrator.headpointclient.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.example.administrator.headpointclient.utils.record.AudioRecordButton;

public class NewTakeToSendFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses that to detect a second call.
   */
  private NewTakeToSendFragment target;

  /**
   * The clickable views are kept here only so unbind can detach their click listeners.
   */
  private View cleanVoiceIvView;

  private View playReView;

  private View startAddressRlView;

  private View endAddressRlView;

  private View timeRlView;

  private View descriptionRlView;

  private View tipRlView;

  private View submitOrderBtnView;

  /**
   * Must run on the main thread; it throws if any required id is missing from source or has the
   * wrong type.
   */
  @UiThread
  public NewTakeToSendFragment_ViewBinding(final NewTakeToSendFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted field name appears in the
    // exception message when the view is missing or has the wrong type.
    target.talkBtn = Utils.findRequiredViewAsType(source, R.id.talk_btn, "field 'talkBtn'", AudioRecordButton.class);
    target.voiceIv = Utils.findRequiredViewAsType(source, R.id.voice_iv, "field 'voiceIv'", ImageView.class);
    target.playTv = Utils.findRequiredViewAsType(source, R.id.play_tv, "field 'playTv'", TextView.class);
    // Clickable views are looked up untyped first so the same View can hold the listener, then
    // cast separately for the field.
    view = Utils.findRequiredView(source, R.id.clean_voice_iv, "field 'cleanVoiceIv' and method 'onViewClicked'");
    target.cleanVoiceIv = Utils.castView(view, R.id.clean_voice_iv, "field 'cleanVoiceIv'", ImageView.class);
    cleanVoiceIvView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables clicks, so
    // rapid taps dispatch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight click listeners call the same onViewClicked, passing the clicked view so the
        // target can tell them apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_re, "field 'playRe' and method 'onViewClicked'");
    target.playRe = Utils.castView(view, R.id.play_re, "field 'playRe'", RelativeLayout.class);
    playReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click binding are only assigned to their fields and are not kept in this
    // binding.
    target.commodityAddClassifyRe = Utils.findRequiredViewAsType(source, R.id.commodity_add_classify_re, "field 'commodityAddClassifyRe'", RelativeLayout.class);
    target.startAddressTv = Utils.findRequiredViewAsType(source, R.id.start_address_tv, "field 'startAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_address_rl, "field 'startAddressRl' and method 'onViewClicked'");
    target.startAddressRl = Utils.castView(view, R.id.start_address_rl, "field 'startAddressRl'", RelativeLayout.class);
    startAddressRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.endAddressTv = Utils.findRequiredViewAsType(source, R.id.end_address_tv, "field 'endAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_address_rl, "field 'endAddressRl' and method 'onViewClicked'");
    target.endAddressRl = Utils.castView(view, R.id.end_address_rl, "field 'endAddressRl'", RelativeLayout.class);
    endAddressRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_rl, "field 'timeRl' and method 'onViewClicked'");
    target.timeRl = Utils.castView(view, R.id.time_rl, "field 'timeRl'", RelativeLayout.class);
    timeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.description_rl, "field 'descriptionRl' and method 'onViewClicked'");
    target.descriptionRl = Utils.castView(view, R.id.description_rl, "field 'descriptionRl'", RelativeLayout.class);
    descriptionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tip_rl, "field 'tipRl' and method 'onViewClicked'");
    target.tipRl = Utils.castView(view, R.id.tip_rl, "field 'tipRl'", RelativeLayout.class);
    tipRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_order_btn, "field 'submitOrderBtn' and method 'onViewClicked'");
    target.submitOrderBtn = Utils.castView(view, R.id.submit_order_btn, "field 'submitOrderBtn'", Button.class);
    submitOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three lookups are also required, so a layout without mic_Img, mic_lin or bg_iv
    // fails at bind time.
    target.micImg = Utils.findRequiredViewAsType(source, R.id.mic_Img, "field 'micImg'", ImageView.class);
    target.micLin = Utils.findRequiredViewAsType(source, R.id.mic_lin, "field 'micLin'", LinearLayout.class);
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and then cleared before the fields are nulled, so a repeated
    // call fails at the check below.
    NewTakeToSendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the views.
    target.talkBtn = null;
    target.voiceIv = null;
    target.playTv = null;
    target.cleanVoiceIv = null;
    target.playRe = null;
    target.commodityAddClassifyRe = null;
    target.startAddressTv = null;
    target.startAddressRl = null;
    target.endAddressTv = null;
    target.endAddressRl = null;
    target.timeTv = null;
    target.timeRl = null;
    target.descriptionRl = null;
    target.descriptionTv = null;
    target.tipTv = null;
    target.tipRl = null;
    target.totalPriceTv = null;
    target.submitOrderBtn = null;
    target.micImg = null;
    target.micLin = null;
    target.bgIv = null;

    // Each listener holds a reference to target, so it is removed from its view before the stored
    // view reference is dropped.
    cleanVoiceIvView.setOnClickListener(null);
    cleanVoiceIvView = null;
    playReView.setOnClickListener(null);
    playReView = null;
    startAddressRlView.setOnClickListener(null);
    startAddressRlView = null;
    endAddressRlView.setOnClickListener(null);
    endAddressRlView = null;
    timeRlView.setOnClickListener(null);
    timeRlView = null;
    descriptionRlView.setOnClickListener(null);
    descriptionRlView = null;
    tipRlView.setOnClickListener(null);
    tipRlView = null;
    submitOrderBtnView.setOnClickListener(null);
    submitOrderBtnView = null;
  }
}
