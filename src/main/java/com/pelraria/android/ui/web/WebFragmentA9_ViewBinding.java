/*
 * Connects WebFragmentA9's annotated view fields to the inflated layout and routes clicks on the
 * back icon to the fragment's onBackPressed. unbind reverses this by nulling each field and
 * removing the listener. Each instance serves one bind of one fragment view, and unbind may be
 * called only once.
 */
package com.pelraria.android.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelraria.android.R;

public class WebFragmentA9_ViewBinding implements Unbinder {
  private WebFragmentA9 target;

  private View actionBackView;

  @UiThread
  public WebFragmentA9_ViewBinding(final WebFragmentA9 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, naming the
    // field in its message.
    target.webViewA9 = Utils.findRequiredViewAsType(source, R.id.webView_a9, "field 'webViewA9'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_back, "field 'backButton' and method 'onBackPressed'");
    target.backButton = Utils.castView(view, R.id.action_back, "field 'backButton'", ImageView.class);
    // The view is kept so unbind can remove its click listener later.
    actionBackView = view;
    // The debouncing listener ignores rapid repeat clicks before calling onBackPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackPressed();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragmentA9 target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewA9 = null;
    target.progressBar = null;
    target.toolbarTitle = null;
    target.backButton = null;
    target.toolbar = null;

    // Removing the listener drops the click handler's reference to the fragment.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
