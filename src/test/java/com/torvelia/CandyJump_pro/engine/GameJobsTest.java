/*
 * Plays the game through the Phone helper the way a player would. Phone starts a headless 240x400
 * emulator and holds the render thread, so each test draws frames itself with engine.render().
 * Private fields such as currentView, timer and counterItem are read by reflection. Taps go to
 * fixed screen points for each button. The tests then check which view is current, what the
 * screen's pixels show, which samples were played and whether the midlet has ended.
 */
package com.torvelia.CandyJump_pro.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.am.ashamidlet.AshaMidlet;
import com.am.resad.Ad;
import com.torvelia.CandyJump_pro.content.Res;
import com.torvelia.CandyJump_pro.gameitem.Bank;
import com.torvelia.CandyJump_pro.gameitem.Item;

import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The game's jobs, each tapped through as a player would, from the menu.
 */
public class GameJobsTest {

    private Engine engine;

    /**
     * Runs before every test: Phone.start launches a new midlet and holds its render thread, so
     * frames are drawn only when a test calls render.
     */
    @Before
    public void start() throws Exception {
        engine = Phone.start();
    }

    @Test
    public void startMeasuresTheScreenAndShowsTheMenu() throws Exception {
        // The size comes from the --resizableDevice 240 400 argument that Phone.start gives the
        // emulator.
        assertEquals(240, Engine.displayWidth);
        assertEquals(400, Engine.displayHeight);
        assertTrue(Phone.shows(engine, "menuView"));
        int[] screen = Phone.screen(engine);
        // The screen array is row-major with 240 pixels per row, so index y * 240 + x is pixel (x,
        // y); here pixel (20, 20) must match the mute icon's own pixel (20, 20).
        assertEquals(Phone.pixel(Res.IMG_BTN_MUTE, 20, 20), screen[20 * 240 + 20]);
        // Index 350 * 240 + 120 is pixel (120, 350); it matches the start image's pixel (20, 20)
        // when that image's corner sits at (100, 330).
        assertEquals(Phone.pixel(Res.IMG_BTN_START, 20, 20), screen[350 * 240 + 120]);
    }

    @Test
    public void helpScrollsByDraggingAndGoesBack() throws Exception {
        // (20, 340) is the help button.
        Phone.tap(engine, 20, 340);
        assertTrue(Phone.shows(engine, "helpView"));
        int[] before = Phone.screen(engine);
        // A 100 px upward drag, pressed, dragged and released like a finger, must change what is
        // drawn.
        engine.pointerPressed(100, 180);
        engine.pointerDragged(100, 80);
        engine.pointerReleased(100, 80);
        assertFalse(Arrays.equals(before, Phone.screen(engine)));
        // (220, 20) is back in help and about, and pause during a round.
        Phone.tap(engine, 220, 20);
        assertTrue(Phone.shows(engine, "menuView"));
    }

    @Test
    public void aboutShowsTheMidletsAttributesAndGoesBack() throws Exception {
        Phone.tap(engine, 20, 300);
        assertTrue(Phone.shows(engine, "aboutView"));
        assertTrue(Res.ABOUT_STR.startsWith("Candy Jump v 1.0.0 "));
        assertTrue(Res.ABOUT_STR.endsWith("Developer: Torvelia. Feedback and bug reports: feedback@torvelia.example"));
        Phone.tap(engine, 220, 20);
        assertTrue(Phone.shows(engine, "menuView"));
    }

