package com.cynerix.noruler.newphase;

/**
 * Lets a tab ask the home screen to show another tab (0 home, 1 measure, 2 data, 3 dress-up).
 */
public interface Inotification {
    void sentNotification(int showNumer);
}
