/*
 * Bridges Conductor controllers to Moxy: each lifecycle callback forwards to an MvpDelegate, so
 * presenters attach, detach and keep their state along with the controller. In onCreateView the
 * layout from getLayoutId is inflated and bound with ButterKnife, and then onViewBound runs. It
 * also implements MvpBaseView: progress appears in a single tracked AlertDialog, errors go through
 * AndrErrorDialog, short messages appear as a Snackbar, info dialogs use a caller-chosen theme,
 * and navigation goes through the router or an ACTION_VIEW intent. getMvpDelegate creates the
 * delegate lazily and links it to parentDelegate under childId only at that moment.
 */
package com.pelraria.android.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelraria.android.R;
import com.pelraria.android.ui.error.AndrErrorDialog;
import com.arellomobile.mvp.MvpDelegate;
import com.bluelinelabs.conductor.Controller;
import com.google.android.material.snackbar.Snackbar;

public abstract class MvpController extends Controller implements MvpBaseView {

    /**
     * Holds only the progress dialog; setProgress reuses or closes it and onDestroyView dismisses
     * it. Error and info dialogs are not stored here.
     */
    private AlertDialog alertDialog = null;
    private Unbinder unbinder;
    private MvpDelegate<? extends MvpController> mMvpDelegate;
    /**
     * Read only when the delegate is first created, at which point it becomes the delegate's
     * parent under childId.
     */
    protected MvpDelegate<?> parentDelegate;
    protected String childId;

    protected MvpController() {
        getMvpDelegate().onCreate();
    }

    protected MvpController(Bundle args) {
        super(args);
        getMvpDelegate().onCreate(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Runs for every new view with the controller's args; when a parent is set, the delegate
        // state is then saved into those same args.
        getMvpDelegate().onCreate(getArgs());
        if (parentDelegate != null) {
            getMvpDelegate().onSaveInstanceState(getArgs());
        }

        View view = inflater.inflate(getLayoutId(), container, false);
        // The bindings are released in onDestroyView through unbinder.
        unbinder = ButterKnife.bind(this, view);

        onViewBound(view);

        return view;
    }

    protected void onViewBound(@NonNull View view) {

    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Called after super, so the view exists when the delegate attaches it and the presenter
        // replays the view state.
        getMvpDelegate().onAttach();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
    }

    @Override
    protected void onDetach(@NonNull View view) {
        // The keyboard is hidden and the presenter detached before Conductor completes the detach,
        // while the view and activity are still reachable.
        hideKeyboard();
        getMvpDelegate().onDetach();
        super.onDetach(view);
    }

    public void hideKeyboard()
    {
        final Activity activity = getActivity();
        if(activity != null) {
            View focusedView = activity.getCurrentFocus();
            if (focusedView != null) {
                focusedView.clearFocus();
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }
            }
        }
    }

