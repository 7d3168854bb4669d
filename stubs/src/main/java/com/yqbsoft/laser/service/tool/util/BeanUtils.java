/** Stand-in for the maker's laser library: copying bean properties by name and reading a field by force. */
package com.yqbsoft.laser.service.tool.util;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.apache.commons.lang3.ClassUtils;

public class BeanUtils {

    /** Copies every readable property of orig onto the writable property of the same name and type in dest, nulls included. */
    public static void copyAllPropertys(Object dest, Object orig) throws Exception {
        copy(dest, orig, false);
    }

    /** As copyAllPropertys, but leaves dest's property alone where orig's value is null. */
    public static void copyAllPropertysNotNull(Object dest, Object orig) throws Exception {
        copy(dest, orig, true);
    }

    /** The value of the named field of the object (declared on its class or a superclass), read even when private; null when there is no such field. */
    public static Object forceGetProperty(Object object, String propertyName) {
        if (object == null || propertyName == null) {
            return null;
        }
        for (Class<?> type = object.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(propertyName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    private static void copy(Object dest, Object orig, boolean skipNull) throws Exception {
        if (dest == null || orig == null) {
            return;
        }
        for (PropertyDescriptor target : properties(dest.getClass())) {
            Method writer = target.getWriteMethod();
            if (writer == null) {
                continue;
            }
            PropertyDescriptor source = find(properties(orig.getClass()), target.getName());
            if (source == null || source.getReadMethod() == null) {
                continue;
            }
            Class<?> targetType = writer.getParameterTypes()[0];
            Class<?> sourceType = source.getReadMethod().getReturnType();
            if (!ClassUtils.isAssignable(sourceType, targetType, true)) {
                continue;
            }
            Method reader = source.getReadMethod();
            reader.setAccessible(true);
            Object value = reader.invoke(orig);
            if (value == null && (skipNull || targetType.isPrimitive())) {
                continue;
            }
            writer.setAccessible(true);
            writer.invoke(dest, value);
        }
    }

    private static PropertyDescriptor[] properties(Class<?> type) throws IntrospectionException {
        return Introspector.getBeanInfo(type, Object.class).getPropertyDescriptors();
    }

    private static PropertyDescriptor find(PropertyDescriptor[] descriptors, String name) {
        for (PropertyDescriptor descriptor : descriptors) {
            if (descriptor.getName().equals(name)) {
                return descriptor;
            }
        }
        return null;
    }
}
