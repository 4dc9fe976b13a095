package com.meltenex.pkdg.ui.baby_attend.gson_factory;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Gson exclusion strategy that skips every field annotated with MyExclus, both when writing and
 * reading JSON, and never skips a whole class.
 */
public class AnnotationExclusion implements ExclusionStrategy {


    /**
     * 这里用了自定义注解MyExclus
     * 当返回为false标识不屏蔽
     */
    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return f.getAnnotation(MyExclus.class) != null;
    }

    /**
     * 这里返回false标识不屏蔽Class
     */
    @Override
    public boolean  shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
