/*
 * Follows the app from the splash screen through each screen it starts on its own, printing that
 * screen's visible texts. The run ends when a screen starts nothing more. Each next screen is
 * built from the very intent that was started, so its extras carry over.
 */
package com.cynerix.noruler;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynerix.noruler.newphase.welcome.WelComeAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app in its host (README: "Start the app"): Robolectric launches the splash screen
 * through NoRulerApplication, runs its timer, and prints the visible texts of each screen reached.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity screen = Robolectric.setupActivity(WelComeAppActivity.class);
        print(screen);
        // Moves the main looper's clock three seconds so that the splash timer fires.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null) {
            screen = Robolectric.buildActivity(classOf(next), next).setup().get();
            // Runs posted work, so texts that are filled in after setup are printed too.
            ShadowLooper.idleMainLooper();
            print(screen);
            next = shadowOf(screen).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The intent must name its component, and that class name is loaded from the test
            // classpath.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity screen) {
        StringBuilder texts = new StringBuilder();
        // Starting at the decor view takes in every view of the window, not just the content
        // layout.
        collect(screen.getWindow().getDecorView(), texts);
        // Prints the class's simple name, a colon and each collected text in brackets.
        System.out.println(screen.getClass().getSimpleName() + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown is false when this view or any ancestor is not visible, and returning here skips
        // that whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
