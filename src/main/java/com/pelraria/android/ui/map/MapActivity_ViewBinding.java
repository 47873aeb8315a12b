/*
 * Connects MapActivity to its layout. The constructor looks up the map image and seven city views
 * in the given root, stores map and bremen on the activity, and gives each city view a click
 * listener that calls the matching handler. Each city view is also kept in a field so that unbind
 * can later remove the listeners and clear the activity's references. The one-argument constructor
 * uses the window's decor view as the root, so the content view must already be set.
 */
package com.pelraria.android.ui.map;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelraria.android.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  /**
   * These are kept only so unbind can detach listeners; of the seven, only bremen is also a field
   * on the activity.
   */
  private View bremenView;
  private View hamburgView;
  private View berlinView;
  private View nurembergView;
  private View munichView;
  private View augsburgView;
  private View dortmundView;

  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is absent from the layout, naming the field or
    // method in the message. A removed view therefore fails at bind time rather than on first use.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bremen, "field 'bremen' and method 'onBremen'");
    target.bremen = view;
    bremenView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on a handled one, so a
    // quick double tap calls onBremen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBremen();
      }
    });
    view = Utils.findRequiredView(source, R.id.hamburg, "method 'onHamburg'");
    hamburgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHamburg();
      }
    });
    view = Utils.findRequiredView(source, R.id.berlin, "method 'onBerlin'");
    berlinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBerlin();
      }
    });
    view = Utils.findRequiredView(source, R.id.nuremberg, "method 'onNuremberg'");
    nurembergView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNuremberg();
      }
    });
    view = Utils.findRequiredView(source, R.id.munich, "method 'onMunich'");
    munichView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMunich();
      }
    });
    view = Utils.findRequiredView(source, R.id.augsburg, "method 'onAugsburg'");
    augsburgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAugsburg();
      }
    });
    view = Utils.findRequiredView(source, R.id.dortmund, "method 'onDortmund'");
    dortmundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDortmund();
      }
    });
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind throws here instead of failing later on the view fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.bremen = null;

    // The listeners are removed because each one captures the activity; left in place, the views
    // would keep the activity reachable.
    bremenView.setOnClickListener(null);
    bremenView = null;
    hamburgView.setOnClickListener(null);
    hamburgView = null;
    berlinView.setOnClickListener(null);
    berlinView = null;
    nurembergView.setOnClickListener(null);
    nurembergView = null;
    munichView.setOnClickListener(null);
    munichView = null;
    augsburgView.setOnClickListener(null);
    augsburgView = null;
    dortmundView.setOnClickListener(null);
    dortmundView = null;
  }
}
