/*
 * Wires the activity's views. The constructor finds the frame layout and the back button in the
 * source view. It stores the frame layout on the target and gives the button a debounced click
 * listener that calls onBack. unbind undoes both steps.
 */
package com.pelraria.android.ui.clubLegend;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelraria.android.R;

public class ClubLegendActivity_ViewBinding implements Unbinder {
  private ClubLegendActivity target;

  private View actionBackView;

  public ClubLegendActivity_ViewBinding(ClubLegendActivity target) {
    // With no source given, the lookups run against the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ClubLegendActivity_ViewBinding(final ClubLegendActivity target, View source) {
    this.target = target;

    View view;
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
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
  public void unbind() {
    ClubLegendActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;

    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
