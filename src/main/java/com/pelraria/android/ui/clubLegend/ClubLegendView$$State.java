/*
 * Proxy view that the presenter talks to. Each call becomes a command, is passed to the command
 * queue, and is forwarded to every attached view. The command's strategy decides whether it is
 * kept for views that attach later.
 */
package com.pelraria.android.ui.clubLegend;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class ClubLegendView$$State extends MvpViewState<ClubLegendView> implements ClubLegendView {


	@Override
	public void showClubLegend() {
		ShowClubLegendCommand showClubLegendCommand = new ShowClubLegendCommand();
		mViewCommands.beforeApply(showClubLegendCommand);

		// With no view attached, the command only goes through beforeApply, and the loop and
		// afterApply are skipped.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (ClubLegendView view : mViews) {
			view.showClubLegend();
		}

		mViewCommands.afterApply(showClubLegendCommand);
	}

	public class ShowClubLegendCommand extends ViewCommand<ClubLegendView> {
		ShowClubLegendCommand() {
			super("showClubLegend", SkipStrategy.class);
		}

		@Override
		public void apply(ClubLegendView mvpView) {
			mvpView.showClubLegend();
		}
	}

}
