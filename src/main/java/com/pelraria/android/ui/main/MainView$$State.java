/*
 * Stands between MainPresenter and the attached MainView instances. Each MainView call is wrapped
 * in a command, offered to the command queue through beforeApply, forwarded to every attached
 * view, and then reported through afterApply. If no view is attached, the method returns right
 * after beforeApply, so the command's strategy alone decides whether it is kept for later. The
 * nested command classes carry the call's arguments; most use AddToEndSingleStrategy, and
 * showWebView uses SkipStrategy.
 */
package com.pelraria.android.ui.main;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class MainView$$State extends MvpViewState<MainView> implements MainView {
  @Override
  public void setTitle(String title) {
    MainView$$State.SetTitleCommand command = new MainView$$State.SetTitleCommand(title);
    // beforeApply runs before the attached-view check, so the queue sees the command even when
    // nothing is attached.
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(MainView view : mViews) {
      view.setTitle(title);
    }

    // afterApply is reached only when at least one view received the call.
    mViewCommands.afterApply(command);
  }

  @Override
  public void setTitleClubs() {
    MainView$$State.SetTitleClubsCommand command = new MainView$$State.SetTitleClubsCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(MainView view : mViews) {
      view.setTitleClubs();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showLogin() {
    MainView$$State.ShowLoginCommand command = new MainView$$State.ShowLoginCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(MainView view : mViews) {
      view.showLogin();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showAllClubs() {
    MainView$$State.ShowAllClubsCommand command = new MainView$$State.ShowAllClubsCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(MainView view : mViews) {
      view.showAllClubs();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showWebView(boolean addToBackStack) {
    // The flag is stored in the command so a replay passes the same value to showWebView.
    MainView$$State.ShowWebViewCommand command = new MainView$$State.ShowWebViewCommand(addToBackStack);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(MainView view : mViews) {
      view.showWebView(addToBackStack);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void setActionMapVisibility(int visibility) {
    MainView$$State.SetActionMapVisibilityCommand command = new MainView$$State.SetActionMapVisibilityCommand(visibility);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(MainView view : mViews) {
      view.setActionMapVisibility(visibility);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * Records a setTitle call with its title; under AddToEndSingleStrategy the queue keeps only the
   * latest setTitle, at its end.
   */
  public class SetTitleCommand extends ViewCommand<MainView> {
    public final String title;

    SetTitleCommand(String title) {
      super("setTitle", AddToEndSingleStrategy.class);
      this.title = title;
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.setTitle(title);
    }
  }

  /**
   * Carries no arguments, since setTitleClubs always shows the same fixed text.
   */
  public class SetTitleClubsCommand extends ViewCommand<MainView> {
    SetTitleClubsCommand() {
      super("setTitleClubs", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.setTitleClubs();
    }
  }

  public class ShowLoginCommand extends ViewCommand<MainView> {
    ShowLoginCommand() {
      super("showLogin", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.showLogin();
    }
  }

  public class ShowAllClubsCommand extends ViewCommand<MainView> {
    ShowAllClubsCommand() {
      super("showAllClubs", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.showAllClubs();
    }
  }

  /**
   * SkipStrategy means this command is not kept for replay, so a view that attaches later never
   * receives showWebView.
   */
  public class ShowWebViewCommand extends ViewCommand<MainView> {
    public final boolean addToBackStack;

    ShowWebViewCommand(boolean addToBackStack) {
      super("showWebView", SkipStrategy.class);
      this.addToBackStack = addToBackStack;
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.showWebView(addToBackStack);
    }
  }

  /**
   * The stored visibility goes unchanged to the map icon's setVisibility in MainActivity.
   */
  public class SetActionMapVisibilityCommand extends ViewCommand<MainView> {
    public final int visibility;

    SetActionMapVisibilityCommand(int visibility) {
      super("setActionMapVisibility", AddToEndSingleStrategy.class);
      this.visibility = visibility;
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.setActionMapVisibility(visibility);
    }
  }
}
