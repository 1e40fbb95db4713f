/*
 * The timed play screen. One candy scrolls across three fixed banks, and tapping a bank makes it
 * jump. A catch scores when a bank's sprite overlaps the candy pixel by pixel and their ids match.
 * Each paint call draws everything and then runs update, which respawns the candy, checks catches,
 * counts down the clock and ends the game at zero. initResources creates the banks and the candy,
 * so it must run before startNewGame or paint.
 */
package com.torvelia.CandyJump_pro.views;

import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.main.Activity;
import com.torvelia.CandyJump_pro.content.Res;
import com.torvelia.CandyJump_pro.engine.Engine;
import com.torvelia.CandyJump_pro.gameitem.Bank;
import com.torvelia.CandyJump_pro.gameitem.Item;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

public class GameView extends Activity implements ActivityInterface {

    private NewButton btnBack;
    /**
     * These ids are given to both Bank and Item, and equality between them decides whether a catch
     * counts.
     */
    public static final int ITEM_ID_1 = 100;
    public static final int ITEM_ID_2 = 101;
    public static final int ITEM_ID_3 = 102;

    private Bank bank_1;
    private Bank bank_2;
    private Bank bank_3;
    private int bankPosY;

    private int candy_1_posx;
    private int candy_2_posx;
    private int candy_3_posx;
    private int candyPosY;

    private Item currentItem;
    private Random rand = new Random();
    /**
     * The score, incremented once per valid catch and passed to the engine when the game ends.
     */
    private int counterItem;
    private int timer;
    /**
     * Counts paint calls between decrements of the displayed clock.
     */
    private int counterToUpdateTimer = 0;

    /**
     * Constructor of the game view. When you moving to this activity,
     * creator of element should define width and height of mobile so activity
     * could know size of elements
     *
     * @param activityWidth
     * @param activityHeight
     */
    public GameView(int activityWidth, int activityHeight) {
        super(activityWidth, activityHeight);
    }

    /**
     * Each round opens with candy 1 and 40 on the clock. counterToAddItem is left as it was.
     */
    public void startNewGame() {
        currentItem.start(ITEM_ID_1);
        counterItem = 0;
        timer = 40;
    }

    public void paint(Graphics g, int receivedKeyStates, int dt) {
        super.paint(g, receivedKeyStates, dt);

        currentItem.paint(g);
        bank_1.paint(g);
        bank_2.paint(g);
        bank_3.paint(g);

        // Reference candies under each bank show the player which candy each bank takes.
        g.drawImage(Res.IMG_CANDY_1, candy_1_posx, candyPosY, Graphics.LEFT | Graphics.TOP);
        g.drawImage(Res.IMG_CANDY_2, candy_2_posx, candyPosY, Graphics.LEFT | Graphics.TOP);
        g.drawImage(Res.IMG_CANDY_3, candy_3_posx, candyPosY, Graphics.LEFT | Graphics.TOP);

        g.setFont(Res.BIG_BOLD_FONT);
        g.setColor(Res.COLOR_BLUE);
        g.drawString("" + counterItem, 10, 20, Graphics.LEFT | Graphics.TOP);

        // Single digits are zero-padded: a timer of 7 prints "00:07", and 40 prints "00:40".
        g.drawString("00:" + (timer < 10 ? ("0" + timer) : ("" + timer)), Res.displayHalfWidth, 20, Graphics.HCENTER | Graphics.TOP);

        update();
    }

    /**
     * Every bank runs its own hit test, so one tap can start a jump only on the bank under the
     * finger.
     */
    public boolean pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        bank_1.pointerPressed(x, y);
        bank_2.pointerPressed(x, y);
        bank_3.pointerPressed(x, y);


