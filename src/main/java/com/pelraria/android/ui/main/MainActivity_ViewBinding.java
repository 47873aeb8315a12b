/*
 * Connects MainActivity's layout to its fields and click handlers. The constructor looks up each
 * required view and assigns toolbarTitle, actionMap, action_settings and frameLayout. It also
 * attaches debouncing click listeners that call onMap, onSettings and onInfo. It keeps its own
 * references to the three clickable views so that unbind can detach their listeners and clear the
 * activity's fields.
 */
package com.pelraria.android.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelraria.android.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View actionMapView;
  private View actionSettingsView;
  private View infoView;

  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    // One lookup serves both the actionMap field and the onMap click handler; the description
    // string names both for error messages.
    view = Utils.findRequiredView(source, R.id.action_map, "field 'actionMap' and method 'onMap'");
    target.actionMap = Utils.castView(view, R.id.action_map, "field 'actionMap'", ImageView.class);
    actionMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_settings, "field 'action_settings' and method 'onSettings'");
    target.action_settings = Utils.castView(view, R.id.action_settings, "field 'action_settings'", ImageView.class);
    actionSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSettings();
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    // action_info has a click handler but no field, so it is only looked up and given a listener.
    view = Utils.findRequiredView(source, R.id.action_info, "method 'onInfo'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onInfo();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // unbind works once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.actionMap = null;
    target.action_settings = null;
    target.frameLayout = null;

    // The listeners are removed because each anonymous handler holds the activity through the
    // captured target.
    actionMapView.setOnClickListener(null);
    actionMapView = null;
    actionSettingsView.setOnClickListener(null);
    actionSettingsView = null;
    infoView.setOnClickListener(null);
    infoView = null;
  }
}
