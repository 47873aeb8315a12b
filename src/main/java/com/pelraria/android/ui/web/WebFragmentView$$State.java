/*
 * Stands between a presenter and every attached WebFragmentView by turning each interface call
 * into a ViewCommand. Each call is offered to the shared queue mViewCommands, forwarded to each
 * view in mViews, then handed back to the queue. The command's strategy decides what the queue
 * keeps. setTitle and setProgress use AddToEndSingleStrategy, so their latest value is kept for
 * views that attach later. Every other call uses SkipStrategy and reaches only the views attached
 * at the moment of the call.
 */
package com.pelraria.android.ui.web;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * Holds no fields of its own; it works only through mViews, the views attached right now, and
 * mViewCommands, the command queue, both inherited from MvpViewState.
 */
public class WebFragmentView$$State extends MvpViewState<com.pelraria.android.ui.web.WebFragmentView> implements com.pelraria.android.ui.web.WebFragmentView {
    /**
     * Every public method below follows the same four steps, and loadUrl is the model for them.
     * Because LoadUrlCommand uses SkipStrategy, a URL sent while no view is attached is lost and
     * is not loaded when a view attaches later.
     */
    @Override
    public void loadUrl(String serverUrl) {
        LoadUrlCommand loadUrlCommand = new LoadUrlCommand(serverUrl);
        // beforeApply runs before any view is touched so the strategy can record or discard the
        // command first; under SkipStrategy nothing is kept.
        mViewCommands.beforeApply(loadUrlCommand);

        // With no view attached the call ends here: no view is updated and afterApply is never
        // reached, so only what beforeApply stored survives.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view receives the call directly, with the original argument, rather than
        // through the command object.
        for(com.pelraria.android.ui.web.WebFragmentView view : mViews) {
            view.loadUrl(serverUrl);
        }

        // afterApply runs only after all views were updated, letting the strategy adjust the queue
        // once delivery is done.
        mViewCommands.afterApply(loadUrlCommand);
    }

    /**
     * A back navigation is delivered only to views attached now and is never replayed to a view
     * that attaches afterwards.
     */
    @Override
    public void goBack() {
        GoBackCommand goBackCommand = new GoBackCommand();
        mViewCommands.beforeApply(goBackCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.pelraria.android.ui.web.WebFragmentView view : mViews) {
            view.goBack();
        }

        mViewCommands.afterApply(goBackCommand);
    }

    /**
     * setLoading also uses SkipStrategy, so a view that attaches in the middle of a load does not
     * get the last loading flag replayed.
     */
    @Override
    public void setLoading(boolean visible) {
        SetLoadingCommand setLoadingCommand = new SetLoadingCommand(visible);
        mViewCommands.beforeApply(setLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.pelraria.android.ui.web.WebFragmentView view : mViews) {
            view.setLoading(visible);
        }

        mViewCommands.afterApply(setLoadingCommand);
    }

    /**
     * setTitle is one of the two calls whose command is kept: AddToEndSingleStrategy replaces any
     * earlier SetTitleCommand in the queue, so a view attaching later gets only the newest title.
     * Example: setTitle(a), then setTitle(b), both with no view attached, leaves one queued
     * command holding b.
     */
    @Override
    public void setTitle(int title) {
        SetTitleCommand setTitleCommand = new SetTitleCommand(title);
        mViewCommands.beforeApply(setTitleCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.pelraria.android.ui.web.WebFragmentView view : mViews) {
            view.setTitle(title);
        }

        mViewCommands.afterApply(setTitleCommand);
    }

    @Override
    public void showOpp() {
        ShowOppCommand showOppCommand = new ShowOppCommand();
        mViewCommands.beforeApply(showOppCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.pelraria.android.ui.web.WebFragmentView view : mViews) {
            view.showOpp();
        }

        mViewCommands.afterApply(showOppCommand);
    }

    @Override
    public void showManual() {
        ShowManualCommand showManualCommand = new ShowManualCommand();
        mViewCommands.beforeApply(showManualCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.pelraria.android.ui.web.WebFragmentView view : mViews) {
            view.showManual();
        }

        mViewCommands.afterApply(showManualCommand);
    }

    @Override
    public void showSurvey() {
        ShowSurveyCommand showSurveyCommand = new ShowSurveyCommand();
        mViewCommands.beforeApply(showSurveyCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.pelraria.android.ui.web.WebFragmentView view : mViews) {
            view.showSurvey();
        }

        mViewCommands.afterApply(showSurveyCommand);
    }

    @Override
    public void showSurveyInfo(String title, String question) {
        ShowSurveyInfoCommand showSurveyInfoCommand = new ShowSurveyInfoCommand(title, question);
        mViewCommands.beforeApply(showSurveyInfoCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.pelraria.android.ui.web.WebFragmentView view : mViews) {
            view.showSurveyInfo(title, question);
        }

        mViewCommands.afterApply(showSurveyInfoCommand);
    }

