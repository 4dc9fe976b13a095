/*
 * Forwards each host lifecycle call to every presenter held by a PresenterProviders, in the order
 * they were declared.
 */
package com.meltenex.pkdg.mvp;

import android.content.Context;
import android.os.Bundle;

/**
 * 把 Activity / Fragment 的生命周期分发给它的全部 Presenter。
 */
public class PresenterDispatch {

    private final PresenterProviders mProviders;

    public PresenterDispatch(PresenterProviders providers) {
        this.mProviders = providers;
    }

    /**
     * Presenters are used as raw BasePresenter here, so the compiler cannot check that the view
     * matches each presenter's view type.
     */
    @SuppressWarnings("unchecked")
    public void attachView(Context context, Object view) {
        for (BasePresenter presenter : mProviders.getPresenters()) {
            presenter.attachView(context, view);
        }
    }

    public void detachView() {
        for (BasePresenter presenter : mProviders.getPresenters()) {
            presenter.detachView();
        }
    }

    /**
     * Each loop reads the provider's live list, so every presenter sees each call once, in
     * declaration order.
     */
    public void onCreatePresenter(Bundle savedInstanceState) {
        for (BasePresenter presenter : mProviders.getPresenters()) {
            presenter.onCreatePresenter(savedInstanceState);
        }
    }

    /**
     * All presenters write into the same Bundle, so their keys must not collide.
     */
    public void onSaveInstanceState(Bundle outState) {
        for (BasePresenter presenter : mProviders.getPresenters()) {
            presenter.onSaveInstanceState(outState);
        }
    }
}
