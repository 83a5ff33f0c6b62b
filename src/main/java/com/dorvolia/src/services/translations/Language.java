/*
 * Nine language constants; ordinal() and values() follow this declaration order.
 */
package com.dorvolia.src.services.translations;

public enum Language {
    ENGLISH,
    DANISH,
    DUTCH,
    FRENCH,
    GERMAN,
    ITALIAN,
    KOREAN,
    PORTUGUESE,
    SPANISH
}
