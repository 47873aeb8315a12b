/*
 * Gives fragments a Moxy-backed BaseView with one modal dialog slot and fragment navigation.
 * setProgress and showError share the alertDialog field, and each dismisses whatever dialog is
 * there before creating its own, so a progress dialog and an error never stack. showFragment hides
 * the keyboard, then replaces the content of R.id.frameLayout with a new instance of the given
 * class. onDestroyView clears the slot, so no dialog outlives the view.
 */
package com.pelraria.android.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelraria.android.R;
import com.arellomobile.mvp.MvpAppCompatFragment;

public class BaseFragment extends MvpAppCompatFragment implements BaseView {

    /**
     * The only dialog this fragment tracks; null when nothing is shown.
     */
    private AlertDialog alertDialog = null;
    @Override
    public void setProgress(int messageId) {
        // A message id of 0 means hide, so setProgress(R.string.x) shows the dialog and
        // setProgress(0) closes it; with no context nothing can be built, and the call falls
        // through to the hiding branch.
        if (messageId != 0 && getContext() != null) {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }

            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View v = inflater.inflate(R.layout.dialog_progress, null);
            TextView tv = v.findViewById(R.id.message);
            tv.setText(getString(messageId));

            alertDialog = new AlertDialog.Builder(getContext())
                    .setView(v)
                    .setCancelable(false)
                    .create();
            alertDialog.show();

        }
        else {
            if (alertDialog != null) {
                alertDialog.dismiss();
                alertDialog = null;
            }
        }
    }

    /**
     * The dialog belongs to the view's activity, so it goes with the view; the view state shows
     * the progress again on the next one.
     */
    @Override
    public void onDestroyView() {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        super.onDestroyView();
    }

    protected void hideKeyboard()
    {
        if (getActivity() == null) return;
        final View focused = getActivity().getCurrentFocus();

        if (focused != null) {
            // Posted so that focus is cleared after the current message is handled; the activity
            // is checked again inside because the fragment may have detached by the time the
            // runnable runs.
            focused.post(() -> {
                if (getActivity() == null) return;
                focused.clearFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null)
                    inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            });
        }
    }

    @Override
    public void showFragment(Class fragmentClass, boolean addToBackStack){
        hideKeyboard();
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) return;
        Fragment fragmentToShow = null;
        try {
            // Reflection needs the class to be a Fragment with an accessible no-argument
            // constructor.
            fragmentToShow = (Fragment)fragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction = transaction.replace(R.id.frameLayout, fragmentToShow);
        if (addToBackStack) {
            transaction = transaction.addToBackStack(null);
        }
        transaction.commit();

    }

    @Override
    public void showError(Throwable th)
    {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }

        if (getContext() != null) {
            alertDialog = new AlertDialog.Builder(getContext())
                    .setTitle(com.pelraria.android.R.string.error)
                    .setPositiveButton(com.pelraria.android.R.string.ok, (dialog, which) -> alertDialog = null)
                    .setMessage(th.getMessage())
                    .create();
            alertDialog.show();
        }
    }

}
