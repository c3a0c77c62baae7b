/*
 * Robolectric tests of the menu activity. They cover the sound box saved in shared preferences,
 * the banner's visibility, the play button, and the achievements and scores buttons, which sign in
 * before they open anything. Games calls are observed through the messages logged under the Games
 * tag. menu(), prefs() and tap() are also used by the game's tests.
 */
package com.quavavio.brainwars.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.quavavio.brainwars.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Builds the activity that the manifest names as the launcher, as Android does. */
    static ActivityController<MainActivity> menu() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quavavio.brainwars");
        // Fails here if the manifest's launcher is some other activity, so every test starts where
        // a user would.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch);
    }

    static SharedPreferences prefs() {
        // This is the same file the app reads and writes, so tests can seed values before an
        // activity is built and then read back what it saved.
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.quavavio.brainwars", Context.MODE_PRIVATE);
    }

    /** Taps a view as a user can: only when it is shown and enabled. */
    static void tap(View view) {
        shadowOf(view).checkedPerformClick();
    }

    private static List<String> gamesLog() {
        List<String> messages = new ArrayList<>();
        // Only the Games tag is read, and each entry there is one achievements or leaderboard
        // call; ShadowLog keeps entries until they are cleared.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Games")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void menuTicksSoundByDefaultAndShowsTheBannerOnceItsAdLoads() {
        // Calling create() alone skips onStart, so the banner can be seen hidden before its ad
        // loads; with the AdView shown here, loadAd reports the load at once.
        ActivityController<MainActivity> controller = menu().create();
        View adView = controller.get().findViewById(R.id.adView);
        assertTrue(((CheckBox) controller.get().findViewById(R.id.checkbox_sound)).isChecked());
        assertEquals(View.GONE, adView.getVisibility());
        controller.start();
        assertEquals(View.VISIBLE, adView.getVisibility());

        // The value is committed before the second menu is built, so that menu's create reads
        // false.
        prefs().edit().putBoolean("sound", false).commit();
        MainActivity again = menu().setup().get();
        assertFalse(((CheckBox) again.findViewById(R.id.checkbox_sound)).isChecked());
    }

    @Test
    public void soundBoxSavesTheNewState() {
        MainActivity activity = menu().setup().get();
        View box = activity.findViewById(R.id.checkbox_sound);
        tap(box);
        // Each getBoolean default is the opposite of the expected value, so a missing key also
        // fails.
        assertFalse(prefs().getBoolean("sound", true));
        tap(box);
        assertTrue(prefs().getBoolean("sound", false));
    }

    @Test
    public void playOpensTheGame() {
        MainActivity activity = menu().setup().get();
        tap(activity.findViewById(R.id.player1button));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnePlayerActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Signed out, the button begins sign-in, which submits the score; signed in, it opens its screen. */
    private static void signsInFirstThenOpens(int buttonId, int requestCode, String action) {
        MainActivity activity = menu().setup().get();
        View button = activity.findViewById(buttonId);
        tap(button);
        // After setup the menu is not yet signed in. The first tap starts no screen, and the only
        // thing logged is the sign-in's score submission, which is 0 with nothing stored.
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(List.of("submit score 0 to YOUR_LEADERBOARD_ID"), gamesLog());

        // Now signed in, the same button starts its games screen for a result.
        tap(button);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        assertEquals(action, started.intent.getAction());
    }

    @Test
    public void achievementsSignInFirstThenOpenWithRequestCode10002() {
        signsInFirstThenOpens(R.id.achievement_btn, 10002, "com.google.android.gms.games.VIEW_ACHIEVEMENTS");
    }

    @Test
    public void scoresSignInFirstThenOpenTheLeaderboardWithRequestCode10003() {
        signsInFirstThenOpens(R.id.buttonScores, 10003, "com.google.android.gms.games.VIEW_LEADERBOARD");
    }

    @Test
    public void signInAndEachResumeSubmitTheBestScoreAndUnlockReachedAchievements() {
        // With a best score of 95 and 100 games stored, the expected submission is 100, followed
        // on resume by three unlocks.
        prefs().edit().putInt("bestscoreversion1.1", 95).putInt("count_of_games", 100).commit();
        ActivityController<MainActivity> controller = menu().setup();
        // setup() alone neither submits nor unlocks anything.
        assertEquals(List.of(), gamesLog());

        tap(controller.get().findViewById(R.id.buttonScores));
        // Signing in through the scores button submits the score but unlocks nothing.
        assertEquals(List.of("submit score 100 to YOUR_LEADERBOARD_ID"), gamesLog());

        // Cleared so the next check sees only what the resume logs.
        ShadowLog.clear();
        controller.pause().resume();
        assertEquals(List.of("submit score 100 to YOUR_LEADERBOARD_ID", "unlock YOUR_ACHIEVEMENT_ID_1",
                "unlock YOUR_ACHIEVEMENT_ID_2", "unlock YOUR_ACHIEVEMENT_ID_3"), gamesLog());
    }
}
