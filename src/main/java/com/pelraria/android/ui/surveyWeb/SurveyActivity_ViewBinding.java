/*
 * Binds the survey layout's views to SurveyActivity fields and connects the back and close
 * buttons' debounced clicks to the activity's handlers; unbind undoes both once. The one-argument
 * constructor searches from the window's decor view, and the two-argument one from any given root.
 * The button views are also kept privately so unbind can remove their listeners.
 */
package com.pelraria.android.ui.surveyWeb;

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

public class SurveyActivity_ViewBinding implements Unbinder {
  private SurveyActivity target;

  private View actionBackView;

  private View actionCloseView;

  @UiThread
  public SurveyActivity_ViewBinding(SurveyActivity target) {
    // The decor view is the search root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyActivity_ViewBinding(final SurveyActivity target, View source) {
    this.target = target;

    View view;
    // Views without handlers are found and cast in one call and are not kept for unbind.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    // Fails if the id is missing; the string names the field and method for the failure message.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'backButton' and method 'onActionBackPressed'");
    target.backButton = Utils.castView(view, R.id.action_back, "field 'backButton'", ImageView.class);
    actionBackView = view;
    // The debouncing listener drops repeated clicks arriving in quick succession, so the activity
    // is asked to finish once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActionBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_close, "field 'closeButton' and method 'onActionClosePressed'");
    target.closeButton = Utils.castView(view, R.id.action_close, "field 'closeButton'", ImageView.class);
    actionCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActionClosePressed();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyActivity target = this.target;
    // A second unbind fails here rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so any later call trips the guard.
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.toolbarTitle = null;
    target.backButton = null;
    target.closeButton = null;
    target.toolbar = null;

    // Removing listeners drops the views' references to the activity, which they held through the
    // anonymous listeners.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    actionCloseView.setOnClickListener(null);
    actionCloseView = null;
  }
}
