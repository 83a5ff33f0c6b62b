/*
 * Converts NewsColumn to and from JSON with Gson's streaming reader and writer, field by field
 * under the names date, image, id, title, type and url. Writing calls preSerialize first and
 * reading ends with postDeserialize; _id is never written or read.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class NewsColumnJsonAdapter  extends BaseTypeAdapter<NewsColumn> {

	private final Gson mGson;

	public NewsColumnJsonAdapter(Gson gson) {
		mGson = gson;
	}

	@Override
	public void write(JsonWriter out, NewsColumn value) throws IOException {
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
		out.name("id");
		out.value(value.id);
		out.name("title");
		out.value(value.title);
		out.name("type");
		out.value(value.type);
		out.name("url");
		out.value(value.url);
		out.endObject();
	}

	@Override
	protected NewsColumn newInstance() {
		return new NewsColumn();
	}

	@Override
	public NewsColumn read(JsonReader in, NewsColumn object) throws IOException {
		// Any non-object value is skipped and the passed object is returned with its fields
		// unchanged, still going through postDeserialize.
		if (in.peek() != JsonToken.BEGIN_OBJECT) {
			in.skipValue();
			object.postDeserialize();
			return object;
		}

		in.beginObject();
		// A JSON null keeps the field's current value, so {"id":5,"title":null,"x":1} sets id to
		// 5, leaves title as it was and skips x.
		while (in.peek() != JsonToken.END_OBJECT) {
			String name = in.nextName();
			if ("date".equals(name)) {
				if (in.peek() != JsonToken.NULL) {
					object.date = in.nextLong();
				} else {
					in.nextNull();
				}

			} else if ("image".equals(name)) {
				if (in.peek() != JsonToken.NULL) {
					object.image = in.nextString();
				} else {
					in.nextNull();
				}

			} else if ("id".equals(name)) {
				if (in.peek() != JsonToken.NULL) {
					object.id = in.nextLong();
				} else {
					in.nextNull();
				}

			} else if ("title".equals(name)) {
				if (in.peek() != JsonToken.NULL) {
					object.title = in.nextString();
				} else {
					in.nextNull();
				}

			} else if ("type".equals(name)) {
				if (in.peek() != JsonToken.NULL) {
					object.type = in.nextString();
				} else {
					in.nextNull();
				}

			} else if ("url".equals(name)) {
				if (in.peek() != JsonToken.NULL) {
					object.url = in.nextString();
				} else {
					in.nextNull();
				}

			} else {
				in.skipValue();
			}
		}
		in.endObject();
		object.postDeserialize();
		return object;
	}
}
