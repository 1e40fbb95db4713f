package com.am.resad;

import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for the ad service's banner, the bottom 40 px of the screen. No ad is served, so it
 * paints nothing and no tap ever ends on a shown ad.
 */
public class BannerSprite {

    public void paint(Graphics g) {
    }

    public void touchDown(int x, int y) {
    }

    /**
     * True when a tap on a shown ad ends on it.
     */
    public boolean touchUp(int x, int y) {
        return false;
    }
}
