/*
 * Binds the activity's web view, progress bar and back action by view id, and undoes this in
 * unbind. The two-argument constructor does the work, while the one-argument form searches the
 * window's decor view. Clicks on the back action go through a debouncing listener to the
 * activity's onBack.
 */
package com.pelraria.android.ui.oppWeb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelraria.android.R;

public class OppWebActivity_ViewBinding implements Unbinder {
  private OppWebActivity target;

  private View actionBackView;

  @UiThread
  public OppWebActivity_ViewBinding(OppWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OppWebActivity_ViewBinding(final OppWebActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view has the wrong type, and
    // the message names the field or method.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onBack'");
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OppWebActivity target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;

    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
