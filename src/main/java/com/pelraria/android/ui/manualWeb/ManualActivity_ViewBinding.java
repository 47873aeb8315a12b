/*
 * Wires ManualActivity's fields to the views in its layout and the two toolbar buttons to its
 * click handlers, and unbind undoes all of it. Every lookup is required and fails when its id is
 * absent, so binding has to happen after the content view is set. unbind may be called only once.
 */
package com.pelraria.android.ui.manualWeb;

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

public class ManualActivity_ViewBinding implements Unbinder {
    private ManualActivity target;

    private View actionBackView;
    private View actionCloseView;

    public ManualActivity_ViewBinding(ManualActivity target) {
        // Uses the window's decor view as the search root, so each id is looked up across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    public ManualActivity_ViewBinding(ManualActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        // The view is kept in a field so unbind can later remove its listener. The text passed
        // here only names the field and method in the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.action_back, "field 'backButton' and method 'onActionBackPressed'");
        target.backButton = Utils.castView(view, R.id.action_back, "field 'backButton'", ImageView.class);
        actionBackView = view;
        // The debouncing listener keeps a fast double tap from running the handler twice; the
        // handler ends in finishing the activity.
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
    public void unbind() {
        ManualActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.webView = null;
        target.progressBar = null;
        target.toolbarTitle = null;
        target.backButton = null;
        target.closeButton = null;
        target.toolbar = null;

        actionBackView.setOnClickListener(null);
        actionBackView = null;
        actionCloseView.setOnClickListener(null);
        actionCloseView = null;
    }
}
