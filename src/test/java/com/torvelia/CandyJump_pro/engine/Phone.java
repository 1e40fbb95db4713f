package com.torvelia.CandyJump_pro.engine;

import com.am.activity.tools.AudioManager;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/**
 * Runs the game in MicroEmulator with no window, as a 240x400 touch phone, and drives it as the
 * phone would.
 */
class Phone {

    /**
     * Starts the game anew. Its render thread is held, so that a test draws each frame itself.
     */
    static Engine start() throws Exception {
        Engine old = Engine.getInstance();
        Headless.main(new String[] {"--resizableDevice", "240", "400", "--appclassloader", "system",
                "--propertiesjad", "src/main/resources/META-INF/MANIFEST.MF",
                "com.torvelia.CandyJump_pro.main.Main"});
        for (int i = 0; i < 100 && (Engine.getInstance() == old || get(Engine.getInstance(), "currentView") == null); i++) {
            Thread.sleep(100);
        }
        Engine engine = Engine.getInstance();
        engine.pauseApp();
        Thread.sleep(2 * Engine.INTERVAL);
        return engine;
    }

    /**
     * A tap: the repaint that a press asks for is drawn before the finger lifts.
     */
    static void tap(Engine engine, int x, int y) {
        engine.pointerPressed(x, y);
        engine.serviceRepaints();
        engine.pointerReleased(x, y);
    }

    static void frames(Engine engine, int count) {
        for (int i = 0; i < count; i++) {
            engine.render();
        }
    }

    static boolean renderingPaused(Engine engine) throws Exception {
        return ((Boolean) get(get(engine, "gameThread"), "pause")).booleanValue();
    }

    static boolean shows(Engine engine, String view) throws Exception {
        return get(engine, view) == get(engine, "currentView");
    }

    /**
     * The paths of the samples played from now on.
     */
    static Vector recordSamples() {
        final Vector played = new Vector();
        Engine.audioManager = new AudioManager() {
            public void playSample(String path) {
                played.addElement(path);
            }
        };
        return played;
    }

    /**
     * The screen's pixels, row after row, as the engine draws them.
     */
    static int[] screen(Engine engine) {
        Image image = Image.createImage(240, 400);
        engine.paint(image.getGraphics());
        int[] rgb = new int[240 * 400];
        image.getRGB(rgb, 0, 240, 0, 0, 240, 400);
        return rgb;
    }

    static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0];
    }

    static Object get(Object object, String name) throws Exception {
        for (Class type = object.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // declared further up
            }
        }
    }

    static int number(Object object, String name) throws Exception {
        return ((Integer) get(object, name)).intValue();
    }
}
