/*
 * Sits between SurveyPresenter and its views and records each view call as a command. Each method
 * wraps its arguments in a command, hands it to the queue with beforeApply, forwards the call to
 * every attached view, then reports it with afterApply. With no view attached, the method returns
 * after beforeApply, and the queue replays the command when a view attaches. All four commands use
 * AddToEndSingleStrategy, so a newer command of the same kind replaces the queued older one.
 */
package com.pelraria.android.ui.surveyWeb;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

public class SurveyView$$State extends MvpViewState<SurveyView> implements SurveyView {
  @Override
  public void loadUrl(String serverUrl) {
    LoadUrlCommand loadUrlCommand = new LoadUrlCommand(serverUrl);
    // beforeApply runs even with no view attached; this is what keeps the command queued for later
    // replay.
    mViewCommands.beforeApply(loadUrlCommand);

    // Returning here skips afterApply, because the command was applied to no view.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    // Every attached view receives the call, in the order the collection gives.
    for(SurveyView view : mViews) {
      view.loadUrl(serverUrl);
    }

    mViewCommands.afterApply(loadUrlCommand);
  }

  @Override
  public void goBack() {
    GoBackCommand goBackCommand = new GoBackCommand();
    mViewCommands.beforeApply(goBackCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SurveyView view : mViews) {
      view.goBack();
    }

    mViewCommands.afterApply(goBackCommand);
  }

  @Override
  public void setLoading(boolean loading) {
    SetLoadingCommand setLoadingCommand = new SetLoadingCommand(loading);
    mViewCommands.beforeApply(setLoadingCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SurveyView view : mViews) {
      view.setLoading(loading);
    }

    mViewCommands.afterApply(setLoadingCommand);
  }

  @Override
  public void setTitle(String title) {
    SetTitleCommand setTitleCommand = new SetTitleCommand(title);
    mViewCommands.beforeApply(setTitleCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SurveyView view : mViews) {
      view.setTitle(title);
    }

    mViewCommands.afterApply(setTitleCommand);
  }

  /**
   * Holds the URL so the load can be replayed on a view that attaches later.
   */
  public class LoadUrlCommand extends ViewCommand<SurveyView> {
    public final String serverUrl;

    LoadUrlCommand(String serverUrl) {
      // The string names the command, and the class chooses how it replaces earlier ones in the
      // queue.
      super("loadUrl", AddToEndSingleStrategy.class);
      this.serverUrl = serverUrl;
    }

    @Override
    public void apply(SurveyView mvpView) {
      mvpView.loadUrl(serverUrl);
    }
  }

  /**
   * Takes no arguments, so each replay just asks the view to close again.
   */
  public class GoBackCommand extends ViewCommand<SurveyView> {
    GoBackCommand() {
      super("goBack", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SurveyView mvpView) {
      mvpView.goBack();
    }
  }

  public class SetLoadingCommand extends ViewCommand<SurveyView> {
    /**
     * Stored so a replay restores the last loading state, not just the method call.
     */
    public final boolean loading;

    SetLoadingCommand(boolean loading) {
      super("setLoading", AddToEndSingleStrategy.class);
      this.loading = loading;
    }

    @Override
    public void apply(SurveyView mvpView) {
      mvpView.setLoading(loading);
    }
  }

  public class SetTitleCommand extends ViewCommand<SurveyView> {
    /**
     * Stored so the title, and with it the visible toolbar, is restored on a newly attached view.
     */
    public final String title;

    SetTitleCommand(String title) {
      super("setTitle", AddToEndSingleStrategy.class);
      this.title = title;
    }

    @Override
    public void apply(SurveyView mvpView) {
      mvpView.setTitle(title);
    }
  }
}
