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

/**
 * Binds AddressAddEditActivity's views and click handlers. unbind reverses this and may run only
 * once.
 */
public class AddressAddEditActivity_ViewBinding implements Unbinder {
  private AddressAddEditActivity target;

  /**
   * These four keep the views that received click listeners so unbind can detach them.
   */
  private View view2131230768;

  private View view2131230872;

  private View view2131230848;

  private View view2131231225;

  @UiThread
  public AddressAddEditActivity_ViewBinding(AddressAddEditActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAddEditActivity_ViewBinding(final AddressAddEditActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is missing from the layout or the view has a
    // different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", EditText.class);
    target.manRb = Utils.findRequiredViewAsType(source, R.id.man_rb, "field 'manRb'", RadioButton.class);
    target.womenRb = Utils.findRequiredViewAsType(source, R.id.women_rb, "field 'womenRb'", RadioButton.class);
    target.sexRg = Utils.findRequiredViewAsType(source, R.id.sex_rg, "field 'sexRg'", RadioGroup.class);
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_re, "field 'addressRe' and method 'onViewClicked'");
    target.addressRe = Utils.castView(view, R.id.address_re, "field 'addressRe'", RelativeLayout.class);
    view2131230768 = view;
    // Debounced so a rapid second tap does not call onViewClicked again, e.g. submitting the
    // address twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.doorNumEd = Utils.findRequiredViewAsType(source, R.id.door_num_ed, "field 'doorNumEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.default_check, "field 'defaultCheck' and method 'onViewClicked'");
    target.defaultCheck = Utils.castView(view, R.id.default_check, "field 'defaultCheck'", CheckBox.class);
    view2131230872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    view2131230848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.provinces_re, "field 'provinceRe' and method 'onViewClicked'");
    target.provinceRe = Utils.castView(view, R.id.provinces_re, "field 'provinceRe'", RelativeLayout.class);
    view2131231225 = view;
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
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are cleared so the views no longer reference the activity after unbinding.
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
    view2131230872.setOnClickListener(null);
    view2131230872 = null;
    view2131230848.setOnClickListener(null);
    view2131230848 = null;
    view2131231225.setOnClickListener(null);
    view2131231225 = null;
  }
}
