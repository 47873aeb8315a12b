/*
 * Sits between the login presenter and any attached LoginView as a Moxy view state. Every view
 * method is recorded as a command object and then, if views are attached, applied to each of them.
 * Each method builds a command, passes it to mViewCommands.beforeApply so the command's strategy
 * can store or drop it, calls the real views, and finally calls afterApply. Commands kept in the
 * queue are replayed onto a view that attaches later, so a recreated screen gets back its club
 * name, colours, logo and field contents. The strategy class passed to ViewCommand's constructor
 * decides, per command, which commands survive.
 */
package com.pelraria.android.ui.login;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * mViewCommands and mViews come from MvpViewState. This class adds one override per view method
 * and one command class per method, all following the same queue-then-dispatch pattern.
 */
public class LoginView$$State extends MvpViewState<LoginView> implements LoginView {

    @Override
    public void setClubName(String clubName) {
        SetClubNameCommand setClubNameCommand = new SetClubNameCommand(clubName);
        // The command is queued before the views are checked. A call made while no view is
        // attached is therefore still kept, unless its strategy skips it, and reaches the view
        // once it attaches.
        mViewCommands.beforeApply(setClubNameCommand);

        // With no attached view the method returns without calling afterApply, and the queued
        // command is the only trace of the call.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (LoginView view : mViews) {
            view.setClubName(clubName);
        }

