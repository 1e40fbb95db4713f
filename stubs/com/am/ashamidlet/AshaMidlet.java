package com.am.ashamidlet;

import com.am.blockapplib.main.Blocker;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the AshaMidlet library: a MIDlet that keeps its running instance and its trial
 * blocker, and hands the platform's calls on to onCreate, onResume, onPause and onDestroy.
 */
public abstract class AshaMidlet extends MIDlet {

    private static AshaMidlet instance;

    /**
     * The trial blocker, made with the midlet.
     */
    public Blocker blocker = new Blocker();

    private boolean created = false;

    public AshaMidlet() {
        instance = this;
    }

    public static AshaMidlet getInstance() {
        return instance;
    }

    /**
     * onCreate runs the first time the platform starts the midlet, onResume after a pause.
     */
    protected void startApp() {
        if (created) {
            onResume();
        } else {
            created = true;
            onCreate();
        }
    }

    protected void pauseApp() {
        onPause();
    }

    protected void destroyApp(boolean unconditional) {
        onDestroy();
    }

    public abstract void onCreate();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestroy();
}
