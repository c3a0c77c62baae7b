/*
 * Main menu screen: it slides two buttons in from opposite sides, keeps a sound on/off flag in
 * private shared preferences, and opens the play screen, a leaderboard or the achievements list.
 * The leaderboard and achievements need a signed-in games client; otherwise a tap starts user
 * sign-in instead. Each resume, and each successful sign-in, submits the stored best score, and a
 * resume also unlocks achievements from the stored games-played count. The banner ad is made
 * visible once an ad loads.
 */
package com.quavavio.brainwars.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageButton;

import com.crashlytics.android.Crashlytics;
import com.quavavio.brainwars.BaseGameActivity;
import com.quavavio.brainwars.R;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.Games;

public class MainActivity extends BaseGameActivity {

    private CheckBox checkBox;
    private SharedPreferences prefs;
    private ImageButton achievements;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Crashlytics.start(this);
        setContentView(R.layout.activity_main);
        // With auto-connect off, sign-in on this screen is started by the achievement and score
        // buttons.
        getGameHelper().setConnectOnStart(false);
        enableDebugLog(true);
        getWindow().setBackgroundDrawable(null);
        checkBox = (CheckBox) findViewById(R.id.checkbox_sound);
        // onResume and onSignInSucceeded read prefs, so it must be set here, before either can
        // run.
        prefs = this.getSharedPreferences("com.quavavio.brainwars",
                Context.MODE_PRIVATE);
        achievements = (ImageButton) findViewById(R.id.achievement_btn);
        // Offsets are in pixels: button1 starts 300 to the left and button2 300 to the right, and
        // both bounce into place over 1.2 seconds; fill-after holds them at the end position.
        TranslateAnimation animation1 = new TranslateAnimation(-300.0f, 0.0f,
                0.0f, 0.0f);
        animation1.setDuration(1200);
        animation1.setInterpolator(new BounceInterpolator());
        animation1.setFillAfter(true);
        TranslateAnimation animation2 = new TranslateAnimation(300.0f, 0.0f,
                0.0f, 0.0f);
        animation2.setDuration(1200);
        animation2.setInterpolator(new BounceInterpolator());
        animation2.setFillAfter(true);
        ImageButton button1 = (ImageButton) findViewById(R.id.player1button);
        button1.setAnimation(animation1);
        ImageButton button2 = (ImageButton) findViewById(R.id.buttonScores);
        button2.setAnimation(animation2);
        // A missing "sound" key counts as on, so a first launch shows the box checked.
        if (prefs.getBoolean("sound", true)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        achievements.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When not signed in, the tap only starts sign-in, so a second tap is needed to
                // open the list.
                if (isSignedIn()) {
                    startActivityForResult(Games.Achievements.getAchievementsIntent(
                            getApiClient()), 10002);
                } else {
                    beginUserInitiatedSignIn();
                }

            }
        });
    }

    public void btnPlayer1_Click(View v) {
        Intent i = new Intent(MainActivity.this, OnePlayerActivity.class);
        startActivity(i);
    }

    public void btnScore_Click(View v) {
        if (isSignedIn()) {
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                    getApiClient(), "YOUR_LEADERBOARD_ID"), 10003);
        } else {
            beginUserInitiatedSignIn();
        }
    }

    /**
     * The checkbox has already toggled when this runs, so the stored flag mirrors its new state;
     * commit writes synchronously.
     */
    public void btnSounds_Click(View v) {
        if (checkBox.isChecked()) {
            prefs.edit()
                    .putBoolean("sound", true)
                    .commit();
        } else {
            prefs.edit()
                    .putBoolean("sound", false)
                    .commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EasyTracker.getInstance().activityStart(this);
        // A new listener and request are made on every start, so returning to this screen loads
        // the banner again.
        final AdView adView = (AdView) findViewById(R.id.adView);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });
        // Only the emulator is registered as a test device.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

        adView.loadAd(adRequest);
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance().activityStop(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        int score = (prefs.getInt("bestscoreversion1.1",-5)+5); // +5 компенсирует значение по умолчанию -5: без рекорда получается 0
        if (isSignedIn()) {
           Games.Leaderboards.submitScore(getApiClient(), "YOUR_LEADERBOARD_ID",
                    score);

            // The thresholds are cumulative and rechecked on every resume: a count of 120 passes
            // 10, 50 and 100, so the first three unlocks are sent each time.
            int count = prefs.getInt("count_of_games", 0);
            if(count >= 10) {
                   Games.Achievements.unlock(getApiClient(),"YOUR_ACHIEVEMENT_ID_1" );
            }
            if(count >= 50) {
                Games.Achievements.unlock(getApiClient(),"YOUR_ACHIEVEMENT_ID_2" );
            }
            if(count >= 100){
                Games.Achievements.unlock(getApiClient(),"YOUR_ACHIEVEMENT_ID_3" );
            }
            if(count >= 500){
                Games.Achievements.unlock(getApiClient(),"YOUR_ACHIEVEMENT_ID_4" );
            }
            if(count >= 1000){
                Games.Achievements.unlock(getApiClient(),"YOUR_ACHIEVEMENT_ID_5" );
            }

        }
    }


    /**
     * Failure leaves the screen unchanged; the buttons still offer sign-in on the next tap.
     */
    @Override
    public void onSignInFailed() {
    }

    /**
     * onResume may have run before the client connected, so the score is sent again here;
     * achievements wait for the next resume.
     */
    @Override
    public void onSignInSucceeded() {
        int score = (prefs.getInt("bestscoreversion1.1",-5)+5); // +5 компенсирует значение по умолчанию -5: без рекорда получается 0
        Games.Leaderboards.submitScore(getApiClient(), "YOUR_LEADERBOARD_ID",
                score);
    }
}
