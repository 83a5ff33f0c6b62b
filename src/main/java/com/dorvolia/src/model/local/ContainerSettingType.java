/*
 * Kind of a container setting; the settings sheet draws a switch, a date row or plain text.
 */
package com.dorvolia.src.model.local;

public enum ContainerSettingType {
    booleanValue,
    date,
    text
}
