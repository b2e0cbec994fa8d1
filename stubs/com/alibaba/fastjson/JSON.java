/*
 * Replacement for fastjson's JSON API: text is read with Gson's lenient JsonReader into
 * JSONObject/JSONArray trees and written with Gson's JsonWriter; beans are bound by reflection
 * the way fastjson does it (setters, getters and public fields; JSONField name, alternateNames,
 * serialize, deserialize and ordinal honoured; JSONType typeName/seeAlso for "@type").
 */
package com.alibaba.fastjson;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public abstract class JSON {

    /**
     * The parse path reads only the UseBigDecimal bit of a feature mask, so the other Feature
     * values in a mask passed to parseObject have no effect; fastjson's own default mask holds
     * further features, and it acts on each one that is set.
     */
    public static int DEFAULT_PARSER_FEATURE = Feature.UseBigDecimal.getMask();

    // ---------------------------------------------------------------- parsing

    public static Object parse(String text) {
        return parse(text, DEFAULT_PARSER_FEATURE);
    }

    static Object parse(String text, int features) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            JsonReader reader = new JsonReader(new StringReader(text));
            reader.setStrictness(com.google.gson.Strictness.LENIENT);
            Object value = read(reader, (features & Feature.UseBigDecimal.getMask()) != 0);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JSONException("not close json text, " + reader.peek());
            }
            return value;
        } catch (IOException | IllegalStateException | NumberFormatException e) {
            throw new JSONException(e.getMessage(), e);
        }
    }

    private static Object read(JsonReader reader, boolean bigDecimal) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT: {
                JSONObject object = new JSONObject();
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    object.put(name, read(reader, bigDecimal));
                }
                reader.endObject();
                return object;
            }
            case BEGIN_ARRAY: {
                JSONArray array = new JSONArray();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.add(read(reader, bigDecimal));
                }
                reader.endArray();
                return array;
            }
            case STRING:
                return reader.nextString();
            case NUMBER:
                return number(reader.nextString(), bigDecimal);
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                throw new JSONException("syntax error, unexpected " + reader.peek());
        }
    }

    private static Object number(String literal, boolean bigDecimal) {
        if (literal.indexOf('.') >= 0 || literal.indexOf('e') >= 0 || literal.indexOf('E') >= 0) {
            return bigDecimal ? new BigDecimal(literal) : (Object) Double.valueOf(literal);
        }
        BigInteger value = new BigInteger(literal);
        if (value.bitLength() < 32) {
            return value.intValue();
        }
        if (value.bitLength() < 64) {
            return value.longValue();
        }
        return value;
    }

    public static JSONObject parseObject(String text) {
        Object value = parse(text);
        if (value == null || value instanceof JSONObject) {
            return (JSONObject) value;
        }
        throw new JSONException("can not cast to JSONObject: " + text);
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        return parseObject(text, (Type) clazz);
    }

    @SuppressWarnings("unchecked")
    public static <T> T parseObject(String text, Type type, Feature... features) {
        // The features are ignored here, as they are in the TypeReference and byte[] overloads;
        // fastjson applies them while parsing.
        return (T) cast(parse(text), type, null);
    }

    public static <T> T parseObject(String text, TypeReference<T> type, Feature... features) {
        return parseObject(text, type.getType());
    }

    @SuppressWarnings("unchecked")
    public static <T> T parseObject(String text, Class<T> clazz, ParserConfig config, int features) {
        return (T) cast(parse(text, features), clazz, config);
    }

    public static <T> T parseObject(byte[] bytes, Type type, Feature... features) {
        if (bytes == null) {
            return null;
        }
        return parseObject(new String(bytes, StandardCharsets.UTF_8), type);
    }

    public static JSONArray parseArray(String text) {
        Object value = parse(text);
        if (value == null || value instanceof JSONArray) {
            return (JSONArray) value;
        }
        throw new JSONException("can not cast to JSONArray: " + text);
    }

    public static <T> List<T> parseArray(String text, Class<T> clazz) {
        JSONArray array = parseArray(text);
        return array == null ? null : array.toJavaList(clazz);
    }

    // ---------------------------------------------------------------- writing

    public static String toJSONString(Object object) {
        return toJSONString(object, new SerializerFeature[0]);
    }

    public static String toJSONString(Object object, boolean prettyFormat) {
        return prettyFormat ? toJSONString(object, SerializerFeature.PrettyFormat) : toJSONString(object);
    }

    public static String toJSONString(Object object, SerializerFeature... features) {
        // Of the serializer features, only WriteClassName, PrettyFormat and WriteMapNullValue
        // change the output; fastjson also acts on the rest, such as
        // DisableCircularReferenceDetect or WriteNullStringAsEmpty.
        EnumSet<SerializerFeature> set = EnumSet.noneOf(SerializerFeature.class);
        Collections.addAll(set, features);
        Object tree = toJSON(object, new IdentityHashMap<Object, Object>(), set.contains(SerializerFeature.WriteClassName));
        StringWriter out = new StringWriter();
        try {
            JsonWriter writer = new JsonWriter(out);
            writer.setStrictness(com.google.gson.Strictness.LENIENT);
            writer.setSerializeNulls(true);
            if (set.contains(SerializerFeature.PrettyFormat)) {
                writer.setIndent("\t");
            }
            write(writer, tree, set.contains(SerializerFeature.WriteMapNullValue));
            writer.flush();
        } catch (IOException e) {
            throw new JSONException(e.getMessage(), e);
        }
        return out.toString();
    }

    private static void write(JsonWriter writer, Object value, boolean writeNulls) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getValue() == null && !writeNulls) {
                    continue;
                }
                writer.name(String.valueOf(entry.getKey()));
                write(writer, entry.getValue(), writeNulls);
            }
            writer.endObject();
        } else if (value instanceof List) {
            writer.beginArray();
            for (Object item : (List<?>) value) {
                write(writer, item, writeNulls);
            }
            writer.endArray();
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                writer.nullValue();
            } else {
                writer.value((Number) value);
            }
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else {
            writer.value(value.toString());
        }
    }

    // ---------------------------------------------------------------- object -> tree

    public static Object toJSON(Object javaObject) {
        return toJSON(javaObject, new IdentityHashMap<Object, Object>(), false);
    }

    private static Object toJSON(Object value, IdentityHashMap<Object, Object> path, boolean className) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Character || value instanceof CharSequence) {
            return value.toString();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof byte[]) {
            return Base64.getEncoder().encodeToString((byte[]) value);
        }
        if (value instanceof Class) {
            return ((Class<?>) value).getName();
        }
        if (path.containsKey(value)) {
            JSONObject ref = new JSONObject();
            // An object already on the path from the root gives {"$ref":".."} whatever its depth;
            // fastjson writes "@" when an object holds itself and a "$."-style path for a more
            // distant ancestor.
            ref.put("$ref", "..");
            return ref;
        }
        path.put(value, value);
        try {
            if (value instanceof Map) {
                JSONObject object = new JSONObject();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    object.put(String.valueOf(entry.getKey()), toJSON(entry.getValue(), path, className));
                }
                return object;
            }
            if (value instanceof Iterable) {
                JSONArray array = new JSONArray();
                for (Object item : (Iterable<?>) value) {
                    array.add(toJSON(item, path, className));
                }
                return array;
            }
            if (value.getClass().isArray()) {
                JSONArray array = new JSONArray();
                int length = Array.getLength(value);
                for (int i = 0; i < length; i++) {
                    array.add(toJSON(Array.get(value, i), path, className));
                }
                return array;
            }
            JSONObject object = new JSONObject();
            if (className) {
                object.put("@type", value.getClass().getName());
            }
            for (Property property : properties(value.getClass())) {
                if (property.getter == null && property.field == null || !property.serialize) {
                    continue;
                }
                Object propertyValue;
                try {
                    propertyValue = property.getter != null ? property.getter.invoke(value) : property.field.get(value);
                } catch (Exception e) {
                    throw new JSONException("get property error, " + property.name, e);
                }
                object.put(property.name, toJSON(propertyValue, path, className));
            }
            return object;
        } finally {
            // Taking the object off the path again means an object met twice in sibling branches
            // is written out in full each time, where fastjson by default writes a $ref to the
            // first place it appeared.
            path.remove(value);
        }
    }

    // ---------------------------------------------------------------- tree -> object

    @SuppressWarnings("unchecked")
    public static <T> T toJavaObject(JSON json, Class<T> clazz) {
        return (T) cast(json, clazz, null);
    }

    public <T> T toJavaObject(Class<T> clazz) {
        return toJavaObject(this, clazz);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object cast(Object value, Type type, ParserConfig config) {
        if (type instanceof TypeVariable || type instanceof WildcardType || type == null) {
            type = Object.class;
        }
        if (config != null) {
            ObjectDeserializer deserializer = config.getDeserializer(type);
            if (deserializer != null) {
                return deserializer.deserialze(new DefaultJSONParser(value, config), type, null);
            }
        }
        Class<?> raw = rawClass(type);
        if (value == null) {
            if (raw.isPrimitive()) {
                return raw == boolean.class ? (Object) false : cast(0, raw, null);
            }
            return null;
        }
        if (raw == Object.class) {
            return value;
        }
        if (type instanceof GenericArrayType || raw.isArray()) {
            Type component = type instanceof GenericArrayType
                    ? ((GenericArrayType) type).getGenericComponentType() : raw.getComponentType();
            if (value instanceof String && rawClass(component) == byte.class) {
                return Base64.getDecoder().decode((String) value);
            }
            List<?> items = value instanceof List ? (List<?>) value : Collections.singletonList(value);
            Object array = Array.newInstance(rawClass(component), items.size());
            for (int i = 0; i < items.size(); i++) {
                Array.set(array, i, cast(items.get(i), component, config));
            }
            return array;
        }
        if (raw == String.class) {
            return value instanceof String ? value : value instanceof JSON ? value.toString()
                    : value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : String.valueOf(value);
        }
        if (raw == JSONObject.class && value instanceof JSONObject || raw == JSONArray.class && value instanceof JSONArray) {
            return value;
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw) || raw == Boolean.class || raw == Character.class) {
            return scalar(value, raw);
        }
        if (raw.isEnum()) {
            if (value instanceof Number) {
                return raw.getEnumConstants()[((Number) value).intValue()];
            }
            String name = value.toString();
            return name.isEmpty() ? null : Enum.valueOf((Class<Enum>) raw, name);
        }
        // Only a number becomes a Date here: a date string falls through to the cast error further
        // down, whereas fastjson parses date text such as ISO dates.
        if (Date.class.isAssignableFrom(raw) && value instanceof Number) {
            try {
                return raw.getConstructor(long.class).newInstance(((Number) value).longValue());
            } catch (Exception e) {
                throw new JSONException("can not cast to " + raw.getName(), e);
            }
        }
        if (value instanceof String && (value.toString().trim().startsWith("{") || value.toString().trim().startsWith("["))
                && (Map.class.isAssignableFrom(raw) || Collection.class.isAssignableFrom(raw) || JSON.class.isAssignableFrom(raw))) {
            value = parse((String) value);
        }
        if (Map.class.isAssignableFrom(raw)) {
            if (!(value instanceof Map)) {
                throw new JSONException("can not cast to " + raw.getName() + ", value : " + value);
            }
            Type keyType = Object.class;
            Type valueType = Object.class;
            if (type instanceof ParameterizedType) {
                keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                valueType = ((ParameterizedType) type).getActualTypeArguments()[1];
            }
            Map map = raw == JSONObject.class ? new JSONObject() : (Map) newInstance(raw, Map.class);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(cast(entry.getKey(), keyType, config), cast(entry.getValue(), valueType, config));
            }
            return map;
        }
        if (Collection.class.isAssignableFrom(raw) || raw == JSON.class && value instanceof List) {
            Type itemType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            Collection collection = raw == JSONArray.class || raw == JSON.class ? new JSONArray() : (Collection) newInstance(raw, Collection.class);
            if (value instanceof Collection) {
                for (Object item : (Collection<?>) value) {
                    collection.add(cast(item, itemType, config));
                }
            } else {
                collection.add(cast(value, itemType, config));
            }
            return collection;
        }
        if (raw == JSON.class) {
            return value;
        }
        if (raw.isInstance(value) && !(value instanceof JSONObject)) {
            return value;
        }
        if (value instanceof String && ((String) value).isEmpty()) {
            return null;
        }
        if (!(value instanceof Map)) {
            throw new JSONException("can not cast to " + raw.getName() + ", value : " + value);
        }
        return toBean((Map<String, Object>) value, subType(raw, (Map<String, Object>) value), config);
    }

    private static Class<?> subType(Class<?> raw, Map<String, Object> value) {
        Object typeName = value.get("@type");
        if (typeName == null) {
            return raw;
        }
        Class<?> found = findType(raw, typeName.toString());
        return found != null ? found : raw;
    }

    private static Class<?> findType(Class<?> clazz, String typeName) {
        JSONType jsonType = clazz.getAnnotation(JSONType.class);
        if (clazz.getName().equals(typeName) || jsonType != null && typeName.equals(jsonType.typeName())) {
            return clazz;
        }
        if (jsonType != null) {
            for (Class<?> sub : jsonType.seeAlso()) {
                Class<?> found = sub == clazz ? null : findType(sub, typeName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Object toBean(Map<String, Object> map, Class<?> clazz, ParserConfig config) {
        if (clazz.isInterface() || Modifier.isAbstract(clazz.getModifiers())) {
            throw new JSONException("can not create instance of " + clazz.getName());
        }
        Object bean = newInstance(clazz, null);
        List<Property> properties = properties(clazz);
        PARENTS.get().push(bean);
        try {
            fill(bean, map, properties, config);
        } finally {
            PARENTS.get().pop();
        }
        return bean;
    }

    /** Beans being filled, innermost first: the enclosing instances of inner (non-static) classes. */
    private static final ThreadLocal<ArrayDeque<Object>> PARENTS = new ThreadLocal<ArrayDeque<Object>>() {
        @Override
        protected ArrayDeque<Object> initialValue() {
            return new ArrayDeque<Object>();
        }
    };

    private static void fill(Object bean, Map<String, Object> map, List<Property> properties, ParserConfig config) {
        Class<?> clazz = bean.getClass();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Property property = find(properties, entry.getKey());
            if (property == null || !property.deserialize || property.setter == null && property.field == null) {
                continue;
            }
            try {
                if (property.setter != null) {
                    property.setter.invoke(bean, cast(entry.getValue(), resolve(property.setter.getGenericParameterTypes()[0], clazz), config));
                } else {
                    property.field.set(bean, cast(entry.getValue(), resolve(property.field.getGenericType(), clazz), config));
                }
            } catch (JSONException e) {
                throw e;
            } catch (Exception e) {
                throw new JSONException("set property error, " + clazz.getName() + "#" + property.name, e);
            }
        }
    }

    /** A type variable of a superclass (data of BaseResponse<T>) as the bean class binds it. */
    private static Type resolve(Type type, Class<?> beanClass) {
        if (!(type instanceof TypeVariable)) {
            return type;
        }
        Map<TypeVariable<?>, Type> bindings = new HashMap<TypeVariable<?>, Type>();
        List<Class<?>> chain = new ArrayList<Class<?>>();
        for (Class<?> c = beanClass; c != null && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (int i = chain.size() - 1; i >= 0; i--) {
            Type superType = chain.get(i).getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                TypeVariable<?>[] variables = ((Class<?>) ((ParameterizedType) superType).getRawType()).getTypeParameters();
                Type[] arguments = ((ParameterizedType) superType).getActualTypeArguments();
                for (int j = 0; j < variables.length; j++) {
                    Type argument = arguments[j];
                    bindings.put(variables[j], bindings.containsKey(argument) ? bindings.get(argument) : argument);
                }
            }
        }
        Type bound = bindings.get(type);
        return bound != null ? bound : Object.class;
    }

    /** The settable property the key names (not a getter-only twin such as getDuration()). */
    private static Property find(List<Property> properties, String key) {
        for (Property property : properties) {
            if (property.setter == null && property.field == null) {
                continue;
            }
            if (property.name.equals(key)) {
                return property;
            }
            for (String alternate : property.alternateNames) {
                if (alternate.equals(key)) {
                    return property;
                }
            }
        }
        String smart = smartKey(key);
        for (Property property : properties) {
            if ((property.setter != null || property.field != null) && smartKey(property.name).equals(smart)) {
                return property;
            }
        }
        return null;
    }

    private static String smartKey(String key) {
        return key.replace("_", "").replace("-", "").toLowerCase();
    }

    private static Object newInstance(Class<?> clazz, Class<?> container) {
        if (container != null && (clazz.isInterface() || Modifier.isAbstract(clazz.getModifiers()))) {
            if (container == Map.class) {
                return SortedMap.class.isAssignableFrom(clazz) ? new TreeMap<Object, Object>()
                        : ConcurrentMap.class.isAssignableFrom(clazz) ? new ConcurrentHashMap<Object, Object>()
                        : new HashMap<Object, Object>();
            }
            return Set.class.isAssignableFrom(clazz) ? new HashSet<Object>() : new ArrayList<Object>();
        }
        try {
            if (clazz.isMemberClass() && !Modifier.isStatic(clazz.getModifiers())) {
                for (Object parent : PARENTS.get()) {
                    if (clazz.getEnclosingClass().isInstance(parent)) {
                        Constructor<?> constructor = clazz.getDeclaredConstructor(clazz.getEnclosingClass());
                        constructor.setAccessible(true);
                        return constructor.newInstance(parent);
                    }
                }
            }
            Constructor<?> constructor;
            try {
                constructor = clazz.getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                // no default constructor (a Kotlin class with required constructor values):
                // Gson's allocator makes the object, the properties are then set one by one
                return UnsafeAllocator.INSTANCE.newInstance(clazz);
            }
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new JSONException("default constructor not found. " + clazz.getName(), e);
        }
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            return Array.newInstance(rawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        return Object.class;
    }

    static Object scalar(Object value, Class<?> clazz) {
        if (value == null) {
            return null;
        }
        if (clazz == boolean.class || clazz == Boolean.class) {
            if (value instanceof Boolean) {
                return value;
            }
            if (value instanceof Number) {
                return ((Number) value).intValue() != 0;
            }
            String text = value.toString();
            if (text.isEmpty() || "null".equals(text)) {
                return null;
            }
            if ("true".equalsIgnoreCase(text) || "1".equals(text) || "Y".equalsIgnoreCase(text) || "T".equals(text)) {
                return true;
            }
            if ("false".equalsIgnoreCase(text) || "0".equals(text) || "N".equalsIgnoreCase(text) || "F".equals(text)) {
                return false;
            }
            throw new JSONException("can not cast to boolean, value : " + text);
        }
        if (clazz == char.class || clazz == Character.class) {
            String text = value.toString();
            return text.isEmpty() ? null : text.charAt(0);
        }
        BigDecimal number;
        if (value instanceof BigDecimal) {
            number = (BigDecimal) value;
        } else if (value instanceof Boolean) {
            number = (Boolean) value ? BigDecimal.ONE : BigDecimal.ZERO;
        } else if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (clazz == double.class || clazz == Double.class) {
                return d;
            }
            if (clazz == float.class || clazz == Float.class) {
                return (float) d;
            }
            number = BigDecimal.valueOf(d);
        } else {
            String text = value.toString().trim();
            if (text.isEmpty() || "null".equals(text) || "NULL".equals(text)) {
                return null;
            }
            try {
                number = new BigDecimal(text.replace(",", ""));
            } catch (NumberFormatException e) {
                throw new JSONException("can not cast to " + clazz.getSimpleName() + ", value : " + text, e);
            }
        }
        if (clazz == int.class || clazz == Integer.class) {
            return number.intValue();
        }
        if (clazz == long.class || clazz == Long.class) {
            return number.longValue();
        }
        if (clazz == double.class || clazz == Double.class) {
            return number.doubleValue();
        }
        if (clazz == float.class || clazz == Float.class) {
            return number.floatValue();
        }
        if (clazz == short.class || clazz == Short.class) {
            return number.shortValue();
        }
        if (clazz == byte.class || clazz == Byte.class) {
            return number.byteValue();
        }
        if (clazz == BigInteger.class) {
            return number.toBigInteger();
        }
        if (clazz == BigDecimal.class) {
            return number;
        }
        return value instanceof Number ? value : number;
    }

    // ---------------------------------------------------------------- bean properties

    private static final Map<Class<?>, List<Property>> PROPERTIES = new ConcurrentHashMap<Class<?>, List<Property>>();

    private static final class Property {
        String name;
        String[] alternateNames = new String[0];
        int ordinal;
        boolean serialize = true;
        boolean deserialize = true;
        Method getter;
        Method setter;
        Field field;
    }

    private static List<Property> properties(Class<?> clazz) {
        List<Property> cached = PROPERTIES.get(clazz);
        if (cached != null) {
            return cached;
        }
        Map<String, Property> byJavaName = new LinkedHashMap<String, Property>();
        for (Method method : clazz.getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class) {
                continue;
            }
            String name = method.getName();
            if (!Modifier.isPublic(method.getDeclaringClass().getModifiers())) {
                // a public accessor of a private class (e.g. a private Kotlin data class)
                method.setAccessible(true);
            }
            if (method.getParameterTypes().length == 0 && method.getReturnType() != void.class) {
                String javaName = null;
                if (name.startsWith("get") && name.length() > 3 && !name.equals("getClass")) {
                    javaName = decapitalize(name.substring(3));
                } else if (name.startsWith("is") && name.length() > 2
                        && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
                    javaName = decapitalize(name.substring(2));
                }
                if (javaName != null) {
                    property(byJavaName, javaName).getter = method;
                }
            } else if (method.getParameterTypes().length == 1 && name.startsWith("set") && name.length() > 3) {
                Property property = property(byJavaName, decapitalize(name.substring(3)));
                if (property.setter == null || method.getDeclaringClass() != Object.class) {
                    property.setter = method;
                }
            }
        }
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            boolean kotlin = isKotlin(c);
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || field.isSynthetic()) {
                    continue;
                }
                Property property = byJavaName.get(field.getName());
                if (property == null && field.getName().length() > 1 && Character.isUpperCase(field.getName().charAt(1))) {
                    // a field like xPosition, whose getter getXPosition names the property XPosition
                    property = byJavaName.get(Character.toUpperCase(field.getName().charAt(0)) + field.getName().substring(1));
                }
                if (Modifier.isTransient(modifiers)) {
                    if (property != null) {
                        property.serialize = false;
                    }
                    continue;
                }
                boolean annotated = field.getAnnotation(JSONField.class) != null;
                if (property == null && (Modifier.isPublic(modifiers) || annotated)) {
                    property = property(byJavaName, field.getName());
                }
                if (property != null && property.field == null) {
                    // a Kotlin val: its backing field is the only way to read it in
                    boolean kotlinVal = kotlin && property.getter != null && property.setter == null;
                    if (!kotlinVal && (Modifier.isFinal(modifiers) || !Modifier.isPublic(modifiers) && !annotated)) {
                        if (annotated) {
                            annotate(property, field.getAnnotation(JSONField.class));
                        }
                        continue;
                    }
                    field.setAccessible(true);
                    property.field = field;
                    annotate(property, field.getAnnotation(JSONField.class));
                }
            }
        }
        List<Property> list = new ArrayList<Property>();
        for (Property property : byJavaName.values()) {
            if (property.getter != null) {
                annotate(property, property.getter.getAnnotation(JSONField.class));
            }
            if (property.setter != null) {
                annotate(property, property.setter.getAnnotation(JSONField.class));
            }
            list.add(property);
        }
        Collections.sort(list, (a, b) -> a.ordinal != b.ordinal ? Integer.compare(a.ordinal, b.ordinal) : a.name.compareTo(b.name));
        list = Collections.unmodifiableList(list);
        PROPERTIES.put(clazz, list);
        return list;
    }

    private static boolean isKotlin(Class<?> clazz) {
        for (java.lang.annotation.Annotation annotation : clazz.getDeclaredAnnotations()) {
            if ("kotlin.Metadata".equals(annotation.annotationType().getName())) {
                return true;
            }
        }
        return false;
    }

    private static Property property(Map<String, Property> byJavaName, String javaName) {
        Property property = byJavaName.get(javaName);
        if (property == null) {
            property = new Property();
            property.name = javaName;
            byJavaName.put(javaName, property);
        }
        return property;
    }

    private static void annotate(Property property, JSONField annotation) {
        if (annotation == null) {
            return;
        }
        if (!annotation.name().isEmpty()) {
            property.name = annotation.name();
        }
        if (annotation.alternateNames().length > 0) {
            property.alternateNames = annotation.alternateNames();
        }
        if (annotation.ordinal() != 0) {
            property.ordinal = annotation.ordinal();
        }
        property.serialize &= annotation.serialize();
        property.deserialize &= annotation.deserialize();
    }

    private static String decapitalize(String name) {
        if (name.length() > 1 && Character.isUpperCase(name.charAt(1)) && Character.isUpperCase(name.charAt(0))) {
            return name;
        }
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    // ---------------------------------------------------------------- instance side

    public String toJSONString() {
        return toJSONString(this);
    }

    @Override
    public String toString() {
        return toJSONString();
    }
}
