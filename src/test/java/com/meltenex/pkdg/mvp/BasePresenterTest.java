package com.meltenex.pkdg.mvp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Every presenter callback checks isAttachView() before it touches its screen: once the screen has
 * detached (or the presenter is destroyed) no answer from the server may reach the view.
 */
public class BasePresenterTest {

    @Test
    public void aDetachedOrDestroyedPresenterNoLongerReachesItsView() {
        BasePresenter<Object> presenter = new BasePresenter<>();
        assertFalse(presenter.isAttachView());
        presenter.attachView(null, new Object());
        assertTrue(presenter.isAttachView());
        presenter.detachView();
        assertFalse(presenter.isAttachView());

        presenter.attachView(null, new Object());
        presenter.onDestroyPresenter();
        assertFalse(presenter.isAttachView());
    }
}
