/*
 * Pairs a placeholder name with its replacement value; both constructors store their arguments as
 * given, so either field may be null.
 */
package nl.vi.model;

public class StringPair {

    public String placeholder;
    public String value;

    public StringPair(String placeholder, String value) {
        this.placeholder = placeholder;
        this.value = value;
    }

    public static StringPair create(String placeholder, String value) {
        return new StringPair(placeholder, value);
    }

}
