/*
 * ViewModel base holding an observable loading flag and a weakly referenced navigator of type N.
 */
package com.xj.tool.trans.base;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

/**
 * viewModel基类
 */
public abstract class BaseViewModel<N> extends ViewModel {

    private WeakReference<N> mNavigator;
    private final ObservableBoolean isLoading = new ObservableBoolean();

    public ObservableBoolean getIsLoading() {
        return isLoading;
    }

    /**
     * setNavigator must be called first, as mNavigator is null until then; returns null once the
     * navigator has been garbage-collected.
     */
    public N getNavigator() {
        return mNavigator.get();
    }

    public void setNavigator(N navigator) {
        this.mNavigator = new WeakReference<>(navigator);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading.set(isLoading);
    }
}
