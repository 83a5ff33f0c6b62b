// Stand-in for the unserved AWS Android SDK: region names.
package com.amazonaws.regions;

public enum Regions {
    US_EAST_1("us-east-1"),
    EU_WEST_1("eu-west-1"),
    EU_CENTRAL_1("eu-central-1");

    private final String name;

    Regions(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Only these three names resolve here. The SDK's enum has many more regions.
     */
    public static Regions fromName(String name) {
        for (Regions region : values()) {
            if (region.name.equals(name)) return region;
        }
        throw new IllegalArgumentException("Cannot create enum from " + name + " value!");
    }
}