    @Test
    public void soundButtonSwitchesSoundAndItsIcon() throws Exception {
        // Recording must start before the taps, because it swaps out the audio manager the engine
        // plays through.
        Vector played = Phone.recordSamples();
        // Sound starts off, so the first tap on (20, 20) turns it on and switches the icon to
        // unmute.
        Phone.tap(engine, 20, 20);
        assertTrue(Engine.enableMusic);
        assertEquals(Phone.pixel(Res.IMG_BTN_UNMUTE, 20, 20), Phone.screen(engine)[20 * 240 + 20]);
        // Starts a round, then taps the first bank at (50, 110); with sound on, its jump plays
        // Res.SND_JUMP.
        Phone.tap(engine, 120, 350);
        Phone.tap(engine, 50, 110);
        assertEquals(Res.SND_JUMP, played.lastElement());

        // Pauses, mutes from the pause view's own (20, 20) button, then resumes with (220, 200).
        Phone.tap(engine, 220, 20);
        Phone.tap(engine, 20, 20);
        assertFalse(Engine.enableMusic);
        assertEquals(Phone.pixel(Res.IMG_BTN_MUTE, 20, 20), Phone.screen(engine)[20 * 240 + 20]);
        Phone.tap(engine, 220, 200);
        // Cleared so that only samples from the muted jump below would be counted.
        played.removeAllElements();
        Phone.tap(engine, 130, 110);
        // A y under 90 shows that the second bank rose, so the tap did land while nothing was
        // played.
        assertTrue(((Bank) Phone.get(Phone.get(engine, "gameView"), "bank_2")).getSprite().getY() < 90);
        assertTrue(played.isEmpty());
    }

    @Test
    public void matchingBankCatchesTheCandyAndScores() throws Exception {
        Phone.tap(engine, 120, 350);
        Object game = Phone.get(engine, "gameView");
        assertTrue(Phone.shows(engine, "gameView"));
        // A new round starts with 40 on its timer and no score.
        assertEquals(40, Phone.number(game, "timer"));
        assertEquals(0, Phone.number(game, "counterItem"));
        Sprite candy = ((Item) Phone.get(game, "currentItem")).getSprite();
        // The candy enters at x 240, the right edge, and moves left as frames are drawn.
        assertEquals(240, candy.getX());
        // a round starts with the first bank's candy; the bank meets it on its way down
        while (candy.getX() > 150) {
            engine.render();
        }
        // Tapped once the candy is at x 150 or less, the first bank jumps, and five frames bring
        // the catch.
        Phone.tap(engine, 50, 110);
        Phone.frames(engine, 5);
        assertEquals(1, Phone.number(game, "counterItem"));
        assertTrue(Phone.number(game, "timer") < 40);
    }

    @Test
    public void roundEndsAtZeroAndReplayOrMenuFollow() throws Exception {
        Phone.tap(engine, 120, 350);
        Object game = Phone.get(engine, "gameView");
        int timer = 40;
        // Each pass checks the timer before drawing, so it stays positive while the round shows
        // and reaches 0 only on the frame that switches to the end view.
        while (Phone.shows(engine, "gameView")) {
            assertTrue(timer > 0);
            engine.render();
            timer = Phone.number(game, "timer");
        }
        assertEquals(0, timer);
        assertTrue(Phone.shows(engine, "endGameView"));
        assertEquals(Phone.number(game, "counterItem"), Phone.number(Phone.get(engine, "endGameView"), "score"));

        // (160, 220) replays: the same gameView object restarts with a full 40 on its timer.
        Phone.tap(engine, 160, 220);
        assertTrue(Phone.shows(engine, "gameView"));
        assertEquals(40, Phone.number(game, "timer"));
        // endGame(0) opens the end view again without playing a round, so its other button, (80,
        // 220), can be checked to lead to the menu.
        engine.endGame(0);
        Phone.tap(engine, 80, 220);
        assertTrue(Phone.shows(engine, "menuView"));
    }

    @Test
    public void pauseKeepsTheRoundUntilResumed() throws Exception {
        Phone.tap(engine, 120, 350);
        Object game = Phone.get(engine, "gameView");
        Phone.frames(engine, 30);
        Phone.tap(engine, 220, 20);
        assertTrue(Phone.shows(engine, "pauseView"));
        int timer = Phone.number(game, "timer");
        // Frames drawn in the pause view must not move the round's timer.
        Phone.frames(engine, 30);
        Phone.tap(engine, 220, 200);
        assertTrue(Phone.shows(engine, "gameView"));
        assertEquals(timer, Phone.number(game, "timer"));

        Phone.tap(engine, 220, 20);
        // In the pause view, (120, 200) restarts the round with the timer back at 40, and (20,
        // 200) leaves for the menu.
        Phone.tap(engine, 120, 200);
        assertTrue(Phone.shows(engine, "gameView"));
        assertEquals(40, Phone.number(game, "timer"));
        Phone.tap(engine, 220, 20);
        Phone.tap(engine, 20, 200);
        assertTrue(Phone.shows(engine, "menuView"));
    }

