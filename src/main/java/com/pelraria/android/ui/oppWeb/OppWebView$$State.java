/*
 * Stands between the presenter and its views. Each OppWebView call is wrapped in a command, handed
 * to the command queue, applied directly to every attached view, and then reported back to the
 * queue. setLoading uses the add-to-end-single strategy, so its latest value is kept and replayed
 * to a view that attaches later. loadUrl and goBack use the skip strategy, so only views attached
 * at that moment receive them.
 */
package com.pelraria.android.ui.oppWeb;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class OppWebView$$State extends MvpViewState<OppWebView> implements OppWebView {
  @Override
  public void setLoading(boolean loading) {
    SetLoadingCommand setLoadingCommand = new SetLoadingCommand(loading);
    mViewCommands.beforeApply(setLoadingCommand);
    // With no view attached, the command has still been handed to beforeApply, but afterApply is
    // skipped.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (OppWebView view : mViews) {
      view.setLoading(loading);
    }
    mViewCommands.afterApply(setLoadingCommand);
  }

  @Override
  public void loadUrl(String serverUrl) {
    LoadUrlCommand loadUrlCommand = new LoadUrlCommand(serverUrl);
    mViewCommands.beforeApply(loadUrlCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (OppWebView view : mViews) {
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
    for (OppWebView view : mViews) {
      view.goBack();
    }
    mViewCommands.afterApply(goBackCommand);
  }

  /**
   * Queued under the tag setLoading; under the single strategy, a newer command replaces the older
   * one, so only the last loading value is replayed.
   */
  public class SetLoadingCommand extends ViewCommand<OppWebView> {
    public final boolean loading;

    SetLoadingCommand(boolean loading) {
      super("setLoading", AddToEndSingleStrategy.class);
      this.loading = loading;
    }

    @Override
    public void apply(OppWebView mvpView) {
      mvpView.setLoading(loading);
    }
  }

  public class LoadUrlCommand extends ViewCommand<OppWebView> {
    public final String serverUrl;

    LoadUrlCommand(String serverUrl) {
      super("loadUrl", SkipStrategy.class);
      this.serverUrl = serverUrl;
    }

    @Override
    public void apply(OppWebView mvpView) {
      mvpView.loadUrl(serverUrl);
    }
  }

  public class GoBackCommand extends ViewCommand<OppWebView> {
    GoBackCommand() {
      super("goBack", SkipStrategy.class);
    }

    @Override
    public void apply(OppWebView mvpView) {
      mvpView.goBack();
    }
  }
}
