/*
 * Small string helpers for avatar initials, finding where a word ends, and capitalizing text.
 */
package com.dorvolia.src.utils;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {

    /**
     * Two words give the first letter of each word; one word gives its first two letters. For
     * example, " Ada  Lovelace " gives "AL", "Ada" gives "Ad", and "A" gives "A".
     */
    public static String getInitials(String name) {
        name = name.trim();
        if(name.equals("")){
            return name;
        }
        // Runs of spaces split into empty pieces, which are filtered out below.
        String[] initials = name.split(" ");

        List<String> filteredInitials = new ArrayList<>();

        for (String s : initials) {
            if (!s.equals("")) {
                filteredInitials.add(s);
            }
        }

        if (filteredInitials.size() == 1){
            String word = filteredInitials.get(0);
            String ret = Character.toString(word.charAt(0));
            if (word.length() > 1){
                ret += Character.toString(word.charAt(1));
            }
            return ret;
        } else if(filteredInitials.size() > 1){
            String firstInitialsWord = filteredInitials.get(0);
            String secondInitialsWord = filteredInitials.get(1);

            return Character.toString(firstInitialsWord.charAt(0)) + Character.toString(secondInitialsWord.charAt(0));
        } else {
            return "";
        }
    }

    /**
     * Returns the index of the first space or period after pos, or text.length() if there is none.
     * For example, "hello world" with pos 2 gives 5.
     */
    public static Integer findWordEndAt(String text, int pos) {
        if (text.length() > pos) {
            // The scan starts at 0, but the i > pos check skips every index up to and including
            // pos.
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) == ' ' && i > pos){
                    return i;
                } else if (text.charAt(i) == '.' && i > pos) {
                    return i;
                }
            }
        } else {
            // When pos is at or past the end, the result is the text length.
            return text.length();
        }
        return Integer.valueOf(text.length());
    }

    /**
     * Uppercases the first character only. Null or empty input gives "", and text that already
     * starts in upper case is returned unchanged.
     */
    public static String capitalize(final String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        final char firstChar = str.charAt(0);
        if (Character.isUpperCase(firstChar)) {
            return str;
        }
        return Character.toUpperCase(firstChar) + str.substring(1);
    }

}
