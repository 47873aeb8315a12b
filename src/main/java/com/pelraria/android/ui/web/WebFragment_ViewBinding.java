/*
 * Connects a WebFragment to its inflated layout. The constructor looks up five views by id, stores
 * them in the fragment's fields and makes the back button call onBackPressed. unbind undoes all of
 * this, and it may run only once.
 */
package com.pelraria.android.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelraria.android.R;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  private View actionBackView;

  public WebFragment_ViewBinding(final WebFragment target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    // The back button is found as a plain View first, so the same object can be cast into
    // backButton and also kept in actionBackView for removing its listener later.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'backButton' and method 'onBackPressed'");
    target.backButton = Utils.castView(view, R.id.action_back, "field 'backButton'", ImageView.class);
    actionBackView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // leads to a single onBackPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackPressed();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.toolbarTitle = null;
    target.backButton = null;
    target.toolbar = null;

    // Clearing the listener drops the click handler, which holds a reference to the fragment.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
