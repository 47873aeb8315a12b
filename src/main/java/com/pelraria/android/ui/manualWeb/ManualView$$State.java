/*
 * Stands between ManualPresenter and its views. Each ManualView call builds a command object,
 * records it in the command queue, then runs the call on every attached view, if there are any.
 * Recording happens before the attached-view check, so a call made while no view is attached is
 * not lost: the queued command's apply can replay it later. All four commands use the
 * add-to-end-single strategy, so the queue holds only the latest command of each kind.
 */
package com.pelraria.android.ui.manualWeb;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

public class ManualView$$State extends MvpViewState<ManualView> implements ManualView {
    public ManualView$$State() {
        super();
    }

    @Override
    public void loadUrl(String serverUrl) {
        LoadUrlCommand loadUrlCommand = new LoadUrlCommand(serverUrl);
        mViewCommands.beforeApply(loadUrlCommand);
        // With no views, the method returns before afterApply; the command stays queued and
        // nothing is drawn now.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ManualView view : mViews) {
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
        for (ManualView view : mViews) {
            view.goBack();
        }
        mViewCommands.afterApply(goBackCommand);
    }

    @Override
    public void setLoading(boolean loading) {
        // Example: setLoading(true) followed by setLoading(false) leaves only the false command
        // queued. A view that attaches later then hides the progress bar and never shows it.
        SetLoadingCommand setLoadingCommand = new SetLoadingCommand(loading);
        mViewCommands.beforeApply(setLoadingCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ManualView view : mViews) {
            view.setLoading(loading);
        }
        mViewCommands.afterApply(setLoadingCommand);
    }

    @Override
    public void setTitle() {
        SetTitleCommand setTitleCommand = new SetTitleCommand();
        mViewCommands.beforeApply(setTitleCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ManualView view : mViews) {
            view.setTitle();
        }
        mViewCommands.afterApply(setTitleCommand);
    }

    public class LoadUrlCommand extends ViewCommand<ManualView> {
        public final String serverUrl;

        LoadUrlCommand(String serverUrl) {
            // The stored URL lets apply repeat the exact load on a view that attaches after the
            // original call.
            super("loadUrl", AddToEndSingleStrategy.class);
            this.serverUrl = serverUrl;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.loadUrl(serverUrl);
        }
    }

    public class GoBackCommand extends ViewCommand<ManualView> {
        GoBackCommand() {
            super("goBack", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.goBack();
        }
    }

    public class SetLoadingCommand extends ViewCommand<ManualView> {
        public final boolean loading;

        SetLoadingCommand(boolean loading) {
            super("setLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.setLoading(loading);
        }
    }

    public class SetTitleCommand extends ViewCommand<ManualView> {
        SetTitleCommand() {
            super("setTitle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ManualView mvpView) {
            mvpView.setTitle();
        }
    }
}