        return false;
    }

    public boolean pointerDragged(int x, int y) {
        super.pointerDragged(x, y);
        return false;
    }

    public boolean pointerReleased(int x, int y) {
        super.pointerReleased(x, y);
        return false;
    }

    /**
     * r is in 0..99: values 0-39 give candy 1 (40%), 40-69 give candy 2 (30%) and 70-99 give candy
     * 3 (30%).
     */
    private int getRandomITEM_ID() {
        int r = rand.nextInt(100);
        if (r < 40) {
            return ITEM_ID_1;
        } else if (r < 70) {
            return ITEM_ID_2;
        } else {
            return ITEM_ID_3;
        }
    }

    private int counterToAddItem = 0;

    private void update() {

        if (currentItem.isOutOfBorder()) {

            // After the candy leaves, six calls raise the counter from 0 to 6 and the seventh
            // respawns it, giving a short gap between candies.
            if (counterToAddItem > 5) {
                counterToAddItem = 0;
                currentItem.start(getRandomITEM_ID());
            } else {
                counterToAddItem++;
            }
        }

        // catched hides the candy, and MIDP's collidesWith reports no collision for a hidden
        // sprite, so one candy cannot score twice in the same update.
        if (bank_1.getSprite().collidesWith(currentItem.getSprite(), true) && bank_1.getID() == currentItem.getID()) {
            currentItem.catched();
            counterItem++;
        }

        if (bank_2.getSprite().collidesWith(currentItem.getSprite(), true) && bank_2.getID() == currentItem.getID()) {
            currentItem.catched();
            counterItem++;
        }

        if (bank_3.getSprite().collidesWith(currentItem.getSprite(), true) && bank_3.getID() == currentItem.getID()) {
            currentItem.catched();
            counterItem++;
        }

        // The counter goes from 0 to 10, so the clock drops by one every eleventh paint call, not
        // by wall time.
        if (counterToUpdateTimer > 9) {
            counterToUpdateTimer = 0;
            timer--;
        } else {
            counterToUpdateTimer++;
        }
        if (timer <= 0) {
            endGame();
        }
    }

    private void endGame() {
        Engine.playSample(Res.SND_END);
        Engine.getInstance().endGame(counterItem);
    }

    public void buttonIsPressed(int btnID) {
    }

    public void buttonIsReleased(int btnID) {

        if (btnBack.getID() == btnID) {
            // This exit button pauses the game, unlike the other views' back buttons.
            Engine.getInstance().handleEvent(Engine.EVENT_SHOW_PAUSE);
        }
    }

    public void returnState(int viewID, int newAppState) {
    }

    public void initResources() {

        btnBack = NewButton.createButtonWithImage(this, Res.IMG_BTN_EXIT);
        btnBack.setPosition(activityWidth - btnBack.getWidth(), 0);

        // 90 equals Bank's BOTTOM_BORDER, so each jump lands back at the height where the bank
        // started.
        bankPosY = 90;
        bank_1 = new Bank(ITEM_ID_1);
        bank_1.setPosition(30, bankPosY);
        bank_2 = new Bank(ITEM_ID_2);
        bank_2.setPosition(110, bankPosY);
        bank_3 = new Bank(ITEM_ID_3);
        bank_3.setPosition(200, bankPosY);

        // The reference candies sit directly under the full height of the bank image.
        candyPosY = bankPosY + Res.IMG_BANK.getHeight();

        // A quarter of the bank image width is the middle of one frame, because a frame is half
        // the image. For a bank 80 wide and a candy 16 wide at x 30, the candy goes at 30 + 20 - 8
        // = 42.
        candy_1_posx = bank_1.getX() + (Res.IMG_BANK.getWidth() / 4) - (Res.IMG_CANDY_1.getWidth() / 2);
        candy_2_posx = bank_2.getX() + (Res.IMG_BANK.getWidth() / 4) - (Res.IMG_CANDY_2.getWidth() / 2);
        candy_3_posx = bank_3.getX() + (Res.IMG_BANK.getWidth() / 4) - (Res.IMG_CANDY_3.getWidth() / 2);

        currentItem = new Item();
        append(Res.sprBackground);
    }

    public void refreshResources() {
    }

    public void buttonIsDragged(int buttonID, int x, int y) {
    }
}
