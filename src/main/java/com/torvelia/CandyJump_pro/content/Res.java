/*
 * Holds the game's shared static resources: strings read from the application descriptor, fonts,
 * colours, localized texts, sound paths, screen sizes and images. The static final fields are set
 * when the class is first touched, so Main.getInstance() must already return the running MIDlet
 * and L10n must be usable by then. Image, sprite, text and size fields stay null or zero until
 * init runs. init loads the backgrounds, buttons and texts through initCommonRes and then the game
 * images.
 */
package com.torvelia.CandyJump_pro.content;

import com.am.activity.tools.L10n;
import com.torvelia.CandyJump_pro.main.Main;
import com.ittop.utils.ImageHelper;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Contains all resources.
 */
public class Res {
    
    /**
     * getAppProperty returns null for an attribute the descriptor lacks, and string concatenation
     * then writes "null" into ABOUT_STR.
     */
    public static final String MIDletNAME = Main.getInstance().getAppProperty("MIDlet-Name");
    /**
     * The leading space lets it follow the name directly: name "X" and version "1.0" give "X v
     * 1.0".
     */
    public static final String MID_VER = " v " + Main.getInstance().getAppProperty("MIDlet-Version");
    public static final String ACCOUNT = Main.getInstance().getAppProperty("MIDlet-Vendor");
    public static final String ACCOUNT_EMAIL = Main.getInstance().getAppProperty("Vendor-email");

