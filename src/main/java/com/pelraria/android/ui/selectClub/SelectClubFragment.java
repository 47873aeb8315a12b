/*
 * Shows the club picker screen: a searchable list of clubs, a button for all clubs, a button for
 * nearby clubs, and dialogs for progress and errors. User actions go to SelectClubPresenter:
 * search text, the two buttons, a tapped club or its legend. The presenter answers through the
 * SelectClubView methods, which fill the adapter, show or clear the one shared alertDialog, or
 * open another activity. The views are bound in onCreateView, but the adapter and text watcher are
 * attached only in onStart.
 */
package com.pelraria.android.ui.selectClub;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelraria.android.R;
import com.pelraria.android.base.BaseFragment;
import com.pelraria.android.base.MvpController;
import com.pelraria.android.model.clubs.WsClub;
import com.pelraria.android.ui.clubLegend.ClubLegendActivity;
import com.pelraria.android.ui.main.MainActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class SelectClubFragment extends BaseFragment implements SelectClubView {
	@BindView(R.id.list)
	RecyclerView clubList;
	@BindView(R.id.searchQueryEdit)
	EditText searchQueryEdit;

	@InjectPresenter
	SelectClubPresenter presenter;

	/**
	 * One slot shared by the progress and error dialogs. Each new dialog first dismisses the one
	 * held here, so at most one is referenced at a time.
	 */
	private AlertDialog alertDialog = null;

	private SelectClubAdapter adapter;

	public interface SelectClubListener {

	}

	/**
	 * Builds the adapter with two callbacks. A tap on a club hides the keyboard and asks the
	 * presenter for that club, and the second callback asks for its legend. Both read presenter
	 * only when invoked, so the injected field is set by then.
	 */
	public <T extends MvpController & SelectClubListener> SelectClubFragment(T controller) {
		adapter = new SelectClubAdapter(club -> {
			hideKeyboard();
			presenter.onClubSelect(club);
		}, club -> presenter.onClubSelectLegend(club));
	}

	/**
	 * The system recreates the fragment through this one, on rotation or restore.
	 */
	public SelectClubFragment() {
		this(null);
	}

	@Override
	public void showLegend() {
		startActivity(new Intent(getActivity(), ClubLegendActivity.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_select_club, container, false);
		ButterKnife.bind(this, view);
		System.out.println(clubList);
		System.out.println(view.findViewById(R.id.list));
		System.out.println(searchQueryEdit);
		System.out.println(view.findViewById(R.id.searchQueryEdit));
		return view;
	}

	/**
	 * The dialog belongs to the view's activity, so it goes with the view.
	 */
	@Override
	public void onDestroyView() {
		if (alertDialog != null) {
			alertDialog.dismiss();
			alertDialog = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onStart(){
		super.onStart();

		// The adapter made in the constructor is attached again here, so a restarted fragment
		// keeps the list it last received.
		clubList.setLayoutManager(new LinearLayoutManager(getActivity()));
		clubList.setAdapter(adapter);
		searchQueryEdit.addTextChangedListener(watcher);
	}

	@Override
	public void setData(List<WsClub> clubs, String search) {
		adapter.setData(clubs, search);
	}

	@Override
	public void showKeyboard() {
		searchQueryEdit.requestFocus();
		// Posting delays the soft-input request until the view is laid out. The second
		// requestFocus inside checks that the field can still take focus before the input method
		// is asked.
		searchQueryEdit.post(() -> {
			FragmentActivity activity = getActivity();
			if (searchQueryEdit != null && searchQueryEdit.requestFocus()){
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(searchQueryEdit, 0);
			}
		});
	}

	@Override
	public void setProgress(@StringRes int messageRid) {
		// A message id of 0 means no progress, and the presenter passes 0 to close the dialog.
		// Without a context nothing can be shown, so that case only dismisses as well.
		if (messageRid == 0 || this.getContext() == null){
			if (alertDialog != null){
				alertDialog.dismiss();
				alertDialog = null;
			}
		} else {
			if (alertDialog != null)
				alertDialog.dismiss();
			LayoutInflater inflater = LayoutInflater.from(getActivity());
			View dialogView = inflater.inflate(R.layout.dialog_progress,null);
			TextView message = dialogView.findViewById(R.id.message);
			message.setText(getString(messageRid));
			// Not cancelable, so the user cannot back out of it. Only a later setProgress(0),
			// showError or onDestroyView closes it.
			alertDialog = new AlertDialog.Builder(getContext())
					.setView(dialogView)
					.setCancelable(false)
					.create();
			alertDialog.show();
		}
	}

	@Override
	public void showError(Throwable e){
		if (alertDialog != null)
			alertDialog.dismiss();
		if (getContext() != null){
			String errStr = e.getMessage();
			// messages that look like server addresses or HTTP errors are replaced with a generic text
			if(errStr != null && (errStr.toUpperCase().contains("404") || errStr.toUpperCase().contains("PORT") || (errStr.toUpperCase().contains("/") && errStr.toUpperCase().contains(".")))){
				errStr = getContext().getString(R.string.server_temporary_unavailable);
			}

			alertDialog = new AlertDialog.Builder(getContext())
					.setTitle(R.string.error)
					.setPositiveButton(R.string.ok,(dialog, which) -> {
						alertDialog = null;
					})
					.setMessage(errStr)
					.create();
			alertDialog.show();
		}
	}

	@Override
	public void attachViewActivity() {
		// Hands the host activity to the presenter, which uses it for the location service and
		// permission requests; the presenter calls this from attachView.
		presenter.attachViewActivity(getActivity());
	}

	@OnClick(R.id.clubsButton)
	public void onClubClickec(){
		searchQueryEdit.setText("");
		presenter.getAllClubs();
	}

	@OnClick(R.id.nearbyClubsButton)
	public void onNearbyClubClickec(){
		searchQueryEdit.setText("");
		// The dialog opens before the location lookup starts, because the presenter sets its own
		// progress only once it has coordinates.
		setProgress(R.string.progress_loading);
		presenter.getClubsByLocation(getActivity());
	}

	@Override
	public void showToast(String text){
		if (this.getView() != null)
			Snackbar.make(this.getView(), text, Snackbar.LENGTH_LONG).show();
	}

	@Override
	public void showMainActivity() {
		Intent intent = new Intent(getActivity(), MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	private TextWatcher watcher = new TextWatcher(){
		@Override
		public void afterTextChanged(Editable editable) {
		}

		@Override
		public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence cs, int start, int before, int count) {
			// Fires on every keystroke, and also on the clearing done by the two buttons, so the
			// presenter filters the list again each time.
			presenter.onSearch(cs.toString());
		}

	};
}
