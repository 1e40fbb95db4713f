package com.am.activity.tools;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Stand-in for the activity library's audio: plays a sound resource once.
 */
public class AudioManager {

    private static AudioManager instance;

    public static AudioManager getInstance() {
        if (instance == null) {
            instance = new AudioManager();
        }
        return instance;
    }

    /**
     * Where the phone can't play it, it says so and the game goes on.
     */
    public void playSample(String path) {
        try {
            Player player = Manager.createPlayer(getClass().getResourceAsStream(path), "audio/mpeg");
            player.start();
        } catch (Exception e) {
            System.out.println("Can't play " + path + ": " + e);
        }
    }
}
