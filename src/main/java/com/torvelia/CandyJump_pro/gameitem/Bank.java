/*
 * A button-like catcher sprite tied to one candy id: a tap on it while it rests makes it jump, and
 * each paint call draws it and then moves it one step. The jump rises to TOP_BORDER, falls back to
 * BOTTOM_BORDER and then rests again. Its frame shows the direction of travel.
 */
package com.torvelia.CandyJump_pro.gameitem;

import com.torvelia.CandyJump_pro.content.Res;
import com.torvelia.CandyJump_pro.engine.Engine;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Bank {

    private final int ID;

    private final int STATE_STAY = 10;
    private final int STATE_MOVE_UP = 11;
    private final int STATE_MOVE_DOWN = 12;
    private int currentState = STATE_STAY;

    private final int STEP = 6;

    private Sprite item;

    private final int TOP_BORDER = 60;
    private final int BOTTOM_BORDER = 90;

    /**
     * Creates a bank that catches the candy with the given id.
     *
     * @param id id of the candy this bank accepts
     */
    public Bank(int id) {
        // The frame width is half the image width, so the image holds two frames side by side:
        // frame 0 is used at rest and while falling, frame 1 while rising.
        item = new Sprite(Res.IMG_BANK, Res.IMG_BANK.getWidth() / 2, Res.IMG_BANK.getHeight());
        ID = id;
    }

    /**
     * With STEP 6 and a start at y 90, rising gives 84, 78, 72, 66 and 60; at 60 the bank turns
     * down and reaches 90 five steps later, so a jump lasts ten paints.
     */
    private void update() {
        if (currentState == STATE_MOVE_UP) {
            item.setFrame(1);
            item.setPosition(item.getX(), item.getY() - STEP);
            if (item.getY() <= TOP_BORDER) {
                currentState = STATE_MOVE_DOWN;
            }
        } else if (currentState == STATE_MOVE_DOWN) {
            item.setFrame(0);
            item.setPosition(item.getX(), item.getY() + STEP);
            if (item.getY() >= BOTTOM_BORDER) {
                currentState = STATE_STAY;
            }
        }
    }

    public void pointerPressed(int x, int y) {
        // Strict comparisons leave edge pixels out of the hit area. Taps during a jump are
        // ignored, so a jump cannot be restarted mid-air.
        if (x > item.getX() && x < item.getX() + item.getWidth()
                && y > item.getY() && y < item.getY() + item.getHeight() && currentState == STATE_STAY) {
            currentState = STATE_MOVE_UP;
            Engine.playSample(Res.SND_JUMP);
        }
    }

    /**
     * Paints the bank to the screen, then changes its
     * position and frame
     *
     * @param g reference to graphics
     */
    public void paint(Graphics g) {
        // Drawing happens before update, so each frame shows the position computed on the previous
        // call.
        item.paint(g);
        update();
    }

    public void setPosition(int x, int y) {
        item.setPosition(x, y);
    }

    public int getID() {
        return ID;
    }

    public int getX() {
        return item.getX();
    }

    public Sprite getSprite() {
        return item;
    }
}
