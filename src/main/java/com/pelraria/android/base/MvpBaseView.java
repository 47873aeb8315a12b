/*
 * Declares the commands presenters send to MvpController. Calls marked AddToEndSingleStrategy
 * (toolbar title, progress, advert refresh) stay in the view state, which keeps only the latest of
 * each, and are replayed when a view attaches; all other calls reach only an attached view and are
 * dropped otherwise.
 */
package com.pelraria.android.base;

import android.net.Uri;

import androidx.annotation.StringRes;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * Applies to any method without its own annotation; each method below names its strategy
 * explicitly.
 */
@StateStrategyType(SkipStrategy.class)
public interface MvpBaseView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    public void setToolbarTitle(@StringRes int titleId);

    /**
     * The int arguments are string resource ids, which MvpController shows in a dialog.
     */
    @StateStrategyType(SkipStrategy.class)
    public void showError(@StringRes int messageId);

    @StateStrategyType(SkipStrategy.class)
    public void showError(@StringRes int titleId, @StringRes int messageId);

    @StateStrategyType(SkipStrategy.class)
    public void showError(@StringRes int titleId, Throwable error);

    @StateStrategyType(SkipStrategy.class)
    public void showError(Throwable error);

    @StateStrategyType(AddToEndSingleStrategy.class)
    public void setProgress(@StringRes int messageId);

    @StateStrategyType(AddToEndSingleStrategy.class)
    public void setProgress(boolean show, @StringRes int messageId);

    @StateStrategyType(SkipStrategy.class)
    public void showToast(String msg);

    @StateStrategyType(SkipStrategy.class)
    public void popSelf();

    @StateStrategyType(AddToEndSingleStrategy.class)
    public void refreshAdvert(String key);

    @StateStrategyType(SkipStrategy.class)
    public void browseUrl(Uri url);

    /**
     * The style argument is passed to AlertDialog.Builder as a theme resource id.
     */
    @StateStrategyType(SkipStrategy.class)
    public void showInfo(int messageId, int style);

    @StateStrategyType(SkipStrategy.class)
    public void showInfo(String message, int style);

    @StateStrategyType(SkipStrategy.class)
    public void  showMessage(int titleId, int messageId, int style);

    @StateStrategyType(SkipStrategy.class)
    public void  showMessage(int titleId, String message, int style);


}
