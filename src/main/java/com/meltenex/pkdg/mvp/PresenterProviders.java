/*
 * Creates a host's presenters by reflection from its CreatePresenter annotation and keeps them in
 * declaration order for lookup and dispatch.
 */
package com.meltenex.pkdg.mvp;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据 @CreatePresenter 实例化 Activity / Fragment 的 Presenter，按声明顺序保存。
 */
public class PresenterProviders {

    private final List<BasePresenter> mPresenters = new ArrayList<>();

    /**
     * 读取注解并创建 Presenter；没有注解时不创建任何 Presenter。
     */
    public static PresenterProviders inject(Object activityOrFragment) {
        PresenterProviders providers = new PresenterProviders();
        // getAnnotation looks at the runtime class, so an annotation on a superclass counts only
        // if CreatePresenter is marked Inherited.
        CreatePresenter annotation = activityOrFragment.getClass().getAnnotation(CreatePresenter.class);
        if (annotation != null) {
            for (Class<?> clazz : annotation.presenter()) {
                try {
                    // Each listed class needs an accessible no-argument constructor; any
                    // reflective failure is rethrown as a RuntimeException naming the class.
                    providers.mPresenters.add((BasePresenter) clazz.getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Presenter 创建失败: " + clazz.getName(), e);
                }
            }
        }
        return providers;
    }

    /**
     * 按声明顺序取 Presenter，没有第 i 个时返回 null。
     */
    @SuppressWarnings("unchecked")
    public <P extends BasePresenter> P getPresenter(int i) {
        // i at or past the size returns null, while a negative i throws from get. Example: with
        // two presenters, getPresenter(2) is null. A wrong P fails only at the caller's
        // assignment.
        return i < mPresenters.size() ? (P) mPresenters.get(i) : null;
    }

    List<BasePresenter> getPresenters() {
        return mPresenters;
    }
}
