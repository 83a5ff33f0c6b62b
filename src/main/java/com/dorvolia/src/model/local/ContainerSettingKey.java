/*
 * Keys for the settings a comment container can carry, such as visibility, premoderation and
 * dates.
 */
package com.dorvolia.src.model.local;

public enum ContainerSettingKey {
    expirationTime,
    isHidden,
    premodEnabled,
    displayName,
    startDate,
    closeDate
}