        // afterApply runs only once the call has reached every attached view, giving the command's
        // strategy its second hook; the no-view path above never gets here.
        mViewCommands.afterApply(setClubNameCommand);
    }

    @Override
    public void setClubLine2Enabled(boolean enabled) {
        SetClubLine2EnabledCommand setClubLine2EnabledCommand = new SetClubLine2EnabledCommand(enabled);
        mViewCommands.beforeApply(setClubLine2EnabledCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (LoginView view : mViews) {
            view.setClubLine2Enabled(enabled);
        }

        mViewCommands.afterApply(setClubLine2EnabledCommand);
    }

    @Override
    public void setSingUpEnabled(boolean enabled) {
        SetSingUpEnabledCommand setSingUpEnabledCommand = new SetSingUpEnabledCommand(enabled);
        mViewCommands.beforeApply(setSingUpEnabledCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (LoginView view : mViews) {
            view.setSingUpEnabled(enabled);
        }

        mViewCommands.afterApply(setSingUpEnabledCommand);
    }

    /**
     * OpenUrlCommand uses SkipStrategy, so a URL requested while no view is attached is dropped
     * rather than opened on the next attach.
     */
    @Override
    public void openUrl(String url) {
        OpenUrlCommand openUrlCommand = new OpenUrlCommand(url);
        mViewCommands.beforeApply(openUrlCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (LoginView view : mViews) {
            view.openUrl(url);
        }

        mViewCommands.afterApply(openUrlCommand);
    }

    @Override
    public void setUsername(String username) {
        SetUsernameCommand setUsernameCommand = new SetUsernameCommand(username);
        mViewCommands.beforeApply(setUsernameCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (LoginView view : mViews) {
            view.setUsername(username);
        }

        mViewCommands.afterApply(setUsernameCommand);
    }

    /**
     * Stored with AddToEndStrategy like the username, so the typed values are put back into the
     * fields after the view is recreated.
     */
    @Override
    public void setPassword(String password) {
        SetPasswordCommand setPasswordCommand = new SetPasswordCommand(password);
        mViewCommands.beforeApply(setPasswordCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (LoginView view : mViews) {
            view.setPassword(password);
        }

        mViewCommands.afterApply(setPasswordCommand);
    }

    @Override
    public void showKeyboard() {
        ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
        mViewCommands.beforeApply(showKeyboardCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (LoginView view : mViews) {
            view.showKeyboard();
        }

        mViewCommands.afterApply(showKeyboardCommand);
    }

    /**
     * Passes logoHref through unchanged and leaves loading the image to the view; a replay hands
     * the same href to the new view.
     */
    @Override
    public void setImage(String logoHref) {
        SetImageCommand setImageCommand = new SetImageCommand(logoHref);
        mViewCommands.beforeApply(setImageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (LoginView view : mViews) {
            view.setImage(logoHref);
        }

        mViewCommands.afterApply(setImageCommand);
    }

    @Override
    public void setForgotPasswordEnabled(boolean enabled) {
        SetForgotPasswordEnabledCommand setForgotPasswordEnabledCommand = new SetForgotPasswordEnabledCommand(enabled);
        mViewCommands.beforeApply(setForgotPasswordEnabledCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (LoginView view : mViews) {
            view.setForgotPasswordEnabled(enabled);
        }

        mViewCommands.afterApply(setForgotPasswordEnabledCommand);
    }

    /**
     * The three ints pass through as given, and the command keeps all three so a replay restores
     * the whole colour set at once.
     */
    @Override
    public void setColorsForA9(int primaryButtonTextColor, int primaryColor, int secondaryColor) {
        SetColorsForA9Command setColorsForA9Command = new SetColorsForA9Command(primaryButtonTextColor, primaryColor, secondaryColor);
        mViewCommands.beforeApply(setColorsForA9Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (LoginView view : mViews) {
            view.setColorsForA9(primaryButtonTextColor, primaryColor, secondaryColor);
        }

        mViewCommands.afterApply(setColorsForA9Command);
    }

    @Override
    public void setColorsForA8(String clubColor) {
        SetColorsForA8Command setColorsForA8Command = new SetColorsForA8Command(clubColor);
        mViewCommands.beforeApply(setColorsForA8Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (LoginView view : mViews) {
            view.setColorsForA8(clubColor);
        }

        mViewCommands.afterApply(setColorsForA8Command);
    }

    /**
     * Unlike the other setters this uses AddToEndSingleStrategy, so only the latest progress call
     * is kept. Calling setProgress with one message id and then another replays only the second.
     */
    @Override
    public void setProgress(int messageId) {
        SetProgressCommand setProgressCommand = new SetProgressCommand(messageId);
        mViewCommands.beforeApply(setProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (LoginView view : mViews) {
            view.setProgress(messageId);
        }

        mViewCommands.afterApply(setProgressCommand);
    }

    /**
     * Neither this nor showError is declared in LoginView itself; both are inherited through
     * BaseView. Both are SkipStrategy commands, so a fragment switch or error raised while no view
     * is attached is lost, not replayed.
     */
    @Override
    public void showFragment(Class fragmentClass, boolean toBackStack) {
        ShowFragmentCommand showFragmentCommand = new ShowFragmentCommand(fragmentClass, toBackStack);
        mViewCommands.beforeApply(showFragmentCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (LoginView view : mViews) {
            view.showFragment(fragmentClass, toBackStack);
        }

        mViewCommands.afterApply(showFragmentCommand);
    }

    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(throwable);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (LoginView view : mViews) {
            view.showError(throwable);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * AddToEndStrategy appends every call. After setClubName("A") and then setClubName("B"), both
     * stay queued, and a newly attached view receives "A" then "B", ending on "B".
     */
    public class SetClubNameCommand extends ViewCommand<LoginView> {
        /**
         * Public final fields hold the call's arguments so apply can repeat them long after the
         * original call returned.
         */
        public final String clubName;

        SetClubNameCommand(String clubName) {
            // The first argument is the command's tag, and the second picks the strategy that
            // decides how the queue treats this command.
            super("setClubName", AddToEndStrategy.class);
            this.clubName = clubName;
        }

        /**
         * A replay calls apply, which reads the stored field rather than any current presenter
         * state, so it repeats the exact value from the original call.
         */
        @Override
        public void apply(LoginView mvpView) {
            mvpView.setClubName(clubName);
        }
    }

    public class SetClubLine2EnabledCommand extends ViewCommand<LoginView> {
        public final boolean enabled;

        SetClubLine2EnabledCommand(boolean enabled) {
            super("setClubLine2Enabled", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.setClubLine2Enabled(enabled);
        }
    }

    public class SetSingUpEnabledCommand extends ViewCommand<LoginView> {
        public final boolean enabled;

        SetSingUpEnabledCommand(boolean enabled) {
            super("setSingUpEnabled", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.setSingUpEnabled(enabled);
        }
    }

    public class OpenUrlCommand extends ViewCommand<LoginView> {
        public final String url;

        OpenUrlCommand(String url) {
            super("openUrl", SkipStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.openUrl(url);
        }
    }

    public class SetUsernameCommand extends ViewCommand<LoginView> {
        public final String username;

        SetUsernameCommand(String username) {
            super("setUsername", AddToEndStrategy.class);
            this.username = username;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.setUsername(username);
        }
    }

    public class SetPasswordCommand extends ViewCommand<LoginView> {
        public final String password;

        SetPasswordCommand(String password) {
            super("setPassword", AddToEndStrategy.class);
            this.password = password;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.setPassword(password);
        }
    }

    /**
     * Carries no data and, under SkipStrategy, is never stored, so the keyboard is shown only to
     * views attached at the moment of the call.
     */
    public class ShowKeyboardCommand extends ViewCommand<LoginView> {
        ShowKeyboardCommand() {
            super("showKeyboard", SkipStrategy.class);
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showKeyboard();
        }
    }

    public class SetImageCommand extends ViewCommand<LoginView> {
        public final String logoHref;

        SetImageCommand(String logoHref) {
            super("setImage", AddToEndStrategy.class);
            this.logoHref = logoHref;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.setImage(logoHref);
        }
    }

    public class SetForgotPasswordEnabledCommand extends ViewCommand<LoginView> {
        public final boolean enabled;

        SetForgotPasswordEnabledCommand(boolean enabled) {
            super("setForgotPasswordEnabled", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.setForgotPasswordEnabled(enabled);
        }
    }

    public class SetColorsForA9Command extends ViewCommand<LoginView> {
        public final int primaryButtonTextColor;

        public final int primaryColor;

        public final int secondaryColor;

        SetColorsForA9Command(int primaryButtonTextColor, int primaryColor, int secondaryColor) {
            super("setColorsForA9", AddToEndStrategy.class);
            this.primaryButtonTextColor = primaryButtonTextColor;
            this.primaryColor = primaryColor;
            this.secondaryColor = secondaryColor;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.setColorsForA9(primaryButtonTextColor, primaryColor, secondaryColor);
        }
    }

    public class SetColorsForA8Command extends ViewCommand<LoginView> {
        public final String clubColor;

        SetColorsForA8Command(String clubColor) {
            super("setColorsForA8", AddToEndStrategy.class);
            this.clubColor = clubColor;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.setColorsForA8(clubColor);
        }
    }

    /**
     * AddToEndSingleStrategy removes any earlier SetProgressCommand from the queue before adding
     * this one, so the queue holds at most one of them.
     */
    public class SetProgressCommand extends ViewCommand<LoginView> {
        public final int messageId;

        SetProgressCommand(int messageId) {
            super("setProgress", AddToEndSingleStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.setProgress(messageId);
        }
    }

    /**
     * fragmentClass is a raw Class; the view decides what to build from it, and toBackStack is
     * passed on unchanged.
     */
    public class ShowFragmentCommand extends ViewCommand<LoginView> {
        public final Class fragmentClass;

        public final boolean toBackStack;

        ShowFragmentCommand(Class fragmentClass, boolean toBackStack) {
            super("showFragment", SkipStrategy.class);
            this.fragmentClass = fragmentClass;
            this.toBackStack = toBackStack;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showFragment(fragmentClass, toBackStack);
        }
    }

    /**
     * Holds the Throwable itself, but since SkipStrategy stores nothing, the throwable is not kept
     * past the call.
     */
    public class ShowErrorCommand extends ViewCommand<LoginView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showError(throwable);
        }
    }
}
