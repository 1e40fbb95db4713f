package com.torvelia.CandyJump_pro.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvelia.CandyJump_pro.gameitem.Bank;
import com.torvelia.CandyJump_pro.gameitem.Item;
import com.torvelia.CandyJump_pro.views.GameView;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules of a round, frame by frame, on the game's loaded art.
 */
public class GameRulesTest {

    private final Graphics g = Image.createImage(240, 400).getGraphics();

    @BeforeClass
    public static void loadArt() throws Exception {
        Phone.start();
    }

    @Test
    public void bankJumpsOnlyWhenTappedInsideWhileRestingAndLands() {
        Bank bank = new Bank(GameView.ITEM_ID_1);
        bank.setPosition(30, 90);
        bank.pointerPressed(30, 110);
        bank.pointerPressed(50, 90);
        bank.paint(g);
        assertEquals(90, bank.getSprite().getY());

        bank.pointerPressed(50, 110);
        for (int i = 0; i < 5; i++) {
            bank.paint(g);
        }
        assertEquals(60, bank.getSprite().getY());
        // a tap while it falls doesn't send it up again
        bank.pointerPressed(50, 80);
        for (int i = 0; i < 6; i++) {
            bank.paint(g);
        }
        assertEquals(90, bank.getSprite().getY());
    }

    @Test
    public void onlyTheBankWithTheCandysIdCatchesItAndScoresOnce() throws Exception {
        GameView game = new GameView(240, 400);
        game.initResources();
        game.startNewGame();
        Sprite candy = ((Item) Phone.get(game, "currentItem")).getSprite();
        // the second bank meets the first candy on its way down, and lets it pass
        game.pointerPressed(130, 110);
        paint(game, 8);
        game.pointerPressed(50, 110);
        paint(game, 2);
        assertEquals(0, Phone.number(game, "counterItem"));
        assertTrue(candy.isVisible());

        paint(game, 5);
        assertEquals(1, Phone.number(game, "counterItem"));
        assertFalse(candy.isVisible());
        // the next candy comes from the right edge
        paint(game, 7);
        assertTrue(candy.isVisible());
        assertEquals(1, Phone.number(game, "counterItem"));
    }

    private void paint(GameView game, int frames) {
        for (int i = 0; i < frames; i++) {
            game.paint(g, 0, 0);
        }
    }
}
