/*
 * Converts an Article to and from a flat JSON object with Gson's streaming API, using snake_case
 * keys such as advertorial_text and is_fresh. The write side calls preSerialize on the article
 * before output, and the read side calls postDeserialize after input, so each hook brackets one
 * direction. The nested pro_meta and media_meta objects are handed to whatever adapters the shared
 * Gson instance holds for ProMetadata and MediaMetadata, so their format is decided there.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class ArticleJsonAdapter extends BaseTypeAdapter<Article> {

	/**
	 * Gson instance given at construction; it is only used to look up the adapters for the two
	 * nested metadata types.
	 */
	private final Gson mGson;

	public ArticleJsonAdapter(Gson gson) {
		mGson = gson;
	}

	/**
	 * A null article becomes a JSON null and no hook is called; otherwise every key is written in
	 * the same fixed order, even when its field holds null.
	 */
	@Override public void write(JsonWriter out, Article value) throws IOException {
		if (value == null) {
			out.nullValue();
			return;
		}

		value.preSerialize();

		out.beginObject();

		out.name("date");
		out.value(value.date);

		out.name("image");
		out.value(value.image);

		out.name("advertorial_text");
		out.value(value.advertorialText);

		out.name("advertorial_logo");
		out.value(value.advertorialLogo);

		out.name("label_type");
		out.value(value.labelType);

		out.name("label");
		out.value(value.label);

		out.name("title");
		out.value(value.title);

		out.name("type");
		out.value(value.type);

		out.name("pro");
		out.value(value.pro);

		out.name("url");
		out.value(value.url);

		out.name("is_fresh");
		out.value(value.isFresh);

		out.name("is_read");
		out.value(value.isRead);

		out.name("external");
		out.value(value.external);

		// The key is already written, so the nested adapter must emit exactly one value, an object
		// or a null, for it.
		out.name("pro_meta");
		mGson.getAdapter(ProMetadata.class)
				.write(out, value.proMeta);

		out.name("id");
		out.value(value.id);

		out.name("media_meta");
		mGson.getAdapter(MediaMetadata.class)
				.write(out, value.mediaMeta);

		out.endObject();
	}

	/**
	 * Gives a fresh empty Article for the base class to read into.
	 */
	@Override protected Article newInstance() {
		return new Article();
	}

	@Override
	public Article read(JsonReader in, Article value) throws IOException {
		if (in.peek() != JsonToken.BEGIN_OBJECT) {
			in.skipValue();
		} else {
			in.beginObject();

			while (in.peek() != JsonToken.END_OBJECT) {
				String name = in.nextName();

				// Each known key is matched in turn. A JSON null consumes the token but leaves the
				// field as it was, so reading {"title":null} into an article keeps its old title.
				if ("date".equals(name)) {
					if (in.peek() != JsonToken.NULL) {
						value.date = in.nextLong();
					} else {
						in.nextNull();
					}
					continue;
				}

				if ("image".equals(name)) {
					if (in.peek() != JsonToken.NULL) {
						value.image = in.nextString();
					} else {
						in.nextNull();
					}
					continue;
				}

				if ("advertorial_text".equals(name)) {
					if (in.peek() != JsonToken.NULL) {
						value.advertorialText = in.nextString();
					} else {
						in.nextNull();
					}
					continue;
				}

				if ("advertorial_logo".equals(name)) {
					if (in.peek() != JsonToken.NULL) {
						value.advertorialLogo = in.nextString();
					} else {
						in.nextNull();
					}
					continue;
				}

				if ("label_type".equals(name)) {
					if (in.peek() != JsonToken.NULL) {
						value.labelType = in.nextString();
					} else {
						in.nextNull();
					}
					continue;
				}

				if ("label".equals(name)) {
					if (in.peek() != JsonToken.NULL) {
						value.label = in.nextString();
					} else {
						in.nextNull();
					}
					continue;
				}

				if ("title".equals(name)) {
					if (in.peek() != JsonToken.NULL) {
						value.title = in.nextString();
					} else {
						in.nextNull();
					}
					continue;
				}

				if ("type".equals(name)) {
					if (in.peek() != JsonToken.NULL) {
						value.type = in.nextString();
					} else {
						in.nextNull();
					}
					continue;
				}

				if ("pro".equals(name)) {
					if (in.peek() != JsonToken.NULL) {
						value.pro = in.nextBoolean();
					} else {
						in.nextNull();
					}
					continue;
				}

				if ("url".equals(name)) {
					if (in.peek() != JsonToken.NULL) {
						value.url = in.nextString();
					} else {
						in.nextNull();
					}
					continue;
				}

				if ("is_fresh".equals(name)) {
					if (in.peek() != JsonToken.NULL) {
						value.isFresh = in.nextBoolean();
					} else {
						in.nextNull();
					}
					continue;
				}

				if ("is_read".equals(name)) {
					if (in.peek() != JsonToken.NULL) {
						value.isRead = in.nextBoolean();
					} else {
						in.nextNull();
					}
					continue;
				}

				if ("external".equals(name)) {
					if (in.peek() != JsonToken.NULL) {
						value.external = in.nextBoolean();
					} else {
						in.nextNull();
					}
					continue;
				}

				// There is no null check here: a null pro_meta is passed to the ProMetadata
				// adapter, which decides what to return for it.
				if ("pro_meta".equals(name)) {
					value.proMeta = mGson.getAdapter(ProMetadata.class).read(in);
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

				if ("media_meta".equals(name)) {
					value.mediaMeta = mGson.getAdapter(MediaMetadata.class).read(in);
					continue;
				}

				// Unknown keys have their whole value skipped, nested objects included; e.g.
				// {"id":"a1","extra":{"x":1}} sets id to "a1" and ignores extra.
				in.skipValue();
			}

			in.endObject();
		}

		// Runs on both paths, after a full object and after a skipped non-object.
		value.postDeserialize();
		return value;
	}
}
