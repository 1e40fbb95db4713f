package com.am.activity.interfaces;

import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for the activity library's view: what the engine calls on the view it shows.
 */
public interface ActivityInterface {

    void paint(Graphics g, int x, int y);

    boolean pointerPressed(int x, int y);

    boolean pointerReleased(int x, int y);

    boolean pointerDragged(int x, int y);

    void initResources();

    void refreshResources();
}
