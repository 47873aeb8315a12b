/*
 * Relays SettingsPresenter's commands to the attached settings views. Both commands use
 * SkipStrategy, so neither is kept for replay, and a showSettings or showWebView issued while no
 * view is attached is lost.
 */
package com.pelraria.android.ui.settings;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class SettingsView$$State extends MvpViewState<SettingsView> implements SettingsView {
  public class ShowSettingsCommand extends ViewCommand<SettingsView> {
    ShowSettingsCommand() {
      super("showSettings", SkipStrategy.class);
    }

    @Override
    public void apply(SettingsView mvpView) {
      mvpView.showSettings();
    }
  }

  @Override
  public void showSettings() {
    ShowSettingsCommand command = new ShowSettingsCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SettingsView view : mViews) {
      view.showSettings();
    }

    mViewCommands.afterApply(command);
  }

  public class ShowWebViewCommand extends ViewCommand<SettingsView> {
    ShowWebViewCommand() {
      super("showWebView", SkipStrategy.class);
    }

    @Override
    public void apply(SettingsView mvpView) {
      mvpView.showWebView();
    }
  }

  @Override
  public void showWebView() {
    // A web-view request made with no attached view is dropped, and replay does not switch the
    // next attaching view to the web fragment.
    ShowWebViewCommand command = new ShowWebViewCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SettingsView view : mViews) {
      view.showWebView();
    }

    mViewCommands.afterApply(command);
  }
}
