/*
 * Hosts the main screen: a toolbar with a title, a map/refresh icon and a settings icon above a
 * frame into which login, club-list or web fragments are swapped. MainPresenter drives it through
 * the MainView methods, while ButterKnife binds the views and routes icon clicks to onMap,
 * onSettings and onInfo. What the map icon does depends on presenter.isNewAms(): it either opens
 * MapActivity or turns the current screen into the club list.
 */
package com.pelraria.android.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelraria.android.R;
import com.pelraria.android.ui.login.LoginFragment;
import com.pelraria.android.ui.map.MapActivity;
import com.pelraria.android.ui.selectClub.SelectClubFragment;
import com.pelraria.android.ui.settings.SettingsActivity;
import com.pelraria.android.ui.web.WebFragment;
import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;

public class MainActivity extends MvpAppCompatActivity implements MainView {

    @InjectPresenter
    MainPresenter presenter;

    @BindView(R.id.toolbarTitle) TextView toolbarTitle;
    @BindView(R.id.action_map) ImageView actionMap;
    @BindView(R.id.action_settings) ImageView action_settings;
    @BindView(R.id.frameLayout) FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // ButterKnife.bind must run after setContentView because it looks the views up in the
        // inflated layout; before that, every @BindView field is null.
        ButterKnife.bind(this);
    }

    @Override
    public void setTitle(String title) {
        toolbarTitle.setGravity(Gravity.LEFT);
        toolbarTitle.setText(title);
    }

    @Override public void setTitleClubs() {
        toolbarTitle.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        // Unlike setTitle, which left-aligns, this centres the text at the bottom and pads it with
        // leading spaces before "Clubs".
        toolbarTitle.setText("            " + "Clubs");
    }

    @Override public void setActionMapVisibility(int visibility) {
        actionMap.setVisibility(visibility);
    }

    @Override public void showLogin() {
        action_settings.setVisibility(View.VISIBLE);
        // In the login state the map icon shows a location image and settings is visible;
        // showAllClubs hides settings and swaps the icon to a refresh image.
        actionMap.setImageResource(R.drawable.ic_location);

        // replace removes whatever fragment frameLayout holds, so login and the club list never
        // stack, and no back-stack entry is added.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, LoginFragment.newInstance())
                .commit();
    }

    @Override public void showAllClubs() {
        action_settings.setVisibility(View.GONE);
        actionMap.setImageResource(R.drawable.refresh1);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, new SelectClubFragment(null))
                .commit();
    }

    @OnClick(R.id.action_settings) public void onSettings() {
        hideKeyboard();
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @OnClick(R.id.action_map) public void onMap() {
        hideKeyboard();
        // When isNewAms is false the map opens as a separate activity; otherwise the toolbar and
        // frame switch to the club list in place.
        if (!presenter.isNewAms()) {
            startActivity(new Intent(this, MapActivity.class));
        } else {
            setTitleClubs();
            showAllClubs();
        }
    }

    @OnClick(R.id.action_info) public void onInfo() {
        presenter.onInfoClicked();
    }

    @Override public void showWebView(boolean addToBackStack) {
        // Unlike showLogin and showAllClubs this uses add, so WebFragment lies on top of the
        // current fragment; with addToBackStack true, Back removes it again.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction()
                .add(R.id.frameLayout, new WebFragment());
        if (addToBackStack) fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Does nothing if no view has focus; otherwise it clears that focus and closes the soft
     * keyboard for that view's window.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null){
            view.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
