/*
 * Plays one bundled audio track on a portrait screen that stays awake, and cross-fades a chain of
 * images over two image views in step with the playback position. Pressing play starts the track
 * and a handler loop that reads the position every 100 ms. changeimage maps that position to a
 * numbered stage, and each new stage runs one doanimationfin method and schedules timer1 to hide
 * the view that faded out. The stage field is shared by the loop, timer1, restart and onStart, and
 * onStart and restart both reset it to 0. The quit button shows an interstitial ad when one is
 * loaded; the activity finishes after the ad closes, or at once if no ad is loaded.
 */
package com.welnotor.hanumanbhajan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Main2Activity extends Activity {


    /**
     * Created in onCreate through initPlayer1, replaced by a fresh instance in restart and
     * released in onDestroy.
     */
    private MediaPlayer mPlayer1;
    /**
     * Set true by the start branch of playOrPauseMusic, and false by its pause branch and by
     * restart.
     */
    private boolean playButtonPressed = false;
    /**
     * Created during construction, so its posts run on the activity's main thread, where the views
     * may be touched; onDestroy clears its pending posts.
     */
    private Handler handler = new Handler();

    /**
     * Playback position in milliseconds, copied from the player on each loop tick and read by
     * changeimage; onStart resets it to 0.
     */
    private int position = 0;
    /**
     * Shared by onCreate, requestNewInterstitial and the quit button, so every reload and show
     * goes through this one instance.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Number of the image transition that ran last, 0 before the first; changeimage compares
     * against it so that each transition fires once per window, and timer1 uses its parity to pick
     * the view to hide.
     */
    private int stage=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main2);

        // Keeps the display on while this window is shown, so a long track does not run with the
        // screen off.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The player must exist before any click arrives, because the quit, play and back handlers
        // call it directly.
        initPlayer1();



        // shiva1 starts with hanuman3, the image that stage 1 fades out.
        ImageView firstImage = (ImageView) findViewById(R.id.shiva1);
        firstImage.setVisibility(View.VISIBLE);
        firstImage.setBackgroundResource(R.drawable.hanuman3);


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Closing the ad first starts loading another and then ends the activity, so leaving
        // through the quit button goes through the ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                requestNewInterstitial();
                finish();
            }

        });

        // Loads the first ad early, so isLoaded can already be true when the quit button is
        // pressed.
        requestNewInterstitial();



        ImageButton quitButton = (ImageButton) findViewById(R.id.quit_btn);
        quitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The audio is paused before the ad or the finish, so it does not keep playing
                // behind the ad.
                if (mPlayer1.isPlaying()) {
                    mPlayer1.pause();
                }
                // Show the ad if it's ready. Otherwise just close the activity.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    finish();
                }
            }
        });

    }

    /**
     * Builds a request marked for a test device and loads it into the shared interstitial; it runs
     * once at creation and again each time an ad closes.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }




    /**
     * Stage 1: hanuman1 fades in on shiva2 while shiva1 fades out from hanuman3. Odd stages fade
     * in on shiva2 and out of shiva1, even stages do the reverse. Each stage gives the outgoing
     * view the image the previous stage brought in, so the stages form one chain from hanuman3
     * back to hanuman3 at stage 17.
     */
    public void doanimationfin1() {

        ImageView fadeInView = (ImageView) findViewById(R.id.shiva2);
        // The incoming view is made visible before it animates, because onStart, restart or an
        // earlier timer1 may have left it invisible.
        fadeInView.setVisibility(View.VISIBLE);

        fadeInView.setBackgroundResource(R.drawable.hanuman1);

        Animation fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        fadeInView.startAnimation(fadeInAnim);


        ImageView fadeOutView = (ImageView) findViewById(R.id.shiva1);
        // Setting the outgoing image again makes the fade-out show the right picture whichever
        // stage ran before.
        fadeOutView.setBackgroundResource(R.drawable.hanuman3);
        // The outgoing view is shown again for its fade-out; timer1 hides it 2.8 s later.
        fadeOutView.setVisibility(View.VISIBLE);


        Animation fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        fadeOutView.startAnimation(fadeOutAnim);

    }


    /**
     * Stage 2: hanuman4 fades in on shiva1 while shiva2 fades out from hanuman1.
     */
    public void doanimationfin2() {

        ImageView fadeInView = (ImageView) findViewById(R.id.shiva1);
        fadeInView.setVisibility(View.VISIBLE);

        fadeInView.setBackgroundResource(R.drawable.hanuman4);

        Animation fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        fadeInView.startAnimation(fadeInAnim);


        ImageView fadeOutView = (ImageView) findViewById(R.id.shiva2);
        fadeOutView.setBackgroundResource(R.drawable.hanuman1);
        fadeOutView.setVisibility(View.VISIBLE);


        Animation fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        fadeOutView.startAnimation(fadeOutAnim);

    }

    /**
     * Stage 3: hanumaan141 fades in on shiva2 while shiva1 fades out from hanuman4.
     */
    public void doanimationfin3() {

        ImageView fadeInView = (ImageView) findViewById(R.id.shiva2);
        fadeInView.setVisibility(View.VISIBLE);

        fadeInView.setBackgroundResource(R.drawable.hanumaan141);

        Animation fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        fadeInView.startAnimation(fadeInAnim);


        ImageView fadeOutView = (ImageView) findViewById(R.id.shiva1);
        fadeOutView.setBackgroundResource(R.drawable.hanuman4);
        fadeOutView.setVisibility(View.VISIBLE);


        Animation fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        fadeOutView.startAnimation(fadeOutAnim);

    }

    /**
     * Stage 4: hanumaan81 fades in on shiva1 while shiva2 fades out from hanumaan141.
     */
    public void doanimationfin4() {

        ImageView fadeInView = (ImageView) findViewById(R.id.shiva1);
        fadeInView.setVisibility(View.VISIBLE);

        fadeInView.setBackgroundResource(R.drawable.hanumaan81);

        Animation fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        fadeInView.startAnimation(fadeInAnim);


        ImageView fadeOutView = (ImageView) findViewById(R.id.shiva2);
        fadeOutView.setBackgroundResource(R.drawable.hanumaan141);
        fadeOutView.setVisibility(View.VISIBLE);


        Animation fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        fadeOutView.startAnimation(fadeOutAnim);

    }

    /**
     * Stage 5: hanumaan101 fades in on shiva2 while shiva1 fades out from hanumaan81.
     */
    public void doanimationfin5() {

        ImageView fadeInView = (ImageView) findViewById(R.id.shiva2);
        fadeInView.setVisibility(View.VISIBLE);

        fadeInView.setBackgroundResource(R.drawable.hanumaan101);

        Animation fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        fadeInView.startAnimation(fadeInAnim);


        ImageView fadeOutView = (ImageView) findViewById(R.id.shiva1);
        fadeOutView.setBackgroundResource(R.drawable.hanumaan81);
        fadeOutView.setVisibility(View.VISIBLE);


        Animation fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        fadeOutView.startAnimation(fadeOutAnim);

    }

    /**
     * Stage 6: hanuman2 fades in on shiva1 while shiva2 fades out from hanumaan101.
     */
    public void doanimationfin6() {

        ImageView fadeInView = (ImageView) findViewById(R.id.shiva1);
        fadeInView.setVisibility(View.VISIBLE);

        fadeInView.setBackgroundResource(R.drawable.hanuman2);

        Animation fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        fadeInView.startAnimation(fadeInAnim);


        ImageView fadeOutView = (ImageView) findViewById(R.id.shiva2);
        fadeOutView.setBackgroundResource(R.drawable.hanumaan101);
        fadeOutView.setVisibility(View.VISIBLE);


        Animation fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        fadeOutView.startAnimation(fadeOutAnim);

    }


    /**
     * Stage 7: hanumaan131 fades in on shiva2 while shiva1 fades out from hanuman2.
     */
    public void doanimationfin7() {

        ImageView fadeInView = (ImageView) findViewById(R.id.shiva2);
        fadeInView.setVisibility(View.VISIBLE);

        fadeInView.setBackgroundResource(R.drawable.hanumaan131);

        Animation fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        fadeInView.startAnimation(fadeInAnim);


        ImageView fadeOutView = (ImageView) findViewById(R.id.shiva1);
        fadeOutView.setBackgroundResource(R.drawable.hanuman2);
        fadeOutView.setVisibility(View.VISIBLE);


        Animation fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        fadeOutView.startAnimation(fadeOutAnim);

    }


    /**
     * Stage 8: hanuman6 fades in on shiva1 while shiva2 fades out from hanumaan131.
     */
    public void doanimationfin8() {

        ImageView fadeInView = (ImageView) findViewById(R.id.shiva1);
        fadeInView.setVisibility(View.VISIBLE);

        fadeInView.setBackgroundResource(R.drawable.hanuman6);

        Animation fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        fadeInView.startAnimation(fadeInAnim);


        ImageView fadeOutView = (ImageView) findViewById(R.id.shiva2);
        fadeOutView.setBackgroundResource(R.drawable.hanumaan131);
        fadeOutView.setVisibility(View.VISIBLE);


        Animation fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        fadeOutView.startAnimation(fadeOutAnim);

    }

    /**
     * Stage 9: hanuman4 fades in on shiva2 while shiva1 fades out from hanuman6.
     */
    public void doanimationfin9() {

        ImageView fadeInView = (ImageView) findViewById(R.id.shiva2);
        fadeInView.setVisibility(View.VISIBLE);

        fadeInView.setBackgroundResource(R.drawable.hanuman4);

        Animation fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        fadeInView.startAnimation(fadeInAnim);


        ImageView fadeOutView = (ImageView) findViewById(R.id.shiva1);
        fadeOutView.setBackgroundResource(R.drawable.hanuman6);
        fadeOutView.setVisibility(View.VISIBLE);


        Animation fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        fadeOutView.startAnimation(fadeOutAnim);

    }

    /**
     * Stage 10: hanumaan151 fades in on shiva1 while shiva2 fades out from hanuman4.
     */
    public void doanimationfin10() {

        ImageView fadeInView = (ImageView) findViewById(R.id.shiva1);
        fadeInView.setVisibility(View.VISIBLE);

        fadeInView.setBackgroundResource(R.drawable.hanumaan151);

        Animation fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        fadeInView.startAnimation(fadeInAnim);


        ImageView fadeOutView = (ImageView) findViewById(R.id.shiva2);
        fadeOutView.setBackgroundResource(R.drawable.hanuman4);
        fadeOutView.setVisibility(View.VISIBLE);


        Animation fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        fadeOutView.startAnimation(fadeOutAnim);

    }
    /**
     * Stage 11: hanumaan41 fades in on shiva2 while shiva1 fades out from hanumaan151.
     */
    public void doanimationfin11() {

        ImageView fadeInView = (ImageView) findViewById(R.id.shiva2);
        fadeInView.setVisibility(View.VISIBLE);

        fadeInView.setBackgroundResource(R.drawable.hanumaan41);

        Animation fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        fadeInView.startAnimation(fadeInAnim);


        ImageView fadeOutView = (ImageView) findViewById(R.id.shiva1);
        fadeOutView.setBackgroundResource(R.drawable.hanumaan151);
        fadeOutView.setVisibility(View.VISIBLE);


        Animation fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        fadeOutView.startAnimation(fadeOutAnim);
    }

    /**
     * Stage 12: hanuman6 fades in on shiva1 while shiva2 fades out from hanumaan41.
     */
    public void doanimationfin12() {

        ImageView fadeInView = (ImageView) findViewById(R.id.shiva1);
        fadeInView.setVisibility(View.VISIBLE);

        fadeInView.setBackgroundResource(R.drawable.hanuman6);

        Animation fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        fadeInView.startAnimation(fadeInAnim);


        ImageView fadeOutView = (ImageView) findViewById(R.id.shiva2);
        fadeOutView.setBackgroundResource(R.drawable.hanumaan41);
        fadeOutView.setVisibility(View.VISIBLE);


        Animation fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        fadeOutView.startAnimation(fadeOutAnim);

    }


    /**
     * Stage 13: hanumaan131 fades in on shiva2 while shiva1 fades out from hanuman6.
     */
    public void doanimationfin13() {

        ImageView fadeInView = (ImageView) findViewById(R.id.shiva2);
        fadeInView.setVisibility(View.VISIBLE);

        fadeInView.setBackgroundResource(R.drawable.hanumaan131);

        Animation fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        fadeInView.startAnimation(fadeInAnim);


        ImageView fadeOutView = (ImageView) findViewById(R.id.shiva1);
        fadeOutView.setBackgroundResource(R.drawable.hanuman6);
        fadeOutView.setVisibility(View.VISIBLE);


        Animation fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        fadeOutView.startAnimation(fadeOutAnim);


    }

    /**
     * Stage 14: hanuman5 fades in on shiva1 while shiva2 fades out from hanumaan131.
     */
    public void doanimationfin14() {

        ImageView fadeInView = (ImageView) findViewById(R.id.shiva1);
        fadeInView.setVisibility(View.VISIBLE);

        fadeInView.setBackgroundResource(R.drawable.hanuman5);

        Animation fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        fadeInView.startAnimation(fadeInAnim);


        ImageView fadeOutView = (ImageView) findViewById(R.id.shiva2);
        fadeOutView.setBackgroundResource(R.drawable.hanumaan131);
        fadeOutView.setVisibility(View.VISIBLE);


        Animation fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        fadeOutView.startAnimation(fadeOutAnim);


    }

    /**
     * Stage 15: hanumaan201 fades in on shiva2 while shiva1 fades out from hanuman5.
     */
    public void doanimationfin15() {

        ImageView fadeInView = (ImageView) findViewById(R.id.shiva2);
        fadeInView.setVisibility(View.VISIBLE);

        fadeInView.setBackgroundResource(R.drawable.hanumaan201);

        Animation fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        fadeInView.startAnimation(fadeInAnim);


        ImageView fadeOutView = (ImageView) findViewById(R.id.shiva1);
        fadeOutView.setBackgroundResource(R.drawable.hanuman5);
        fadeOutView.setVisibility(View.VISIBLE);


        Animation fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        fadeOutView.startAnimation(fadeOutAnim);


    }

    /**
     * Stage 16: hanuman3, the starting image, fades in on shiva1 while shiva2 fades out from
     * hanumaan201.
     */
    public void doanimationfin16() {

        ImageView fadeInView = (ImageView) findViewById(R.id.shiva1);
        fadeInView.setVisibility(View.VISIBLE);

        fadeInView.setBackgroundResource(R.drawable.hanuman3);

        Animation fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        fadeInView.startAnimation(fadeInAnim);


        ImageView fadeOutView = (ImageView) findViewById(R.id.shiva2);
        fadeOutView.setBackgroundResource(R.drawable.hanumaan201);
        fadeOutView.setVisibility(View.VISIBLE);


        Animation fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        fadeOutView.startAnimation(fadeOutAnim);


    }

    /**
     * Stage 17: the same transition as stage 1, hanuman1 on shiva2 and hanuman3 out of shiva1,
     * which closes the chain.
     */
    public void doanimationfin17() {

        ImageView fadeInView = (ImageView) findViewById(R.id.shiva2);
        fadeInView.setVisibility(View.VISIBLE);

        fadeInView.setBackgroundResource(R.drawable.hanuman1);

        Animation fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        fadeInView.startAnimation(fadeInAnim);


        ImageView fadeOutView = (ImageView) findViewById(R.id.shiva1);
        fadeOutView.setBackgroundResource(R.drawable.hanuman3);
        fadeOutView.setVisibility(View.VISIBLE);


        Animation fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        fadeOutView.startAnimation(fadeOutAnim);


    }

    /**
     * MediaPlayer.create returns a player already prepared from the raw resource, so
     * playOrPauseMusic can call start on it with no prepare step.
     */
    public void initPlayer1() {
        mPlayer1 = MediaPlayer.create(this, R.raw.hanumaan_bhajan);
    }


    /**
     * This toggles between play and pause. playButtonPressed mirrors the player state and picks
     * the button background; after the track ends it is still true, so play starts it again.
     * Only the start branch kicks off the progress loop, because that loop stops by itself once
     * the player is not playing.
     */
    public void playOrPauseMusic() {
        ImageButton playPauseButton = (ImageButton) findViewById(R.id.play_pause_btn);
        if (playButtonPressed && mPlayer1.isPlaying()) {
            playPauseButton.setBackgroundResource(R.drawable.button_state);
            playButtonPressed = false;
            mPlayer1.pause();
        } else {
            playPauseButton.setBackgroundResource(R.drawable.button_state_pressed);
            mPlayer1.start();
            // This runs after start, so the isPlaying check in the updater passes and the first
            // tick runs at once.
            startPlayProgressUpdater();
            playButtonPressed = true;
        }

    }
    /**
     * While the player is playing, each call copies the position, lets changeimage react to it and
     * posts itself again 100 ms later. Once the player is paused or has ended, the next call posts
     * nothing. Example: a tick at 10,050 ms sets position to 10050, and changeimage runs stage 1.
     */
    public void startPlayProgressUpdater() {
        if (mPlayer1.isPlaying()) {
            position = mPlayer1.getCurrentPosition();
            changeimage();
            Runnable notification = new Runnable() {
                public void run() {

                    startPlayProgressUpdater();
                }
            };
            // The delay sets the sampling rate, so a stage change is noticed at most about 100 ms
            // after its boundary is passed.
            handler.postDelayed(notification, 100);
        }
    }
    /**
     * Maps position to one of 17 time windows in milliseconds, and runs that window's transition
     * and timer1 only when stage differs, so each fires once on entry and not on every tick.
     * Example: at 37500, inside (37000, 56500), a stage of 2 becomes 3 and doanimationfin3 runs;
     * the next tick at 37600 finds stage 3 and does nothing. Both ends of each window are
     * excluded, and positions up to 10000 leave stage unchanged.
     */
    public void changeimage()
    {

        if (position > 10000 && position < 20000&&stage!=1) {
            stage=1;
            doanimationfin1();
            timer1();
        }
        if (position > 20000 && position < 37000&&stage!=2) {
            stage=2;
            doanimationfin2();
            timer1();
        }
        if (position > 37000 && position < 56500&&stage!=3) {
            stage=3;
            doanimationfin3();
            timer1();
        }
        if (position > 56500 && position < 65000&&stage!=4) {
            stage=4;
            doanimationfin4();
            timer1();
        }
        if (position > 65000 && position < 74000&&stage!=5) {
            stage=5;
            doanimationfin5();
            timer1();
        }
        if (position > 74000 && position < 83000&&stage!=6) {
            stage=6;
            doanimationfin6();
            timer1();
        }
        if (position > 83000 && position < 93000&&stage!=7) {
            stage=7;
            doanimationfin7();
            timer1();
        }
        if (position > 93000 && position < 106000&&stage!=8) {
            stage=8;
            doanimationfin8();
            timer1();
        }
        if (position > 106000 && position < 117000&&stage!=9) {
            stage=9;
            doanimationfin9();
            timer1();
        }
        if (position > 117000 && position < 138000&&stage!=10) {
            stage=10;
            doanimationfin10();
            timer1();
        }
        if (position > 138000 && position < 148000&&stage!=11) {
            stage=11;
            doanimationfin11();
            timer1();
        }
        if (position > 148000 && position < 159000&&stage!=12) {
            stage=12;
            doanimationfin12();
            timer1();
        }
        if (position > 159000 && position < 168000&&stage!=13) {
            stage=13;
            doanimationfin13();
            timer1();
        }
        if (position > 168000 && position < 174000&&stage!=14) {
            stage=14;
            doanimationfin14();
            timer1();
        }
        if (position > 174000 && position < 182000&&stage!=15) {
            stage=15;
            doanimationfin15();
            timer1();
        }
        if (position > 182000 && position < 187000&&stage!=16) {
            stage=16;
            doanimationfin16();
            timer1();
        }
        // The last window has no upper bound, so stage 17 holds until the track ends or is
        // restarted.
        if (position > 187000&&stage!=17) {
            stage=17;
            doanimationfin17();
            timer1();
        }

    }

    /**
     * This restarts the track from the beginning. The old player is reset, released and replaced
     * with a fresh one from initPlayer1. playButtonPressed is forced to false so that the following
     * playOrPauseMusic takes the start branch and playback begins at once. The stage is cleared so
     * that the stage 1 transition can fire again.
     */
    public void restart(View v) {



        mPlayer1.pause();
        mPlayer1.reset();
        mPlayer1.release();
        initPlayer1();
        playButtonPressed = false;
        playOrPauseMusic();
        // The views go back to the state that onStart sets up, so stage 1 can again fade hanuman3
        // out of shiva1.
        ImageView firstImage = (ImageView) findViewById(R.id.shiva1);
        firstImage.setBackgroundResource(R.drawable.hanuman3);
        firstImage.setVisibility(View.VISIBLE);
        ImageView secondImage = (ImageView) findViewById(R.id.shiva2);
        secondImage.setVisibility(View.INVISIBLE);
        // Clearing stage after playOrPauseMusic is still in time: the first tick sees a position
        // near 0, which lies in no window, so no transition runs before this line.
        stage=0;

    }

    /**
     * timer1 reads the parity when its runnable runs, 2.8 s after it was scheduled. The shortest
     * window in changeimage is 5 s, so during steady playback that is still the stage that
     * scheduled it. A stage of 0 after restart is even and hides shiva2, which restart has already
     * hidden.
     */
    public void timer1() {
        // Create a new Handler
        Handler timerHandler = new Handler();
// Hide the faded-out image after 2.8 seconds
        timerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Even stages faded out shiva2, odd stages faded out shiva1

                if (stage % 2 == 0){

                ImageView secondImage1 = (ImageView) findViewById(R.id.shiva2);
                secondImage1.setVisibility(View.INVISIBLE);

            }else if (stage % 2 == 1) {

                ImageView firstImage1 = (ImageView) findViewById(R.id.shiva1);
                firstImage1.setVisibility(View.INVISIBLE);
            }

            }
        }, 2800);

    }

    /**
     * Takes a View so that it fits the click-handler form; it hands off to playOrPauseMusic, which
     * restart also calls without a view.
     */
    public void playOrPause(View v){
        playOrPauseMusic();
    }


    /**
     * Because onPause finishes the activity, this normally runs once per instance, right after
     * onCreate. It sets the images, stage and position to their starting values and leaves the
     * player alone.
     */
    @Override
    public void onStart() {
        super.onStart();

        ImageView firstImage = (ImageView) findViewById(R.id.shiva1);
        firstImage.setBackgroundResource(R.drawable.hanuman3);
        firstImage.setVisibility(View.VISIBLE);
        ImageView secondImage1 = (ImageView) findViewById(R.id.shiva2);
        secondImage1.setVisibility(View.INVISIBLE);

        stage=0;
        position=0;

        // The banner uses a plain request, unlike the interstitial's test-device request.
        AdView adView=(AdView)findViewById(R.id.adViewMain);
        AdRequest ad=new AdRequest.Builder().build();
        adView.loadAd(ad);


    }

    /**
     * Starting Main3Activity triggers onPause here, which pauses the audio and finishes this
     * activity.
     */
    public void launchthree()
    {
        Intent intent = new Intent(this,Main3Activity.class);
        startActivity(intent);

    }

    public void doMore(View v) {
        launchthree();
    }




    /**
     * Leaving the screen in any way pauses the audio and ends the activity, so a return goes
     * through a fresh instance and onCreate.
     */
    @Override
    public void onPause()
    {
        super.onPause();

        if (mPlayer1.isPlaying())
        {
            mPlayer1.pause();
        }

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending 100 ms update is dropped first, since a released player may not be asked.
        handler.removeCallbacksAndMessages(null);
        mPlayer1.release();
    }

    //for rating the app
    public void RateApp(View v){
        // Builds a market URI from this app's package name, so the store app opens this app's own
        // listing.
        final Uri uri=Uri.parse("market://details?id=" + v.getContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        v.getContext().startActivity(goToMarket);
    }

    /**
     * Pauses and finishes like the quit button but shows no ad; the following onPause finds the
     * player already paused.
     */
    @Override
    public void onBackPressed() {

        if (mPlayer1.isPlaying())
        {
            mPlayer1.pause();

        }
        finish();

    }


}
