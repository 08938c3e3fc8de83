/*
 * Drives the player activity under Robolectric with the main looper paused, so periodic updates,
 * picture fades and the interstitial's one-second load run only when a test idles the looper.
 * Setup tells ShadowMediaPlayer the track's length, then launches whatever activity the package's
 * launch intent names and casts it to Main2Activity. Each test acts through clicks, key events or
 * lifecycle calls and then advances simulated time. playStart ties track positions to
 * SystemClock.uptimeMillis, so play must come before playTo. The player and interstitial are read
 * from the activity's private fields by reflection.
 */
package com.welnotor.hanumanbhajan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** The player screen, opened from the launcher as Android opens it. */
@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    /** Where each of the 17 stages of changeimage begins, in ms of the track. */
    private static final int[] STAGE_STARTS = {10000, 20000, 37000, 56500, 65000, 74000, 83000,
            93000, 106000, 117000, 138000, 148000, 159000, 168000, 174000, 182000, 187000};
    /** The picture each stage fades in; stage 0 is the starting picture. */
    private static final int[] PICTURES = {R.drawable.hanuman3, R.drawable.hanuman1,
            R.drawable.hanuman4, R.drawable.hanumaan141, R.drawable.hanumaan81,
            R.drawable.hanumaan101, R.drawable.hanuman2, R.drawable.hanumaan131,
            R.drawable.hanuman6, R.drawable.hanuman4, R.drawable.hanumaan151,
            R.drawable.hanumaan41, R.drawable.hanuman6, R.drawable.hanumaan131,
            R.drawable.hanuman5, R.drawable.hanumaan201, R.drawable.hanuman3, R.drawable.hanuman1};
    /**
     * Length of the track; the last stage's final check runs to 50 ms before it.
     */
    private static final int TRACK_MILLIS = 190000;

    private ActivityController<? extends Activity> controller;
    private Main2Activity activity;
    private View shiva1;
    private View shiva2;
    /**
     * Uptime at the play click; playTo counts track positions from it, assuming the player's
     * position advances with the looper clock from that moment.
     */
    private long playStart;

    @Before
    public void launchFromLauncher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric decodes no audio: it is told the track's length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                        + context.getPackageName() + "/" + R.raw.hanumaan_bhajan),
                new ShadowMediaPlayer.MediaInfo(TRACK_MILLIS, 0));
        // The launch intent's component names the launcher activity, so building from it checks
        // the manifest entry; if it is not Main2Activity the cast below throws ClassCastException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        // setup runs the activity through create, start and resume, so it is resumed and visible
        // before any test.
        activity = (Main2Activity) controller.setup().get();
        shiva1 = activity.findViewById(R.id.shiva1);
        shiva2 = activity.findViewById(R.id.shiva2);
    }

    @Test
    public void opensThePlayerScreen() {
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertShows(shiva1, R.drawable.hanuman3);
        assertEquals(View.INVISIBLE, shiva2.getVisibility());
        assertNotNull(activity.findViewById(R.id.adViewMain).getBackground());
        // The interstitial reports loaded only after the looper has run its load, posted 1000 ms
        // later.
        assertFalse(interstitial().isLoaded());
        idle(1000);
        assertTrue(interstitial().isLoaded());
    }

    @Test
    public void playButtonPlaysThenPauses() {
        View button = activity.findViewById(R.id.play_pause_btn);
        button.performClick();
        assertTrue(player().isPlaying());
        // Button state is told by the drawable resource id its background was created from.
        assertEquals(R.drawable.button_state_pressed, picture(button));
        button.performClick();
        assertFalse(player().isPlaying());
        assertEquals(R.drawable.button_state, picture(button));
    }

    @Test
    public void picturesFollowTheTrack() {
        play();
        // 100 ms before the first stage at 10000 ms, nothing has changed yet.
        playTo(STAGE_STARTS[0] - 100);
        assertShows(shiva1, PICTURES[0]);
        assertEquals(View.INVISIBLE, shiva2.getVisibility());
        for (int stage = 1; stage <= 17; stage++) {
            // Stages alternate views: for example stage 1 at 10000 ms fades shiva2 in with
            // PICTURES[1] over shiva1 showing PICTURES[0], and stage 2 at 20000 ms fades shiva1
            // back in.
            View fadeIn = stage % 2 == 1 ? shiva2 : shiva1;
            View fadeOut = stage % 2 == 1 ? shiva1 : shiva2;
            int start = STAGE_STARTS[stage - 1];
            // 150 ms into a stage both views are visible mid-fade, each with its own picture.
            playTo(start + 150);
            assertShows(fadeIn, PICTURES[stage]);
            assertShows(fadeOut, PICTURES[stage - 1]);
            // By 2950 ms into the stage the fade has finished and the old view is hidden.
            playTo(start + 2950);
            assertEquals("stage " + stage, View.INVISIBLE, fadeOut.getVisibility());
            // The stage fires once: nothing shows the faded-out view again before the next one.
            playTo(stage < 17 ? STAGE_STARTS[stage] - 50 : TRACK_MILLIS - 50);
            assertEquals(View.INVISIBLE, fadeOut.getVisibility());
            assertShows(fadeIn, PICTURES[stage]);
        }
    }

    @Test
    public void pauseStopsTheUpdates() {
        play();
        playTo(5000);
        activity.findViewById(R.id.play_pause_btn).performClick();
        idle(200);
        // The interstitial load already ran during the 5000 ms, so a zero next task time means
        // pausing left no update queued on the main looper.
        assertEquals(Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void restartPlaysFromTheStartAtStageZero() {
        play();
        playTo(15000);
        // At 15000 ms stage 1 has already faded shiva1 out, so the restart below must show it
        // again.
        assertEquals(View.INVISIBLE, shiva1.getVisibility());
        // Resetting playStart makes later playTo calls count from the restart click.
        playStart = SystemClock.uptimeMillis();
        click(R.string.restart);
        assertTrue(player().isPlaying());
        // A position no larger than the time since the click shows playback began again from zero
        // instead of going on from 15000 ms.
        assertTrue(player().getCurrentPosition() <= SystemClock.uptimeMillis() - playStart);
        assertShows(shiva1, R.drawable.hanuman3);
        assertEquals(View.INVISIBLE, shiva2.getVisibility());
        playTo(STAGE_STARTS[0] + 150);
        assertShows(shiva2, R.drawable.hanuman1);
    }

    @Test
    public void quitBeforeTheAdHasLoadedEndsTheScreen() {
        play();
        // No idle has run, so the ad is not loaded yet when quit is clicked.
        activity.findViewById(R.id.quit_btn).performClick();
        assertFalse(player().isPlaying());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quitAfterTheAdHasLoadedShowsItThenEndsTheScreen() {
        play();
        idle(1000);
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.quit_btn).performClick();
        assertFalse(player().isPlaying());
        // InterstitialAd.show clears its loaded flag, so false here means quit showed the ad.
        assertFalse("the ad was shown", interstitial().isLoaded());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPausesAndEndsTheScreenWithNoAd() {
        play();
        idle(1000);
        // Down and up are both sent so the back key arrives as a whole press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(player().isPlaying());
        assertTrue(activity.isFinishing());
        // Still loaded: back ended the screen without showing the ad.
        assertTrue(interstitial().isLoaded());
    }

    @Test
    public void leavingTheScreenPausesAndEndsIt() {
        play();
        controller.pause();
        assertFalse(player().isPlaying());
        assertTrue(activity.isFinishing());
        // As on a device, a released player throws if the 100 ms update still asks it.
        shadowOf(player()).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // The idle lets any pending update run after destroy; END confirms the player was
        // released.
        controller.stop().destroy();
        idle(200);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player()).getState());
    }

    @Test
    public void rateOpensThisAppsListing() {
        click(R.string.rate_app);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The listing is this app's own package.
        assertEquals("market://details?id=com.welnotor.hanumanbhajan", started.getDataString());
    }

    @Test
    public void moreAppsOpensTheMoreAppsScreen() {
        click(R.string.more_apps);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // More Apps names Main3Activity as the explicit component.
        assertEquals(Main3Activity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * The click and the recorded uptime share one looper time, which becomes track position zero.
     */
    private void play() {
        activity.findViewById(R.id.play_pause_btn).performClick();
        playStart = SystemClock.uptimeMillis();
    }

    /**
     * Idles just long enough to reach the track position; for example playStart 1000, uptime now
     * 6000 and playTo(15000) idle 10000 ms.
     */
    private void playTo(long trackMillis) {
        idle(playStart + trackMillis - SystemClock.uptimeMillis());
    }

    private static void idle(long millis) {
        // idleFor advances the paused looper's clock and runs each task that falls due in that
        // span.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Matches views by their visible text from the string resource and clicks the first; get(0)
     * throws if none is found.
     */
    private void click(int text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text),
                View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private MediaPlayer player() {
        // Reads the private field by name, so renaming it in the activity breaks these tests.
        return ReflectionHelpers.getField(activity, "mPlayer1");
    }

    private InterstitialAd interstitial() {
        return ReflectionHelpers.getField(activity, "mInterstitialAd");
    }

    private static int picture(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static void assertShows(View view, int drawable) {
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(drawable, picture(view));
    }
}
