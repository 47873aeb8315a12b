/*
 * Binds the settings screen's views to a SettingsFragment and sends their events to the fragment's
 * handler methods, then undoes both on unbind. The constructor finds each required view under the
 * given root, casts it to its declared type and stores it in the fragment's field. For views that
 * also have a handler, it keeps the view in a private field and attaches a listener that forwards
 * switch changes or debounced clicks on the version text. unbind must follow construction and
 * works once: it nulls the fragment's fields, removes listeners from the kept views and throws
 * IllegalStateException if called again.
 */
package com.pelraria.android.ui.settingsFragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelraria.android.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses a null value here to detect a
   * second call.
   */
  private SettingsFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still reach the same view to remove its
   * listener after that field is nulled.
   */
  private View saveAccountView;

  private View savePasswordView;

  private View autoLoginView;

  private View versionView;

  private View holeSummaryModeView;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent under source; the description string names the
    // field and method for that failure message.
    view = Utils.findRequiredView(source, R.id.sw_save_account, "field 'swSaveAccount' and method 'onSaveAccountChanged'");
    target.swSaveAccount = Utils.castView(view, R.id.sw_save_account, "field 'swSaveAccount'", SwitchCompat.class);
    saveAccountView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the new checked state is forwarded; the listener also fires when code calls
        // setChecked, not just on user taps.
        target.onSaveAccountChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_save_password, "field 'swSavePassword' and method 'onSavePasswordChanged'");
    target.swSavePassword = Utils.castView(view, R.id.sw_save_password, "field 'swSavePassword'", SwitchCompat.class);
    savePasswordView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSavePasswordChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_auto_login, "field 'swAutoLogin' and method 'onAutoLoginChanged'");
    target.swAutoLogin = Utils.castView(view, R.id.sw_auto_login, "field 'swAutoLogin'", SwitchCompat.class);
    autoLoginView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onAutoLoginChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onVersionClick'");
    target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
    versionView = view;
    // The debouncing listener drops repeated clicks arriving in quick succession, so
    // onVersionClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVersionClick();
      }
    });
    // testMode has no handler, so it is looked up and cast in one call and no view is kept for
    // unbind.
    target.testMode = Utils.findRequiredViewAsType(source, R.id.test_mode, "field 'testMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sw_hole_summary_mode, "field 'swHoleSummaryMode' and method 'onHoleSummaryModeChanged'");
    target.swHoleSummaryMode = Utils.castView(view, R.id.sw_hole_summary_mode, "field 'swHoleSummaryMode'", SwitchCompat.class);
    holeSummaryModeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onHoleSummaryModeChanged(isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the guard above.
    this.target = null;

    target.swSaveAccount = null;
    target.swSavePassword = null;
    target.swAutoLogin = null;
    target.tvVersion = null;
    target.testMode = null;
    target.swHoleSummaryMode = null;

    ((CompoundButton) saveAccountView).setOnCheckedChangeListener(null);
    saveAccountView = null;
    ((CompoundButton) savePasswordView).setOnCheckedChangeListener(null);
    savePasswordView = null;
    ((CompoundButton) autoLoginView).setOnCheckedChangeListener(null);
    autoLoginView = null;
    // The version view had an ordinary click listener, so it is cleared with setOnClickListener
    // rather than the checked-change setter.
    versionView.setOnClickListener(null);
    versionView = null;
    ((CompoundButton) holeSummaryModeView).setOnCheckedChangeListener(null);
    holeSummaryModeView = null;
  }
}
