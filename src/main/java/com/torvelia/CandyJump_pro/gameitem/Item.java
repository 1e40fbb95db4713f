/*
 * One reusable candy sprite that scrolls left at a fixed height. start picks its id and image and
 * places it at the right screen edge. Each paint call draws it and then moves it 12 pixels left
 * until it passes x -30. catched hides it and parks it past that limit.
 */
package com.torvelia.CandyJump_pro.gameitem;

import com.torvelia.CandyJump_pro.content.Res;
import com.torvelia.CandyJump_pro.engine.Engine;
import com.torvelia.CandyJump_pro.views.GameView;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Item {

    private int ID;

    private Sprite item;

    private final int STEP = 12;
    private final int posY = 75;

    /**
     * Creates the moving candy item.
     */
    public Item() {
        item = new Sprite(Res.IMG_CANDY_1);
    }

    /**
     * Paints the candy to the screen, then changes its
     * position
     *
     * @param g reference to graphics
     */
    public void paint(Graphics g) {
        item.paint(g);
        update();
    }

    private void update() {
        // Once x is below -30 the candy stops moving and waits there until start is called again.
        if (!isOutOfBorder()) {
            item.setPosition(item.getX() - STEP, posY);
        }
    }

    public void start(int ID) {
        this.ID = ID;
        // Placing the candy at the display width puts it just past the right edge, so it slides in
        // from off screen.
        item.setPosition(Res.displayWidth, posY);
        item.setVisible(true);

        // An id that matches none of the three keeps the image from the previous round.
        if (ID == GameView.ITEM_ID_1) {
            item.setImage(Res.IMG_CANDY_1, Res.IMG_CANDY_1.getWidth(), Res.IMG_CANDY_1.getHeight());
        } else if (ID == GameView.ITEM_ID_2) {
            item.setImage(Res.IMG_CANDY_2, Res.IMG_CANDY_2.getWidth(), Res.IMG_CANDY_2.getHeight());
        } else if (ID == GameView.ITEM_ID_3) {
            item.setImage(Res.IMG_CANDY_3, Res.IMG_CANDY_3.getWidth(), Res.IMG_CANDY_3.getHeight());
        }
    }

    public void catched() {
        item.setVisible(false);
        // -50 is already below the -30 limit, so isOutOfBorder reports true at once and movement
        // stops.
        item.setPosition(-50, posY);
        Engine.playSample(Res.SND_CATCHED);
    }

    public boolean isOutOfBorder() {
        if (item.getX() < -30) {
            return true;
        } else {
            return false;
        }
    }

    public int getID() {
        return ID;
    }

    public Sprite getSprite() {
        return item;
    }
}
