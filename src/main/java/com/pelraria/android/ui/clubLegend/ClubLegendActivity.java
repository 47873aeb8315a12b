/*
 * Hosts the club legend screen. onCreate inflates the layout and binds the views. When the
 * presenter calls showClubLegend, the activity swaps a new ClubLegendFragment into the frame
 * layout. The back button just delegates to onBackPressed.
 */
package com.pelraria.android.ui.clubLegend;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelraria.android.R;
import com.pelraria.android.ui.clubLegendFragment.ClubLegendFragment;
import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;

public class ClubLegendActivity extends MvpAppCompatActivity implements ClubLegendView {

    @InjectPresenter
    ClubLegendPresenter presenter;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legend);
        // Binding must follow setContentView, because the lookups search the views that call
        // inflated.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.action_back)
    void onBack() {
        onBackPressed();
    }

    @Override
    public void showClubLegend() {
        // Uses replace rather than add, so a repeated call still leaves one fragment in the frame.
        // The transaction is not put on the back stack.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, new ClubLegendFragment())
                .commit();
    }
}
