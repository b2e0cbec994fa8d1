package com.alibaba.wireless.mvvm.sync;

import com.alibaba.wireless.mvvm.IViewModel;
import com.alibaba.wireless.mvvm.OBField;
import com.alibaba.wireless.mvvm.support.ViewModelPOJO;
import com.alibaba.wireless.mvvm.util.UIField;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reads the value a binding expression names in a view model: a method marked with
 * {@link UIField} whose bindKey is the key, else the field of that name or bindKey (an
 * {@link OBField} gives its current value). A {@link ViewModelPOJO} is read in the plain object it
 * holds. A leading '$' of the key is ignored.
 */
public class AttributeUtil {

    public static Object getAttrValue(String key, IViewModel viewModel) {
        if (key == null || viewModel == null) {
            return null;
        }
        Object source = viewModel instanceof ViewModelPOJO ? ((ViewModelPOJO) viewModel).getPojo() : viewModel;
        if (source == null) {
            return null;
        }
        String name = key.startsWith("$") ? key.substring(1) : key;
        try {
            for (Class c = source.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    UIField uiField = method.getAnnotation(UIField.class);
                    if (uiField != null && method.getParameterTypes().length == 0
                            && name.equals(uiField.bindKey().length() > 0 ? uiField.bindKey() : method.getName())) {
                        method.setAccessible(true);
                        return method.invoke(source);
                    }
                }
                for (Field field : c.getDeclaredFields()) {
                    UIField uiField = field.getAnnotation(UIField.class);
                    if (field.getName().equals(name) || uiField != null && name.equals(uiField.bindKey())) {
                        field.setAccessible(true);
                        Object value = field.get(source);
                        return value instanceof OBField ? ((OBField) value).get() : value;
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
