/*
 * Converts CompetitionFavorite objects to and from JSON for Gson, using the is_favorite and
 * competition_id keys. write calls preSerialize before output, and read calls postDeserialize
 * after filling the instance passed in, so both hooks run on every conversion of a non-null value.
 */
package nl.vi.model.db;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nl.fenralix.datalayerlib.json.BaseTypeAdapter;

public class CompetitionFavoriteJsonAdapter extends BaseTypeAdapter< CompetitionFavorite >
{
	private final Gson mGson;
	
	public CompetitionFavoriteJsonAdapter(Gson gson)
	{
		mGson = gson;
	}
	
	@Override
	public void write(JsonWriter out, CompetitionFavorite value) throws IOException
	{
		// A null object is written as JSON null, with no preSerialize call.
		if (value == null)
		{
			out.nullValue();
		} else
		{
			value.preSerialize();
			
			out.beginObject();
			
			//is_favorite
			out.name("is_favorite");
			out.value(value.isFavorite);
			
			//competition_id
			out.name("competition_id");
			out.value(value.competitionId);
			
			out.endObject();
		}
	}
	
	@Override
	protected CompetitionFavorite newInstance()
	{
		return new CompetitionFavorite();
	}
	
	@Override
	public CompetitionFavorite read(JsonReader in, CompetitionFavorite competitionFavorite) throws IOException
	{
		// Any token other than an object is skipped, leaving the instance's fields as they were
		// before postDeserialize.
		if (in.peek() == JsonToken.BEGIN_OBJECT)
		{
			in.beginObject();
			while (in.peek() != JsonToken.END_OBJECT)
			{
				String name = in.nextName();
				if ("is_favorite".equals(name))
				{
					// A JSON null is consumed and leaves the field unchanged.
					if (in.peek() != JsonToken.NULL)
					{
						competitionFavorite.isFavorite = in.nextBoolean();
					} else
					{
						in.nextNull();
					}
				} else if ("competition_id".equals(name))
				{
					if (in.peek() != JsonToken.NULL)
					{
						competitionFavorite.competitionId = in.nextString();
					} else
					{
						in.nextNull();
					}
				} else
				{
					in.skipValue();
				}
			}
			in.endObject();
		} else
		{
			in.skipValue();
		}
		competitionFavorite.postDeserialize();
		return competitionFavorite;
	}
}
