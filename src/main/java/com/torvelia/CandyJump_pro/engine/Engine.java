/*
 * Drives the game as a full-screen GameCanvas that owns every screen view and a render thread. The
 * constructor measures the display and loads Res; init then creates the thread, the optional ad
 * banner, the back command and the views, and must run before startApp, which dereferences the
 * thread. Events passed to handleEvent pick the current view, which receives paint and pointer
 * calls, while GameThread calls render about every INTERVAL ms until paused. hideNotify,
 * showNotify and the blocker callbacks pause or resume that loop, and static fields share the
 * instance and the sound switch with other code.
 */
package com.torvelia.CandyJump_pro.engine;

import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.interfaces.ActivityListener;
import com.am.activity.tools.AudioManager;
import com.am.ashamidlet.AshaMidlet;
import com.am.ashamidlet.Settings;
import com.am.blockapplib.main.BlockerListener;
import com.am.resad.Ad;
import com.am.resad.BannerSprite;
import com.torvelia.CandyJump_pro.content.Res;
import com.torvelia.CandyJump_pro.main.Main;
import com.torvelia.CandyJump_pro.views.AboutView;
import com.torvelia.CandyJump_pro.views.EndGameView;
import com.torvelia.CandyJump_pro.views.GameView;
import com.torvelia.CandyJump_pro.views.HelpView;
import com.torvelia.CandyJump_pro.views.MenuView;
import com.torvelia.CandyJump_pro.views.PauseView;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Engine of game
 */
