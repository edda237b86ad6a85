// Stand-in for the Pangle SDK's video preloader, which can't be had here. With no ads filling,
// there is nothing to preload: start() only marks the loader started.
package com.bykv.vk.component.ttvideo.medialoader;

public final class MediaLoaderWrapper {
    private static final MediaLoaderWrapper LOADER = new MediaLoaderWrapper();
    private volatile boolean started;

    public static MediaLoaderWrapper getDataLoader() {
        return LOADER;
    }

    public void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }
}
