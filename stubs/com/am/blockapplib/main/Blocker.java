package com.am.blockapplib.main;

/**
 * Stand-in for the purchase and trial service, which can't be had here. It keeps the game's
 * listener and never unlocks by itself: the game stays unpaid.
 */
public class Blocker {

    private BlockerListener listener;

    public void setBlockerListener(BlockerListener listener) {
        this.listener = listener;
    }
}
