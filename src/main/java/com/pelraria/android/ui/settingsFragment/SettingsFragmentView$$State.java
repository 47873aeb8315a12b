/*
 * Sits between SettingsFragmentPresenter and any attached SettingsFragmentView. Each view method
 * wraps its arguments in a ViewCommand and passes it to the command queue through beforeApply. If
 * at least one view is attached, it then forwards the call to every attached view and calls
 * afterApply. The queue keeps commands so that a view attaching later is replayed into the current
 * state, and each command's strategy decides what is kept. The nine settings setters use
 * AddToEndSingleStrategy, while showFragment and showError use SkipStrategy.
 */
package com.pelraria.android.ui.settingsFragment;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.Iterator;

public class SettingsFragmentView$$State extends MvpViewState<SettingsFragmentView> implements SettingsFragmentView {
    public SettingsFragmentView$$State() {
    }

    public void setSavePasswordEnabled(boolean savePasswordEnabled) {
        SettingsFragmentView$$State.SetSavePasswordEnabledCommand command = new SettingsFragmentView$$State.SetSavePasswordEnabledCommand(savePasswordEnabled);
        // beforeApply runs even when no view is attached. Under AddToEndSingleStrategy the command
        // is still queued and reaches a view that attaches later, and it replaces any earlier
        // command with the same tag.
        this.mViewCommands.beforeApply(command);
        // With no attached views, the loop and afterApply are skipped. The command then lives only
        // in the queue, and only if its strategy kept it there.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SettingsFragmentView view = (SettingsFragmentView)iterator.next();
                view.setSavePasswordEnabled(savePasswordEnabled);
            }

