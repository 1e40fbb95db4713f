package com.am.resad;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the ad service, which can't be had here. No ad server is reached, so no ad is
 * served and there is no link to open.
 */
public class Ad {

    private static Ad instance;

    public static Ad createInstance(MIDlet midlet, int width, int height, boolean enabled) {
        instance = new Ad();
        return instance;
    }

    public static Ad getInstance() {
        return instance;
    }

    public BannerSprite createBannerSprite(int id, String hAlign, String vAlign) {
        return new BannerSprite();
    }

    public void openLink() {
    }

    public void setEnabled(boolean enabled) {
    }
}
