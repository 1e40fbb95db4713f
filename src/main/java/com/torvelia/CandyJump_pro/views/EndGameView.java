package com.torvelia.CandyJump_pro.views;

import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.main.Activity;
import com.torvelia.CandyJump_pro.content.Res;
import com.torvelia.CandyJump_pro.engine.Engine;

import javax.microedition.lcdui.Graphics;

/**
 * End screen with the final score, a menu button and a replay button.
 */
public class EndGameView extends Activity implements ActivityInterface {

    /**
     * Stays 0 until setScore is called before the view is shown.
     */
    private int score = 0;
    private NewButton btnNewGame;
    private NewButton btnMenu;

    /**
     * Constructor of the end game view. When you moving to this activity,
     * creator of element should define width and height of mobile so activity
     * could know size of elements
     *
     * @param activityWidth
     * @param activityHeight
     */
    public EndGameView(int activityWidth, int activityHeight) {
        super(activityWidth, activityHeight);
    }

    public void buttonIsPressed(int btnID) {
    }

    public void buttonIsReleased(int btnID) {

        if (btnMenu.getID() == btnID) {
            Engine.getInstance().handleEvent(Engine.EVENT_SHOW_MENU);
        }
        if (btnNewGame.getID() == btnID) {
            Engine.getInstance().handleEvent(Engine.EVENT_START_NEW_GAME);
        }
    }

    public void returnState(int viewID, int newAppState) {
    }

    //load resources 
    //write informations to the screen as text, load images etc
    public void initResources() {

        // Centred on Engine.displayWidth and displayHeight rather than the activity size.
        int middleX = Engine.displayWidth / 2;
        int posY = Engine.displayHeight / 2;

        btnMenu = NewButton.createButtonWithImage(this, Res.IMG_BTN_MENU);
        // Menu sits 60 px left of centre and replay 20 px right of it, both at half the screen
        // height.
        btnMenu.setPosition(middleX - 60, posY);

        btnNewGame = NewButton.createButtonWithImage(this, Res.IMG_BTN_REPLAY);
        btnNewGame.setPosition(middleX + 20, posY);

        append(Res.sprBackground);
    }

    //paint method 
    //draw everything on the screen
    public void paint(Graphics g, int receivedKeyStates, int dt) {
        super.paint(g, receivedKeyStates, dt);

        g.setFont(Res.BIG_BOLD_FONT);
        g.setColor(Res.COLOR_RED);
        // Centring here uses Res.displayHalfWidth, while the buttons use Engine.displayWidth / 2.
        g.drawString(Res.STR_YOUR_SCORE + ": " + score, Res.displayHalfWidth, 20, Graphics.HCENTER | Graphics.TOP);
    }

    public void refreshResources() {
    }

    public void buttonIsDragged(int buttonID, int x, int y) {
    }

    public void setScore(int result) {
        this.score = result;
    }
}
