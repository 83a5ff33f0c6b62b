package com.dorvolia.src.utils;

import java.util.UUID;

public class UUIDUtils {

    /**
     * The numeric user id the main API routes take: the UUID's low 64 bits, made non-negative.
     */
    public static long uuidToLong(UUID uuid) {
        return uuid.getLeastSignificantBits() & Long.MAX_VALUE;
    }
}
