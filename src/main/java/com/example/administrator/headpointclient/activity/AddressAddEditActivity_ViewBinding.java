/*
 * Connects AddressAddEditActivity's annotated fields to views in its layout and routes clicks on
 * four views to its onViewClicked. The constructor looks up each required view by id and checks
 * its type. It attaches a debouncing click listener to the address row, the default checkbox, the
 * confirm button and the province row. Those four views are kept in fields so that unbind can
 * detach their listeners. unbind nulls every bound field and the stored target, so it may be
 * called only once.
 */
package com.example.administrator.headpointclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.headpointclient.R;

public class AddressAddEditActivity_ViewBinding implements Unbinder {
  private AddressAddEditActivity target;

  /**
   * Kept only so that unbind can remove the click listener; the other three view fields below
   * serve the same purpose.
   */
  private View addressReView;

  private View defaultCheckView;

  private View confirmBtnView;

  private View provinceReView;

  @UiThread
  public AddressAddEditActivity_ViewBinding(AddressAddEditActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run, or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAddEditActivity_ViewBinding(final AddressAddEditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has another type, instead of leaving the field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", EditText.class);
    target.manRb = Utils.findRequiredViewAsType(source, R.id.man_rb, "field 'manRb'", RadioButton.class);
    target.womenRb = Utils.findRequiredViewAsType(source, R.id.women_rb, "field 'womenRb'", RadioButton.class);
    target.sexRg = Utils.findRequiredViewAsType(source, R.id.sex_rg, "field 'sexRg'", RadioGroup.class);
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // A view that is both a field and a click target is found once, cast to its field type and
    // then given a listener. The error message names both the field and the method, so a failure
    // points to either use.
    view = Utils.findRequiredView(source, R.id.address_re, "field 'addressRe' and method 'onViewClicked'");
    target.addressRe = Utils.castView(view, R.id.address_re, "field 'addressRe'", RelativeLayout.class);
    addressReView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one tap on
    // confirm leads to a single submit. Every listener forwards to the same onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.doorNumEd = Utils.findRequiredViewAsType(source, R.id.door_num_ed, "field 'doorNumEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.default_check, "field 'defaultCheck' and method 'onViewClicked'");
    target.defaultCheck = Utils.castView(view, R.id.default_check, "field 'defaultCheck'", CheckBox.class);
    defaultCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.provinces_re, "field 'provinceRe' and method 'onViewClicked'");
    target.provinceRe = Utils.castView(view, R.id.provinces_re, "field 'provinceRe'", RelativeLayout.class);
    provinceReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.provinceTv = Utils.findRequiredViewAsType(source, R.id.provinces_tv, "field 'provinceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAddEditActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the unbound layout.
    target.toolbar = null;
    target.nameEd = null;
    target.manRb = null;
    target.womenRb = null;
    target.sexRg = null;
    target.phoneEd = null;
    target.addressTv = null;
    target.addressRe = null;
    target.doorNumEd = null;
    target.defaultCheck = null;
    target.confirmBtn = null;
    target.provinceRe = null;
    target.provinceTv = null;

    // Removing each listener stops the views from holding the anonymous listeners, which reference
    // the activity.
    addressReView.setOnClickListener(null);
    addressReView = null;
    defaultCheckView.setOnClickListener(null);
    defaultCheckView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    provinceReView.setOnClickListener(null);
    provinceReView = null;
  }
}
