/*
 * Connects the fragment's fields and click handlers to views in the inflated layout. The
 * constructor looks up the list and the search field and stores them in the fragment. It then
 * attaches debounced click listeners that call onNearbyClubClickec and onClubClickec. unbind
 * undoes every step and can run only once.
 */
package com.pelraria.android.ui.selectClub;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelraria.android.R;

public class SelectClubFragment_ViewBinding implements Unbinder {
	private SelectClubFragment target;

	private View nearbyClubsButton;
	private View clubsButton;

	@UiThread
	public SelectClubFragment_ViewBinding(SelectClubFragment target, View source) {
		this.target = target;

		// The required lookups throw when the id is missing or the view has the wrong type, so a
		// broken layout fails here at bind time.
		target.clubList = Utils.findRequiredViewAsType(source, R.id.list, "field 'clubList'", RecyclerView.class);
		target.searchQueryEdit = Utils.findRequiredViewAsType(source, R.id.searchQueryEdit, "field 'searchQueryEdit'", EditText.class);
		View view;
		view = Utils.findRequiredView(source, R.id.nearbyClubsButton, "method 'onNearbyClubClickec'");
		nearbyClubsButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onNearbyClubClickec();
			}
		});
		view = Utils.findRequiredView(source, R.id.clubsButton, "method 'onClubClickec'");
		clubsButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClubClickec();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SelectClubFragment binding = target;
		if (binding == null) {
			// target doubles as the bound flag, so a second unbind finds null and throws.
			throw new IllegalStateException("Bindings already cleared.");
		}

		target = null;

		binding.clubList = null;
		binding.searchQueryEdit = null;

		nearbyClubsButton.setOnClickListener(null);
		nearbyClubsButton = null;
		clubsButton.setOnClickListener(null);
		clubsButton = null;
	}
}
