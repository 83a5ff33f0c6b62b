/*
 * Parses a dotted version string into numbers and orders versions part by part.
 */
package com.dorvolia.src.model.local;

/**
 * A dotted version such as "0.0.50"; a null or missing part counts as 0.
 */
public class SDKVersion implements Comparable<SDKVersion> {

    private final int[] parts;

    public SDKVersion(String version) {
        // Surrounding spaces are trimmed before splitting on dots, and null gives no parts at all.
        String[] split = version == null ? new String[0] : version.trim().split("\\.");
        parts = new int[split.length];
        for (int i = 0; i < split.length; i++) {
            try {
                parts[i] = Integer.parseInt(split[i].trim());
            } catch (NumberFormatException e) {
                // A part that is not a number, such as the "x" in "1.x", becomes 0.
                parts[i] = 0;
            }
        }
    }

    @Override
    public int compareTo(SDKVersion other) {
        // The shorter list is padded with zeros, so "1.2" equals "1.2.0", and parts compare as
        // numbers, so "1.10" ranks above "1.9".
        int n = Math.max(parts.length, other.parts.length);
        for (int i = 0; i < n; i++) {
            int a = i < parts.length ? parts[i] : 0;
            int b = i < other.parts.length ? other.parts[i] : 0;
            if (a != b) {
                return Integer.compare(a, b);
            }
        }
        return 0;
    }
}
