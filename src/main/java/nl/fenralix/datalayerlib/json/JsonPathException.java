package nl.fenralix.datalayerlib.json;

/**
 * A model class or value that JsonPathTypeAdapter cannot map.
 */
public class JsonPathException extends RuntimeException {

    public JsonPathException(String message) {
        super(message);
    }

    public JsonPathException(String message, Throwable cause) {
        super(message, cause);
    }
}
