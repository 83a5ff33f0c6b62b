/*
 * Converts AbstractSkeleton subclasses to and from JSON as a Gson TypeAdapter. Each included
 * public field goes either to the dotted, optionally indexed path of its @JsonPath annotation or
 * to a FieldNamingPolicy name. The constructor validates field types, builds path and name lookup
 * maps, and registers the adapter in a static per-class registry that nested skeleton, list, map,
 * array and SparseArray conversions consult, so adapters for nested model classes must exist
 * before such values are handled. Writing streams plain fields and assembles multi-segment paths
 * in a JsonObject emitted last, while reading resolves each token by its path relative to the
 * object start. Reflective preSerialize and postDeserialize hooks run around write and read.
 */
package nl.fenralix.datalayerlib.json;

import android.util.Log;
import android.util.SparseArray;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.fenralix.datalayerlib.json.annotations.JsonPath;
import nl.fenralix.datalayerlib.json.annotations.JsonPathObject;
import nl.fenralix.datalayerlib.json.annotations.Transient;

/**
 * One adapter serves one model class, and all instances share the static registry. Its entries are
 * looked up by exact class, so a subclass of a registered model needs its own adapter to be found
 * when it is the declared type.
 */
public class JsonPathTypeAdapter extends TypeAdapter<AbstractSkeleton> {
    /**
     * Logging tag for the Log.e calls made while reading.
     */
    private static final String TAG = "FlattenTypeAdapter";
    /**
     * Registry of adapters keyed by model class, filled at the end of each constructor; building a
     * second adapter for the same class replaces the first entry.
     */
    private static HashMap<Class<?>, JsonPathTypeAdapter> sInstances = new HashMap<>();
    /**
     * Finds the first bracket pair holding digits, or nothing. For the segment "grid[1][4]" it
     * matches "[1]" starting at offset 4, and that offset separates the array name from the index
     * list.
     */
    private static Pattern sArrayPattern = Pattern.compile("\\[[0-9]*\\]");
    private HashMap<String, Field> mAnnotationMap;
    /**
     * Non-annotated fields keyed by their policy-translated name. With LOWER_CASE_WITH_UNDERSCORES
     * a field userName is stored under "user_name", which is the name both written and expected
     * when reading.
     */
    private HashMap<String, Field> mPlainFields;
    private Class<? extends AbstractSkeleton> mFlatObjectClass;
    /**
     * Class-level annotation value if present, else the constructor default; used both to build
     * the mPlainFields keys and to name plain fields on write.
     */
    private FieldNamingPolicy mFieldNamingPolicy;
    /**
     * Both hooks stay null when preSerialize is missing, because its lookup failure also skips the
     * postDeserialize lookup. Calls through a null hook fail inside the try blocks of write and
     * read and are swallowed or logged there.
     */
    private Method mPreSerialize;
    private Method mPostDeserialize;

