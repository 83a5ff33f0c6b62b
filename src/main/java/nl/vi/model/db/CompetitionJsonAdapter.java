/*
 * Converts Competition objects to and from JSON for Gson, using seven keys: country, country_code,
 * tournaments, is_favorite, name, id and type. Scalar fields are written and read directly. The
 * tournaments list is handed to the adapter that the shared Gson instance supplies for an
 * ArrayList of Tournament. preSerialize runs before writing, and postDeserialize runs after
 * reading into the instance passed in.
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

public class CompetitionJsonAdapter extends BaseTypeAdapter< Competition >
{
	private final Gson mGson;
	
	public CompetitionJsonAdapter(Gson gson)
	{
		mGson = gson;
	}
	
	@Override
	public void write(JsonWriter out, Competition value) throws IOException
	{
		if (value == null)
		{
			out.nullValue();
		} else
		{
			value.preSerialize();
			
			out.beginObject();
			
			//country
			out.name("country");
			out.value(value.country);
			
			//country_code
			out.name("country_code");
			out.value(value.countryCode);
			
			//tournaments
			out.name("tournaments");
			// Hands the list and each Tournament in it to Gson's adapter for the captured list
			// type; the field is cast to ArrayList for that adapter.
			mGson.getAdapter(TYPE_TOKEN_tournaments).write(out, (ArrayList<Tournament>) value.tournaments);
			
			//is_favorite
			out.name("is_favorite");
			out.value(value.isFavorite);
			
			//name
			out.name("name");
			out.value(value.name);
			
			//id
			out.name("id");
			out.value(value.id);
			
			//type
			out.name("type");
			out.value(value.type);
			
			out.endObject();
		}
	}
	
	@Override
	protected Competition newInstance()
	{
		return new Competition();
	}
	
	@Override
	public Competition read(JsonReader in, Competition competition) throws IOException
	{
		// If the value is not an object it is skipped, and the passed instance is returned
		// unchanged apart from postDeserialize.
		if (in.peek() == JsonToken.BEGIN_OBJECT)
		{
			in.beginObject();
			while (in.peek() != JsonToken.END_OBJECT)
			{
				String name = in.nextName();
				if ("country".equals(name))
				{
					if (in.peek() != JsonToken.NULL)
					{
						competition.country = in.nextString();
					} else
					{
						in.nextNull();
					}
				} else if ("country_code".equals(name))
				{
					if (in.peek() != JsonToken.NULL)
					{
						competition.countryCode = in.nextString();
					} else
					{
						in.nextNull();
					}
				} else if ("tournaments".equals(name))
				{
					// Unlike the other keys, no JSON null check is made here; the list adapter
					// reads the value and its result replaces the field.
					competition.tournaments = mGson.getAdapter(TYPE_TOKEN_tournaments).read(in);
				} else if ("is_favorite".equals(name))
				{
					if (in.peek() != JsonToken.NULL)
					{
						competition.isFavorite = in.nextBoolean();
					} else
					{
						in.nextNull();
					}
				} else if ("name".equals(name))
				{
					if (in.peek() != JsonToken.NULL)
					{
						competition.name = in.nextString();
					} else
					{
						in.nextNull();
					}
				} else if ("id".equals(name))
				{
					if (in.peek() != JsonToken.NULL)
					{
						competition.id = in.nextString();
					} else
					{
						in.nextNull();
					}
				} else if ("type".equals(name))
				{
					if (in.peek() != JsonToken.NULL)
					{
						competition.type = in.nextString();
					} else
					{
						in.nextNull();
					}
				} else
				{
					// Unknown keys are skipped, so extra fields in the input do not fail the read.
					in.skipValue();
				}
			}
			in.endObject();
		} else
		{
			in.skipValue();
		}
		competition.postDeserialize();
		return competition;
	}
	
	/**
	 * The anonymous subclass keeps the generic element type at runtime, so Gson can pick the
	 * adapter for Tournament elements.
	 */
	private static final TypeToken<ArrayList<Tournament>> TYPE_TOKEN_tournaments = new TypeToken<ArrayList<Tournament>>()
	{
	};
}
