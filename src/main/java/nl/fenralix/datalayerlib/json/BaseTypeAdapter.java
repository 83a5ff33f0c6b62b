package nl.fenralix.datalayerlib.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * A type adapter that reads into a fresh instance, or into a given one with read(in, out).
 */
public abstract class BaseTypeAdapter<T> extends TypeAdapter<T> {

    protected abstract T newInstance();

    public abstract T read(JsonReader in, T out) throws IOException;

    @Override
    public T read(JsonReader in) throws IOException {
        return read(in, newInstance());
    }
}
