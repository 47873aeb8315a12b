/*
 * Stands between the select-club presenter and its attached views. Each view method wraps its
 * arguments in a command, lets the command queue record it according to the command's strategy,
 * then calls the same method on every attached view. Commands with AddToEndSingleStrategy
 * (setData, setProgress) stay queued, so a view that attaches later is brought up to date by
 * replaying them through apply. Commands with SkipStrategy are not kept, so they reach only the
 * views attached at the moment of the call. The tag passed to each command's super constructor
 * names the method it replays.
 */
package com.pelraria.android.ui.selectClub;

import com.pelraria.android.model.clubs.WsClub;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.List;

public class SelectClubView$$State extends MvpViewState<SelectClubView> implements SelectClubView {
  public class SetDataCommand extends ViewCommand<SelectClubView> {
    public final List<WsClub> data;

    public final String search;

    /**
     * Keeps the list reference as given rather than a copy, so a later replay shows the list as it
     * stands then.
     */
    SetDataCommand(List<WsClub> data, String search) {
      super("setData", AddToEndSingleStrategy.class);
      this.data = data;
      this.search = search;
    }

    @Override
    public void apply(SelectClubView mvpView) {
      mvpView.setData(data, search);
    }
  }

  @Override
  public void setData(List<WsClub> data, String search) {
    SetDataCommand command = new SetDataCommand(data, search);
    // Queues the command before the view check so that, under AddToEndSingleStrategy, a call made
    // while no view is attached is still kept. Two calls with no view attached leave only the
    // second in the queue, and that is what the next view receives.
    mViewCommands.beforeApply(command);

    // With no attached view the method stops here and afterApply is not reached, so only
    // beforeApply's handling of the command takes effect.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SelectClubView view : mViews) {
      view.setData(data, search);
    }

    mViewCommands.afterApply(command);
  }

  public class ShowKeyboardCommand extends ViewCommand<SelectClubView> {
    ShowKeyboardCommand() {
      super("showKeyboard", SkipStrategy.class);
    }

    @Override
    public void apply(SelectClubView mvpView) {
      mvpView.showKeyboard();
    }
  }

  @Override
  public void showKeyboard() {
    ShowKeyboardCommand command = new ShowKeyboardCommand();
    // Under SkipStrategy the queue does not keep this command, so a keyboard request made while no
    // view is attached is dropped rather than shown later.
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SelectClubView view : mViews) {
      view.showKeyboard();
    }

    mViewCommands.afterApply(command);
  }

  public class AttachViewActivityCommand extends ViewCommand<SelectClubView> {
    AttachViewActivityCommand() {
      super("attachViewActivity", SkipStrategy.class);
    }

    @Override
    public void apply(SelectClubView mvpView) {
      mvpView.attachViewActivity();
    }
  }

  @Override
  public void attachViewActivity() {
    AttachViewActivityCommand command = new AttachViewActivityCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SelectClubView view : mViews) {
      view.attachViewActivity();
    }

    mViewCommands.afterApply(command);
  }

  public class ShowToastCommand extends ViewCommand<SelectClubView> {
    public final String message;

    ShowToastCommand(String message) {
      // A toast sent while no view is attached is lost, as with every SkipStrategy command in this
      // class.
      super("showToast", SkipStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(SelectClubView mvpView) {
      mvpView.showToast(message);
    }
  }

  @Override
  public void showToast(String message) {
    ShowToastCommand command = new ShowToastCommand(message);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SelectClubView view : mViews) {
      view.showToast(message);
    }

    mViewCommands.afterApply(command);
  }

  public class ShowMainActivityCommand extends ViewCommand<SelectClubView> {
    ShowMainActivityCommand() {
      super("showMainActivity", SkipStrategy.class);
    }

    @Override
    public void apply(SelectClubView mvpView) {
      mvpView.showMainActivity();
    }
  }

  @Override
  public void showMainActivity() {
    ShowMainActivityCommand command = new ShowMainActivityCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SelectClubView view : mViews) {
      view.showMainActivity();
    }

    mViewCommands.afterApply(command);
  }

  public class ShowLegendCommand extends ViewCommand<SelectClubView> {
    ShowLegendCommand() {
      super("showLegend", SkipStrategy.class);
    }

    @Override
    public void apply(SelectClubView mvpView) {
      mvpView.showLegend();
    }
  }

  @Override
  public void showLegend() {
    ShowLegendCommand command = new ShowLegendCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SelectClubView view : mViews) {
      view.showLegend();
    }

    mViewCommands.afterApply(command);
  }

  public class SetProgressCommand extends ViewCommand<SelectClubView> {
    public final int messageId;

    SetProgressCommand(int messageId) {
      // Same strategy as setData: only the latest progress message id is kept for replay, so a
      // view that attaches after setProgress(a) and then setProgress(b) sees only b.
      super("setProgress", AddToEndSingleStrategy.class);
      this.messageId = messageId;
    }

    @Override
    public void apply(SelectClubView mvpView) {
      mvpView.setProgress(messageId);
    }
  }

  @Override
  public void setProgress(int messageId) {
    SetProgressCommand command = new SetProgressCommand(messageId);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SelectClubView view : mViews) {
      view.setProgress(messageId);
    }

    mViewCommands.afterApply(command);
  }

  public class ShowFragmentCommand extends ViewCommand<SelectClubView> {
    /**
     * Raw Class, so any class can be passed; the command only stores it and forwards it together
     * with the back-stack flag.
     */
    public final Class fragmentClass;

    public final boolean toBackStack;

    ShowFragmentCommand(Class fragmentClass, boolean toBackStack) {
      super("showFragment", SkipStrategy.class);
      this.fragmentClass = fragmentClass;
      this.toBackStack = toBackStack;
    }

    @Override
    public void apply(SelectClubView mvpView) {
      mvpView.showFragment(fragmentClass, toBackStack);
    }
  }

  @Override
  public void showFragment(Class fragmentClass, boolean toBackStack) {
    ShowFragmentCommand command = new ShowFragmentCommand(fragmentClass, toBackStack);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SelectClubView view : mViews) {
      view.showFragment(fragmentClass, toBackStack);
    }

    mViewCommands.afterApply(command);
  }

  public class ShowErrorCommand extends ViewCommand<SelectClubView> {
    /**
     * The throwable reaches only the views attached at call time; with SkipStrategy it is not
     * replayed to a view that attaches later.
     */
    public final Throwable throwable;

    ShowErrorCommand(Throwable throwable) {
      super("showError", SkipStrategy.class);
      this.throwable = throwable;
    }

    @Override
    public void apply(SelectClubView mvpView) {
      mvpView.showError(throwable);
    }
  }

  @Override
  public void showError(Throwable throwable) {
    ShowErrorCommand command = new ShowErrorCommand(throwable);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SelectClubView view : mViews) {
      view.showError(throwable);
    }

    mViewCommands.afterApply(command);
  }
}
