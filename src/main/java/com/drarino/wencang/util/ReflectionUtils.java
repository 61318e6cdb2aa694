/*
 * Reads a field by name through reflection, starting at the object's own class and walking up
 * through its superclasses until one of them declares the field.
 */
package com.drarino.wencang.util;

import java.lang.reflect.Field;

public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /** Reads the named field, searching up the class chain; null when it cannot be read. */
    public static Object getPrivateField(Object target, String name) {
        // When several classes declare the name, the most derived declaration is read. A null
        // target throws NullPointerException at getClass.
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Field field = cls.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