    @Test
    public void backCommandPausesReturnsOrExits() throws Exception {
        // The Back command is read from the engine's private field and passed to commandAction as
        // the softkey would.
        Command back = (Command) Phone.get(engine, "backCommand");
        Phone.tap(engine, 120, 350);
        // Back during a round pauses it; back in the pause view goes to the menu.
        engine.commandAction(back, engine);
        assertTrue(Phone.shows(engine, "pauseView"));
        engine.commandAction(back, engine);
        assertTrue(Phone.shows(engine, "menuView"));
        String[] views = {"endGameView", "helpView", "aboutView"};
        int[] events = {Engine.EVENT_SHOW_END_GAME, Engine.EVENT_SHOW_HELP, Engine.EVENT_SHOW_ABOUT};
        for (int i = 0; i < views.length; i++) {
            // Each view is opened directly by its event, and the view's name serves as the failure
            // message.
            engine.handleEvent(events[i]);
            engine.commandAction(back, engine);
            assertTrue(views[i], Phone.shows(engine, "menuView"));
        }
        // Back in the menu ends the midlet, which leaves MicroEmulator no context for it.
        engine.commandAction(back, engine);
        assertNull(MIDletBridge.getMIDletContext(AshaMidlet.getInstance()));
    }

    @Test
    public void exitStopsRenderingAndEndsTheMidlet() throws Exception {
        // Taken before exiting, so that the test can check afterwards that this thread ends.
        Thread render = (Thread) Phone.get(engine, "gameThread");
        Phone.tap(engine, 220, 340);
        assertNull(MIDletBridge.getMIDletContext(AshaMidlet.getInstance()));
        // woken as the emulator wakes the threads of a midlet it ends
        render.interrupt();
        // Waits at most 2000 ms; a thread still alive after that fails the test.
        render.join(2000);
        assertFalse(render.isAlive());
    }

    @Test
    public void hidingPausesRenderingAndMutesSound() throws Exception {
        // Called first because Phone.start left the render thread paused.
        engine.showNotify();
        assertFalse(Phone.renderingPaused(engine));
        // Sound is switched on so that hiding can be seen to turn it off.
        Engine.turnOnMusic();
        engine.hideNotify();
        assertTrue(Phone.renderingPaused(engine));
        assertFalse(Engine.enableMusic);
        engine.showNotify();
        assertFalse(Phone.renderingPaused(engine));
    }

    @Test
    public void blockerPausesARoundAndHidingResumesRendering() throws Exception {
        // In the menu the blocker leaves the view as it is; during a round it switches to the
        // pause view.
        engine.onBlockerShow();
        assertTrue(Phone.shows(engine, "menuView"));
        Phone.tap(engine, 120, 350);
        engine.onBlockerShow();
        assertTrue(Phone.shows(engine, "pauseView"));
        engine.onBlockerHide();
        assertFalse(Phone.renderingPaused(engine));
        engine.onAppUnlock();
    }

    @Test
    public void adBannerTakesTheBottomOfTheScreen() throws Exception {
        assertTrue(engine.isShowBanner());
        assertSame(Ad.getInstance(), Phone.get(engine, "ad"));
        assertNotNull(Phone.get(engine, "bannerSprite"));
        // the menu's buttons stand above the banner, and a tap there opens no link
        int[] screen = Phone.screen(engine);
        // Pixel (20, 330) matching the help icon's pixel (20, 20) puts the help button's corner at
        // (0, 310).
        assertEquals(Phone.pixel(Res.IMG_BTN_HELP, 20, 20), screen[330 * 240 + 20]);
        // A pixel in the bottom rows, (20, 390), must equal the menu's pixel at (120, 200).
        assertEquals(screen[200 * 240 + 120], screen[390 * 240 + 20]);
        // Rendering is resumed first, so the check after the tap shows that tapping the banner
        // area didn't pause it.
        engine.showNotify();
        Phone.tap(engine, 20, 390);
        assertTrue(Phone.shows(engine, "menuView"));
        assertFalse(Phone.renderingPaused(engine));
    }
}
