// Stand-in for the unserved ahbottomnavigation library: the badge text and colour of one tab.
package com.aurelhubert.ahbottomnavigation.notification;

public class AHNotification {

    private String text;
    private int backgroundColor;

    public String getText() {
        return text;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public static class Builder {
        private final AHNotification notification = new AHNotification();

        public Builder setText(String text) {
            notification.text = text;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            notification.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * Returns the one instance that later setters still change. The library's build returns a
         * new object.
         */
        public AHNotification build() {
            return notification;
        }
    }
}
