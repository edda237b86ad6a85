/*
 * Holds one ad's display fields in an object that only its Builder can create. The Builder takes
 * the id in its constructor and every other field through chained setters that each return the
 * same builder. build() then copies the builder's values into final fields. A field never set
 * stays null, and actionType stays 0.
 */
package model;

import java.util.ArrayList;
import java.util.List;

/** An ad's content as the app shows it, built field by field. */
public class AdInfo {
    public final String id, title, description, iconUrl, videoUrl, appName, packageName, deepLink, clickUrl, extra;
    public final List<String> imageUrls;
    public final int actionType;

    private AdInfo(Builder b) {
        id = b.id; title = b.title; description = b.description; iconUrl = b.iconUrl; videoUrl = b.videoUrl;
        appName = b.appName; packageName = b.packageName; deepLink = b.deepLink; clickUrl = b.clickUrl; extra = b.extra;
        // This is the builder's own list instance, not a copy, so a later addImageUrl call on the
        // same builder also changes this object's list.
        imageUrls = b.imageUrls;
        actionType = b.actionType;
    }

    public static final class Builder {
        private final String id;
        private String title, description, iconUrl, videoUrl, appName, packageName, deepLink, clickUrl, extra;
        private final List<String> imageUrls = new ArrayList<>();
        private int actionType;

        public Builder(String id) { this.id = id; }
        public Builder setTitle(String v) { title = v; return this; }
        public Builder setDescription(String v) { description = v; return this; }
        public Builder setIconUrl(String v) { iconUrl = v; return this; }
        /**
         * Null and empty strings are dropped. Adding "a", "" and null in that order leaves a list
         * with one element, "a".
         */
        public Builder addImageUrl(String v) { if (v != null && !v.isEmpty()) imageUrls.add(v); return this; }
        public Builder setVideoUrl(String v) { videoUrl = v; return this; }
        public Builder setAppName(String v) { appName = v; return this; }
        public Builder setPackageName(String v) { packageName = v; return this; }
        public Builder setActionType(int v) { actionType = v; return this; }
        public Builder setDeepLink(String v) { deepLink = v; return this; }
        public Builder setClickUrl(String v) { clickUrl = v; return this; }
        public Builder setExtra(String v) { extra = v; return this; }
        public AdInfo build() { return new AdInfo(this); }
    }
}
