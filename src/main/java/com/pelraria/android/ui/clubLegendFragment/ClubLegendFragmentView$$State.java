/*
 * Stands in for the fragment's view. Each of its five methods wraps its arguments in a command,
 * hands it to the queue's beforeApply, forwards the call to every attached view, then calls
 * afterApply. setVersion, setClubInfo and setProgress use AddToEndSingleStrategy. showFragment and
 * showError use SkipStrategy.
 */
package com.pelraria.android.ui.clubLegendFragment;

import com.pelraria.android.model.clubs.WsClub;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class ClubLegendFragmentView$$State extends MvpViewState<ClubLegendFragmentView> implements ClubLegendFragmentView {


	@Override
	public void setVersion(String version) {
		SetVersionCommand setVersionCommand = new SetVersionCommand(version);
		mViewCommands.beforeApply(setVersionCommand);

		// With no view attached, the method returns right after beforeApply; only what that step
		// recorded is left for a view that attaches later.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (ClubLegendFragmentView view : mViews) {
			view.setVersion(version);
		}

		mViewCommands.afterApply(setVersionCommand);
	}

	public class SetVersionCommand extends ViewCommand<ClubLegendFragmentView> {
		/**
		 * Arguments are kept in final fields so apply can replay the exact call on a view that
		 * attaches later.
		 */
		public final String version;

		SetVersionCommand(String version) {
			// AddToEndSingleStrategy keeps only the latest command with this name in the queue, so
			// two setVersion calls leave one, holding the second value.
			super("setVersion", AddToEndSingleStrategy.class);
			this.version = version;
		}

		@Override
		public void apply(ClubLegendFragmentView mvpView) {
			mvpView.setVersion(version);
		}
	}


	@Override
	public void setClubInfo(WsClub clubInfo) {
		SetClubInfoCommand setClubInfoCommand = new SetClubInfoCommand(clubInfo);
		mViewCommands.beforeApply(setClubInfoCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (ClubLegendFragmentView view : mViews) {
			view.setClubInfo(clubInfo);
		}

		mViewCommands.afterApply(setClubInfoCommand);
	}

	public class SetClubInfoCommand extends ViewCommand<ClubLegendFragmentView> {
		/**
		 * Stores the reference passed in; nothing here copies the WsClub.
		 */
		public final WsClub club;

		SetClubInfoCommand(WsClub club) {
			super("setClubInfo", AddToEndSingleStrategy.class);
			this.club = club;
		}

		@Override
		public void apply(ClubLegendFragmentView mvpView) {
			mvpView.setClubInfo(club);
		}
	}


	@Override
	public void setProgress(int messageId) {
		SetProgressCommand setProgressCommand = new SetProgressCommand(messageId);
		mViewCommands.beforeApply(setProgressCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (ClubLegendFragmentView view : mViews) {
			view.setProgress(messageId);
		}

		mViewCommands.afterApply(setProgressCommand);
	}

	public class SetProgressCommand extends ViewCommand<ClubLegendFragmentView> {
		public final int messageId;

		SetProgressCommand(int messageId) {
			super("setProgress", AddToEndSingleStrategy.class);
			this.messageId = messageId;
		}

		@Override
		public void apply(ClubLegendFragmentView mvpView) {
			mvpView.setProgress(messageId);
		}
	}


	@Override
	public void showFragment(Class fragment, boolean addToStack) {
		ShowFragmentCommand showFragmentCommand = new ShowFragmentCommand(fragment, addToStack);
		mViewCommands.beforeApply(showFragmentCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (ClubLegendFragmentView view : mViews) {
			view.showFragment(fragment, addToStack);
		}

		mViewCommands.afterApply(showFragmentCommand);
	}

	public class ShowFragmentCommand extends ViewCommand<ClubLegendFragmentView> {
		public final Class fragmentClass;
		public final boolean toBackStack;

		ShowFragmentCommand(Class fragmentClass, boolean toBackStack) {
			// SkipStrategy means a navigation request made while no view is attached is not
			// replayed later.
			super("showFragment", SkipStrategy.class);
			this.fragmentClass = fragmentClass;
			this.toBackStack = toBackStack;
		}

		@Override
		public void apply(ClubLegendFragmentView mvpView) {
			mvpView.showFragment(fragmentClass, toBackStack);
		}
	}


	@Override
	public void showError(Throwable error) {
		ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
		mViewCommands.beforeApply(showErrorCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (ClubLegendFragmentView view : mViews) {
			view.showError(error);
		}

		mViewCommands.afterApply(showErrorCommand);
	}

	public class ShowErrorCommand extends ViewCommand<ClubLegendFragmentView> {
		public final Throwable throwable;

		ShowErrorCommand(Throwable throwable) {
			// Errors likewise use SkipStrategy, so an error raised while detached is not shown
			// when a view reattaches.
			super("showError", SkipStrategy.class);
			this.throwable = throwable;
		}

		@Override
		public void apply(ClubLegendFragmentView mvpView) {
			mvpView.showError(throwable);
		}
	}

}
