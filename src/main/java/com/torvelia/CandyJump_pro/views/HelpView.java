package com.torvelia.CandyJump_pro.views;

import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.main.Activity;
import com.torvelia.CandyJump_pro.content.Res;
import com.torvelia.CandyJump_pro.engine.Engine;
import com.ittop.utils.MultiLineText;

import javax.microedition.lcdui.Graphics;

/**
 * Help text with a back button in the top-right corner.
 */
public class HelpView extends Activity implements ActivityInterface {

    private NewButton btnBack;
    private MultiLineText textArea;

    /**
     * Constructor of the help view. When you moving to this activity,
     * creator of element should define width and height of mobile so activity
     * could know size of elements
     *
     * @param activityWidth
     * @param activityHeight
     */
    public HelpView(int activityWidth, int activityHeight) {
        super(activityWidth, activityHeight);
    }

    //paint method
    //draw everything on the screen
    public void paint(Graphics g, int receivedKeyStates, int dt) {
        super.paint(g, receivedKeyStates, dt);

        textArea.paint(g);
    }

    public boolean pointerPressed(int x, int y) {
        // The text area sees presses and drags before the activity's button handling. Releases are
        // not forwarded to it.
        textArea.pointerPressed(x, y);
        super.pointerPressed(x, y);
        return false;
    }

    public boolean pointerDragged(int x, int y) {
        textArea.pointerDragged(x, y);
        super.pointerDragged(x, y);

        return false;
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
        btnBack.setPosition(activityWidth - btnBack.getWidth(), 0);

        // Width stops at the back button, so the text does not run under it.
        textArea = new MultiLineText(Res.HELP_STR, activityWidth - btnBack.getWidth(), 200, 5, 5);

        append(Res.sprBackground);

    }

    public void refreshResources() {
    }

    public void buttonIsDragged(int buttonID, int x, int y) {
    }
}
