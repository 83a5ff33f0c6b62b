/*
 * Converts Ranking objects to and from JSON objects with Gson's streaming API, using the same key
 * names as the database columns. write calls preSerialize before emitting nine fields, and read
 * fills a Ranking supplied by the caller and calls postDeserialize on it at the end. The _id field
 * is neither written nor read here.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class RankingJsonAdapter extends BaseTypeAdapter<Ranking> {

	private final Gson mGson;
	
	public RankingJsonAdapter(Gson gson) {
		mGson = gson;
	}

	@Override
	public void write(JsonWriter out, Ranking value) throws IOException {
		// A null Ranking becomes JSON null, and preSerialize is not called for it.
		if (value == null) {
			out.nullValue();
			return;
		}
		value.preSerialize();
		out.beginObject();
		out.name("player_id");
		out.value(value.playerId);
		out.name("rank");
		out.value(value.rank);
		out.name("id");
		out.value(value.id);
		out.name("player_name");
		out.value(value.playerName);
		out.name("team_id");
		out.value(value.teamId);
		out.name("type");
		out.value(value.type);
		out.name("value");
		out.value(value.value);
		out.name("country_flag");
		out.value(value.countryFlag);
		out.name("tournament_id");
		out.value(value.tournamentId);
		out.endObject();
	}

	@Override
	protected Ranking newInstance() {
		return new Ranking();
	}

	@Override
	public Ranking read(JsonReader in, Ranking value) throws IOException {
		// A value that is not an object, for example an array, is skipped whole, and the given
		// instance comes back with only postDeserialize applied.
		if (in.peek() != JsonToken.BEGIN_OBJECT) {
			in.skipValue();
		} else {
			in.beginObject();
			while (in.peek() != JsonToken.END_OBJECT) {
				String name = in.nextName();
				if ("player_id".equals(name)) {
					if (in.peek() != JsonToken.NULL) {
						value.playerId = in.nextString();
					} else in.nextNull();
				} else if ("rank".equals(name)) {
					if (in.peek() != JsonToken.NULL) {
						value.rank = in.nextInt();
					} else in.nextNull();
				} else if ("id".equals(name)) {
					if (in.peek() != JsonToken.NULL) {
						value.id = in.nextString();
					} else in.nextNull();
				} else if ("player_name".equals(name)) {
					if (in.peek() != JsonToken.NULL) {
						value.playerName = in.nextString();
					} else in.nextNull();
				} else if ("team_id".equals(name)) {
					if (in.peek() != JsonToken.NULL) {
						value.teamId = in.nextString();
					} else in.nextNull();
				} else if ("type".equals(name)) {
					if (in.peek() != JsonToken.NULL) {
						value.type = in.nextString();
					} else in.nextNull();
				} else if ("value".equals(name)) {
					if (in.peek() != JsonToken.NULL) {
						value.value = in.nextInt();
					} else in.nextNull();
				} else if ("country_flag".equals(name)) {
					if (in.peek() != JsonToken.NULL) {
						value.countryFlag = in.nextString();
					} else in.nextNull();
				} else if ("tournament_id".equals(name)) {
					if (in.peek() != JsonToken.NULL) {
						value.tournamentId = in.nextString();
					} else in.nextNull();
				} else {
					// Unknown keys are skipped together with their whole value, nested objects
					// included, so extra fields in the payload do not break parsing.
					in.skipValue();
				}
			}
			in.endObject();
		}
		value.postDeserialize();
		return value;
	}
}
