/*
 * Relays presenter calls to every attached WebFragmentViewA9 through the inherited command queue
 * mViewCommands and view set mViews. Each call becomes a ViewCommand; beforeApply lets its
 * strategy store or skip it, the call goes to each view, and afterApply closes the round. setTitle
 * and setProgress keep their newest value for views that attach later. loadUrl, goBack,
 * setLoading, showFragment and showError are delivered only to views attached at call time and are
 * then forgotten.
 */
package com.pelraria.android.ui.web;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * Has no state of its own; everything it remembers lives in the queue inherited from MvpViewState.
 */
public class WebFragmentViewA9$$State extends MvpViewState<com.pelraria.android.ui.web.WebFragmentViewA9> implements com.pelraria.android.ui.web.WebFragmentViewA9 {
    /**
     * Like every method here, loadUrl wraps its argument in a command before checking for views,
     * so the strategy sees the call even when nobody is attached.
     */
    @Override
    public void loadUrl(String serverUrl) {
        LoadUrlCommand loadUrlCommand = new LoadUrlCommand(serverUrl);
        // Under SkipStrategy beforeApply stores nothing, so this URL cannot be replayed later.
        mViewCommands.beforeApply(loadUrlCommand);

        // An empty or absent view set ends the call early, skipping afterApply.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Views get the call with the original argument; the command object is only used for
        // replay.
        for(com.pelraria.android.ui.web.WebFragmentViewA9 view : mViews) {
            view.loadUrl(serverUrl);
        }

        // Reached only when at least one view was attached, after all of them were updated.
        mViewCommands.afterApply(loadUrlCommand);
    }

    /**
     * goBack carries no arguments and is delivered once, only to views attached now.
     */
    @Override
    public void goBack() {
        GoBackCommand goBackCommand = new GoBackCommand();
        mViewCommands.beforeApply(goBackCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.pelraria.android.ui.web.WebFragmentViewA9 view : mViews) {
            view.goBack();
        }

        mViewCommands.afterApply(goBackCommand);
    }

    /**
     * The loading flag is not stored, so a view attaching later starts without it.
     */
    @Override
    public void setLoading(boolean visible) {
        SetLoadingCommand setLoadingCommand = new SetLoadingCommand(visible);
        mViewCommands.beforeApply(setLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.pelraria.android.ui.web.WebFragmentViewA9 view : mViews) {
            view.setLoading(visible);
        }

        mViewCommands.afterApply(setLoadingCommand);
    }

    /**
     * Keeps one SetTitleCommand at most in the queue; a second title replaces the first, so a view
     * attaching later receives only the last value.
     */
    @Override
    public void setTitle(int title) {
        SetTitleCommand setTitleCommand = new SetTitleCommand(title);
        mViewCommands.beforeApply(setTitleCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.pelraria.android.ui.web.WebFragmentViewA9 view : mViews) {
            view.setTitle(title);
        }

        mViewCommands.afterApply(setTitleCommand);
    }

    /**
     * Uses the fully qualified nested command type but behaves like setTitle: only the newest
     * message id stays queued for replay.
     */
    @Override
    public void setProgress(int messageId) {
        com.pelraria.android.ui.web.WebFragmentViewA9$$State.SetProgressCommand setProgressCommand = new com.pelraria.android.ui.web.WebFragmentViewA9$$State.SetProgressCommand(messageId);
        mViewCommands.beforeApply(setProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.pelraria.android.ui.web.WebFragmentViewA9 view : mViews) {
            view.setProgress(messageId);
        }

        mViewCommands.afterApply(setProgressCommand);
    }

    /**
     * A fragment switch reaches only attached views and is not queued, because ShowFragmentCommand
     * uses SkipStrategy.
     */
    @Override
    public void showFragment(Class fragmentClass, boolean inBackStack) {
        com.pelraria.android.ui.web.WebFragmentViewA9$$State.ShowFragmentCommand showFragmentCommand = new com.pelraria.android.ui.web.WebFragmentViewA9$$State.ShowFragmentCommand(fragmentClass, inBackStack);
        mViewCommands.beforeApply(showFragmentCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.pelraria.android.ui.web.WebFragmentViewA9 view : mViews) {
            view.showFragment(fragmentClass, inBackStack);
        }

        mViewCommands.afterApply(showFragmentCommand);
    }

