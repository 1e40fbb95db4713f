package com.am.blockapplib.main;

/**
 * Stand-in for the blocker library's callback: the game is told when it is unlocked and when the
 * blocker is shown or hidden.
 */
public interface BlockerListener {

    void onAppUnlock();

    void onBlockerShow();

    void onBlockerHide();
}
