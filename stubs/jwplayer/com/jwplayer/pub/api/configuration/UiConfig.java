// Stand-in for the unserved video-player SDK: which control groups the player shows.
package com.jwplayer.pub.api.configuration;

import com.jwplayer.pub.api.UiGroup;

import java.util.EnumSet;
import java.util.Set;

public class UiConfig {
    private final Set<UiGroup> shown;

    private UiConfig(Set<UiGroup> shown) {
        this.shown = shown;
    }

    public boolean isShown(UiGroup group) {
        return shown.contains(group);
    }

    public static class Builder {
        private final Set<UiGroup> shown = EnumSet.noneOf(UiGroup.class);

        public Builder show(UiGroup group) {
            shown.add(group);
            return this;
        }

        public UiConfig build() {
            return new UiConfig(shown);
        }
    }
}
