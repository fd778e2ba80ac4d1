/*
 * Reflection helpers that find the first generic type argument a class binds on one of its
 * supertypes, such as the payload type of a callback class. resolveTypeArgument checks only the
 * class's own declared interfaces and superclass. resolveTypeArgumentFromSupertypes first recurses
 * up the hierarchy and calls resolveTypeArgument only when nothing further up yields a result.
 * Passing null as the filter type accepts any supertype.
 */
package app.net.util;

import androidx.annotation.Nullable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeResolver {
    private TypeResolver() {
    }

    /**
     * Returns the first type argument of a parameterized interface (or, failing that, the generic
     * superclass) of {@code clazz} that is assignable to {@code type}.
     */
    @Nullable
    public static Type resolveTypeArgument(Class clazz, Class type) {
        // Object has no generic supertypes, so the search ends here. The recursive walker also
        // stops before reaching it.
        if (clazz == Object.class) {
            return null;
        }
        Type[] genericInterfaces = clazz.getGenericInterfaces();
        Type t = null;
        int length = genericInterfaces.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            Type gi = genericInterfaces[i];
            if (gi instanceof ParameterizedType) {
                Type rawType = ((ParameterizedType) gi).getRawType();
                // Only the first matching parameterized interface is used, even if a later one
                // would also match.
                if (type == null || (rawType instanceof Class && type.isAssignableFrom((Class) rawType))) {
                    t = gi;
                    break;
                }
            }
            i++;
        }
        // The generic superclass is tried only when no interface matched and the class itself fits
        // the filter.
        if (t == null && (type == null || type.isAssignableFrom(clazz))) {
            t = clazz.getGenericSuperclass();
        }
        if (!(t instanceof ParameterizedType)) {
            return null;
        }
        Type[] typeArguments = ((ParameterizedType) t).getActualTypeArguments();
        // Only a Class or a ParameterizedType is returned. For example, Callback<List<String>>
        // yields List<String>, while a type variable or wildcard gives null.
        if (!(typeArguments[0] instanceof Class)) {
            return typeArguments[0] instanceof ParameterizedType ? typeArguments[0] : null;
        }
        return typeArguments[0];
    }

    /**
     * Walks the interfaces and superclasses of {@code clazz} first, then falls back to
     * {@link #resolveTypeArgument(Class, Class)} on {@code clazz} itself.
     */
    @Nullable
    public static Type resolveTypeArgumentFromSupertypes(Class clazz, Class type) {
        Type typeArgument = null;
        // Null, Object, and classes that don't fit the filter return null straight away.
        if (clazz != null && clazz != Object.class && (type == null || type.isAssignableFrom(clazz))) {
            Class<?>[] interfaces = clazz.getInterfaces();
            int length = interfaces.length;
            // Only the first interface that fits the filter is explored. Its whole branch is
            // searched before the superclass is tried.
            for (int i = 0; i < length; i++) {
                Class<?> supertype = interfaces[i];
                if (type == null || type.isAssignableFrom(supertype)) {
                    typeArgument = resolveTypeArgumentFromSupertypes(supertype, type);
                    break;
                }
            }
            // The superclass is searched only when the interface branch found nothing.
            if (typeArgument == null) {
                Class superclass = clazz.getSuperclass();
                if (superclass != null && (type == null || type.isAssignableFrom(superclass))) {
                    typeArgument = resolveTypeArgumentFromSupertypes(superclass, type);
                }
            }
            // A result found higher up wins over the class's own declaration. This method is the
            // fallback when none is found.
            if (typeArgument == null) {
                return resolveTypeArgument(clazz, type);
            }
            return typeArgument;
        }
        return null;
    }
}
