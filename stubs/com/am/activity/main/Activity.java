package com.am.activity.main;

import com.am.activity.components.NewButton;

import javax.microedition.lcdui.game.Layer;
import javax.microedition.lcdui.game.LayerManager;

/**
 * Stand-in for the activity library's view: a LayerManager whose buttons get the taps. The first
 * layer appended is painted on top.
 */
public abstract class Activity extends LayerManager {

    protected int activityWidth;
    protected int activityHeight;

    private NewButton pressedButton;

    public Activity(int activityWidth, int activityHeight) {
        this.activityWidth = activityWidth;
        this.activityHeight = activityHeight;
    }

    public abstract void buttonIsPressed(int btnID);

    public abstract void buttonIsReleased(int btnID);

    public abstract void buttonIsDragged(int buttonID, int x, int y);

    /**
     * Returns true when the press lands on a button.
     */
    public boolean pointerPressed(int x, int y) {
        pressedButton = buttonAt(x, y);
        if (pressedButton == null) {
            return false;
        }
        buttonIsPressed(pressedButton.getID());
        return true;
    }

    /**
     * A button is released only when the tap that pressed it ends inside it.
     */
    public boolean pointerReleased(int x, int y) {
        NewButton button = pressedButton;
        pressedButton = null;
        if (button == null || button != buttonAt(x, y)) {
            return false;
        }
        buttonIsReleased(button.getID());
        return true;
    }

    public boolean pointerDragged(int x, int y) {
        NewButton button = buttonAt(x, y);
        if (button == null) {
            return false;
        }
        buttonIsDragged(button.getID(), x, y);
        return true;
    }

    /**
     * The topmost visible button under the point, or null.
     */
    private NewButton buttonAt(int x, int y) {
        for (int i = 0; i < getSize(); i++) {
            Layer layer = getLayerAt(i);
            if (layer instanceof NewButton && layer.isVisible()
                    && x >= layer.getX() && x < layer.getX() + layer.getWidth()
                    && y >= layer.getY() && y < layer.getY() + layer.getHeight()) {
                return (NewButton) layer;
            }
        }
        return null;
    }
}
