/*
 * Serializes an ArticleListItem to a flat JSON object and fills one back from such an object,
 * using five fields under fixed snake_case keys and Gson's streaming reader and writer. Both
 * directions call a hook on the item: preSerialize before any field is written, and
 * postDeserialize after reading, including when the input turns out not to be an object.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class ArticleListItemJsonAdapter extends BaseTypeAdapter<ArticleListItem> {
    private final Gson mGson;

    public ArticleListItemJsonAdapter(Gson gson) {
        mGson = gson;
    }

    @Override
    protected ArticleListItem newInstance() {
        return new ArticleListItem();
    }

    /**
     * Keys are written in a fixed order; sortOrder and secondarySortOrder go out as JSON numbers,
     * and the three string fields are written as JSON null when they are null.
     */
    @Override
    public void write(JsonWriter out, ArticleListItem value) throws IOException {
        // A null item becomes a JSON null rather than an empty object.
        if (value == null) {
            out.nullValue();
            return;
        }
        // process bound fields
        value.preSerialize();
        out.beginObject();
        out.name("article_id");
        out.value(value.articleId);
        out.name("secondary_sort_order");
        out.value(value.secondarySortOrder);
        out.name("list_type");
        out.value(value.listType);
        out.name("id");
        out.value(value.id);
        out.name("sort_order");
        out.value(value.sortOrder);
        out.endObject();
    }

    /**
     * Fills the supplied item in place and returns it, so value must not be null. Keys the adapter
     * does not know are skipped, and a key holding JSON null leaves that field at whatever it held
     * before.
     */
    @Override
    public ArticleListItem read(JsonReader in, ArticleListItem value) throws IOException {

        // Any non-object token, for example a bare string or an array, is consumed whole so the
        // reader stays positioned after it, and the item comes back unchanged apart from the hook.
        if (in.peek() != JsonToken.BEGIN_OBJECT) {
            in.skipValue();
            value.postDeserialize();
            return value;
        }

        in.beginObject();
        while (in.peek() != JsonToken.END_OBJECT) {
            String name = in.nextName();
            if ("article_id".equals(name)) {
                if (in.peek() != JsonToken.NULL) {
                    value.articleId = in.nextString();
                } else {
                    in.nextNull();
                }
                continue;
            }
            if ("secondary_sort_order".equals(name)) {
                if (in.peek() != JsonToken.NULL) {
                    value.secondarySortOrder = in.nextLong();
                } else {
                    in.nextNull();
                }
                continue;
            }
            if ("list_type".equals(name)) {
                if (in.peek() != JsonToken.NULL) {
                    value.listType = in.nextString();
                } else {
                    in.nextNull();
                }
                continue;
            }
            if ("id".equals(name)) {
                if (in.peek() != JsonToken.NULL) {
                    value.id = in.nextString();
                } else {
                    in.nextNull();
                }
                continue;
            }
            if ("sort_order".equals(name)) {
                if (in.peek() != JsonToken.NULL) {
                    value.sortOrder = in.nextLong();
                } else {
                    in.nextNull();
                }
                continue;
            }
            // Unknown key: its value is skipped whether nested or not, so the next nextName call
            // lands on a name.
            in.skipValue();
        }
        in.endObject();
        // process bound fields
        value.postDeserialize();
        return value;
    }
}
