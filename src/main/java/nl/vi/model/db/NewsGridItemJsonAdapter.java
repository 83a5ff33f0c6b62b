/*
 * Converts NewsGridItem objects to and from JSON with Gson's streaming reader and writer, mapping
 * each field to a fixed snake_case key. write calls preSerialize, then emits every key in one
 * fixed order. It hands the nested pro_meta object and the items list to adapters taken from the
 * Gson instance given to the constructor, so nested items are handled by whatever adapter that
 * Gson resolves for NewsGridItem. read fills an instance supplied by the caller and then calls
 * postDeserialize.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class NewsGridItemJsonAdapter extends BaseTypeAdapter<NewsGridItem> {
    /**
     * Used in both directions to look up the adapters for ProMetadata and for the nested item
     * list; nothing else is delegated.
     */
    private final Gson mGson;
    /**
     * Static and shared by every instance, because the generic list type cannot be expressed as a
     * plain class literal for getAdapter.
     */
    private static final TypeToken<ArrayList<NewsGridItem>> TYPE_TOKEN_items = new TypeToken<ArrayList<NewsGridItem>>() {};

    public NewsGridItemJsonAdapter(Gson gson) {
        mGson = gson;
    }

    /**
     * A null item becomes a JSON null, and preSerialize is then not called.
     */
    @Override
    public void write(JsonWriter out, NewsGridItem value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        // Runs before any field is written, so whatever it changes on the item is what ends up in
        // the JSON.
        value.preSerialize();

        out.beginObject();
        out.name("date");
        // The boxed date, like the other nullable values, is written as a JSON null when unset
        // rather than being left out, so every key is always present in an object.
        out.value(value.date);
        out.name("item_type");
        out.value(value.itemType);
        out.name("background_gradient");
        out.value(value.backgroundGradient);
        out.name("label_type");
        out.value(value.labelType);
        out.name("title");
        out.value(value.title);
        out.name("type");
        out.value(value.type);
        out.name("intro");
        out.value(value.intro);
        out.name("id");
        out.value(value.id);
        out.name("image");
        out.value(value.image);
        out.name("has_shifted_up_image");
        out.value(value.hasShiftedUpImage);
        out.name("advertorial_text");
        out.value(value.advertorialText);
        out.name("advertorial_logo");
        out.value(value.advertorialLogo);
        out.name("label");
        out.value(value.label);
        out.name("pro");
        out.value(value.pro);
        out.name("url");
        out.value(value.url);
        out.name("background_image");
        out.value(value.backgroundImage);
        out.name("square");
        out.value(value.square);
        out.name("meta_description");
        out.value(value.metaDescription);
        out.name("external");
        out.value(value.external);
        out.name("background_color");
        out.value(value.backgroundColor);
        out.name("pro_meta");
        // The nested object goes through Gson's own adapter, which also writes null when proMeta
        // is null.
        mGson.getAdapter(ProMetadata.class).write(out, value.proMeta);
        out.name("header");
        out.value(value.header);
        out.name("show_live_icon");
        out.value(value.showLiveIcon);
        out.name("items");
        // The list is written through the ArrayList type token, so each element is serialized by
        // the NewsGridItem adapter that Gson resolves.
        mGson.getAdapter(TYPE_TOKEN_items).write(out, (ArrayList<NewsGridItem>) value.items);
        out.name("video_id");
        out.value(value.videoId);
        out.endObject();
    }

    /**
     * Gives callers a fresh empty item to pass to read when they have no existing instance.
     */
    @Override
    protected NewsGridItem newInstance() {
        return new NewsGridItem();
    }

    /**
     * Updates obj in place and returns the same instance. A key that is missing, or that carries a
     * JSON null, leaves the field unchanged. For example, if obj.title is already set and the
     * input has "title": null, the title keeps its old value.
     */
    @Override
    public NewsGridItem read(JsonReader in, NewsGridItem obj) throws IOException {
        // Anything other than an object, such as an array or a bare string, is skipped as a whole
        // and obj is returned with its fields untouched.
        if (in.peek() == JsonToken.BEGIN_OBJECT) {
            in.beginObject();
            while (in.peek() != JsonToken.END_OBJECT) {
                // Keys may arrive in any order and may repeat; for a repeated key the later value
                // wins.
                String name = in.nextName();
                if ("date".equals(name)) {
                    // The null token has to be consumed explicitly, because leaving it unread
                    // would make the next nextName call fail.
                    if (in.peek() != JsonToken.NULL) {
                        obj.date = in.nextLong();
                    } else {
                        in.nextNull();
                    }
                } else if ("item_type".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        obj.itemType = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("background_gradient".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        // nextBoolean throws if the value is a JSON string or a number, so "true"
                        // in quotes is rejected rather than converted.
                        obj.backgroundGradient = in.nextBoolean();
                    } else {
                        in.nextNull();
                    }
                } else if ("label_type".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        obj.labelType = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("title".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        obj.title = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("type".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        obj.type = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("intro".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        obj.intro = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("id".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        obj.id = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("image".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        obj.image = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("has_shifted_up_image".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        obj.hasShiftedUpImage = in.nextBoolean();
                    } else {
                        in.nextNull();
                    }
                } else if ("advertorial_text".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        obj.advertorialText = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("advertorial_logo".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        obj.advertorialLogo = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("label".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        obj.label = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("pro".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        obj.pro = in.nextBoolean();
                    } else {
                        in.nextNull();
                    }
                } else if ("url".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        obj.url = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("background_image".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        obj.backgroundImage = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("square".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        obj.square = in.nextBoolean();
                    } else {
                        in.nextNull();
                    }
                } else if ("meta_description".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        obj.metaDescription = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("external".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        obj.external = in.nextBoolean();
                    } else {
                        in.nextNull();
                    }
                } else if ("background_color".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        obj.backgroundColor = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("pro_meta".equals(name)) {
                    // There is no null check here: the delegated adapter consumes a JSON null
                    // itself, so unlike the plain fields this sets proMeta to null.
                    obj.proMeta = mGson.getAdapter(ProMetadata.class).read(in);
                } else if ("header".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        obj.header = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else if ("show_live_icon".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        obj.showLiveIcon = in.nextBoolean();
                    } else {
                        in.nextNull();
                    }
                } else if ("items".equals(name)) {
                    // A JSON null here likewise replaces items with null.
                    obj.items = mGson.getAdapter(TYPE_TOKEN_items).read(in);
                } else if ("video_id".equals(name)) {
                    if (in.peek() != JsonToken.NULL) {
                        obj.videoId = in.nextString();
                    } else {
                        in.nextNull();
                    }
                } else {
                    // Unknown keys are skipped together with their whole value, including nested
                    // objects and arrays, so newer server fields do not break parsing.
                    in.skipValue();
                }
            }
            // Consumes the closing brace so a surrounding reader, such as the list adapter for
            // nested items, continues at the next token.
            in.endObject();
        } else {
            in.skipValue();
        }

        // Runs on every path, including input that was skipped because it was not an object.
        obj.postDeserialize();

        return obj;
    }
}