            // Called once, after every attached view has received the call, so the strategy can
            // adjust the queue after delivery.
            this.mViewCommands.afterApply(command);
        }
    }

    public void setSaveAccount(boolean saveAccount) {
        SettingsFragmentView$$State.SetSaveAccountCommand command = new SettingsFragmentView$$State.SetSaveAccountCommand(saveAccount);
        // Refresh sends this first, so on replay the account switch is set before the dependent
        // password and auto-login values.
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SettingsFragmentView view = (SettingsFragmentView)iterator.next();
                view.setSaveAccount(saveAccount);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    public void setSavePassword(boolean savePassword) {
        SettingsFragmentView$$State.SetSavePasswordCommand command = new SettingsFragmentView$$State.SetSavePasswordCommand(savePassword);
        // Example: two refreshes send setSavePassword(true) and then setSavePassword(false). The
        // queue keeps only the false command, and a view that attaches later shows the switch
        // unchecked.
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SettingsFragmentView view = (SettingsFragmentView)iterator.next();
                view.setSavePassword(savePassword);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    public void setAutoLogin(boolean autoLogin) {
        SettingsFragmentView$$State.SetAutoLoginCommand command = new SettingsFragmentView$$State.SetAutoLoginCommand(autoLogin);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SettingsFragmentView view = (SettingsFragmentView)iterator.next();
                view.setAutoLogin(autoLogin);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    public void setAutoLoginEnabled(boolean autoLoginEnabled) {
        SettingsFragmentView$$State.SetAutoLoginEnabledCommand command = new SettingsFragmentView$$State.SetAutoLoginEnabledCommand(autoLoginEnabled);
        // Enabled state is queued separately from checked state, so a replayed view gets both,
        // each from its latest call.
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SettingsFragmentView view = (SettingsFragmentView)iterator.next();
                view.setAutoLoginEnabled(autoLoginEnabled);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    public void setVersion(String version) {
        // The String is held by reference in the command. On replay the label shows the text from
        // the most recent call.
        SettingsFragmentView$$State.SetVersionCommand command = new SettingsFragmentView$$State.SetVersionCommand(version);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SettingsFragmentView view = (SettingsFragmentView)iterator.next();
                view.setVersion(version);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    public void setTestMode(boolean testMode) {
        // The presenter also calls this from its tap counter, outside refresh. The newer command
        // replaces the older one, so replay shows the latest visibility.
        SettingsFragmentView$$State.SetTestModeCommand command = new SettingsFragmentView$$State.SetTestModeCommand(testMode);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SettingsFragmentView view = (SettingsFragmentView)iterator.next();
                view.setTestMode(testMode);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    public void setHoleSummaryMode(boolean holeSummaryMode) {
        SettingsFragmentView$$State.SetHoleSummaryModeCommand command = new SettingsFragmentView$$State.SetHoleSummaryModeCommand(holeSummaryMode);
        // Hole summary mode is sent both by refresh and, through the switch listener, indirectly
        // by the user. Either way only the last value stays queued.
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SettingsFragmentView view = (SettingsFragmentView)iterator.next();
                view.setHoleSummaryMode(holeSummaryMode);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    public void setHoleSummaryModeEnabled(boolean holeSummaryModeEnabled) {
        SettingsFragmentView$$State.SetHoleSummaryModeEnabledCommand command = new SettingsFragmentView$$State.SetHoleSummaryModeEnabledCommand(holeSummaryModeEnabled);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SettingsFragmentView view = (SettingsFragmentView)iterator.next();
                view.setHoleSummaryModeEnabled(holeSummaryModeEnabled);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Not declared in SettingsFragmentView itself, and the presenter shown here never calls it. It
     * still follows the same queue-then-deliver pattern.
     */
    public void setProgress(int messageId) {
        SettingsFragmentView$$State.SetProgressCommand command = new SettingsFragmentView$$State.SetProgressCommand(messageId);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SettingsFragmentView view = (SettingsFragmentView)iterator.next();
                view.setProgress(messageId);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    public void showFragment(Class fragmentClass, boolean toBackStack) {
        SettingsFragmentView$$State.ShowFragmentCommand command = new SettingsFragmentView$$State.ShowFragmentCommand(fragmentClass, toBackStack);
        // Under SkipStrategy, beforeApply does not queue the command. If no view is attached, the
        // navigation request is lost and never replayed.
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SettingsFragmentView view = (SettingsFragmentView)iterator.next();
                view.showFragment(fragmentClass, toBackStack);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    public void showError(Throwable throwable) {
        SettingsFragmentView$$State.ShowErrorCommand command = new SettingsFragmentView$$State.ShowErrorCommand(throwable);
        // Also SkipStrategy, so an error reaches only the views attached at the moment of the
        // call.
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SettingsFragmentView view = (SettingsFragmentView)iterator.next();
                view.showError(throwable);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Each command stores its call's arguments in final fields and replays them through apply. The
     * first constructor argument is the tag, the method name, which strategies use to find earlier
     * commands of the same kind.
     */
    public class ShowErrorCommand extends ViewCommand<SettingsFragmentView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", SkipStrategy.class);
            this.throwable = throwable;
        }

        public void apply(SettingsFragmentView mvpView) {
            mvpView.showError(this.throwable);
        }
    }

    public class ShowFragmentCommand extends ViewCommand<SettingsFragmentView> {
        public final Class fragmentClass;
        public final boolean toBackStack;

        ShowFragmentCommand(Class fragmentClass, boolean toBackStack) {
            super("showFragment", SkipStrategy.class);
            this.fragmentClass = fragmentClass;
            this.toBackStack = toBackStack;
        }

        public void apply(SettingsFragmentView mvpView) {
            mvpView.showFragment(this.fragmentClass, this.toBackStack);
        }
    }

    /**
     * A later setProgress replaces the queued one, so only the latest message id is replayed.
     */
    public class SetProgressCommand extends ViewCommand<SettingsFragmentView> {
        public final int messageId;

        SetProgressCommand(int messageId) {
            super("setProgress", AddToEndSingleStrategy.class);
            this.messageId = messageId;
        }

        public void apply(SettingsFragmentView mvpView) {
            mvpView.setProgress(this.messageId);
        }
    }

    /**
     * Pairs with SetHoleSummaryModeCommand. Both are replayed, so a new view gets the value and
     * whether the user may change it.
     */
    public class SetHoleSummaryModeEnabledCommand extends ViewCommand<SettingsFragmentView> {
        public final boolean holeSummaryModeEnabled;

        SetHoleSummaryModeEnabledCommand(boolean holeSummaryModeEnabled) {
            super("setHoleSummaryModeEnabled", AddToEndSingleStrategy.class);
            this.holeSummaryModeEnabled = holeSummaryModeEnabled;
        }

        public void apply(SettingsFragmentView mvpView) {
            mvpView.setHoleSummaryModeEnabled(this.holeSummaryModeEnabled);
        }
    }

    public class SetHoleSummaryModeCommand extends ViewCommand<SettingsFragmentView> {
        public final boolean holeSummaryMode;

        SetHoleSummaryModeCommand(boolean holeSummaryMode) {
            super("setHoleSummaryMode", AddToEndSingleStrategy.class);
            this.holeSummaryMode = holeSummaryMode;
        }

        public void apply(SettingsFragmentView mvpView) {
            mvpView.setHoleSummaryMode(this.holeSummaryMode);
        }
    }

    /**
     * Example: test mode toggled on and then off while detached leaves one command, false, and the
     * label stays hidden on reattach.
     */
    public class SetTestModeCommand extends ViewCommand<SettingsFragmentView> {
        public final boolean testMode;

        SetTestModeCommand(boolean testMode) {
            super("setTestMode", AddToEndSingleStrategy.class);
            this.testMode = testMode;
        }

        public void apply(SettingsFragmentView mvpView) {
            mvpView.setTestMode(this.testMode);
        }
    }

    /**
     * Holds the full label text, including the version prefix, exactly as the presenter built it.
     */
    public class SetVersionCommand extends ViewCommand<SettingsFragmentView> {
        public final String version;

        SetVersionCommand(String version) {
            super("setVersion", AddToEndSingleStrategy.class);
            this.version = version;
        }

        public void apply(SettingsFragmentView mvpView) {
            mvpView.setVersion(this.version);
        }
    }

    /**
     * Replaces only earlier setAutoLoginEnabled commands. A queued setAutoLogin is untouched
     * because its tag differs.
     */
    public class SetAutoLoginEnabledCommand extends ViewCommand<SettingsFragmentView> {
        public final boolean autoLoginEnabled;

        SetAutoLoginEnabledCommand(boolean autoLoginEnabled) {
            super("setAutoLoginEnabled", AddToEndSingleStrategy.class);
            this.autoLoginEnabled = autoLoginEnabled;
        }

        public void apply(SettingsFragmentView mvpView) {
            mvpView.setAutoLoginEnabled(this.autoLoginEnabled);
        }
    }

    /**
     * Example: refreshes send setAutoLogin(false) and then setAutoLogin(true). A reattaching view
     * receives only setAutoLogin(true).
     */
    public class SetAutoLoginCommand extends ViewCommand<SettingsFragmentView> {
        public final boolean autoLogin;

        SetAutoLoginCommand(boolean autoLogin) {
            super("setAutoLogin", AddToEndSingleStrategy.class);
            this.autoLogin = autoLogin;
        }

        public void apply(SettingsFragmentView mvpView) {
            mvpView.setAutoLogin(this.autoLogin);
        }
    }

    public class SetSavePasswordCommand extends ViewCommand<SettingsFragmentView> {
        public final boolean savePassword;

        SetSavePasswordCommand(boolean savePassword) {
            super("setSavePassword", AddToEndSingleStrategy.class);
            this.savePassword = savePassword;
        }

        public void apply(SettingsFragmentView mvpView) {
            mvpView.setSavePassword(this.savePassword);
        }
    }

    /**
     * Replayed in the order the presenter last sent it, relative to the other queued setters.
     */
    public class SetSaveAccountCommand extends ViewCommand<SettingsFragmentView> {
        public final boolean saveAccount;

        SetSaveAccountCommand(boolean saveAccount) {
            super("setSaveAccount", AddToEndSingleStrategy.class);
            this.saveAccount = saveAccount;
        }

        public void apply(SettingsFragmentView mvpView) {
            mvpView.setSaveAccount(this.saveAccount);
        }
    }

    /**
     * Distinct from SetSavePasswordCommand: replay restores whether the switch accepts input, not
     * its checked state.
     */
    public class SetSavePasswordEnabledCommand extends ViewCommand<SettingsFragmentView> {
        public final boolean savePasswordEnabled;

        SetSavePasswordEnabledCommand(boolean savePasswordEnabled) {
            super("setSavePasswordEnabled", AddToEndSingleStrategy.class);
            this.savePasswordEnabled = savePasswordEnabled;
        }

        public void apply(SettingsFragmentView mvpView) {
            mvpView.setSavePasswordEnabled(this.savePasswordEnabled);
        }
    }
}
