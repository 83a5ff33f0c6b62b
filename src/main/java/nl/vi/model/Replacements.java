/*
 * Bundles placeholder/value pairs that text helpers substitute into strings. The three create
 * overloads build the same array from varargs pairs, from a list, or from a flat alternating
 * key/value list of strings.
 */
package nl.vi.model;

import java.util.ArrayList;

public class Replacements {

    public StringPair[] pairs;

    public Replacements(StringPair... pairs) {
        this.pairs = pairs;
    }

    public static Replacements create(StringPair... pairs) {
        return new Replacements(pairs);
    }

    public static Replacements create(ArrayList<StringPair> pairs) {
        StringPair[] xPairs = new StringPair[pairs.size()];
        for (int i = 0; i < pairs.size(); i++) {
            xPairs[i] = pairs.get(i);
        }
        return new Replacements(xPairs);
    }

    /**
     * Even positions are keys and odd positions are values, so ("team", "Ajax", "score", "2")
     * gives two pairs. With an odd count, the last key has no value and is dropped.
     */
    public static Replacements create(String... pairs) {
        ArrayList<StringPair> stringPairs = new ArrayList<>();

        String key = "";
        StringPair pair;
        for (int i = 0; i < pairs.length; i++) {
            String keyOrValue = pairs[i];
            if (i % 2 == 0) {
                key = keyOrValue;
            } else {
                pair = new StringPair(key, keyOrValue);
                stringPairs.add(pair);
            }
        }
        return Replacements.create(stringPairs);
    }

    public StringPair[] getPairs() {
        return this.pairs;
    }
}
