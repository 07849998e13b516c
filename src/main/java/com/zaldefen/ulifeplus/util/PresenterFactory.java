package com.zaldefen.ulifeplus.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter a screen declares as the type argument of BaseActivity/BaseFragment.
 */
public class PresenterFactory {

    /**
     * Walks up from the owner's class to the first parameterized superclass and creates an
     * instance of its type argument at index; null when there is none or it cannot be created.
     */
    public static Object create(Object owner, int index) {
        for (Class<?> c = owner.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[index];
            if (!(arg instanceof Class)) {
                return null;
            }
            try {
                Constructor<?> constructor = ((Class<?>) arg).getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
