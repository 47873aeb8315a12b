/*
 * Stands between MapPresenter and its views. Each MapView call is wrapped in a command, offered to
 * the command queue and then applied to every attached view. When no view is attached, the method
 * returns right after beforeApply, so afterApply is skipped for that command. Each command class
 * carries its arguments so that the queue could apply it to a view later.
 */
package com.pelraria.android.ui.map;

import com.pelraria.android.model.clubs.GolfRangeClub;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.List;

public class MapView$$State extends MvpViewState<MapView> implements MapView {

    @Override
    public void showMainActivity()
    {
        ShowMainActivityCommand showMainActivityCommand = new ShowMainActivityCommand();
        // beforeApply lets the command's strategy edit the queue before delivery; under
        // SkipStrategy it keeps nothing.
        mViewCommands.beforeApply(showMainActivityCommand);

        // For example, if a city is tapped while the activity is detached, showMainActivity
        // reaches no view and, under SkipStrategy, is not replayed when the activity reattaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(MapView mView : mViews) {
            mView.showMainActivity();
        }

        mViewCommands.afterApply(showMainActivityCommand);
    }

    @Override
    public void showMunichDialog(List<GolfRangeClub> clubList)
    {
        // The command holds the same list reference the presenter passed; the list is not copied.
        ShowMunichDialogCommand showMunichDialogCommand = new ShowMunichDialogCommand(clubList);
        mViewCommands.beforeApply(showMunichDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(MapView mView : mViews) {
            mView.showMunichDialog(clubList);
        }

        mViewCommands.afterApply(showMunichDialogCommand);
    }

    @Override
    public void finishActivity()
    {
        FinishActivityCommand finishActivityCommand = new FinishActivityCommand();
        mViewCommands.beforeApply(finishActivityCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(MapView mView : mViews) {
            mView.finishActivity();
        }

        mViewCommands.afterApply(finishActivityCommand);
    }

    @Override
    public void adaptForBremen(boolean bremenInvisible)
    {
        // The flag is captured so that a view applying this command gets the value the presenter
        // read at call time, not a fresh settings read.
        AdaptForBremenCommand adaptForBremenCommand = new AdaptForBremenCommand(bremenInvisible);
        mViewCommands.beforeApply(adaptForBremenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(MapView mView : mViews) {
            mView.adaptForBremen(bremenInvisible);
        }

        mViewCommands.afterApply(adaptForBremenCommand);
    }

/**
 * The first constructor argument is the command's tag, the method name, which strategies use to
 * find earlier commands of the same kind.
 */
public class ShowMainActivityCommand extends ViewCommand<MapView> {

        ShowMainActivityCommand()
        {
            super("showMainActivity", SkipStrategy.class);
        }

        @Override
        public void apply(MapView mView)
        {
            mView.showMainActivity();
        }
    }

public class ShowMunichDialogCommand extends ViewCommand<MapView> {
        public final List<GolfRangeClub> clubList;

        ShowMunichDialogCommand(List<GolfRangeClub> clubList)
        {
            super("showMunichDialog", SkipStrategy.class);
            this.clubList = clubList;
        }

        @Override
        public void apply(MapView mView)
        {
            mView.showMunichDialog(clubList);
        }
    }

public class FinishActivityCommand extends ViewCommand<MapView> {

        FinishActivityCommand()
        {
            super("finishActivity", SkipStrategy.class);
        }

        @Override
        public void apply(MapView mView)
        {
            mView.finishActivity();
        }
    }

public class AdaptForBremenCommand extends ViewCommand<MapView> {
        public final boolean bremenInvisible;

        AdaptForBremenCommand(boolean bremenInvisible)
        {
            super("adaptForBremen", SkipStrategy.class);
            this.bremenInvisible = bremenInvisible;
        }

        @Override
        public void apply(MapView mView)
        {
            mView.adaptForBremen(bremenInvisible);
        }
    }
}
