package com.meltenex.pkdg.mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 声明此 Activity 或者 Fragment 需要创建的 presenter。
 * 支持多个 Presenter，默认访问集合中的第一个。
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface CreatePresenter {
    /**
     * Order matters: getPresenter() in the base classes returns the first entry.
     */
    Class<?>[] presenter() default {};
}
