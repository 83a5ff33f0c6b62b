// Stand-in for the unserved AWS Android SDK: a region a client talks to.
package com.amazonaws.regions;

public final class Region {
    private final String name;

    private Region(String name) {
        this.name = name;
    }

    public static Region getRegion(String name) {
        return new Region(Regions.fromName(name).getName());
    }

    public String getName() {
        return name;
    }
}
