// Stand-in for Firebase's CustomClassMapper (not served): POJOs to plain values and back, see README.
package com.google.firebase.database.core.utilities.encoding;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.Exclude;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CustomClassMapper {

    public static Object convertToPlainJavaTypes(Object object) {
        if (object == null || object instanceof String || object instanceof Boolean) return object;
        if (object instanceof Double || object instanceof Float) return ((Number) object).doubleValue();
        // Firebase rejects Short and Byte values with a DatabaseException; this stub stores those
        // and any other Number as a long.
        if (object instanceof Number) return ((Number) object).longValue();
        // Firebase refuses to serialize a Character; this stub stores it as a one-character
        // String.
        if (object instanceof Character) return object.toString();
        if (object instanceof Enum) return ((Enum<?>) object).name();
        if (object instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                if (!(entry.getKey() instanceof String)) throw new DatabaseException("Only Maps with String keys can be stored");
                map.put((String) entry.getKey(), convertToPlainJavaTypes(entry.getValue()));
            }
            return map;
        }
        if (object instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) object) list.add(convertToPlainJavaTypes(item));
            return list;
        }
        if (object.getClass().isArray()) throw new DatabaseException("Arrays can't be stored, use a List");
        Map<String, Object> properties = new LinkedHashMap<>();
        try {
            // Property names come from getters and public fields only; unlike Firebase, a
            // @PropertyName annotation does not rename them in this stub.
            for (Method method : object.getClass().getMethods()) {
                String name = getterProperty(method);
                if (name != null) properties.put(name, convertToPlainJavaTypes(method.invoke(object)));
            }
            for (Field field : object.getClass().getFields()) {
                if (included(field) && !properties.containsKey(field.getName())) {
                    properties.put(field.getName(), convertToPlainJavaTypes(field.get(object)));
                }
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new DatabaseException("Can't read the properties of " + object.getClass().getName() + ": " + e);
        }
        return properties;
    }

    @SuppressWarnings("unchecked")
    public static <T> T convertToCustomClass(Object object, Class<T> clazz) {
        return (T) convert(object, clazz);
    }

    private static Object convert(Object value, Type type) {
        if (value == null) return null;
        if (type instanceof ParameterizedType) {
            Class<?> raw = (Class<?>) ((ParameterizedType) type).getRawType();
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (Map.class.isAssignableFrom(raw)) {
                Map<String, Object> map = new LinkedHashMap<>();
                for (Map.Entry<String, Object> entry : asMap(value).entrySet()) {
                    map.put(entry.getKey(), convert(entry.getValue(), arguments[1]));
                }
                return map;
            }
            if (Collection.class.isAssignableFrom(raw)) {
                List<Object> list = new ArrayList<>();
                for (Object item : asList(value)) list.add(convert(item, arguments[0]));
                return list;
            }
            type = raw;
        }
        if (!(type instanceof Class) || type == Object.class) return value;
        Class<?> cls = (Class<?>) type;
        if (cls == String.class || cls == Boolean.class || cls == boolean.class) {
            if (cls == String.class ? value instanceof String : value instanceof Boolean) return value;
            throw failure(value, cls);
        }
        if (cls.isPrimitive() || Number.class.isAssignableFrom(cls)) {
            if (!(value instanceof Number)) throw failure(value, cls);
            Number number = (Number) value;
            // Firebase throws a DatabaseException for a number outside the int range; here
            // intValue wraps it silently.
            if (cls == int.class || cls == Integer.class) return number.intValue();
            if (cls == long.class || cls == Long.class) return number.longValue();
            if (cls == double.class || cls == Double.class) return number.doubleValue();
            if (cls == float.class || cls == Float.class) return number.floatValue();
            throw failure(value, cls);
        }
        if (cls.isEnum()) return enumValue(cls, value);
        if (Map.class.isAssignableFrom(cls)) return asMap(value);
        if (Collection.class.isAssignableFrom(cls)) return asList(value);
        if (!(value instanceof Map)) throw failure(value, cls);
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                setProperty(bean, (String) entry.getKey(), entry.getValue());
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Can't create an object of " + cls.getName() + ": " + e);
        }
    }

    /**
     * A property with no matching setter or public field is skipped silently here, where Firebase
     * logs a warning.
     */
    private static void setProperty(Object bean, String property, Object value) throws ReflectiveOperationException {
        for (Method method : bean.getClass().getMethods()) {
            String name = method.getName();
            if (name.startsWith("set") && name.length() > 3 && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers()) && !method.isAnnotationPresent(Exclude.class)
                    && property.equals(decapitalize(name.substring(3)))) {
                Object converted = convert(value, method.getGenericParameterTypes()[0]);
                if (converted != null || !method.getParameterTypes()[0].isPrimitive()) method.invoke(bean, converted);
                return;
            }
        }
        for (Field field : bean.getClass().getFields()) {
            if (field.getName().equals(property) && included(field) && !Modifier.isFinal(field.getModifiers())) {
                Object converted = convert(value, field.getGenericType());
                if (converted != null || !field.getType().isPrimitive()) field.set(bean, converted);
                return;
            }
        }
    }

    private static String getterProperty(Method method) {
        String name = method.getName();
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0 || method.isBridge()
                || method.getDeclaringClass() == Object.class || method.isAnnotationPresent(Exclude.class)) return null;
        if (name.startsWith("get") && name.length() > 3 && method.getReturnType() != void.class) {
            return decapitalize(name.substring(3));
        }
        if (name.startsWith("is") && name.length() > 2
                && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
            return decapitalize(name.substring(2));
        }
        return null;
    }

    private static boolean included(Field field) {
        int modifiers = field.getModifiers();
        return !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isAnnotationPresent(Exclude.class);
    }

    private static String decapitalize(String name) {
        int upper = 0;
        while (upper < name.length() && Character.isUpperCase(name.charAt(upper))) upper++;
        return name.substring(0, upper).toLowerCase(Locale.US) + name.substring(upper);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> cls, Object value) {
        if (!(value instanceof String)) throw failure(value, cls);
        // An unknown name makes Enum.valueOf throw IllegalArgumentException here, while Firebase
        // reports it as a DatabaseException.
        return Enum.valueOf((Class) cls, (String) value);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object value) {
        if (value instanceof Map) return (Map<String, Object>) value;
        if (!(value instanceof List)) throw failure(value, Map.class);
        Map<String, Object> map = new LinkedHashMap<>();
        List<?> list = (List<?>) value;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null) map.put(String.valueOf(i), list.get(i));
        }
        return map;
    }

    private static List<Object> asList(Object value) {
        if (value instanceof List) return new ArrayList<Object>((List<?>) value);
        if (value instanceof Map) return new ArrayList<Object>(((Map<?, ?>) value).values());
        throw failure(value, List.class);
    }

    private static DatabaseException failure(Object value, Class<?> cls) {
        return new DatabaseException("Can't convert a value of type " + value.getClass().getName() + " to " + cls.getName());
    }
}
