package com.am.activity.interfaces;

/**
 * Stand-in for the activity library's listener of state changes.
 */
public interface ActivityListener {

    void changeState(int index);
}
