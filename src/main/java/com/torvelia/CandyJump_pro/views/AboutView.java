package com.torvelia.CandyJump_pro.views;

import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.main.Activity;
import com.torvelia.CandyJump_pro.content.Res;
import com.torvelia.CandyJump_pro.engine.Engine;
import com.ittop.utils.MultiLineText;

import javax.microedition.lcdui.Graphics;

/**
 * Shows fixed about text with a back button in the top-right corner.
 */
public class AboutView extends Activity implements ActivityInterface {

    private NewButton btnBack;
    private MultiLineText textArea;

    /**
     * Constructor of the about view. When you moving to this activity,
     * creator of element should define width and height of mobile so activity
     * could know size of elements
     *
     * @param activityWidth
     * @param activityHeight
     */
    public AboutView(int activityWidth, int activityHeight) {
        super(activityWidth, activityHeight);
    }

    public void buttonIsPressed(int btnID) {
    }

    public void buttonIsReleased(int btnID) {

        if (btnBack.getID() == btnID) {
            Engine.getInstance().handleEvent(Engine.EVENT_SHOW_MENU);
        }
    }

    public void returnState(int viewID, int newAppState) {
    }

    //load resources 
    //write informations to the screen as text, load images etc
    public void initResources() {

        btnBack = NewButton.createButtonWithImage(this, Res.IMG_BTN_BACK);
        // Right-aligned at the top: x is the activity width minus the button width.
        btnBack.setPosition(activityWidth - btnBack.getWidth(), 0);

        // Fixed sizes here. HelpView instead derives its first size from the activity width minus
        // the back button.
        textArea = new MultiLineText(Res.ABOUT_STR, 255, 200, 5, 5);

        append(Res.sprBackground);
    }

    //paint method 
    //draw everything on the screen
    public void paint(Graphics g, int receivedKeyStates, int dt) {
        super.paint(g, receivedKeyStates, dt);

        // Painted after super.paint, so the text lands on top of whatever the activity draws.
        textArea.paint(g);
    }

    public void refreshResources() {
    }

    public void buttonIsDragged(int buttonID, int x, int y) {
    }
}
