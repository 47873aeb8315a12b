/*
 * Collects each Disposable handed to unsubscribeOnDestroy in one CompositeDisposable and disposes
 * them all in onDestroy, after Moxy's own teardown.
 */
package com.pelraria.android.base;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter that keeps its subscriptions and disposes them when it is destroyed.
 */
public class BasePresenter<V extends MvpView> extends MvpPresenter<V> {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * A disposable added after onDestroy is disposed at once, because a disposed
     * CompositeDisposable disposes whatever is added to it.
     */
    protected void unsubscribeOnDestroy(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }
}