    /**
     * Only init sets these, so they read zero before it runs; halves use integer division, e.g. a
     * width of 241 gives 120.
     */
    public static int displayWidth, displayHeight, displayHalfWidth, displayHalfHeight;
    public static final Font BIG_FONT = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_LARGE);
    public static final Font SMALL_FONT = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static final Font MEDIUM_FONT = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    public static final Font BIG_BOLD_FONT = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
    public static final Font SMALL_BOLD_FONT = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
    public static final Font MEDIUM_BOLD_FONT = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    /**
     * Colours are 0xRRGGBB ints, so COLOR_BLUE 0xFF means 0x0000FF and COLOR_GREEN 0xFF00 means
     * 0x00FF00.
     */
    public static final int COLOR_ORANGE = 0xFD6402;
    public static final int COLOR_WHITE = 0xFFFFFF;
    public static final int COLOR_BLACK = 0x0;
    public static final int COLOR_BLUE = 0xFF;
    public static final int COLOR_RED = 0xFF0000;
    public static final int COLOR_GREEN = 0xFF00;
    private static final String IMG_BACKGROUND_PATH = "/img/background.jpg";
    private static final String IMG_MENU_BACKGROUND_PATH = "/img/backgroundMenu.jpg";
    /**
     * Localized once at class load, so a later change of language does not update it.
     */
    public static final String PAUSE_STR = L10n.get("pause");
    
    /**
     * All images and sprites below are null until init has run.
     */
    public static Image IMG_BTN_START;
    public static Image IMG_BTN_START_40;
    public static Image IMG_BTN_EXIT;
    public static Image IMG_BTN_MENU;
    public static Image IMG_BTN_REPLAY;
    public static Image IMG_BTN_HELP;
    public static Image IMG_BTN_ABOUT;
    public static Image IMG_BTN_BACK;
    public static Image IMG_BTN_NEXT;
    public static Image IMG_BTN_PAUSE;
    public static Image IMG_BTN_RESUME;
    public static Image IMG_BTN_MUTE;
    public static Image IMG_BTN_UNMUTE;
    public static Sprite sprBackground;
    public static Sprite sprMenuBackground;
    public static String ABOUT_STR;
    public static String HELP_STR;
    
    /**
     * Resource paths of the sound clips; unlike the image paths they are not final.
     */
    public static String SND_JUMP   = "/snd/jump.mp3";
    public static String SND_CATCHED  = "/snd/catch.mp3";
    public static String SND_END = "/snd/win.mp3";
        
    public final static String STR_YOUR_SCORE = L10n.get("your score");
    
    public static Image IMG_BANK;
    public static Image IMG_CANDY_1;
    public static Image IMG_CANDY_2;
    public static Image IMG_CANDY_3;
    
    /**
     * Takes the screen size the caller measured, derives the half sizes, then loads the common
     * resources before the four game images; it must run before anything reads these fields.
     */
    public static void init(int displayWidth, int displayHeight) {
        Res.displayWidth = displayWidth;
        Res.displayHeight = displayHeight;
        displayHalfWidth = displayWidth / 2;
        displayHalfHeight = displayHeight / 2;
        initCommonRes();
        IMG_BANK = ImageHelper.getInstance().loadImage("/img/game/bank.png");
        IMG_CANDY_1 = ImageHelper.getInstance().loadImage("/img/game/candy_1.png");
        IMG_CANDY_2 = ImageHelper.getInstance().loadImage("/img/game/candy_2.png");
        IMG_CANDY_3 = ImageHelper.getInstance().loadImage("/img/game/candy_3.png");
    }
    
    /**
     * Loads both backgrounds, all button images and the about and help texts into the static
     * fields above.
     */
    private static void initCommonRes() {
        /*-----------------current background-------------------*/
        // backgrounds are drawn unscaled at width 400, otherwise scaled to the display
        if (Res.displayWidth == 400) {
            sprBackground = new Sprite(ImageHelper.getInstance().loadImage(IMG_BACKGROUND_PATH));
            sprMenuBackground = new Sprite(ImageHelper.getInstance().loadImage(IMG_MENU_BACKGROUND_PATH));
        } else {
            // Any other width gets both images scaled to the full display, e.g. a 240x320 screen
            // loads them at 240x320.
            sprBackground = new Sprite(ImageHelper.getInstance().loadImage(IMG_BACKGROUND_PATH, Res.displayWidth, Res.displayHeight));
            sprMenuBackground = new Sprite(ImageHelper.getInstance().loadImage(IMG_MENU_BACKGROUND_PATH, Res.displayWidth, Res.displayHeight));
        }
        /*---------------------buttons----------------------*/
        IMG_BTN_START = ImageHelper.getInstance().loadImage("/img/btn/btnStart.png");
        // Same file as IMG_BTN_START, loaded again scaled to 40 by 40 pixels.
        IMG_BTN_START_40 = ImageHelper.getInstance().loadImage("/img/btn/btnStart.png", 40, 40);
        IMG_BTN_EXIT = ImageHelper.getInstance().loadImage("/img/btn/btnExit.png");
        IMG_BTN_HELP = ImageHelper.getInstance().loadImage("/img/btn/btnHelp.png");
        IMG_BTN_ABOUT = ImageHelper.getInstance().loadImage("/img/btn/btnAbout.png");
        IMG_BTN_BACK = ImageHelper.getInstance().loadImage("/img/btn/btnBack.png");
        IMG_BTN_NEXT = ImageHelper.getInstance().loadImage("/img/btn/btnNext.png");
        IMG_BTN_MENU = ImageHelper.getInstance().loadImage("/img/btn/btnMenu.png");
        IMG_BTN_REPLAY = ImageHelper.getInstance().loadImage("/img/btn/btnReplay.png");
        IMG_BTN_PAUSE = ImageHelper.getInstance().loadImage("/img/btn/btnPause.png");
        IMG_BTN_RESUME = ImageHelper.getInstance().loadImage("/img/btn/btnStart.png", 40, 40);
        IMG_BTN_MUTE = ImageHelper.getInstance().loadImage("/img/btn/btnMute.png");
        IMG_BTN_UNMUTE = ImageHelper.getInstance().loadImage("/img/btn/btnUnmute.png");
       
        // Built here instead of at declaration because the name, version and vendor are combined
        // with localized labels, e.g. "Name v 1.0", a run of spaces, then the developer and
        // feedback parts.
        ABOUT_STR = MIDletNAME + MID_VER + "             " + L10n.get("Developer") + ": " + ACCOUNT +
                ". " + L10n.get("Feedback and bugreports") + ": " + ACCOUNT_EMAIL;
        
        HELP_STR = L10n.get("help");
        
    }
    
}