    /**
     * Creates a new Flatten type adapter
     * @param flatObjectClass The class to be serialized or deserialized
     * @param defaultPolicy The default {@code FieldNamingPolicy} that is applied when the class provides no overriding one,
     *                      except for fields that have a
     *                      {@link nl.fenralix.datalayerlib.json.annotations.JsonPath @JsonPath} annotation
     * @throws JsonPathException if a field of the class has an unsupported type
     */
    public JsonPathTypeAdapter(Class<? extends AbstractSkeleton> flatObjectClass, FieldNamingPolicy defaultPolicy)
            throws JsonPathException {
        mFlatObjectClass = flatObjectClass;
        // A @FieldNamingPolicy annotation on the model class overrides the caller's default for
        // every plain field of this class.
        nl.fenralix.datalayerlib.json.annotations.FieldNamingPolicy fieldNamingPolicy = mFlatObjectClass.getAnnotation
                (nl.fenralix.datalayerlib.json.annotations.FieldNamingPolicy.class);
        mFieldNamingPolicy = fieldNamingPolicy != null ? fieldNamingPolicy.value() : defaultPolicy;
        mAnnotationMap = new HashMap<>();
        mPlainFields = new HashMap<>();
        // getFields returns public fields only, including inherited ones, so non-public fields are
        // neither written nor read.
        for (Field field : mFlatObjectClass.getFields()) {
            // Static, final and @Transient fields are dropped before type checking, so they may
            // have any type.
            if (skipField(field)) {
                continue;
            }
            // Throws on an unsupported type; because registration happens last, a class that fails
            // here never enters the registry.
            checkFieldType(field);
            JsonPath anno = field.getAnnotation(JsonPath.class);
            // A field with @JsonPath is routed by its path and never by the naming policy. Two
            // fields producing the same key leave only the later one, in the order getFields
            // returns them.
            if (anno != null) {
                mAnnotationMap.put(anno.value(), field);
            } else {
                mPlainFields.put(mFieldNamingPolicy.translateName(field), field);
            }
        }
        // getMethod finds public methods including inherited ones. A missing preSerialize leaves
        // both hooks null, while a missing postDeserialize leaves only that hook null.
        try {
            mPreSerialize = mFlatObjectClass.getMethod("preSerialize");
            mPostDeserialize = mFlatObjectClass.getMethod("postDeserialize");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Registration comes last, so only fully initialised adapters are reachable from other
        // adapters' nested conversions.
        sInstances.put(mFlatObjectClass, this);
    }

    private JsonPathObject getJsonPathObject(Class<?> classToCheck) {
        while (AbstractSkeleton.class.isAssignableFrom(classToCheck)) {
            if (classToCheck.getAnnotation(JsonPathObject.class) != null) {
                return classToCheck.getAnnotation(JsonPathObject.class);
            }
            classToCheck = classToCheck.getSuperclass();
        }
        return null;
    }

    /**
     * Uses the generic type so that List, Map and SparseArray type arguments are visible to the
     * recursive check.
     */
    private void checkFieldType(Field field) throws JsonPathException {
        Type type = field.getGenericType();
        checkType(type);
    }

    /**
     * Recursively accepts a type if its innermost element is a primitive, String, Date, Integer,
     * Double, Float, Long, Boolean, an AbstractSkeleton subtype or an enum, and throws otherwise.
     * Arrays recurse into the component, List and SparseArray into argument 0, and Map into
     * argument 1, so map keys are unchecked. For List<Map<String, Long>> the steps are List, then
     * the Map value Long, which is accepted.
     */
    private void checkType(Type type) throws JsonPathException {
        if (type instanceof GenericArrayType) {
            checkType(((GenericArrayType) type).getGenericComponentType());
            return;
        } else if (type instanceof ParameterizedType) {
            // The raw type of a parameterized type is cast to Class and tested against List, Map
            // and SparseArray; only those three recurse, and any other raw class falls to the
            // final throw.
            if (List.class.isAssignableFrom((Class) ((ParameterizedType) type).getRawType())) {
                checkType(((ParameterizedType) type).getActualTypeArguments()[0]);
                return;
            } else if (Map.class.isAssignableFrom((Class) ((ParameterizedType) type).getRawType())) {
                checkType(((ParameterizedType) type).getActualTypeArguments()[1]);
                return;
            } else if (SparseArray.class.isAssignableFrom((Class) ((ParameterizedType) type).getRawType())) {
                checkType(((ParameterizedType) type).getActualTypeArguments()[0]);
                return;
            }
        } else if (type instanceof Class) {
            // Array classes recurse into their component class, so String[][] checks String[] and
            // then String.
            if (((Class) type).isArray()) {
                checkType(((Class) type).getComponentType());
                return;
            } else if (List.class.isAssignableFrom((Class) type)) {
                throw new JsonPathException("List without TypeParameters found in "
                        + mFlatObjectClass.getName() + ". Either add @Serialized annotation or add a valid TypeParameter");
            } else if (Map.class.isAssignableFrom((Class) type)) {
                throw new JsonPathException("Map without TypeParameters found in "
                        + mFlatObjectClass.getName() + ". Either add @Serialized annotation or add valid TypeParameters");
            } else if (SparseArray.class.isAssignableFrom((Class) type)) {
                throw new JsonPathException("SparseArray without TypeParameters found in "
                        + mFlatObjectClass.getName() + ". Either add @Serialized annotation or add a valid TypeParameter");
            } else if (((Class) type).isPrimitive()
                    || type == String.class
                    || type == Date.class
                    || type == Integer.class
                    || type == Double.class
                    || type == Float.class
                    || type == Long.class
                    || type == Boolean.class
                    || AbstractSkeleton.class.isAssignableFrom((Class<?>) type)
                    || Enum.class.isAssignableFrom((Class<?>) type)) {
                return;
            }
        } else if (type instanceof TypeVariable) {
            // A type variable is judged by its first bound. T extends AbstractSkeleton passes,
            // while an unbounded T has the bound Object and is rejected with a message naming the
            // variable.
            Type[] typeVariables = ((TypeVariable) type).getBounds();
            if (typeVariables.length > 0) {
                try {
                    checkType(typeVariables[0]);
                } catch (JsonPathException e) {
                    throw new JsonPathException("Invalid Generic TypeVariable " +
                            type.toString() + " on class: " + mFlatObjectClass.getName());
                }
                return;
            }
        }
        // Reached by every case not returned above, including wildcards and parameterized types
        // whose raw class is not List, Map or SparseArray.
        throw new JsonPathException(String.format("Invalid type in JsonPath model %s: %s. You can add non-serializable types by adding the @Transient annotation",
                mFlatObjectClass.getName(), type.toString()));
    }

    /**
     * Writes one JSON object: plain fields first, then single-segment annotated paths, then the
     * top-level members of the tree built from multi-segment paths. For paths "id", "meta.id" and
     * "meta.tags[1]" it emits "id" directly and later "meta":{"id":…,"tags":[null,…]}.
     */
    @Override
    public void write(JsonWriter out, AbstractSkeleton value) throws IOException {
        try {
            // The hook runs before the null check. Any exception, including one from a null hook
            // or a null value, is swallowed so serialization continues.
            mPreSerialize.invoke(value);
        } catch (Exception ignore) {}
        // A null model becomes JSON null, which also lets nested null skeleton fields write null
        // through this adapter.
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        // Plain fields come out in HashMap iteration order; the name is recomputed from the policy
        // and equals the map key.
        for (Field f : mPlainFields.values()) {
            out.name(mFieldNamingPolicy.translateName(f));
            writeField(out, f, value);
        }
        JsonObject current;
        // Tree collecting every multi-segment path, so paths sharing a prefix are merged into one
        // object before it is written.
        JsonObject sub = new JsonObject();
        for (String path : mAnnotationMap.keySet()) {
            // Segments are split on dots, so "meta.tags[1]" becomes "meta" and "tags[1]"; brackets
            // stay inside their segment.
            String[] split = path.split("\\.");
            Field field = mAnnotationMap.get(path);
            // A single-segment path is streamed like a plain field, so it supports every type
            // writeField handles. Longer paths go through addProperty and the array helpers.
            if (split.length == 1) {
                out.name(split[0]);
                writeField(out, field, value);
            } else {
                // Every path starts again from the root of the shared tree.
                current = sub;
                for (int i = 0; i < split.length; i++) {
                    // The last segment receives the value, either into an indexed array slot such
                    // as "tags[1]" or as a named property.
                    if (i + 1 == split.length) {
                        if (!tryAddArrayItem(split[i], current, field, value)) {
                            addProperty(current, split[i], field, value);
                        }
                    } else {
                        // An intermediate segment selects either an object inside an indexed array
                        // or a nested object. Missing ones are created, and existing ones are
                        // kept, so members added by earlier paths survive.
                        JsonObject arrayItem = tryCreateJsonObjectInArray(split[i], current);
                        if (arrayItem == null) {
                            if (!current.has(split[i])) {
                                JsonObject obj = new JsonObject();
                                current.add(split[i], obj);
                            }
                            // getAsJsonObject requires the member to be an object, so a segment
                            // must not collide with an array or value already stored under the
                            // same name.
                            current = current.getAsJsonObject(split[i]);
                        } else {
                            current = arrayItem;
                        }
                    }
                }
            }
        }
        // Tree members are written after all direct fields, through Gson's JsonElement adapter.
        for (Map.Entry<String, JsonElement> obj : sub.entrySet()) {
            out.name(obj.getKey());
            TypeAdapters.JSON_ELEMENT.write(out, obj.getValue());
        }
        out.endObject();
    }

    /**
     * For an intermediate segment such as "rows[2][3]", gets the innermost array rows[2] from
     * createArray, pads it with JSON nulls up to index 3, and returns the object at that slot,
     * creating it if the slot is null. Returns null when the segment has no bracket. The segment
     * must end in "]" with a decimal index before it.
     */
    private static JsonObject tryCreateJsonObjectInArray(String key, JsonObject currentJsonObject) {
        JsonArray array = createArray(key, currentJsonObject);
        if (array != null) {
            // The index is the text between the last "[" and the final character, e.g. "3" from
            // "rows[2][3]".
            int index = Integer.parseInt(key.substring(key.lastIndexOf("[") + 1, key.length() - 1));
            while (array.size() < index + 1) {
                // JsonArray stores a null element as JsonNull, which the isJsonNull check below
                // relies on.
                array.add((JsonElement) null);
            }
            // The padding above guarantees that this slot exists.
            JsonElement object = array.get(index);
            if (object.isJsonNull()) {
                object = new JsonObject();
                array.set(index, object);
            }
            return object.getAsJsonObject();
        }
        return null;
    }

    /**
     * Handles a last segment with an index, such as "tags[1]", by writing the field's value into
     * that slot. Returning false tells the caller to treat the segment as a plain property.
     */
    private static boolean tryAddArrayItem(String key, JsonObject currentJsonObject,
                                   Field annotatedField, AbstractSkeleton flatObject) throws JsonPathException {
        JsonArray array = createArray(key, currentJsonObject);
        if (array != null) {
            // Same index rule as for intermediate segments: the digits after the last "[" select
            // the slot, e.g. 1 for "tags[1]".
            int index = Integer.parseInt(key.substring(key.lastIndexOf("[") + 1, key.length() - 1));
            addArrayValue(array, index, annotatedField, flatObject);
            return true;
        }
        return false;
    }

    /**
     * Resolves the array named before the first bracket, creating it in the current object if
     * absent, then descends through every index except the last, creating nested arrays as needed.
     * For "grid[1][4]" the name is "grid" and the index text "1][4" splits into 1 and 4. The loop
     * enters grid[1], and that array is returned so the caller can use index 4. With one index, as
     * in "tags[2]", the named array itself is returned.
     */
    private static JsonArray createArray(String key, JsonObject currentJsonObject) {
        Matcher m = sArrayPattern.matcher(key);
        if (m.find()) {
            int bracketStart = m.start();
            String arrayName = key.substring(0, bracketStart);
            JsonArray array;
            // An existing member with this name is reused, so paths such as "tags[0]" and
            // "tags[1]" fill one array; that member must already be an array.
            if (currentJsonObject.has(arrayName)) {
                array = currentJsonObject.getAsJsonArray(arrayName);
            } else {
                array = new JsonArray();
                currentJsonObject.add(arrayName, array);
            }
            // Takes everything between the first "[" and the final "]" and splits on "][", so the
            // key must end with "]".
            String[] indexes = key.substring(m.start() + 1, key.length() - 1).split("\\]\\[");
            for (int j = 0; j < indexes.length - 1; j++) {
                // Each intermediate index is parsed as decimal, and the array is padded with JSON
                // nulls until that slot exists.
                int index = Integer.parseInt(indexes[j]);
                while (array.size() < index + 1) {
                    array.add((JsonElement) null);
                }
                // A slot that already holds an array is reused; anything else, including the
                // JsonNull padding, is replaced by a new empty array.
                if (array.get(index).isJsonArray()) {
                    array = (JsonArray) array.get(index);
                } else {
                    JsonArray newArray = new JsonArray();
                    array.set(index, newArray);
                    array = newArray;
                }
            }
            return array;
        }
        return null;
    }

    /**
     * Pads the array with JSON nulls until the index exists, then stores the field's value there
     * according to its declared type. Dates become epoch milliseconds, a registered skeleton type
     * becomes a tree from its adapter, and an unregistered type raises JsonPathException.
     */
    private static void addArrayValue(JsonArray array,
                                      int index,
                                      Field annotatedField, AbstractSkeleton flatObject) throws JsonPathException {
        // Padding first means writing index 3 into an empty array yields [null,null,null,value].
        while (array.size() < index + 1) {
            array.add((JsonElement) null);
        }
        try {
            Class type = annotatedField.getType();
            if (type == int.class || type == Integer.class) {
                array.set(index, new JsonPrimitive(annotatedField.getInt(flatObject)));
            } else if (type == long.class || type == Long.class) {
                array.set(index, new JsonPrimitive(annotatedField.getLong(flatObject)));
            } else if (type == short.class || type == Short.class) {
                array.set(index, new JsonPrimitive(annotatedField.getShort(flatObject)));
            } else if (type == double.class || type == Double.class) {
                array.set(index, new JsonPrimitive(annotatedField.getDouble(flatObject)));
            } else if (type == float.class || type == Float.class) {
                array.set(index, new JsonPrimitive(annotatedField.getFloat(flatObject)));
            } else if (type == boolean.class || type == Boolean.class) {
                array.set(index, new JsonPrimitive(annotatedField.getBoolean(flatObject)));
            } else if (type == String.class) {
                Object value = annotatedField.get(flatObject);
                array.set(index, value != null ? new JsonPrimitive((String) value) : null);
            } else if (type == Date.class) {
                Date date = (Date) annotatedField.get(flatObject);
                if (date != null) {
                    array.set(index, new JsonPrimitive(date.getTime()));
                } else {
                    array.set(index, (JsonElement) null);
                }
            } else if (sInstances.containsKey(type)) {
                // Only the exact declared class is looked up in the registry, so a subclass
                // instance is written with the declared class's adapter.
                array.set(index, sInstances.get(type).toJsonTree(((AbstractSkeleton) annotatedField.get(flatObject))));
            } else {
                throw new JsonPathException(String.format("Unknown field type in flat model %s: %s",
                        flatObject.getClass().getSimpleName(), type.getSimpleName()));
            }
        } catch (IllegalAccessException e) {
            // An inaccessible field is reported as a JsonPathException that names the field and
            // keeps the cause.
            throw new JsonPathException(String.format("Field %s must be public for JsonPath", annotatedField.getName()), e);
        }
    }

    /**
     * Adds one named member to a tree object based on the field's declared type. Boxed numbers,
     * Boolean and String are read through get, primitives through the typed getters, and Dates as
     * epoch milliseconds. Registered skeletons go through their adapter's toJsonTree; arrays,
     * Maps, Lists and SparseArrays go through the converters below using their generic type
     * arguments. Enums become their toString.
     */
    private static void addProperty(JsonObject current, String name, Field annotatedField,
                                    AbstractSkeleton flatObject) throws JsonPathException {
        try {
            Class type = annotatedField.getType();
            // Boxed numbers are read as objects, so a null Integer, Double, Float or Long becomes
            // a JSON null member.
            if (type == Integer.class || type == Double.class || type == Float.class || type == Long.class) {
                current.addProperty(name, (Number) annotatedField.get(flatObject));
            } else if (type == int.class) {
                current.addProperty(name, annotatedField.getInt(flatObject));
            } else if (type == long.class) {
                current.addProperty(name, annotatedField.getLong(flatObject));
            } else if (type == double.class) {
                current.addProperty(name, annotatedField.getDouble(flatObject));
            } else if (type == float.class) {
                current.addProperty(name, annotatedField.getFloat(flatObject));
            } else if (type == boolean.class || type == Boolean.class) {
                current.addProperty(name, (Boolean) annotatedField.get(flatObject));
            } else if (type == String.class) {
                current.addProperty(name, (String) annotatedField.get(flatObject));
            } else if (type == Date.class) {
                // A null Date becomes a JSON null member; otherwise the value is epoch
                // milliseconds, the form readAbstractSkeleton expects for Date fields.
                Date date = (Date) annotatedField.get(flatObject);
                if (date != null) {
                    current.addProperty(name, date.getTime());
                } else {
                    current.add(name, null);
                }
            } else if (sInstances.containsKey(type)) {
                // toJsonTree runs the nested adapter's write, so that class's preSerialize hook
                // also runs.
                current.add(name, sInstances.get(type).toJsonTree(((AbstractSkeleton) annotatedField.get(flatObject))));
            } else if (type.isArray()) {
                Class componentType = annotatedField.getType().getComponentType();
                current.add(name, getJsonArrayFromArray(annotatedField.get(flatObject), componentType));
            } else if (Map.class.isAssignableFrom(type)) {
                // Argument 1 of Map<K, V> is the value type; the converter casts keys to String.
                Type valueType = ((ParameterizedType) annotatedField.getGenericType()).getActualTypeArguments()[1];
                current.add(name, getJsonObjectFromMap((Map) annotatedField.get(flatObject), valueType));
            } else if (List.class.isAssignableFrom(type)) {
                Type valueType = ((ParameterizedType) annotatedField.getGenericType()).getActualTypeArguments()[0];
                current.add(name, getJsonArrayFromList((List) annotatedField.get(flatObject), valueType));
            } else if (SparseArray.class.isAssignableFrom(type)) {
                Type valueType = ((ParameterizedType) annotatedField.getGenericType()).getActualTypeArguments()[0];
                // SparseArray<E> has one type argument, the value type, because its keys are ints.
                SparseArray array = (SparseArray) annotatedField.get(flatObject);
                current.add(name, getJsonObjectFromSparseArray(array, valueType));
            } else if (Enum.class.isAssignableFrom(type)) {
                Object enumValue = annotatedField.get(flatObject);
                if (enumValue != null) {
                    current.add(name, new JsonPrimitive(enumValue.toString()));
                } else {
                    current.add(name, null);
                }
            } else {
                // Types with no branch here fail with a RuntimeException rather than a
                // JsonPathException.
                throw new RuntimeException(String.format(
                        "Unknown field type in flat model %s: %s, must be a Java primitive, String or java.util.Date",
                        flatObject.getClass().getSimpleName(), type.getSimpleName()));
            }
        } catch (IllegalAccessException ignored) {
            // A field that cannot be read is written as a JSON null member instead of raising an
            // error, unlike writeField, which throws for the same case.
            current.add(name, null);
        }
    }

    /**
     * Builds a JsonObject from a map whose keys must be Strings, dispatching once on the declared
     * value type and then converting every entry. Nested parameterized values recurse, so
     * Map<String, List<Long>> turns each list into a JsonArray of numbers. Boxed and Date values
     * must be non-null, because JsonPrimitive rejects null and Date needs getTime. A null map
     * returns null, which JsonObject.add stores as JSON null.
     */
    private static JsonObject getJsonObjectFromMap(Map map, Type valueType) throws JsonPathException {
        if (map != null) {
            JsonObject obj = new JsonObject();
            // A Class value type means plain values, while GenericArrayType and ParameterizedType
            // describe nested containers.
            if (valueType instanceof Class) {
                if (valueType == Integer.class) {
                    for (Object key : map.keySet()) {
                        obj.add((String) key, new JsonPrimitive((Integer) map.get(key)));
                    }
                } else if (valueType == Long.class) {
                    for (Object key : map.keySet()) {
                        obj.add((String) key, new JsonPrimitive((Long) map.get(key)));
                    }
                } else if (valueType == Float.class) {
                    for (Object key : map.keySet()) {
                        obj.add((String) key, new JsonPrimitive((Float) map.get(key)));
                    }
                } else if (valueType == Boolean.class) {
                    for (Object key : map.keySet()) {
                        obj.add((String) key, new JsonPrimitive((Boolean) map.get(key)));
                    }
                } else if (valueType == String.class) {
                    for (Object key : map.keySet()) {
                        obj.add((String) key, new JsonPrimitive((String) map.get(key)));
                    }
                } else if (valueType == Double.class) {
                    for (Object key : map.keySet()) {
                        obj.add((String) key, new JsonPrimitive((Double) map.get(key)));
                    }
                } else if (valueType == Date.class) {
                    for (Object key : map.keySet()) {
                        obj.add((String) key, new JsonPrimitive(((Date) map.get(key)).getTime()));
                    }
                } else if (valueType == Integer.class) {
                    for (Object key : map.keySet()) {
                        obj.add((String) key, new JsonPrimitive((Integer) map.get(key)));
                    }
                } else if (AbstractSkeleton.class.isAssignableFrom((Class) valueType)) {
                    // Looked up once per map; the value class must already be registered.
                    JsonPathTypeAdapter typeAdapter = sInstances.get(valueType);
                    for (Object key : map.keySet()) {
                        obj.add((String) key, typeAdapter.toJsonTree(((AbstractSkeleton) map.get(key))));
                    }
                }
            } else if (valueType instanceof GenericArrayType) {
                // Generic array values such as List<String>[] are converted element by element
                // through the array converter.
                Type type = ((GenericArrayType) valueType).getGenericComponentType();
                for (Object key : map.keySet()) {
                    obj.add((String) key, getJsonArrayFromArray(map.get(key), type));
                }
            } else if (valueType instanceof ParameterizedType) {
                // Nested List, Map and SparseArray values recurse with their own type argument.
                if (List.class.isAssignableFrom((Class) ((ParameterizedType) valueType).getRawType())) {
                    Type type = ((ParameterizedType) valueType).getActualTypeArguments()[0];
                    for (Object key : map.keySet()) {
                        obj.add((String) key, getJsonArrayFromList(((List) map.get(key)), type));
                    }
                } else if (Map.class.isAssignableFrom((Class) ((ParameterizedType) valueType).getRawType())) {
                    Type type = ((ParameterizedType) valueType).getActualTypeArguments()[1];
                    for (Object key : map.keySet()) {
                        obj.add((String) key, getJsonObjectFromMap(((Map) map.get(key)), type));
                    }
                } else if (SparseArray.class.isAssignableFrom((Class) ((ParameterizedType) valueType).getRawType())) {
                    Type type = ((ParameterizedType) valueType).getActualTypeArguments()[0];
                    for (Object key : map.keySet()) {
                        obj.add((String) key, getJsonObjectFromSparseArray(((SparseArray) map.get(key)), type));
                    }
                }
            } else {
                // Other Type kinds, such as wildcards or type variables, raise
                // UnsupportedOperationException.
                throw new UnsupportedOperationException();
            }
            return obj;
        }
        return null;
    }

    /**
     * Works like the map converter, but keys are the SparseArray's int keys as decimal text,
     * visited by index from 0 to size()-1, which is ascending key order. {3:"x", 10:"y"} becomes
     * {"3":"x","10":"y"}. A null SparseArray returns null.
     */
    private static JsonObject getJsonObjectFromSparseArray(SparseArray sparseArray, Type valueType) throws JsonPathException {
        if (sparseArray != null) {
            JsonObject obj = new JsonObject();
            if (valueType instanceof Class) {
                if (valueType == Integer.class) {
                    for (int i = 0; i < sparseArray.size(); i++) {
                        // The Integer cast requires each value to be an Integer, and a null value
                        // is rejected by JsonPrimitive.
                        obj.add(Integer.toString(sparseArray.keyAt(i)), new JsonPrimitive(((Integer) sparseArray.valueAt(i))));
                    }
                } else if (valueType == Long.class) {
                    for (int i = 0; i < sparseArray.size(); i++) {
                        obj.add(Integer.toString(sparseArray.keyAt(i)), new JsonPrimitive(((Long) sparseArray.valueAt(i))));
                    }
                } else if (valueType == Float.class) {
                    for (int i = 0; i < sparseArray.size(); i++) {
                        obj.add(Integer.toString(sparseArray.keyAt(i)), new JsonPrimitive(((Float) sparseArray.valueAt(i))));
                    }
                } else if (valueType == Boolean.class) {
                    for (int i = 0; i < sparseArray.size(); i++) {
                        obj.add(Integer.toString(sparseArray.keyAt(i)), new JsonPrimitive(((Boolean) sparseArray.valueAt(i))));
                    }
                } else if (valueType == String.class) {
                    for (int i = 0; i < sparseArray.size(); i++) {
                        obj.add(Integer.toString(sparseArray.keyAt(i)), new JsonPrimitive(((String) sparseArray.valueAt(i))));
                    }
                } else if (valueType == Double.class) {
                    for (int i = 0; i < sparseArray.size(); i++) {
                        obj.add(Integer.toString(sparseArray.keyAt(i)), new JsonPrimitive(((Double) sparseArray.valueAt(i))));
                    }
                } else if (valueType == Date.class) {
                    for (int i = 0; i < sparseArray.size(); i++) {
                        obj.add(Integer.toString(sparseArray.keyAt(i)), new JsonPrimitive(((Date) sparseArray.valueAt(i)).getTime()));
                    }
                } else if (valueType == Integer.class) {
                    for (int i = 0; i < sparseArray.size(); i++) {
                        obj.add(Integer.toString(sparseArray.keyAt(i)), new JsonPrimitive((Integer) sparseArray.valueAt(i)));
                    }
                } else if (AbstractSkeleton.class.isAssignableFrom((Class) valueType)) {
                    // The registry lookup uses the declared value class, which must already have
                    // an adapter.
                    JsonPathTypeAdapter typeAdapter = sInstances.get(valueType);
                    for (int i = 0; i < sparseArray.size(); i++) {
                        obj.add(Integer.toString(sparseArray.keyAt(i)), typeAdapter.toJsonTree(((AbstractSkeleton) sparseArray.valueAt(i))));
                    }
                }
            } else if (valueType instanceof GenericArrayType) {
                Type type = ((GenericArrayType) valueType).getGenericComponentType();
                for (int i = 0; i < sparseArray.size(); i++) {
                    obj.add(Integer.toString(sparseArray.keyAt(i)), getJsonArrayFromArray(sparseArray.valueAt(i), type));
                }
            } else if (valueType instanceof ParameterizedType) {
                if (List.class.isAssignableFrom((Class) ((ParameterizedType) valueType).getRawType())) {
                    Type type = ((ParameterizedType) valueType).getActualTypeArguments()[0];
                    for (int i = 0; i < sparseArray.size(); i++) {
                        obj.add(Integer.toString(sparseArray.keyAt(i)), getJsonArrayFromList(((List) sparseArray.valueAt(i)), type));
                    }
                } else if (Map.class.isAssignableFrom((Class) ((ParameterizedType) valueType).getRawType())) {
                    Type type = ((ParameterizedType) valueType).getActualTypeArguments()[1];
                    for (int i = 0; i < sparseArray.size(); i++) {
                        obj.add(Integer.toString(sparseArray.keyAt(i)), getJsonObjectFromMap(((Map) sparseArray.valueAt(i)), type));
                    }
                } else if (SparseArray.class.isAssignableFrom((Class) ((ParameterizedType) valueType).getRawType())) {
                    Type type = ((ParameterizedType) valueType).getActualTypeArguments()[0];
                    for (int i = 0; i < sparseArray.size(); i++) {
                        obj.add(Integer.toString(sparseArray.keyAt(i)), getJsonObjectFromSparseArray(((SparseArray) sparseArray.valueAt(i)), type));
                    }
                }
            } else {
                throw new UnsupportedOperationException();
            }
            return obj;
        }
        return null;
    }

    /**
     * Converts a List into a JsonArray in list order, dispatching on the element type. Boxed
     * elements must be non-null, Dates become epoch milliseconds, and skeleton elements go through
     * the registered adapter. Nested List, Map, SparseArray and generic array elements recurse
     * with their own type arguments. A null list returns null.
     */
    private static JsonArray getJsonArrayFromList(List list, Type valueType) throws JsonPathException {
        if (list != null) {
            JsonArray array = new JsonArray();
            if (valueType instanceof Class) {
                if (valueType == Integer.class) {
                    // The cast is unchecked; each element is wrapped in a JsonPrimitive, so a null
                    // element throws.
                    for (Integer object : ((List<Integer>) list)) {
                        array.add(new JsonPrimitive(object));
                    }
                } else if (valueType == Long.class) {
                    for (Long object : ((List<Long>) list)) {
                        array.add(new JsonPrimitive(object));
                    }
                } else if (valueType == Float.class) {
                    for (Float object : ((List<Float>) list)) {
                        array.add(new JsonPrimitive(object));
                    }
                } else if (valueType == Boolean.class) {
                    for (Boolean object : ((List<Boolean>) list)) {
                        array.add(new JsonPrimitive(object));
                    }
                } else if (valueType == String.class) {
                    for (String object : ((List<String>) list)) {
                        array.add(new JsonPrimitive(object));
                    }
                } else if (valueType == Double.class) {
                    for (Double object : ((List<Double>) list)) {
                        array.add(new JsonPrimitive(object));
                    }
                } else if (valueType == Date.class) {
                    // Dates are written as epoch milliseconds via getTime.
                    for (Date object : ((List<Date>) list)) {
                        array.add(new JsonPrimitive(object.getTime()));
                    }
                } else if (valueType == Integer.class) {
                    for (Integer object : ((List<Integer>) list)) {
                        array.add(new JsonPrimitive(object));
                    }
                } else if (AbstractSkeleton.class.isAssignableFrom((Class) valueType)) {
                    JsonPathTypeAdapter typeAdapter = sInstances.get(valueType);
                    for (AbstractSkeleton object : ((List<AbstractSkeleton>) list)) {
                        array.add(typeAdapter.toJsonTree(object));
                    }
                }
            } else if (valueType instanceof GenericArrayType) {
                // Each element is handed to the array converter with the generic component type.
                for (Object object : list) {
                    array.add(getJsonArrayFromArray(object, ((GenericArrayType) valueType).getGenericComponentType()));
                }
            } else if (valueType instanceof ParameterizedType) {
                // Nested parameterized elements recurse with the inner type argument, so
                // List<List<String>> converts each inner list with String.
                if (List.class.isAssignableFrom((Class) ((ParameterizedType) valueType).getRawType())) {
                    Type type = ((ParameterizedType) valueType).getActualTypeArguments()[0];
                    for (List object : ((List<List>) list)) {
                        array.add(getJsonArrayFromList(object, type));
                    }
                } else if (Map.class.isAssignableFrom((Class) ((ParameterizedType) valueType).getRawType())) {
                    Type type = ((ParameterizedType) valueType).getActualTypeArguments()[1];
                    for (Map object : ((List<Map>) list)) {
                        array.add(getJsonObjectFromMap(object, type));
                    }
                } else if (SparseArray.class.isAssignableFrom((Class) ((ParameterizedType) valueType).getRawType())) {
                    Type type = ((ParameterizedType) valueType).getActualTypeArguments()[0];
                    for (SparseArray object : ((List<SparseArray>) list)) {
                        array.add(getJsonObjectFromSparseArray(object, type));
                    }
                }
            } else {
                throw new UnsupportedOperationException();
            }
            return array;
        }
        return null;
    }

    /**
     * Converts an array object into a JsonArray. The declared component class selects the cast, so
     * int.class expects an int[] and String.class a String[]. Generic component types cast to
     * Object[] and convert each element recursively. Dates become epoch milliseconds and skeletons
     * use the registered adapter. A null array returns null.
     */
    private static JsonArray getJsonArrayFromArray(Object arrayObject, Type valueType) throws JsonPathException {
        if (arrayObject != null) {
            JsonArray array = new JsonArray();
            if (valueType instanceof Class) {
                if (valueType == int.class) {
                    // The component class decides the cast, so the runtime array must be exactly
                    // an int[] here.
                    for (int object : ((int[]) arrayObject)) {
                        array.add(new JsonPrimitive(object));
                    }
                } else if (valueType == long.class) {
                    for (long object : ((long[]) arrayObject)) {
                        array.add(new JsonPrimitive(object));
                    }
                } else if (valueType == double.class) {
                    for (double object : ((double[]) arrayObject)) {
                        array.add(new JsonPrimitive(object));
                    }
                } else if (valueType == float.class) {
                    for (float object : ((float[]) arrayObject)) {
                        array.add(new JsonPrimitive(object));
                    }
                } else if (valueType == boolean.class) {
                    for (boolean object : ((boolean[]) arrayObject)) {
                        array.add(new JsonPrimitive(object));
                    }
                } else if (valueType == String.class) {
                    for (String object : ((String[]) arrayObject)) {
                        array.add(new JsonPrimitive(object));
                    }
                } else if (valueType == Date.class) {
                    for (Date object : ((Date[]) arrayObject)) {
                        array.add(new JsonPrimitive(object.getTime()));
                    }
                } else if (sInstances.containsKey(valueType)) {
                    // Arrays of a registered skeleton class are cast to AbstractSkeleton[]. A null
                    // element goes to the adapter, whose write turns it into JSON null.
                    TypeAdapter typeAdapter = sInstances.get(valueType);
                    for (AbstractSkeleton object : ((AbstractSkeleton[]) arrayObject)) {
                        array.add(typeAdapter.toJsonTree(object));
                    }
                }
            } else if (valueType instanceof GenericArrayType) {
                Type type = ((GenericArrayType) valueType).getGenericComponentType();
                // Nested generic arrays are treated as Object[], and each inner array recurses
                // with the inner component type.
                for (Object innerArrayObject : ((Object[]) arrayObject)) {
                    array.add(getJsonArrayFromArray(innerArrayObject, type));
                }
            } else if (valueType instanceof ParameterizedType) {
                if (List.class.isAssignableFrom((Class) ((ParameterizedType) valueType).getRawType())) {
                    Type type = ((ParameterizedType) valueType).getActualTypeArguments()[0];
                    for (Object object : ((Object[]) arrayObject)) {
                        array.add(getJsonArrayFromList((List) object, type));
                    }
                } else if (Map.class.isAssignableFrom((Class) ((ParameterizedType) valueType).getRawType())) {
                    Type type = ((ParameterizedType) valueType).getActualTypeArguments()[1];
                    for (Object object : ((Object[]) arrayObject)) {
                        array.add(getJsonObjectFromMap((Map) object, type));
                    }
                } else if (SparseArray.class.isAssignableFrom((Class) ((ParameterizedType) valueType).getRawType())) {
                    Type type = ((ParameterizedType) valueType).getActualTypeArguments()[0];
                    for (Object object : ((Object[]) arrayObject)) {
                        array.add(getJsonObjectFromSparseArray((SparseArray) object, type));
                    }
                }
            } else {
                throw new UnsupportedOperationException();
            }
            return array;
        }
        return null;
    }

    /**
     * Streams one field value after its name has been written, choosing the encoding from the
     * declared type. Numbers and booleans use typed getters, and Dates become epoch milliseconds.
     * Registered skeletons call that adapter's write. Arrays, Maps, Lists, enums, SparseArrays and
     * JsonElements go through the streaming helpers below.
     */
    private static void writeField(JsonWriter out, Field annotatedField,
                                   AbstractSkeleton flatObject) throws IOException {
        // The owner object is checked here, not the field value; nulls in field values are handled
        // per type below.
        if (flatObject == null) {
            out.nullValue();
            return;
        }
        try {
            Class type = annotatedField.getType();
            if (type == int.class || type == Integer.class) {
                // Numbers and booleans are read through the typed getters, which return primitive
                // values for the typed JsonWriter.value overloads.
                out.value(annotatedField.getInt(flatObject));
            } else if (type == long.class || type == Long.class) {
                out.value(annotatedField.getLong(flatObject));
            } else if (type == double.class || type == Double.class) {
                out.value(annotatedField.getDouble(flatObject));
            } else if (type == float.class || type == Float.class) {
                out.value(annotatedField.getFloat(flatObject));
            } else if (type == boolean.class || type == Boolean.class) {
                out.value(annotatedField.getBoolean(flatObject));
            } else if (type == String.class) {
                out.value((String) annotatedField.get(flatObject));
            } else if (type == Date.class) {
                // Date fields are written as epoch milliseconds, matching what read expects for
                // Date.
                out.value(((Date) annotatedField.get(flatObject)).getTime());
            } else if (sInstances.containsKey(type)) {
                // Delegating to write lets a null nested skeleton come out as JSON null and runs
                // the nested preSerialize hook.
                sInstances.get(type).write(out, ((AbstractSkeleton) annotatedField.get(flatObject)));
            } else if (type.isArray()) {
                // Array fields pass their component class, e.g. int for int[], so writeArray can
                // pick the matching cast.
                Class componentType = annotatedField.getType().getComponentType();
                try {
                    writeArray(out, componentType, annotatedField.get(flatObject));
                } catch (IllegalAccessException e) {
                    throw new JsonPathException("Writing array to json failed", e);
                }
            } else if (Map.class.isAssignableFrom(type)) {
                // The Map's second type argument drives value encoding; keys are written as
                // Strings.
                Type valueType = ((ParameterizedType) annotatedField.getGenericType()).getActualTypeArguments()[1];
                try {
                    writeMap(out, valueType,
                            ((Map) annotatedField.get(flatObject)));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } else if (List.class.isAssignableFrom(type)) {
                Type valueType = ((ParameterizedType) annotatedField.getGenericType()).getActualTypeArguments()[0];
                try {
                    writeList(out, valueType,
                            ((List) annotatedField.get(flatObject)));
                } catch (IllegalAccessException e) {
                    throw new JsonPathException("Writing array to json failed", e);
                }
            } else if (Enum.class.isAssignableFrom(type)) {
                // Enums are written by toString, which read converts back through deserialize or
                // valueOf.
                Object enumValue = annotatedField.get(flatObject);
                if (enumValue != null) {
                    out.value(enumValue.toString());
                } else {
                    out.nullValue();
                }
            } else if (SparseArray.class.isAssignableFrom(type)) {
                // The SparseArray's only type argument is its value type.
                Type valueType = ((ParameterizedType) annotatedField.getGenericType()).getActualTypeArguments()[0];
                try {
                    writeSparseArray(out, valueType,
                            ((SparseArray) annotatedField.get(flatObject)));
                } catch (IllegalAccessException e) {
                    throw new JsonPathException("Writing sparsearray to json failed", e);
                }
            } else if (JsonElement.class.isAssignableFrom(type)) {
                // JsonElement fields are copied into the output as they are by Gson's element
                // adapter.
                TypeAdapters.JSON_ELEMENT.write(out, (JsonElement) annotatedField.get(flatObject));
            } else {
                // Unknown types fail as a RuntimeException; only the IllegalAccessException below
                // becomes a JsonPathException.
                throw new RuntimeException(String.format(
                        "Unknown field type in flat model %s: %s, must be a Java primitive, String or java.util.Date",
                        flatObject.getClass().getSimpleName(), type.getSimpleName()));
            }
        } catch (IllegalAccessException e) {
            throw new JsonPathException(String.format("Field %s must be public for JsonPath", annotatedField.getName()));
        }
    }

    /**
     * Streams a SparseArray as a JSON object whose names are the int keys in decimal, e.g. {3:"x"}
     * as {"3":"x"}. Element encoding follows the declared value type, with Map, List and generic
     * array values recursing. A null array writes JSON null, and other Type kinds throw
     * UnsupportedOperationException.
     */
    private static void writeSparseArray(JsonWriter out, Type valueType, SparseArray array) throws IOException {
        if (array == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        // Class value types dispatch on the exact class; other Type kinds describe nested
        // containers.
        if (valueType instanceof Class) {
            if (valueType == Integer.class) {
                for (int i = 0; i < array.size(); i++) {
                    out.name(Integer.toString(array.keyAt(i)));
                    out.value(((Integer) array.valueAt(i)));
                }
            } else if (valueType == Long.class) {
                for (int i = 0; i < array.size(); i++) {
                    out.name(Integer.toString(array.keyAt(i)));
                    out.value(((Long) array.valueAt(i)));
                }
            } else if (valueType == Float.class) {
                for (int i = 0; i < array.size(); i++) {
                    out.name(Integer.toString(array.keyAt(i)));
                    out.value(((Float) array.valueAt(i)));
                }
            } else if (valueType == Boolean.class) {
                for (int i = 0; i < array.size(); i++) {
                    out.name(Integer.toString(array.keyAt(i)));
                    // booleanValue unboxes each value, so a null Boolean throws a
                    // NullPointerException.
                    out.value(((Boolean) array.valueAt(i)).booleanValue());
                }
            } else if (valueType == Date.class) {
                for (int i = 0; i < array.size(); i++) {
                    out.name(Integer.toString(array.keyAt(i)));
                    out.value(((Date) array.valueAt(i)).getTime());
                }
            } else if (valueType == String.class) {
                for (int i = 0; i < array.size(); i++) {
                    out.name(Integer.toString(array.keyAt(i)));
                    out.value(((String) array.valueAt(i)));
                }
            } else if (sInstances.containsKey(valueType)) {
                TypeAdapter typeAdapter = sInstances.get(valueType);
                for (int i = 0; i < array.size(); i++) {
                    out.name(Integer.toString(array.keyAt(i)));
                    typeAdapter.write(out, array.valueAt(i));
                }
            } else if (Enum.class.isAssignableFrom((Class) valueType)) {
                for (int i = 0; i < array.size(); i++) {
                    out.name(Integer.toString(array.keyAt(i)));
                    Object object = array.valueAt(i);
                    if (object != null) {
                        out.value(object.toString());
                    } else {
                        out.nullValue();
                    }
                }
            } else if (JsonElement.class.isAssignableFrom((Class) valueType)) {
                for (int i = 0; i < array.size(); i++) {
                    out.name(Integer.toString(array.keyAt(i)));
                    TypeAdapters.JSON_ELEMENT.write(out, (JsonElement) array.valueAt(i));
                }
            }
        } else if (valueType instanceof ParameterizedType) {
            // For Map values, the inner map's value type (argument 1) drives the recursion.
            if (Map.class.isAssignableFrom((Class) ((ParameterizedType) valueType).getRawType())) {
                Type type = ((ParameterizedType) valueType).getActualTypeArguments()[1];
                for (int i = 0; i < array.size(); i++) {
                    out.name(Integer.toString(array.keyAt(i)));
                    writeMap(out, type,
                            ((Map) array.valueAt(i)));
                }
            } else if (List.class.isAssignableFrom((Class) ((ParameterizedType) valueType).getRawType())) {
                for (int i = 0; i < array.size(); i++) {
                    out.name(Integer.toString(array.keyAt(i)));
                    Type type = ((ParameterizedType) valueType).getActualTypeArguments()[0];
                    writeList(out, type,
                            ((List) array.valueAt(i)));
                }
            }
        } else if (valueType instanceof GenericArrayType) {
            // Generic array values are written via writeArray with the generic component type.
            for (int i = 0; i < array.size(); i++) {
                out.name(Integer.toString(array.keyAt(i)));
                writeArray(out, ((GenericArrayType) valueType).getGenericComponentType(),
                        (array.valueAt(i)));
            }
        } else {
            throw new UnsupportedOperationException();
        }
        out.endObject();
    }

    /**
     * Streams a map as a JSON object, casting each key to String and encoding values by the
     * declared value type. Map, List and generic array values recurse. Enum values are written
     * with toString, and null enum values as JSON null. A null map writes JSON null.
     */
    private static void writeMap(JsonWriter out, Type valueType, Map map) throws IOException {
        if (map == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        if (valueType instanceof Class) {
            if (valueType == Integer.class) {
                for (Object key : map.keySet()) {
                    // Keys are cast to String, so a map with other key types fails here with a
                    // ClassCastException.
                    out.name((String) key);
                    out.value(((Integer) map.get(key)));
                }
            } else if (valueType == Long.class) {
                for (Object key : map.keySet()) {
                    out.name((String) key);
                    out.value(((Long) map.get(key)));
                }
            } else if (valueType == Float.class) {
                for (Object key : map.keySet()) {
                    out.name((String) key);
                    out.value(((Float) map.get(key)));
                }
            } else if (valueType == Boolean.class) {
                for (Object key : map.keySet()) {
                    out.name((String) key);
                    out.value(((Boolean) map.get(key)).booleanValue());
                }
            } else if (valueType == Date.class) {
                for (Object key : map.keySet()) {
                    out.name((String) key);
                    out.value(((Date) map.get(key)).getTime());
                }
            } else if (valueType == String.class) {
                for (Object key : map.keySet()) {
                    out.name((String) key);
                    out.value(((String) map.get(key)));
                }
            } else if (sInstances.containsKey(valueType)) {
                TypeAdapter typeAdapter = sInstances.get(valueType);
                for (Object key : map.keySet()) {
                    out.name((String) key);
                    typeAdapter.write(out, map.get(key));
                }
            } else if (Enum.class.isAssignableFrom((Class) valueType)) {
                for (Object key : map.keySet()) {
                    Object object = map.get(key);
                    out.name((String) key);
                    if (object != null) {
                        out.value(object.toString());
                    } else {
                        out.nullValue();
                    }
                }
            } else if (JsonElement.class.isAssignableFrom((Class) valueType)) {
                for (Object key : map.keySet()) {
                    out.name((String) key);
                    TypeAdapters.JSON_ELEMENT.write(out, (JsonElement) map.get(key));
                }
            }
        } else if (valueType instanceof ParameterizedType) {
            if (Map.class.isAssignableFrom((Class) ((ParameterizedType) valueType).getRawType())) {
                // Nested maps recurse with their own value type and are written as nested JSON
                // objects.
                for (Object key : map.keySet()) {
                    out.name((String) key);
                    Type type = ((ParameterizedType) valueType).getActualTypeArguments()[1];
                    writeMap(out, type, (Map) map.get(key));
                }
            } else if (List.class.isAssignableFrom((Class) ((ParameterizedType) valueType).getRawType())) {
                for (Object key : map.keySet()) {
                    out.name((String) key);
                    Type type = ((ParameterizedType) valueType).getActualTypeArguments()[0];
                    writeList(out, type, (List) map.get(key));
                }
            }
        } else if (valueType instanceof GenericArrayType) {
            for (Object key : map.keySet()) {
                out.name((String) key);
                writeArray(out, ((GenericArrayType) valueType).getGenericComponentType(),
                        map.get(key));
            }
        } else {
            throw new UnsupportedOperationException();
        }
        out.endObject();
    }

    /**
     * Streams a list as a JSON array in list order using the element type. Boolean and Date
     * elements must be non-null, registered skeletons use their adapter, and nested Map, List and
     * generic array elements recurse. A null list writes JSON null.
     */
    private static void writeList(JsonWriter out, Type valueType, List list) throws IOException {
        if (list == null) {
            out.nullValue();
            return;
        }
        out.beginArray();
        if (valueType instanceof Class) {
            if (valueType == Integer.class) {
                for (Integer i : ((List<Integer>) list)) {
                    out.value(i);
                }
            } else if (valueType == Long.class) {
                for (Long i : ((List<Long>) list)) {
                    out.value(i);
                }
            } else if (valueType == Float.class) {
                for (Float i : ((List<Float>) list)) {
                    out.value(i);
                }
            } else if (valueType == Boolean.class) {
                for (Boolean i : ((List<Boolean>) list)) {
                    out.value(i.booleanValue());
                }
            } else if (valueType == Date.class) {
                for (Date i : ((List<Date>) list)) {
                    out.value(i.getTime());
                }
            } else if (valueType == String.class) {
                for (String i : ((List<String>) list)) {
                    out.value(i);
                }
            } else if (sInstances.containsKey(valueType)) {
                TypeAdapter typeAdapter = sInstances.get(valueType);
                // Skeleton elements are streamed by their registered adapter, and null elements
                // come out as JSON null.
                for (Object object : list) {
                    typeAdapter.write(out, object);
                }
            } else if (Enum.class.isAssignableFrom((Class) valueType)) {
                for (Object object : list) {
                    // Enum elements are written with toString, so a null element throws.
                    out.value(object.toString());
                }
            } else if (JsonElement.class.isAssignableFrom((Class) valueType)) {
                for (Object i : list) {
                    TypeAdapters.JSON_ELEMENT.write(out, (JsonElement) i);
                }
            }
        } else if (valueType instanceof ParameterizedType) {
            if (Map.class.isAssignableFrom((Class) ((ParameterizedType) valueType).getRawType())) {
                // Map elements become JSON objects by recursing with the inner value type.
                for (Object element : list) {
                    Type type = ((ParameterizedType) valueType).getActualTypeArguments()[1];
                    writeMap(out, type, (Map) element);
                }
            } else if (List.class.isAssignableFrom((Class) ((ParameterizedType) valueType).getRawType())) {
                for (Object element : list) {
                    Type type = ((ParameterizedType) valueType).getActualTypeArguments()[0];
                    writeList(out, type, (List) element);
                }
            }
        } else if (valueType instanceof GenericArrayType) {
            for (Object element : list) {
                writeArray(out, ((GenericArrayType) valueType).getGenericComponentType(), element);
            }
        }
        out.endArray();
    }

    /**
     * Streams any array as a JSON array; an empty array yields [] without dispatching. Nested
     * array classes recurse with their component type, so an int[][] {{1,2},{3}} writes
     * [[1,2],[3]]. The declared class selects the cast, so it must match the runtime array type.
     */
    private static void writeArray(JsonWriter out, Type valueType, Object arrayObject) throws IOException {
        if (arrayObject == null) {
            out.nullValue();
            return;
        }
        out.beginArray();
        // Array.getLength accepts any array type, so the length is read before it is known which
        // cast applies.
        int length = Array.getLength(arrayObject);
        if (length > 0) {
            if (valueType instanceof Class) {
                Class classValue = (Class) valueType;
                // For nested array classes, Array.get returns each sub-array as an Object for the
                // recursive call.
                if (classValue.isArray()) {
                    for (int i = 0; i < length; i++) {
                        writeArray(out, ((Class) valueType).getComponentType(), Array.get(arrayObject, i));
                    }
                } else if (valueType == int.class) {
                    for (int element : ((int[]) arrayObject)) {
                        out.value(element);
                    }
                } else if (valueType == long.class) {
                    for (long element : ((long[]) arrayObject)) {
                        out.value(element);
                    }
                } else if (valueType == double.class) {
                    for (double element : ((double[]) arrayObject)) {
                        out.value(element);
                    }
                } else if (valueType == float.class) {
                    for (float element : ((float[]) arrayObject)) {
                        out.value(element);
                    }
                } else if (valueType == boolean.class) {
                    for (boolean element : ((boolean[]) arrayObject)) {
                        out.value(element);
                    }
                } else if (valueType == Date.class) {
                    for (Date element : ((Date[]) arrayObject)) {
                        out.value(element.getTime());
                    }
                } else if (valueType == String.class) {
                    for (String element : ((String[]) arrayObject)) {
                        out.value(element);
                    }
                } else if (sInstances.containsKey(valueType)) {
                    TypeAdapter typeAdapter = sInstances.get(valueType);
                    // Arrays of a registered skeleton class are cast and streamed element by
                    // element through that adapter.
                    for (AbstractSkeleton element : ((AbstractSkeleton[]) arrayObject)) {
                        typeAdapter.write(out, element);
                    }
                } else if (Enum.class.isAssignableFrom(classValue)) {
                    // Enum arrays are cast to Object[] and each constant is written with toString.
                    for (Object element : ((Object[]) arrayObject)) {
                        out.value(element.toString());
                    }
                } else if (JsonElement.class.isAssignableFrom(classValue)) {
                    for (JsonElement element : ((JsonElement[]) arrayObject)) {
                        TypeAdapters.JSON_ELEMENT.write(out, element);
                    }
                }
            }
        }
        out.endArray();
    }

    /**
     * Reads one object and then calls postDeserialize on it. A failing or absent hook is only
     * logged, so the object is still returned.
     */
    @Override
    public AbstractSkeleton read(JsonReader in) throws IOException {
        // readAbstractSkeleton consumes the whole object, so the hook sees a fully populated
        // instance.
        AbstractSkeleton flatObject = readAbstractSkeleton(in);
        try {
            mPostDeserialize.invoke(flatObject);
        } catch (Exception e) {
            Log.e(TAG, "Failed to call postDeserialize method", e);
        }
        return flatObject;
    }

    private AbstractSkeleton readAbstractSkeleton(JsonReader in) throws IOException {
        String newPath = "";
        AbstractSkeleton flatObject = null;
        try {
            newPath = in.getPath();
            // newInstance needs an accessible no-argument constructor; failures are logged and
            // leave flatObject null.
            flatObject = mFlatObjectClass.newInstance();
        } catch (InstantiationException e) {
            Log.e(TAG, "", e);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "", e);
        }
        // The reader must be positioned on an object; any other token, including null, raises a
        // RuntimeException.
        if (in.peek() != JsonToken.BEGIN_OBJECT) {
            throw new RuntimeException("item root must be an object. Found " + in.peek()
                .toString());
        }
        // Entering the root object here means the loop starts inside it at depth 0.
        in.beginObject();
        // Depth of the unmapped objects and arrays entered below the root; closing the root object returns the result
        int stackSize = 0;
        // Branches that end with break fall through to stackSize++ because they entered an
        // unmapped container, while continue skips that increment.
        while (stackSize >= 0) {
            Field field;
            JsonToken token = in.peek();
            try {
                switch (token) {
                    case BEGIN_ARRAY:
                        // Relative path of the array: "$.tags" under the start path "$" gives
                        // "tags".
                        field = getField(in.getPath().substring(newPath.length() + 1));
                        if (field != null) {
                            // A mapped array or List field consumes the whole JSON array at once,
                            // and the loop then continues at the next token.
                            if (field.getType().isArray()) {
                                field.set(flatObject, readArrayField(in, field));
                            } else if (List.class.isAssignableFrom(field.getType())) {
                                field.set(flatObject, readListField(in, field));
                            }
                            continue;
                        } else {
                            // An unmapped array is entered so indexed paths such as "tags[1]" can
                            // match its elements.
                            in.beginArray();
                        }
                        break;
                    case END_ARRAY:
                        in.endArray();
                        stackSize--;
                        continue;
                    case BEGIN_OBJECT:
                        field = null;
                        // Guards the substring so a lookup happens only for paths longer than the
                        // start path.
                        if (in.getPath().length() > newPath.length()) {
                            field = getField(in.getPath().substring(newPath.length() + 1));
                        }
                        if (field != null) {
                            // A mapped object is read whole: skeleton fields through their
                            // registered adapter, and Maps, SparseArrays and JsonElements through
                            // the matching readers. Any other mapped field type means the JSON has
                            // an object where a value was expected.
                            if (AbstractSkeleton.class.isAssignableFrom(field.getType())) {
                                // Nested skeletons are read by their registered adapter's read,
                                // which also runs that class's postDeserialize hook.
                                field.set(flatObject, sInstances.get(field.getType()).read(in));
                            } else if (Map.class.isAssignableFrom(field.getType())) {
                                Type subClass = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[1];
                                // The raw Map type is passed as the class to instantiate; an
                                // interface such as Map fails to instantiate, and readMap then
                                // falls back to a HashMap.
                                field.set(flatObject, readMap(in, ((Class<? extends Map>)
                                        ((ParameterizedType) field.getGenericType()).getRawType()), subClass));
                            } else if (SparseArray.class.isAssignableFrom(field.getType())) {
                                // For SparseArray fields, the declared field type is the class
                                // instantiated and argument 0 is the value type.
                                Type subClass = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                                field.set(flatObject, readSparseArray(in, ((Class<? extends SparseArray>)
                                        field.getType()), subClass));
                            } else if (JsonElement.class.isAssignableFrom(field.getType())) {
                                // A JsonElement field takes the object as a parsed tree.
                                field.set(flatObject, TypeAdapters.JSON_ELEMENT.read(in));
                            } else {
                                throw new JsonPathException("Invalid Json Structure, found an object while expecting a primitive or array at path: "
                                        + in.getPath());
                            }
                            continue;
                        } else {
                            // An unmapped object is entered so dotted paths like "meta.id" can
                            // reach its members.
                            in.beginObject();
                        }
                        break;
                    case END_OBJECT:
                        // endObject runs before the depth check, so when the model is returned the
                        // reader sits just past the root's closing brace.
                        in.endObject();
                        if (stackSize == 0) {
                            return flatObject;
                        }
                        stackSize--;
                        continue;
                    case NAME:
                        // Names are consumed without use, since the reader's path already includes
                        // them.
                        in.nextName();
                        continue;
                    case STRING:
                        field = getField(in.getPath().substring(newPath.length() + 1));
                        // The string is consumed before the lookup, so unmapped strings are
                        // skipped too.
                        String value = in.nextString();
                        if (field != null) {
                            // Enum fields use a static deserialize(String) when the enum declares
                            // one, else valueOf. If neither can be found or the call throws, the
                            // field keeps its current value.
                            if (Enum.class.isAssignableFrom(field.getType())) {
                                try {
                                    Method method;
                                    try {
                                        // deserialize takes precedence over valueOf when both
                                        // exist.
                                        method = field.getType().getMethod("deserialize", String.class);
                                    } catch (NoSuchMethodException ignore) {
                                        method = field.getType().getMethod("valueOf", String.class);
                                    }
                                    // invoke with a null receiver calls the static method with the
                                    // string.
                                    field.set(flatObject, method.invoke(null, value));
                                } catch (InvocationTargetException ignore) {
                                } catch (NoSuchMethodException ignore) {
                                }
                            } else {
                                // Any other mapped field receives the raw string.
                                field.set(flatObject, value);
                            }
                        }
                        continue;
                    case NUMBER:
                        field = getField(in.getPath().substring(newPath.length() + 1));
                        if (field != null) {
                            // Numbers are set only into int, double, long and short fields, and
                            // into Date fields; any other field type raises a RuntimeException.
                            if (field.getType() == int.class) {
                                field.set(flatObject, in.nextInt());
                            } else if (field.getType() == double.class) {
                                field.setDouble(flatObject, in.nextDouble());
                            } else if (field.getType() == Date.class) {
                                // Date fields are rebuilt from epoch milliseconds, the form write
                                // produces.
                                field.set(flatObject, new Date(in.nextLong()));
                            } else if (field.getType() == long.class) {
                                field.setLong(flatObject, in.nextLong());
                            } else if (field.getType() == short.class) {
                                // short fields read an int and narrow it, so 70000 would wrap to
                                // 4464.
                                field.setShort(flatObject, (short)in.nextInt());
                            } else {
                                throw new RuntimeException("Number field not supported: "
                                        + field.getType().getSimpleName());
                            }
                        } else {
                            // Unmapped numbers are skipped explicitly because, unlike the string
                            // case, no value has been consumed yet.
                            in.skipValue();
                        }
                        continue;
                    case BOOLEAN:
                        field = getField(in.getPath().substring(newPath.length() + 1));
                        // The boolean is consumed first, so unmapped values are skipped.
                        boolean booleanValue = in.nextBoolean();
                        if (field != null) {
                            field.set(flatObject, booleanValue);
                        }
                        continue;
                    case NULL:
                        // A JSON null is consumed and leaves the field at the value the new
                        // instance already had.
                        in.nextNull();
                        continue;
                    default:
                        continue;
                }
                stackSize++;
            } catch (IllegalAccessException e) {
                Log.e(TAG,
                        "Failed to write value to field because field is not accessible:  field must be public", e);
            } catch (InstantiationException e) {
                throw new JsonPathException("", e);
            }
        }
        // Reached only if the depth drops below zero.
        throw new JsonPathException("stacksize smaller than 0 not allowed");
    }

    /**
     * Reads a JSON object into a SparseArray, parsing each name as an int key, so {"5":"a"} stores
     * "a" at 5. A non-numeric name throws NumberFormatException. Values are read according to the
     * declared value type, recursing for Map, List, SparseArray and generic array values, and the
     * closing brace is consumed before returning.
     */
    private static SparseArray readSparseArray(JsonReader in, Class<? extends SparseArray> sparseArrayClass,
                                               Type type) throws IOException {
        in.beginObject();
        SparseArray array;
        try {
            // Instantiating the given class can fail, for example without an accessible
            // no-argument constructor, and a plain SparseArray is used instead.
            array = sparseArrayClass.newInstance();
        } catch (Exception ignore) {
            array = new SparseArray();
        }
        if (type instanceof Class) {
            if (type == String.class) {
                while (in.hasNext()) {
                    // Each member name is parsed into the int key before the value is read.
                    array.put(Integer.parseInt(in.nextName()), in.nextString());
                }
            } else if (type == Date.class) {
                while (in.hasNext()) {
                    array.put(Integer.parseInt(in.nextName()), new Date(in.nextLong()));
                }
            } else if (AbstractSkeleton.class.isAssignableFrom((Class) type)) {
                JsonPathTypeAdapter typeAdapter = sInstances.get(type);
                while (in.hasNext()) {
                    array.put(Integer.parseInt(in.nextName()), typeAdapter.read(in));
                }
            } else if (type == Integer.class) {
                while (in.hasNext()) {
                    array.put(Integer.parseInt(in.nextName()), in.nextInt());
                }
            } else if (type == Double.class) {
                while (in.hasNext()) {
                    array.put(Integer.parseInt(in.nextName()), in.nextDouble());
                }
            } else if (type == Long.class) {
                while (in.hasNext()) {
                    array.put(Integer.parseInt(in.nextName()), in.nextLong());
                }
            } else if (type == Boolean.class) {
                while (in.hasNext()) {
                    array.put(Integer.parseInt(in.nextName()), in.nextBoolean());
                }
            } else if (type == Float.class) {
                while (in.hasNext()) {
                    // Float values are read as double and narrowed.
                    array.put(Integer.parseInt(in.nextName()), (float) in.nextDouble());
                }
            } else if (Enum.class.isAssignableFrom((Class) type)) {
                while (in.hasNext()) {
                    // Enum values go through getEnumValue, so an unknown name stores null.
                    array.put(Integer.parseInt(in.nextName()), getEnumValue(in, (Class) type));
                }
            } else if (JsonElement.class.isAssignableFrom((Class<?>) type)) {
                while (in.hasNext()) {
                    array.put(Integer.parseInt(in.nextName()), TypeAdapters.JSON_ELEMENT.read(in));
                }
            }
        } else if (type instanceof ParameterizedType) {
            // Nested Map, List and SparseArray values recurse, with their raw type as the class to
            // instantiate.
            if (Map.class.isAssignableFrom((Class<?>) (((ParameterizedType) type).getRawType()))) {
                while (in.hasNext()) {
                    Type subClass = ((ParameterizedType) type).getActualTypeArguments()[1];
                    array.put(Integer.parseInt(in.nextName()), readMap(in,
                            (Class<? extends Map>) ((ParameterizedType) type).getRawType(), subClass));
                }
            } else if (List.class.isAssignableFrom((Class<?>) (((ParameterizedType) type).getRawType()))) {
                while (in.hasNext()) {
                    Type subClass = ((ParameterizedType) type).getActualTypeArguments()[0];
                    array.put(Integer.parseInt(in.nextName()), readList(in,
                            (Class<? extends List>) ((ParameterizedType) type).getRawType(), subClass));
                }
            } else if (SparseArray.class.isAssignableFrom((Class<?>) (((ParameterizedType) type).getRawType()))) {
                while (in.hasNext()) {
                    Type subClass = ((ParameterizedType) type).getActualTypeArguments()[0];
                    array.put(Integer.parseInt(in.nextName()), readSparseArray(in,
                            (Class<? extends SparseArray>) ((ParameterizedType) type).getRawType(), subClass));
                }
            }
        } else if (type instanceof GenericArrayType) {
            // Generic array values are each read into a typed array by readArray.
            Type subType = ((GenericArrayType) type).getGenericComponentType();
            while (in.hasNext()) {
                array.put(Integer.parseInt(in.nextName()), readArray(in, subType));
            }
        } else {
            throw new UnsupportedOperationException();
        }
        in.endObject();
        return array;
    }

    /**
     * The element type is the field's component class, so an int[] field passes int.class to
     * readArray.
     */
    private static Object readArrayField(JsonReader in, Field field) throws IOException,
            IllegalAccessException, InstantiationException {
        Type subClass = field.getType().getComponentType();
        return readArray(in, subClass);
    }

    /**
     * Reads a whole JSON array into a new list, leaving the reader just past its END_ARRAY.
     * listClass is instantiated when possible, else an ArrayList is used, as when the raw type is
     * the List interface. Primitive and boxed element types both yield boxed values, and floats
     * come from nextDouble narrowed to float. Array, List, Map, SparseArray and generic array
     * elements recurse.
     */
    public static List readList(JsonReader in, Class<? extends List> listClass,
                                Type type) throws IOException {
        // Consumes the opening bracket itself, so callers pass the reader positioned at
        // BEGIN_ARRAY.
        in.beginArray();
        List values;
        try {
            values = listClass.newInstance();
        } catch (Exception ignore) {
            values = new ArrayList();
        }
        if (type instanceof Class) {
            if (type == int.class || type == Integer.class) {
                while (in.hasNext()) {
                    // int and Integer both add boxed Integers, since a List holds objects.
                    values.add(in.nextInt());
                }
            } else if (type == long.class || type == Long.class) {
                while (in.hasNext()) {
                    values.add(in.nextLong());
                }
            } else if (type == double.class || type == Double.class) {
                while (in.hasNext()) {
                    values.add(in.nextDouble());
                }
            } else if (type == float.class || type == Float.class) {
                while (in.hasNext()) {
                    values.add((float) in.nextDouble());
                }
            } else if (type == boolean.class || type == Boolean.class) {
                while (in.hasNext()) {
                    values.add(in.nextBoolean());
                }
            } else if (type == String.class) {
                while (in.hasNext()) {
                    values.add(in.nextString());
                }
            } else if (AbstractSkeleton.class.isAssignableFrom((Class) type)) {
                // The registry lookup happens once; each element then goes through that adapter's
                // read, including its postDeserialize hook.
                JsonPathTypeAdapter typeAdapter = sInstances.get(type);
                while (in.hasNext()) {
                    values.add(typeAdapter.read(in));
                }
            } else if (Enum.class.isAssignableFrom((Class) type)) {
                while (in.hasNext()) {
                    values.add(getEnumValue(in, (Class) type));
                }
            } else if (((Class) type).isArray()) {
                while (in.hasNext()) {
                    // Array element classes such as int[] are read by readArray with their
                    // component class.
                    values.add(readArray(in, ((Class) type).getComponentType()));
                }
            } else if (JsonElement.class.isAssignableFrom((Class<?>) type)) {
                while (in.hasNext()) {
                    values.add(TypeAdapters.JSON_ELEMENT.read(in));
                }
            }
        } else if (type instanceof ParameterizedType) {
            // Nested parameterized elements recurse with their raw type as the collection class to
            // instantiate.
            if (Map.class.isAssignableFrom((Class<?>) (((ParameterizedType) type).getRawType()))) {
                while (in.hasNext()) {
                    Type subClass = ((ParameterizedType) type).getActualTypeArguments()[1];
                    values.add(readMap(in,
                            (Class<? extends Map>) ((ParameterizedType) type).getRawType(), subClass));
                }
            } else if (List.class.isAssignableFrom((Class<?>) (((ParameterizedType) type).getRawType()))) {
                while (in.hasNext()) {
                    Type subClass = ((ParameterizedType) type).getActualTypeArguments()[0];
                    values.add(readList(in,
                            (Class<? extends List>) ((ParameterizedType) type).getRawType(), subClass));
                }
            } else if (SparseArray.class.isAssignableFrom((Class<?>) (((ParameterizedType) type).getRawType()))) {
                while (in.hasNext()) {
                    Type subClass = ((ParameterizedType) type).getActualTypeArguments()[0];
                    values.add(readSparseArray(in,
                            (Class<? extends SparseArray>) ((ParameterizedType) type).getRawType(), subClass));
                }
            }
        } else if (type instanceof GenericArrayType) {
            Type subType = ((GenericArrayType) type).getGenericComponentType();
            while (in.hasNext()) {
                values.add(readArray(in, subType));
            }
        } else {
            throw new UnsupportedOperationException();
        }
        in.endArray();
        return values;
    }

    /**
     * Consumes one string and maps it to a constant through the enum's valueOf; unknown names or
     * any other failure yield null. Unlike enum fields read at object level, no deserialize method
     * is tried here.
     */
    private static Object getEnumValue(JsonReader in, Class<?> caller) {
        Object value = null;
        try {
            // valueOf is looked up reflectively because the enum class is only known as a Class
            // object.
            Method method = caller.getMethod("valueOf", String.class);
            value = method.invoke(null, in.nextString());
        } catch (Exception ignore) {

        }
        return value;
    }

    /**
     * Reads a JSON object into a new map keyed by member names; mapClass is instantiated when
     * possible, else a HashMap is used. Values follow the declared value type, recursing into Map,
     * List and generic array values, and the closing brace is consumed before returning.
     */
    public static Map readMap(JsonReader in, Class<? extends Map> mapClass,
                              Type type) throws IOException {
        in.beginObject();
        Map values;
        try {
            // The HashMap fallback covers interface raw types like Map, whose newInstance fails.
            values = mapClass.newInstance();
        } catch (Exception ignore) {
            values = new HashMap();
        }
        if (type instanceof Class) {
            if (type == String.class) {
                // Member name and value are read in argument order, so each pair is consumed name
                // first.
                while (in.hasNext()) {
                    values.put(in.nextName(), in.nextString());
                }
            } else if (type == Date.class) {
                while (in.hasNext()) {
                    values.put(in.nextName(), new Date(in.nextLong()));
                }
            } else if (AbstractSkeleton.class.isAssignableFrom((Class) type)) {
                JsonPathTypeAdapter typeAdapter = sInstances.get(type);
                while (in.hasNext()) {
                    values.put(in.nextName(), typeAdapter.read(in));
                }
            } else if (type == Integer.class) {
                while (in.hasNext()) {
                    values.put(in.nextName(), in.nextInt());
                }
            } else if (type == Double.class) {
                while (in.hasNext()) {
                    values.put(in.nextName(), in.nextDouble());
                }
            } else if (type == Long.class) {
                while (in.hasNext()) {
                    values.put(in.nextName(), in.nextLong());
                }
            } else if (type == Boolean.class) {
                while (in.hasNext()) {
                    values.put(in.nextName(), in.nextBoolean());
                }
            } else if (type == Float.class) {
                while (in.hasNext()) {
                    values.put(in.nextName(), (float) in.nextDouble());
                }
            } else if (Enum.class.isAssignableFrom((Class) type)) {
                while (in.hasNext()) {
                    values.put(in.nextName(), getEnumValue(in, (Class<?>) type));
                }
            } else if (JsonElement.class.isAssignableFrom((Class<?>) type)) {
                while (in.hasNext()) {
                    values.put(in.nextName(), TypeAdapters.JSON_ELEMENT.read(in));
                }
            }
        } else if (type instanceof ParameterizedType) {
            if (Map.class.isAssignableFrom((Class<?>) (((ParameterizedType) type).getRawType()))) {
                while (in.hasNext()) {
                    Type subClass = ((ParameterizedType) type).getActualTypeArguments()[1];
                    values.put(in.nextName(), readMap(in,
                            (Class<? extends Map>) ((ParameterizedType) type).getRawType(), subClass));
                }
            } else if (List.class.isAssignableFrom((Class<?>) (((ParameterizedType) type).getRawType()))) {
                while (in.hasNext()) {
                    Type subClass = ((ParameterizedType) type).getActualTypeArguments()[0];
                    values.put(in.nextName(), readList(in,
                            (Class<? extends List>) ((ParameterizedType) type).getRawType(), subClass));
                }
            }
        } else if (type instanceof GenericArrayType) {
            Type subType = ((GenericArrayType) type).getGenericComponentType();
            while (in.hasNext()) {
                values.put(in.nextName(), readArray(in, subType));
            }
        } else {
            throw new UnsupportedOperationException();
        }
        in.endObject();
        return values;
    }

    /**
     * Reads a JSON array through readList and copies the values into an array of the element
     * class. For int.class and [1,2], the boxed list [1,2] fills a new int[2]. Any Type kind other
     * than Class or ParameterizedType throws IOException after the JSON array has already been
     * consumed.
     */
    public static Object readArray(JsonReader in, Type type) throws IOException {
        // Values are first collected in an ArrayList because the JSON array length is unknown
        // until its end.
        List values = readList(in, ArrayList.class, type);
        Object arrayObj;
        if (type instanceof Class) {
            arrayObj= Array.newInstance((Class) type, values.size());
        } else if (type instanceof ParameterizedType) {
            // For a parameterized element type such as List<String>, the array is created from the
            // raw class List.
            arrayObj = Array.newInstance((Class)((ParameterizedType)type).getRawType(), values.size());
        } else {
            throw new IOException();
        }
        for (int i = 0; i < values.size(); i++) {
            // Array.set unboxes an Integer into an int slot and stores references otherwise.
            Array.set(arrayObj, i, values.get(i));
        }
        return arrayObj;
    }

    /**
     * The field's first type argument is the element type, and its raw type is the list class to
     * instantiate.
     */
    private static Object readListField(JsonReader in, Field field) throws IOException,
            InstantiationException, IllegalAccessException {
        Type subClass = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
        // The raw type is cast to a List class; interface types fall back to an ArrayList inside
        // readList.
        return readList(in, ((Class<? extends List>) ((ParameterizedType) field.getGenericType())
                .getRawType()), subClass);
    }

    private Field getField(String path) {
        Field f = null;
        if (mAnnotationMap.containsKey(path)) {
            f = mAnnotationMap.get(path);
        } else if (mPlainFields.containsKey(path)) {
            Field tempField = mPlainFields.get(path);
            // Skipped fields never enter the maps in the constructor, so this check is a second
            // guard on the same rule.
            if (!skipField(tempField)) {
                f = tempField;
            }
        }
        return f;
    }

    private boolean skipField(Field f) {
        return Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())
                || f.getAnnotation(Transient.class) != null;
    }
}