    /**
     * Errors raised with no attached view are not kept and never reach a view.
     */
    @Override
    public void showError(Throwable throwable) {
        com.pelraria.android.ui.web.WebFragmentViewA9$$State.ShowErrorCommand showErrorCommand = new com.pelraria.android.ui.web.WebFragmentViewA9$$State.ShowErrorCommand(throwable);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.pelraria.android.ui.web.WebFragmentViewA9 view : mViews) {
            view.showError(throwable);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * Each command stores one call's arguments in final fields, and apply repeats that exact call
     * on the view it is given.
     */
    public class LoadUrlCommand extends ViewCommand<com.pelraria.android.ui.web.WebFragmentViewA9> {
        public final String serverUrl;

        LoadUrlCommand(String serverUrl) {
            // The tag names the call, and the strategy class decides whether the queue keeps this
            // command.
            super("loadUrl", SkipStrategy.class);
            this.serverUrl = serverUrl;
        }

        @Override
        public void apply(com.pelraria.android.ui.web.WebFragmentViewA9 mvpView) {
            mvpView.loadUrl(serverUrl);
        }
    }

    public class GoBackCommand extends ViewCommand<com.pelraria.android.ui.web.WebFragmentViewA9> {
        GoBackCommand() {
            super("goBack", SkipStrategy.class);
        }

        @Override
        public void apply(com.pelraria.android.ui.web.WebFragmentViewA9 mvpView) {
            mvpView.goBack();
        }
    }

    public class SetLoadingCommand extends ViewCommand<com.pelraria.android.ui.web.WebFragmentViewA9> {
        public final boolean loading;

        SetLoadingCommand(boolean visible) {
            super("setLoading", SkipStrategy.class);
            this.loading = visible;
        }

        @Override
        public void apply(com.pelraria.android.ui.web.WebFragmentViewA9 mvpView) {
            mvpView.setLoading(loading);
        }
    }

    /**
     * resId stores the int passed as title and is handed unchanged to setTitle in apply.
     */
    public class SetTitleCommand extends ViewCommand<com.pelraria.android.ui.web.WebFragmentViewA9> {
        public final int resId;

        SetTitleCommand(int title) {
            // Choosing AddToEndSingleStrategy here is what makes the title survive until a view
            // attaches.
            super("setTitle", AddToEndSingleStrategy.class);
            this.resId = title;
        }

        @Override
        public void apply(com.pelraria.android.ui.web.WebFragmentViewA9 mvpView) {
            mvpView.setTitle(resId);
        }
    }

    public class SetProgressCommand extends ViewCommand<com.pelraria.android.ui.web.WebFragmentViewA9> {
        /**
         * messageId is stored exactly as given; the queue keeps only the newest SetProgressCommand
         * for replay.
         */
        public final int messageId;

        SetProgressCommand(int messageId) {
            super("setProgress", AddToEndSingleStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(com.pelraria.android.ui.web.WebFragmentViewA9 mvpView) {
            mvpView.setProgress(messageId);
        }
    }

    public class ShowFragmentCommand extends ViewCommand<com.pelraria.android.ui.web.WebFragmentViewA9> {
        public final Class fragmentClass;

        /**
         * Holds inBackStack under the name toBackStack for the second argument of showFragment.
         */
        public final boolean toBackStack;

        ShowFragmentCommand(Class fragmentClass, boolean inBackStack) {
            super("showFragment", SkipStrategy.class);
            this.fragmentClass = fragmentClass;
            this.toBackStack = inBackStack;
        }

        @Override
        public void apply(com.pelraria.android.ui.web.WebFragmentViewA9 mvpView) {
            mvpView.showFragment(fragmentClass, toBackStack);
        }
    }

    public class ShowErrorCommand extends ViewCommand<com.pelraria.android.ui.web.WebFragmentViewA9> {
        /**
         * Holds the Throwable object itself, so apply passes the original error to the view.
         */
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(com.pelraria.android.ui.web.WebFragmentViewA9 mvpView) {
            mvpView.showError(throwable);
        }
    }
}
