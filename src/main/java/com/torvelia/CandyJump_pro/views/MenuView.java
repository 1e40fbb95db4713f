/*
 * The main menu, with five image buttons. Button releases become Engine events, an app exit, or a
 * music toggle that swaps the sound icon. initResources creates the buttons, then has
 * initPosOfElements compute positions from their sizes, then applies them. refreshResources sets
 * the sound icon to match Engine.enableMusic.
 */
package com.torvelia.CandyJump_pro.views;

import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.main.Activity;
import com.torvelia.CandyJump_pro.content.Res;
import com.torvelia.CandyJump_pro.engine.Engine;

import javax.microedition.lcdui.Graphics;

public class MenuView extends Activity implements ActivityInterface {

    private NewButton btnStart;
    private NewButton btnHelp;
    private NewButton btnAbout;
    private NewButton btnExit;
    private NewButton btnSounds;
    private int btnStartX, btnStartY;
    private int btnHelpX, btnHelpY;
    private int btnAboutX, btnAboutY;
    private int btnExitX, btnExitY;

    /**
     * Constructor of the menu view. When you moving to this activity,
     * creator of element should define width and height of mobile so activity
     * could know size of elements
     *
     * @param activityWidth
     * @param activityHeight
     */
    public MenuView(int activityWidth, int activityHeight) {
        super(activityWidth, activityHeight);
    }

    //paint method
    //draw everything on the screen
    public void paint(Graphics g, int receivedKeyStates, int dt) {
        super.paint(g, receivedKeyStates, dt);
    }

    public void buttonIsPressed(int btnID) {
    }

    /**
     * Each button is checked in its own if, and the released id is compared against all five.
     */
    public void buttonIsReleased(int btnID) {

        if (btnStart.getID() == btnID) {
            Engine.getInstance().handleEvent(Engine.EVENT_START_NEW_GAME);
        }
        if (btnHelp.getID() == btnID) {
            Engine.getInstance().handleEvent(Engine.EVENT_SHOW_HELP);
        }
        if (btnAbout.getID() == btnID) {
            Engine.getInstance().handleEvent(Engine.EVENT_SHOW_ABOUT);
        }
        if (btnExit.getID() == btnID) {
            Engine.getInstance().exitApp();
        }
        if (btnSounds.getID() == btnID) {
            // Music is toggled before the flag is read, so the icon shows the new state: the
            // unmute image while music is on, the mute image while it is off.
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

        // The buttons must exist before initPosOfElements runs, because it reads their widths and
        // heights.
        btnStart = NewButton.createButtonWithImage(this, Res.IMG_BTN_START);
        btnHelp = NewButton.createButtonWithImage(this, Res.IMG_BTN_HELP);
        btnAbout = NewButton.createButtonWithImage(this, Res.IMG_BTN_ABOUT);
        btnExit = NewButton.createButtonWithImage(this, Res.IMG_BTN_EXIT);
        // The sound button is created with the mute image. refreshResources sets the image from
        // the current music flag.
        btnSounds = NewButton.createButtonWithImage(this, Res.IMG_BTN_MUTE);

        initPosOfElements();
        btnStart.setPosition(btnStartX, btnStartY);
        btnHelp.setPosition(btnHelpX, btnHelpY);
        btnAbout.setPosition(btnAboutX, btnAboutY);
        btnExit.setPosition(btnExitX, btnExitY);
        btnSounds.setPosition(0, 0);

        append(Res.sprMenuBackground);
    }

    private void initPosOfElements() {
        // Start is centered horizontally and sits 30 pixels above the bottom; the banner offset
        // does not apply to it. On a screen 320 wide with a 100-wide button, x is 110.
        btnStartX = activityWidth / 2 - btnStart.getWidth() / 2;
        btnStartY = activityHeight - btnStart.getHeight() - 30;

        // keep the bottom buttons above the banner when it is shown
        int bannerH = 0;
        if (Engine.getInstance().isShowBanner()) {
            bannerH = 40;
        }

        // Help takes the bottom-left corner, About stacks right above it, and Exit takes the
        // bottom-right. For a height of 240, 40-pixel buttons and a banner, helpY is 160 and
        // aboutY is 120.
        btnHelpX = 0;
        btnHelpY = activityHeight - btnHelp.getHeight() - bannerH;

        btnAboutX = 0;
        btnAboutY = activityHeight - btnAbout.getHeight() - btnHelp.getHeight() - bannerH;

        btnExitX = activityWidth - btnExit.getWidth();
        btnExitY = activityHeight - btnExit.getHeight() - bannerH;
    }

    /**
     * Runs the same image choice as the toggle, so the icon matches the music state when the view
     * is shown again.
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