    /**
     * This two-string overload of showSurvey gets its own command class, ShowSurvey1Command, so it
     * stays apart from the no-argument showSurvey.
     */
    @Override
    public void showSurvey(String title, String question) {
        ShowSurvey1Command showSurvey1Command = new ShowSurvey1Command(title, question);
        mViewCommands.beforeApply(showSurvey1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.pelraria.android.ui.web.WebFragmentView view : mViews) {
            view.showSurvey(title, question);
        }

        mViewCommands.afterApply(showSurvey1Command);
    }

    @Override
    public void sendLocalSaveScores() {
        SendLocalSaveScoresCommand sendLocalSaveScoresCommand = new SendLocalSaveScoresCommand();
        mViewCommands.beforeApply(sendLocalSaveScoresCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.pelraria.android.ui.web.WebFragmentView view : mViews) {
            view.sendLocalSaveScores();
        }

        mViewCommands.afterApply(sendLocalSaveScoresCommand);
    }

    /**
     * setProgress, showFragment and showError are not declared in WebFragmentView, so they reach
     * this class through BaseView. setProgress is the second call whose last value is kept and
     * replayed.
     */
    @Override
    public void setProgress(int messageId) {
        com.pelraria.android.ui.web.WebFragmentView$$State.SetProgressCommand setProgressCommand = new com.pelraria.android.ui.web.WebFragmentView$$State.SetProgressCommand(messageId);
        mViewCommands.beforeApply(setProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.pelraria.android.ui.web.WebFragmentView view : mViews) {
            view.setProgress(messageId);
        }

        mViewCommands.afterApply(setProgressCommand);
    }

    /**
     * A fragment switch is delivered once, to the views attached now, with inBackStack passed
     * through unchanged.
     */
    @Override
    public void showFragment(Class fragmentClass, boolean inBackStack) {
        com.pelraria.android.ui.web.WebFragmentView$$State.ShowFragmentCommand showFragmentCommand = new com.pelraria.android.ui.web.WebFragmentView$$State.ShowFragmentCommand(fragmentClass, inBackStack);
        mViewCommands.beforeApply(showFragmentCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.pelraria.android.ui.web.WebFragmentView view : mViews) {
            view.showFragment(fragmentClass, inBackStack);
        }

        mViewCommands.afterApply(showFragmentCommand);
    }

