/*
 * The pause overlay, with menu, new game, resume and sound buttons. Each of the first three
 * forwards an Engine event, and the sound button toggles music the same way the main menu does.
 * initResources lays the three main buttons out in a row around the screen center. paint adds a
 * centered title over the background.
 */
package com.torvelia.CandyJump_pro.views;

import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.main.Activity;
import com.torvelia.CandyJump_pro.content.Res;
import com.torvelia.CandyJump_pro.engine.Engine;

import javax.microedition.lcdui.Graphics;

public class PauseView extends Activity implements ActivityInterface {

    private NewButton btnNewGame;
    private NewButton btnMenu;
    private NewButton btnResume;
    private NewButton btnSounds;

    /**
     * Constructor of the pause view. When you moving to this activity,
     * creator of element should define width and height of mobile so activity
     * could know size of elements
     *
     * @param activityWidth
     * @param activityHeight
     */
    public PauseView(int activityWidth, int activityHeight) {
        super(activityWidth, activityHeight);
    }

    public void buttonIsPressed(int btnID) {
    }

    /**
     * The ids are tested in separate ifs, so a release is compared against all four buttons.
     */
    public void buttonIsReleased(int btnID) {

        if (btnMenu.getID() == btnID) {
            Engine.getInstance().handleEvent(Engine.EVENT_SHOW_MENU);
        }
        if (btnNewGame.getID() == btnID) {
            Engine.getInstance().handleEvent(Engine.EVENT_START_NEW_GAME);
        }
        if (btnResume.getID() == btnID) {
            Engine.getInstance().handleEvent(Engine.EVENT_RESUME_GAME);
        }
        if (btnSounds.getID() == btnID) {
            // The flag is read after switching, so the icon reflects the new music state.
            Engine.switchMusic();
            if (Engine.enableMusic) {
                btnSounds.setImage(Res.IMG_BTN_UNMUTE, 40, 40);
            } else {
                btnSounds.setImage(Res.IMG_BTN_MUTE, 40, 40);
            }
        }
    }


    

    public void returnState(int viewID, int newAppState) {
    }

    //load resources
    //write informations to the screen as text, load images etc
    public void initResources() {

        // Positions come from Engine's display size, not from this activity's width and height.
        int middleX = Engine.displayWidth / 2;
        int posY = Engine.displayHeight / 2;

        btnMenu = NewButton.createButtonWithImage(this, Res.IMG_BTN_MENU);
        // The three buttons share the row posY - 20 and start 100 pixels apart. On a 320x240
        // display they land at x 40, 140 and 240 with y 100.
        btnMenu.setPosition(middleX - 120, posY - 20);

        btnNewGame = NewButton.createButtonWithImage(this, Res.IMG_BTN_REPLAY);
        btnNewGame.setPosition(middleX - 20, posY - 20);

        // The resume button reuses the back image.
        btnResume = NewButton.createButtonWithImage(this, Res.IMG_BTN_BACK);
        btnResume.setPosition(middleX + 80, posY - 20);

        // The sound button starts with the unmute image. refreshResources switches it to the mute
        // image when music is off.
        btnSounds = NewButton.createButtonWithImage(this, Res.IMG_BTN_UNMUTE);
        btnSounds.setPosition(0, 0);


        append(Res.sprBackground);
    }

    //paint method 
    //draw everything on the screen
    public void paint(Graphics g, int receivedKeyStates, int dt) {
        super.paint(g, receivedKeyStates, dt);

        g.setFont(Res.BIG_BOLD_FONT);
        g.setColor(Res.COLOR_ORANGE);
        // The title is centered horizontally, 10 pixels from the top.
        g.drawString(Res.PAUSE_STR, Engine.displayWidth / 2, 10, Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * Resyncs the sound icon with the music flag, which may have been changed on another screen.
     */
    public void refreshResources() {
        if (Engine.enableMusic) {
            btnSounds.setImage(Res.IMG_BTN_UNMUTE, 40, 40);
        } else {
            btnSounds.setImage(Res.IMG_BTN_MUTE, 40, 40);
        }
    }

    public void buttonIsDragged(int buttonID, int x, int y) {
    }

    
}
