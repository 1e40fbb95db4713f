/*
 * The MIDlet entry point: onCreate builds, initializes and starts the Engine. exitApp destroys the
 * app and tells the platform. The pause, resume and destroy hooks do nothing.
 */
package com.torvelia.CandyJump_pro.main;

import com.am.ashamidlet.AshaMidlet;
import com.torvelia.CandyJump_pro.engine.Engine;

public class Main extends AshaMidlet {

    public void exitApp() {
        destroyApp(true);
        notifyDestroyed();
    }

    public void onPause() {
    }

    public void onCreate() {
        Engine engine = new Engine(this);
        engine.init();
        engine.startApp();
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