    /**
     * An error reported while no view is attached is dropped, since ShowErrorCommand uses
     * SkipStrategy.
     */
    @Override
    public void showError(Throwable throwable) {
        com.pelraria.android.ui.web.WebFragmentView$$State.ShowErrorCommand showErrorCommand = new com.pelraria.android.ui.web.WebFragmentView$$State.ShowErrorCommand(throwable);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.pelraria.android.ui.web.WebFragmentView view : mViews) {
            view.showError(throwable);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * Each nested command captures the arguments of one call so that apply can repeat that call on
     * a view the queue replays it to. The fields are final, so a command cannot change after it is
     * recorded.
     */
    public class LoadUrlCommand extends ViewCommand<com.pelraria.android.ui.web.WebFragmentView> {
        public final String serverUrl;

        LoadUrlCommand(String serverUrl) {
            // The first argument is the command's tag; the second is the strategy class the queue
            // consults to decide whether the command is kept.
            super("loadUrl", SkipStrategy.class);
            this.serverUrl = serverUrl;
        }

        @Override
        public void apply(com.pelraria.android.ui.web.WebFragmentView mvpView) {
            mvpView.loadUrl(serverUrl);
        }
    }

    public class GoBackCommand extends ViewCommand<com.pelraria.android.ui.web.WebFragmentView> {
        GoBackCommand() {
            super("goBack", SkipStrategy.class);
        }

        @Override
        public void apply(com.pelraria.android.ui.web.WebFragmentView mvpView) {
            mvpView.goBack();
        }
    }

    public class SetLoadingCommand extends ViewCommand<com.pelraria.android.ui.web.WebFragmentView> {
        /**
         * Holds the visible argument under the name loading; apply passes it back unchanged.
         */
        public final boolean loading;

        SetLoadingCommand(boolean visible) {
            super("setLoading", SkipStrategy.class);
            this.loading = visible;
        }

        @Override
        public void apply(com.pelraria.android.ui.web.WebFragmentView mvpView) {
            mvpView.setLoading(loading);
        }
    }

    /**
     * Holds the int given as title in resId, and apply hands that same value back to setTitle.
     */
    public class SetTitleCommand extends ViewCommand<com.pelraria.android.ui.web.WebFragmentView> {
        public final int resId;

        SetTitleCommand(int title) {
            // The queue reads the strategy from this constructor call, so this is where the
            // keep-latest behaviour for titles is set.
            super("setTitle", AddToEndSingleStrategy.class);
            this.resId = title;
        }

        @Override
        public void apply(com.pelraria.android.ui.web.WebFragmentView mvpView) {
            mvpView.setTitle(resId);
        }
    }

    public class ShowOppCommand extends ViewCommand<com.pelraria.android.ui.web.WebFragmentView> {
        ShowOppCommand() {
            super("showOpp", SkipStrategy.class);
        }

        @Override
        public void apply(com.pelraria.android.ui.web.WebFragmentView mvpView) {
            mvpView.showOpp();
        }
    }

    public class ShowManualCommand extends ViewCommand<com.pelraria.android.ui.web.WebFragmentView> {
        ShowManualCommand() {
            super("showManual", SkipStrategy.class);
        }

        @Override
        public void apply(com.pelraria.android.ui.web.WebFragmentView mvpView) {
            mvpView.showManual();
        }
    }

    public class ShowSurveyCommand extends ViewCommand<com.pelraria.android.ui.web.WebFragmentView> {
        ShowSurveyCommand() {
            super("showSurvey", SkipStrategy.class);
        }

        @Override
        public void apply(com.pelraria.android.ui.web.WebFragmentView mvpView) {
            mvpView.showSurvey();
        }
    }

    public class ShowSurveyInfoCommand extends ViewCommand<com.pelraria.android.ui.web.WebFragmentView> {
        public final String title;
        public final String question;

        /**
         * apply passes question back as the second argument, so the order must stay title, then
         * question.
         */
        ShowSurveyInfoCommand(String title, String question) {
            // Both survey commands use SkipStrategy, so a survey prompt shown while no view is
            // attached is not replayed.
            super("showSurveyInfo", SkipStrategy.class);
            this.title = title;
            this.question = question;
        }

        @Override
        public void apply(com.pelraria.android.ui.web.WebFragmentView mvpView) {
            mvpView.showSurveyInfo(title, question);
        }
    }

    public class ShowSurvey1Command extends ViewCommand<com.pelraria.android.ui.web.WebFragmentView> {
        public final String title;
        public final String question;

        /**
         * apply restores the same title, question argument order for the two-argument overload.
         */
        ShowSurvey1Command(String title, String question) {
            // Shares the tag "showSurvey" with ShowSurveyCommand. The two stay distinct because
            // they are separate classes that make different calls in apply.
            super("showSurvey", SkipStrategy.class);
            this.title = title;
            this.question = question;
        }

        @Override
        public void apply(com.pelraria.android.ui.web.WebFragmentView mvpView) {
            mvpView.showSurvey(title, question);
        }
    }

    public class SendLocalSaveScoresCommand extends ViewCommand<com.pelraria.android.ui.web.WebFragmentView> {
        SendLocalSaveScoresCommand() {
            super("sendLocalSaveScores", SkipStrategy.class);
        }

        @Override
        public void apply(com.pelraria.android.ui.web.WebFragmentView mvpView) {
            mvpView.sendLocalSaveScores();
        }
    }

    public class SetProgressCommand extends ViewCommand<com.pelraria.android.ui.web.WebFragmentView> {
        /**
         * messageId is kept exactly as given. With AddToEndSingleStrategy only the last
         * SetProgressCommand stays queued, so a view that attaches later sees only the latest
         * message.
         */
        public final int messageId;

        SetProgressCommand(int messageId) {
            super("setProgress", AddToEndSingleStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(com.pelraria.android.ui.web.WebFragmentView mvpView) {
            mvpView.setProgress(messageId);
        }
    }

    public class ShowFragmentCommand extends ViewCommand<com.pelraria.android.ui.web.WebFragmentView> {
        public final Class fragmentClass;

        /**
         * Keeps inBackStack under the name toBackStack, and apply passes it as the second argument
         * of showFragment.
         */
        public final boolean toBackStack;

        ShowFragmentCommand(Class fragmentClass, boolean inBackStack) {
            super("showFragment", SkipStrategy.class);
            this.fragmentClass = fragmentClass;
            this.toBackStack = inBackStack;
        }

        @Override
        public void apply(com.pelraria.android.ui.web.WebFragmentView mvpView) {
            mvpView.showFragment(fragmentClass, toBackStack);
        }
    }

    public class ShowErrorCommand extends ViewCommand<com.pelraria.android.ui.web.WebFragmentView> {
        /**
         * Keeps the Throwable object itself rather than a message, so the view receives the
         * original error.
         */
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(com.pelraria.android.ui.web.WebFragmentView mvpView) {
            mvpView.showError(throwable);
        }
    }
}
