package com.am.activity.components;

import com.am.activity.main.Activity;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Stand-in for the activity library's button: a sprite with an ID of its own.
 */
public class NewButton extends Sprite {

    private static int lastID = 0;

    private final int ID;

    private NewButton(Image image) {
        super(image);
        ID = ++lastID;
    }

    /**
     * Makes a button with a new ID and adds it to the activity.
     */
    public static NewButton createButtonWithImage(Activity activity, Image image) {
        NewButton button = new NewButton(image);
        activity.append(button);
        return button;
    }

    public int getID() {
        return ID;
    }
}