public class Engine extends GameCanvas implements CommandListener, ActivityListener,
        BlockerListener {

    /**
     * Both ad and bannerSprite are created only when the banner is enabled, otherwise they stay
     * null.
     */
    private Ad ad;

    private BannerSprite bannerSprite;


    /**
     * Only the exact string TRUE turns banners on; the value is read once when the engine is
     * constructed.
     */
    private final boolean SHOW_BANNER = Settings.get("BLOCKER_ENABLED").equals("TRUE");

    /*-----------constants-----------------*/
    public static final int EVENT_SHOW_MENU = 101;
    /**
     * Event codes for handleEvent; a code with no case is ignored.
     */
    public static final int EVENT_SHOW_ABOUT = 102;
    public static final int EVENT_SHOW_HELP = 103;
    public static final int EVENT_SHOW_PAUSE = 104;
    public static final int EVENT_START_NEW_GAME = 105;
    public static final int EVENT_RESUME_GAME = 106;
    public static final int EVENT_SHOW_END_GAME = 107;
    public static final int EVENT_EXIT = 333;
    /**
     * Target frame period in milliseconds: 100 allows at most about ten frames per second.
     */
    public static long INTERVAL = 100;
    private static Main mainMIDlet;
    public static int displayWidth;
    public static int displayHeight;
    private Graphics g;
    /**
     * The view that gets paint and pointer calls; null until the first changeView.
     */
    private ActivityInterface currentView;
    private ActivityInterface menuView;
    private ActivityInterface aboutView;
    private ActivityInterface helpView;
    private ActivityInterface gameView;
    private ActivityInterface pauseView;
    private ActivityInterface endGameView;
    private Command backCommand;
    private GameThread gameThread;
    private static Engine instance;
    /**
     * Gates playSample; init sets it to false, so sound starts muted.
     */
    public static boolean enableMusic;
    public static AudioManager audioManager;

    /**
     * super(true) suppresses key events for GameCanvas; full-screen mode is set before measuring
     * so the sizes cover the whole screen.
     */
    public Engine(Main mainMIDlet) {
        super(true);
        Engine.mainMIDlet = mainMIDlet;
        super.setFullScreenMode(true);
        //getting display sizes
        calculateDisplayVariables();
        // Runs after measuring so the backgrounds are loaded at the real screen size.
        Res.init(Engine.displayWidth, Engine.displayHeight);
        AshaMidlet.getInstance().blocker.setBlockerListener(this);
    }

    /**
     * Shows the canvas, starts or wakes the render thread, then opens the menu.
     */
    public void startApp() {
        Display.getDisplay(mainMIDlet).setCurrent(this);
        this.gameThread.requestStart();
        handleEvent(EVENT_SHOW_MENU);
    }

    public void pauseApp() {
        this.gameThread.requestPause();
    }

    public void resumeApp() {
        this.gameThread.requestStart();
    }

    /**
     * Sets the stop flag, which the loop sees on its next pass, then lets the MIDlet exit.
     */
    public void exitApp() {
        this.gameThread.requestStop();
        mainMIDlet.exitApp();
    }

    /***
     * Event Handler
     * @param event event that triggers handler
     */
    public void handleEvent(int event) {
        // Every case except the game start switches to a single view through changeView.
        switch (event) {
            case EVENT_SHOW_MENU:
                changeView(menuView);
                break;
            case EVENT_SHOW_ABOUT:
                changeView(aboutView);
                break;
            case EVENT_SHOW_HELP:
                changeView(helpView);
                break;
            case EVENT_SHOW_PAUSE:
                changeView(pauseView);
                break;
            // Falls through on purpose: the game is reset first and then shown exactly as on
            // resume.
            case EVENT_START_NEW_GAME:
                ((GameView) gameView).startNewGame();
            case EVENT_RESUME_GAME:
                changeView(gameView);
                break;
            case EVENT_SHOW_END_GAME:
                changeView(endGameView);
                break;
            case EVENT_EXIT:
                exitApp();
                break;
        }
    }

    /***
     * Creates the game thread, the ad banner, the back command and the views.
     */
    public void init() {
        // Published before the views are built, so getInstance already returns this engine while
        // they are created.
        instance = this;
        this.gameThread = new GameThread(this);
        //Music turn on\off
        enableMusic = false;
        audioManager = AudioManager.getInstance();
        // The banner sits centred at the bottom of the screen.
        if (isShowBanner()) {
            //ad register
            ad = Ad.createInstance(mainMIDlet, displayWidth, displayHeight, SHOW_BANNER);
            // banner
            bannerSprite = ad.createBannerSprite(0, "center", "bottom");
        }
        /*---------views-------------*/
        //commands
        if (this.backCommand == null) {
            // The null checks make the command and each view be created and loaded only once, even
            // if init runs again.
            this.backCommand = new Command("Back", Command.BACK, 1);
            this.addCommand(backCommand);
            this.setCommandListener(this);
        }
        if (this.gameView == null) {
            this.gameView = new GameView(displayWidth, displayHeight);
            this.gameView.initResources();
        }
        if (this.helpView == null) {
            this.helpView = new HelpView(displayWidth, displayHeight);
            this.helpView.initResources();
        }
        if (this.aboutView == null) {
            this.aboutView = new AboutView(displayWidth, displayHeight);
            this.aboutView.initResources();
        }
        if (this.menuView == null) {
            this.menuView = new MenuView(displayWidth, displayHeight);
            this.menuView.initResources();
        }
        if (this.pauseView == null) {
            this.pauseView = new PauseView(displayWidth, displayHeight);
            this.pauseView.initResources();
        }
        if (this.endGameView == null) {
            this.endGameView = new EndGameView(displayWidth, displayHeight);
            this.endGameView.initResources();
        }
    }

    /**
     * Draws the current view at the origin, then the banner on top so it is never covered.
     */
    public void paint(Graphics g) {

        if (currentView != null) {
            currentView.paint(g, 0, 0);
        }
        if (isShowBanner() && bannerSprite != null) {
            bannerSprite.paint(g);
        }
    }

    /**
     * Called when the canvas goes off screen: the render loop is paused and sound is muted.
     */
    protected void hideNotify() {
        pauseApp();
        turnOffMusic();
    }

    /**
     * Resumes the loop; sound stays off until turned on again.
     */
    protected void showNotify() {
        resumeApp();
    }

    /**
     * Every switch calls refreshResources on the target, so a view returned to is refreshed each
     * time.
     */
    private void changeView(ActivityInterface targetView) {
        currentView = targetView;
        if (currentView != null) {
            currentView.refreshResources();
        }
    }

    /*
     * Draws one frame.
     */
    public void render() {
        // Draws into the GameCanvas off-screen buffer, and flushGraphics then copies that buffer
        // to the screen.
        this.g = this.getGraphics();
        this.paint(g);
        this.flushGraphics();
    }

    /**
     * The view handles the touch before the banner, then a repaint is requested.
     */
    protected void pointerPressed(int x, int y) {
        this.currentView.pointerPressed(x, y);
        if (isShowBanner()) {
            bannerSprite.touchDown(x, y);
        }
        repaint();
    }

    protected void pointerReleased(int x, int y) {
        this.currentView.pointerReleased(x, y);
        if (isShowBanner()) {
            // A touch released on the banner pauses the render loop before the link opens.
            if (bannerSprite.touchUp(x, y)) {
                pauseApp();
                ad.openLink();
            }
        }
    }

    protected void pointerDragged(int x, int y) {
        this.currentView.pointerDragged(x, y);
    }

    /*
     * Defines height and width of screen
     */
    private void calculateDisplayVariables() {
        // getWidth and getHeight give the canvas size after the full-screen switch in the
        // constructor.
        this.g = this.getGraphics();
        Engine.displayHeight = this.getHeight();
        Engine.displayWidth = this.getWidth();
    }

    /* ---------------------------------------*/
    public void commandAction(Command c, Displayable d) {
        // Back exits from the menu, pauses a running game and returns to the menu from any other
        // view.
        if (c == backCommand) {
            if (currentView == menuView) {
                exitApp();
            } else if (currentView == pauseView) {
                handleEvent(EVENT_SHOW_MENU);
            } else if (currentView == endGameView) {
                    handleEvent(EVENT_SHOW_MENU);

            } else if (currentView == gameView) {
                handleEvent(EVENT_SHOW_PAUSE);
            } else {
                handleEvent(EVENT_SHOW_MENU);
            }
        }
    }

    /* -------------------------------------*/
    public void changeState(int index) {
    }

    public static Engine getInstance() {
        return instance;
    }

    /**
     * Does nothing while sound is off, so callers can call it at any time.
     */
    public static void playSample(final String sampleName) {
        if (enableMusic) {
            Engine.audioManager.playSample(sampleName);
        }
    }

    public static void turnOnMusic() {
        if (!enableMusic) {
            enableMusic = true;
        }
    }

    public static void turnOffMusic() {
        if (enableMusic) {
            enableMusic = false;
        }
    }

    /**
     * Toggles the flag through the two methods, so each call flips on to off or off to on.
     */
    public static void switchMusic() {
        if (enableMusic) {
            turnOffMusic();
        } else {
            turnOnMusic();
        }
    }

    /**
     * The score is passed to the end view first and the view is shown afterwards.
     */
    public void endGame(int score) {
        ((EndGameView) endGameView).setScore(score);
        handleEvent(EVENT_SHOW_END_GAME);
    }

    public boolean isShowBanner() {
        return SHOW_BANNER;
    }

    /*------------------BLOCKER METHODS------------*/
    public void onAppUnlock() {
        System.out.println("onAppUnlock");
        //app unlocked: disable the ads
        Ad.getInstance().setEnabled(false);
    }

    public void onBlockerShow() {
        System.out.println("onBlockerShow");
        // The pause view appears only if the blocker opens during play; other views stay as they
        // are.
        if (currentView == gameView) {
            handleEvent(EVENT_SHOW_PAUSE);
        }
    }

    public void onBlockerHide() {
        System.out.println("onBlockerHide");
        // Restarts the render loop, which hideNotify may have paused.
        resumeApp();
    }


    /*************Thread which draws graphic.***************/
    static class GameThread extends Thread {

        /**
         * Both flags are volatile so the loop sees changes made by other threads without a lock.
         */
        private volatile boolean pause;
        private volatile boolean stop;
        /**
         * Only read and written inside the synchronized requestStart.
         */
        private boolean started;
        private final Engine engine;

        public GameThread(Engine engine) {
            this.engine = engine;
            pause = true;
            stop = false;
            started = false;
        }

        /**
         * A Thread can be started only once, so later calls wake the waiting loop with notify
         * instead. showNotify and startApp may call it at once from two threads.
         */
        public synchronized void requestStart() {
            // Cleared before starting or waking, so the loop renders at once instead of waiting
            // again.
            pause = false;
            if (!started) {
                start();
                started = true;
            } else {
                synchronized (this) {
                    notify();
                }
            }
        }

        /**
         * Takes effect at the next pass of the loop; a frame already being drawn is finished.
         */
        public void requestPause() {
            pause = true;
        }

        public void requestStop() {
            stop = true;
        }

        public void run() {
            System.out.println("Run start");
            long elapsedTime = 0;
            while (!stop) {
                try {
                    // While paused, the loop blocks here until requestStart calls notify. The flag is
                    // checked again under the lock, so a requestStart just before wait() isn't lost.
                    if (pause) {
                        synchronized (this) {
                            if (pause) {
                                wait();
                            }
                        }
                    } else {
                        // The sleep fills what remains of the interval: a 30 ms render with
                        // INTERVAL 100 sleeps 70 ms.
                        elapsedTime = System.currentTimeMillis();
                        engine.render();
                        elapsedTime = INTERVAL - (System.currentTimeMillis() - elapsedTime);
                        // A render slower than the interval, e.g. 130 ms, gives -30, which is
                        // clamped to 0 because sleep rejects negative times.
                        elapsedTime = (elapsedTime < 0) ? 0 : elapsedTime;
                        Thread.sleep(elapsedTime);
                    }
                } catch (Exception e) {
                    // Any exception, including an interrupted wait or sleep, is printed and the
                    // loop keeps going.
                    e.printStackTrace();
                }
            }
        }
    }
}