    @Override
    public boolean handleBack() {
        // The keyboard is hidden before the router handles back, whether or not this controller
        // consumes the event.
        hideKeyboard();
        return super.handleBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getMvpDelegate().onDestroy();
    }


    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);


        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }


        // unbinder is non-null here because onCreateView set it for this view.
        unbinder.unbind();
        unbinder = null;


        // Detach runs here as well as in onDetach; after onDestroyView the delegate drops this
        // view, and when the controller itself is being destroyed its presenters are destroyed
        // too, ahead of onDestroy.
        getMvpDelegate().onDetach();
        getMvpDelegate().onDestroyView();
        if(isBeingDestroyed()) {
            getMvpDelegate().onDestroy();
        }

    }

    @Override
    public void showToast(String msg) {
        if (getView() != null) {
            // Without a view there is nothing to anchor the Snackbar, so the message is dropped.
            Snackbar.make(getView() ,msg , Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void popSelf() {
        getRouter().popCurrentController();
    }

    @Override
    public void refreshAdvert(String key) {
    }

    @Override
    public void showError(int messageId) {
        AndrErrorDialog.from(getActivity())
                .messageId(messageId)
                .titleId(R.string.error)
                .firstButtonCaptionId(R.string.ok)
                .build()
                .show();

    }

    @Override
    public void showError(int titleId, int messageId) {
        AndrErrorDialog.from(getActivity())
                .messageId(messageId)
                .titleId(titleId)
                .firstButtonCaptionId(R.string.ok)
                .build()
                .show();
    }

    @Override
    public void showError(int titleId, Throwable error) {
        AndrErrorDialog.from(getActivity())
                .throwable(error)
                .titleId(titleId)
                .firstButtonCaptionId(R.string.ok)
                .build()
                .show();
    }

    @Override
    public void showError(Throwable error) {
        AndrErrorDialog.from(getActivity())
                .throwable(error)
                .titleId(R.string.error)
                .firstButtonCaptionId(R.string.ok)
                .build()
                .show();
    }

    @Override
    public void setToolbarTitle(int titleId) {
        return;
    }

    @Override
    public void setProgress(int messageId) {
        // Zero means hide: setProgress(R.string.loading) becomes setProgress(true,
        // R.string.loading), and setProgress(0) becomes setProgress(false, 0).
        setProgress(messageId != 0, messageId);
    }

    @Override
    public void setProgress(boolean show, int messageId) {

        if (show) {
            // When a dialog is already open, only its message text changes, so repeated progress
            // updates do not stack dialogs.
            if (alertDialog != null) {
                TextView tv = alertDialog.findViewById(R.id.message);
                tv.setText(getResources().getString(messageId));
            }
            else {

                LayoutInflater inflater = LayoutInflater.from(getActivity());
                View v = inflater.inflate(R.layout.dialog_progress, null);
                TextView tv = v.findViewById(R.id.message);
                tv.setText(getResources().getString(messageId));

                alertDialog = new AlertDialog.Builder(getActivity())
                        .setView(v)
                        .setCancelable(false)
                        .create();
                alertDialog.show();
            }

        }

        else {
            if (alertDialog != null) {
                alertDialog.dismiss();
                alertDialog = null;
            }
        }

    }

    public MvpDelegate getMvpDelegate() {
        // Created once and reused; every lifecycle call goes through this getter, so the delegate
        // exists whenever it is needed.
        if (mMvpDelegate == null) {
            mMvpDelegate = new MvpDelegate<>(this);
            if (parentDelegate != null)
                mMvpDelegate.setParentDelegate(parentDelegate, childId);
        }
        return mMvpDelegate;
    }

    @Override
    public void showInfo(int messageId, int styleId) {
        Activity activity = getActivity();
        if (activity != null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            View v = inflater.inflate(R.layout.dialog_simple_info, null);
            TextView tv = v.findViewById(R.id.text);
            tv.setText(messageId);

            // styleId is the dialog theme; the dialog is cancelable and not tracked, so it stays
            // independent of the progress dialog.
            new AlertDialog.Builder(activity, styleId)
                    .setView(v)
                    .setCancelable(true)
                    .create()
                    .show();
        }

    }

    @Override
    public void showInfo(String message, int styleId) {
        Activity activity = getActivity();
        if (activity != null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            View v = inflater.inflate(R.layout.dialog_simple_info, null);
            TextView tv = v.findViewById(R.id.text);
            tv.setText(message);

            new AlertDialog.Builder(activity, styleId)
                    .setView(v)
                    .setCancelable(true)
                    .create()
                    .show();
        }

    }

    public void showMessage(int titleId, String message, int style) {
        Activity activity = getActivity();
        if (activity != null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            View v = inflater.inflate(R.layout.dialog_simple_info, null);
            TextView tv = v.findViewById(R.id.text);
            tv.setText(message);

            // Uses the same layout as showInfo, plus a title and an OK button whose null listener
            // just closes the dialog.
            new AlertDialog.Builder(activity, style)
                    .setTitle(titleId)
                    .setPositiveButton(R.string.ok, null)
                    .setView(v)
                    .setCancelable(true)
                    .create()
                    .show();

        }
    }

    public void  showMessage(int titleId, int messageId, int style){

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_simple_info, null);
        TextView tv = v.findViewById(R.id.text);
        tv.setText(messageId);

        new AlertDialog.Builder(getActivity(), style)
                .setTitle(titleId)
                .setPositiveButton(R.string.ok, null)
                .setView(v)
                .setCancelable(true)
                .create()
                .show();

    }


    /**
     * Shows any layout as a cancelable dialog with the given theme; subclasses supply both
     * resource ids.
     */
    protected void showSimpleDialog(int layout, int style) {
        final View v = LayoutInflater.from(getActivity()).inflate(layout, null);
        new AlertDialog.Builder(getActivity(), style)
                .setView(v)
                .setCancelable(true)
                .create()
                .show();

    }
    @Override
    public void browseUrl(Uri url) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setData(url);
        // ACTION_VIEW lets the system pick an app that handles the URI, such as a browser.
        startActivity(intent);
    }

    public String getString(int stringId){
        try{
            // Any failure, such as an unknown id, is printed and an empty string is returned
            // instead of throwing.
            return getResources().getString(stringId);
        }
        catch (Exception e){
            System.out.println(e.toString());
        }
        return "";
    }

    /**
     * The layout inflated for each new view in onCreateView.
     */
    protected abstract @LayoutRes
    int getLayoutId();
}
