/*
 * Builds Main3Activity directly and checks its portrait lock, its banner and the listing each
 * button opens. The buttons are the Button siblings of the banner under one parent; they are
 * clicked in child order, and each started intent is read back from the activity's shadow.
 */
package com.welnotor.hanumanbhajan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The more-apps screen, as the player screen's More Apps button opens it. */
@RunWith(RobolectricTestRunner.class)
public class Main3ActivityTest {

    private ActivityController<Main3Activity> controller;
    private Main3Activity activity;

    @Before
    public void open() {
        // setup runs create, start and resume, so the banner has already had its first load.
        controller = Robolectric.buildActivity(Main3Activity.class).setup();
        activity = controller.get();
    }

    @Test
    public void opensWithABannerOnEveryStart() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        View banner = activity.findViewById(R.id.adViewMain);
        assertNotNull(banner.getBackground());
        // Clearing the background shows whether the banner loads again; a background after the
        // restart cycle means a load runs during that cycle, not only in onCreate.
        banner.setBackground(null);
        controller.pause().stop().restart().start().resume();
        assertNotNull(banner.getBackground());
    }

    @Test
    public void eachButtonOpensItsListing() {
        ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.adViewMain).getParent();
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // Only Button children count, so the list below follows their order in the layout.
            if (buttons.getChildAt(i) instanceof Button) {
                buttons.getChildAt(i).performClick();
                // getNextStartedActivity takes each intent off the queue, so every click is read
                // on its own.
                Intent started = shadowOf(activity).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, started.getAction());
                opened.add(started.getDataString());
            }
        }
        // Eight listings in layout order, including this app's own.
        assertEquals(Arrays.asList(
                "market://details?id=com.welnotor.shivabhajanapp",
                "market://details?id=com.welnotor.lakshmibhajanpr",
                "market://details?id=com.welnotor.ramabhajan",
                "market://details?id=com.welnotor.krishnabhajan",
                "market://details?id=com.welnotor.durgabhajan",
                "market://details?id=com.welnotor.vishnubhajan",
                "market://details?id=com.welnotor.hanumanbhajan",
                "market://details?id=com.welnotor.ganeshmantraapp"), opened);
    }
}
