/*
 * Gson factory that supplies a StringNullAdapter for String-typed values only. Returning null for
 * any other type lets Gson pick its usual adapter for it.
 */
package com.meltenex.pkdg.ui.baby_attend.gson_factory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * 将服务器传递过来的数据转化成空字符串，而不是null
 */
public class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create (Gson gson, TypeToken<T> type) {
        Class<T> rawType = (Class<T>) type.getRawType();
        if (rawType != String.class) {
            return null;
        }

        return (TypeAdapter<T>) new StringNullAdapter();
    }
}
