/*
 * Binds LoginFragment's inputs, labels and logo, and wires the login and forgot-password views to
 * onLogin and onForgotPassword through ButterKnife's debouncing click listeners. The constructor
 * needs the inflated layout as source. unbind() nulls the fragment's fields, detaches both
 * listeners, and succeeds only once.
 */
package com.pelraria.android.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelraria.android.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Keeps the login view so unbind() can detach its click listener. forgotPasswordView does the
   * same for forgotPassword.
   */
  private View loginView;

  private View forgotPasswordView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    // One local serves both clickable lookups, so each found view is cast into its field, given a
    // listener and stored for unbind().
    View view;
    target.createAccount = Utils.findRequiredViewAsType(source, R.id.createAccount, "field 'createAccount'", TextView.class);
    target.userView = Utils.findRequiredViewAsType(source, R.id.username, "field 'userView'", MaterialEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", MaterialEditText.class);
    target.club = Utils.findRequiredViewAsType(source, R.id.club, "field 'club'", TextView.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.title, "field 'imageLogo'", ImageView.class);
    // The description names both the field and the method, so an error for a missing id reports
    // both of its uses.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onLogin'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    // DebouncingOnClickListener lets only the first of several rapid taps through, so a quick
    // double tap calls onLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotPassword, "field 'forgotPassword' and method 'onForgotPassword'");
    target.forgotPassword = Utils.castView(view, R.id.forgotPassword, "field 'forgotPassword'", TextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onForgotPassword();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createAccount = null;
    target.userView = null;
    target.password = null;
    target.club = null;
    target.imageLogo = null;
    target.login = null;
    target.forgotPassword = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which keep a
    // reference to target.
    loginView.setOnClickListener(null);
    loginView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
