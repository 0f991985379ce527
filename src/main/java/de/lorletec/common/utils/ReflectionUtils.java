package de.lorletec.common.utils;

import android.os.Build;

import de.lorletec.common.project.Load;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Utility class for handling reflection.
 */
public class ReflectionUtils {

    public static <T> T invokeMethod(Object object, String methodName, Class<?> cls, Object... args) {
        try {
            // Looks up methods declared directly on the runtime class, so inherited methods are
            // not found.
            Class<?> type = Class.forName(object.getClass().getName());
            if (args != null) {
                Method m;
                if (cls == null) {
                    m = type.getDeclaredMethod(methodName);
                } else {
                    m = type.getDeclaredMethod(methodName, cls);
                }
                m.setAccessible(true);
                if (cls == null) {
                    // With no parameter type, the no-argument method is invoked and args are
                    // ignored.
                    return (T) m.invoke(object);
                } else {
                    return (T) m.invoke(object, args);
                }
            } else {
                Method m = type.getDeclaredMethod(methodName, cls);
                m.setAccessible(true);
                return (T) m.invoke(object);
            }
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies the value of all fields that are marked with an annotation into the target object.
     *
     * @param target the object that should get the value
     * @param source the object with the data that should be copied
     * @param ann the annotation type
     */
    public static void copyAnnotatedFields(Object target, Object source, Class<? extends Annotation> ann) {
        if (source == null) return;

        // Fields are looked up on the source class, so the target must be the same class or a
        // subclass.
        final List<Field> list = getAnnotatedFields(source.getClass(), ann);
        if (Empty.isEmptyCollection(list)) return;
        for (Field field : list) {
            try {
                field.set(target, field.get(source));
            } catch (IllegalArgumentException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks all fields that are marked by the given annotation
     *
     * @param obj1 object1 to compare
     * @param obj2 object2 to compare
     * @param ann the annotation type that marks the fields to compare
     *
     * @return true if all marked fields are equal
     */
    public static <T> boolean annotatedFieldsEqual(T obj1, T obj2, Class<? extends Annotation> ann) {
        if (obj2 == null) {
            return false;
        }

        final List<Field> list = getAnnotatedFields(obj1.getClass(), ann);
        // Having no annotated fields counts as not equal.
        if (Empty.isEmptyCollection(list)) return false;
        for (Field field : list) {
            try {
                if (!Compare.objectsEqual(field.get(obj2), field.get(obj1))) {
                    return false;
                }
            } catch (ReflectiveOperationException ignore) {
            }
        }
        return true;
    }

    /**
     * Returns the field list including all fields from the super class if present (recursively).
     *
     * @param type the instance to start looking for fields
     * @return a list with all fields or an empty list
     */
    public static List<Field> getAllFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        // Walks up to Object, so the subclass's fields come first, followed by each superclass in
        // turn.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            Collections.addAll(fields, c.getDeclaredFields());
        }
        return fields;
    }

    /**
     * Get a map of all fields that are marked by a certain annotation.
     *
     * @param cls the instance to start looking for fields
     * @param annotation the annotation we are looking for
     * @return a map from each annotated field to its annotation
     */
    public static HashMap<Field, Annotation> getAnnotatedFieldMap(Class<?> cls,
                                                                  Class<? extends Annotation> annotation) {
        final List<Field> allfields = getAllFields(cls);
        if (Empty.isEmptyCollection(allfields)) return null;
        final HashMap<Field, Annotation> result = new HashMap<>();
        for (Field f : allfields) {
            final Annotation a = getFieldAnnotation(f, annotation);
            if (a != null) {
                result.put(f, a);
            }
        }
        return result;
    }

    /**
     * Get a list of all fields that are marked by a certain annotation.
     *
     * @param cls the instance to start looking for fields
     * @param annotation the annotation we are looking for
     * @return a list with all annotated fields
     */
    public static List<Field> getAnnotatedFields(Class<?> cls, Class<? extends Annotation> annotation) {
        final List<Field> allfields = getAllFields(cls);
        if (Empty.isEmptyCollection(allfields)) return null;
        final List<Field> result = new ArrayList<>();
        for (Field f : allfields) {
            if (getFieldAnnotation(f, annotation) != null) {
                result.add(f);
            }
        }
        return result;
    }

    /**
     * Get the annotation of a field. Returns null if there is none.
     *
     * @param field the field to get the annotation from
     * @param annotation the annotation type
     * @return the annotation or null
     */
    @SuppressWarnings({"unchecked", "JavaReflectionMemberAccess"})
    public static <T extends Annotation> T getFieldAnnotation(Field field, Class<T> annotation) {
        // getDeclaredAnnotation exists only from API 24; older versions scan all declared
        // annotations by type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return field.getDeclaredAnnotation(annotation);
        } else {
            final Annotation[] list = field.getDeclaredAnnotations();
            if (Empty.isEmptyArray(list)) return null;
            for (Annotation a : list) {
                if (a.annotationType().equals(annotation)) {
                    return (T) a;
                }
            }
        }
        return null;
    }


    public static <T> T getFieldValue(Class<?> cls, Object obj, String name) {
        Field f;
        try {
            f = cls.getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(obj);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static <T> T readFieldValue(Object instance, Field field) {
        try {
            return (T) field.get(instance);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Iterate though all fields and grab all annotated fields' names (or value of annotation)
     * and prefix it. Then concat all of them into a comma separated string and return it.
     *
     * @param cls for which instance of class to look for annotations
     * @param prefix the prefix for all load keys
     * @return a string containing all annotated fields names or values
     */
    public static String getLoadAnnotatedNames(Class<?> cls, String prefix) {
        final StringBuilder sb = new StringBuilder();
        boolean first = true;

        // Only the fields declared by the class itself
        for (Field field : cls.getDeclaredFields()) {
            Annotation[] annotations = field.getDeclaredAnnotations();
            if (Empty.isEmptyArray(annotations)) continue;
            for (Annotation a : annotations) {
                if (a instanceof Load) {
                    if (first) {
                        first = false;
                    } else {
                        sb.append(",");
                    }

                    final String name = ((Load) a).value();
                    // An empty Load value falls back to the field name, e.g. prefix "p." with
                    // field "title" gives "p.title".
                    if (name.isEmpty()) {
                        sb.append(prefix).append(field.getName());
                    } else {
                        sb.append(prefix).append(name);
                    }
                    // grab the first annotation and stop
                    break;
                }
            }
        }

        return sb.toString();
    }

    public static Method findMethod(String className, String methodName, Class<?>... parameterTypes) {
        try {
            Class<?> cls = Class.forName(className);
            Method m = null;
            if (parameterTypes != null) {
                // A null varargs array selects the no-parameter method.
                m = cls.getDeclaredMethod(methodName, parameterTypes);
            } else {
                m = cls.getDeclaredMethod(methodName);
            }
            m.setAccessible(true);
            return m;
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void invokeStatic(Method m, Object... args) {
        if (m == null) return;
        try {
            // A null receiver works only for static methods.
            m.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    public static void setFieldValue(Class<?> cls, Object obj, String name, Object value) {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            f.set(obj, value);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    public static void writeField(Object instance, Field field, Object value) {
        try {
            field.set(instance, value);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
