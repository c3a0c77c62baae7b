/*
 * Robolectric tests of the one-player game, each opened with the intent the menu's play button
 * starts. Time moves only through idle(), which steps the countdown, the answer curtain and the
 * question timer explicitly. Each question is recovered from the TeX script the game runs in its
 * WebView, as recorded by RecordingWebView. That TeX is evaluated with exp4j and matched to the
 * single answer button that shows the result. Sounds are checked through the players
 * ShadowMediaPlayer creates, and scores, counters and settings through the shared preferences.
 */
package com.quavavio.brainwars.activity;

import static com.quavavio.brainwars.activity.MainActivityTest.menu;
import static com.quavavio.brainwars.activity.MainActivityTest.prefs;
import static com.quavavio.brainwars.activity.MainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavavio.brainwars.R;

import de.congrace.exp4j.ExpressionBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Installing the shadow here makes every WebView in these tests a RecordingWebView, which is why
 * Shadow.extract can be cast to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OnePlayerActivityTest.RecordingWebView.class)
public class OnePlayerActivityTest {

    /** Keeps every script the game runs in its WebView, where Robolectric keeps only the last. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Scripts are kept in the order the game ran them; tex() reads the one before last.
         */
        final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            // Calling super keeps Robolectric's own record of the last script working.
            super.evaluateJavascript(script, callback);
        }
    }

    /**
     * Every raw sound the game may play; each gets media info before a test so that a player can
     * take it as a source.
     */
    private static final int[] SOUNDS = {R.raw.timer, R.raw.timer_finish, R.raw.coranswer, R.raw.incanswer, R.raw.hint};
    /**
     * Matches a single-quoted string wrapped in \[ and \], each written with two backslashes as
     * the script escapes them. Group 1 is the TeX, still with doubled backslashes, which tex()
     * halves.
     */
    private static final Pattern TEX = Pattern.compile("'\\\\\\\\\\[(.*)\\\\\\\\\\]'");

    /**
     * Filled by the create listener with one shadow per player the game makes, in creation order.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private ActivityController<OnePlayerActivity> controller;
    private OnePlayerActivity game;

    /**
     * One key for each raw sound, used both to register its media info and to compare played
     * sources.
     */
    private static DataSource sound(int id) {
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse("android.resource://com.quavavio.brainwars/" + id));
    }

    @Before
    public void tellTheMediaPlayerAboutTheSounds() {
        for (int id : SOUNDS) {
            // Duration 100 ms and no preparation delay; ShadowMediaPlayer refuses a source that
            // has no registered info.
            ShadowMediaPlayer.addMediaInfo(sound(id), new ShadowMediaPlayer.MediaInfo(100, 0));
        }
        // Set before any activity is built, so no player the game makes goes unrecorded.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** The sounds played so far, each taken once from the list. */
    private List<DataSource> playedSounds() {
        List<DataSource> sources = new ArrayList<>();
        for (ShadowMediaPlayer player : players) {
            sources.add(player.getDataSource());
        }
        // Clearing makes each call report only the sounds played since the previous call.
        players.clear();
        return sources;
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by the given time, running every task that falls due
        // along the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens a game from the menu's play button; the start countdown has not run yet. */
    private void openGame() {
        MainActivity menu = menu().setup().get();
        tap(menu.findViewById(R.id.player1button));
        // The game gets exactly the intent the menu built, extras included.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        controller = Robolectric.buildActivity(OnePlayerActivity.class, intent).setup();
        game = controller.get();
    }

    /** Opens a game and runs its countdown, until the first question can be answered. */
    private void startGame() {
        openGame();
        // 5000 ms covers the whole countdown, which ends with START! before the first question.
        idle(5000);
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private int progress() {
        return ((ProgressBar) game.findViewById(R.id.progressBar1)).getProgress();
    }

    private Button[] answers() {
        return new Button[] {game.findViewById(R.id.var1), game.findViewById(R.id.var2),
                game.findViewById(R.id.var3), game.findViewById(R.id.var4)};
    }

    /** The TeX of the current formula, as the game hands it to MathJax. */
    private String tex() {
        List<String> scripts = ((RecordingWebView) Shadow.extract(game.findViewById(R.id.textEquation))).scripts;
        // The last script is the MathJax Typeset call, as the level test asserts, so the TeX is in
        // the one before it.
        Matcher m = TEX.matcher(scripts.get(scripts.size() - 2));
        assertTrue(m.find());
        // Halves each doubled backslash left over from the script's escaping.
        return m.group(1).replace("\\\\", "\\");
    }

    /** Reads the TeX formula back into exp4j's notation and evaluates it, truncated as shown. */
    private int texValue() {
        // Keeps only the body inside the \huge or \Huge, \mathsf and DarkOrange color wrapper,
        // when the whole formula has one.
        String formula = tex().replaceAll("^\\\\[Hh]uge\\\\mathsf\\{\\\\color\\{DarkOrange\\}\\{(.*)\\}\\}$", "$1");
        // Example: \frac{\sqrt{16}}{2}+2^{3} becomes \frac{sqrt(16)}{2}+2^{3}, then
        // (sqrt(16))/(2)+2^{3}, then (sqrt(16))/(2)+2^3, which is 10. Roots are rewritten first
        // because the fraction pattern accepts only parts without braces.
        formula = formula.replaceAll("\\\\sqrt\\{(\\d+)\\}", "sqrt($1)")
                .replaceAll("\\\\frac\\{([^{}]+)\\}\\{([^{}]+)\\}", "($1)/($2)")
                .replaceAll("[{}]", "");
        try {
            // The cast truncates toward zero, so 7/2 = 3.5 becomes 3.
            return (int) new ExpressionBuilder(formula).build().calculate();
        } catch (Exception e) {
            // The failure message carries the rewritten formula that exp4j could not evaluate.
            throw new AssertionError(formula, e);
        }
    }

    /** The one button that holds the formula's value. */
    private Button right() {
        String value = Integer.toString(texValue());
        Button found = null;
        for (Button b : answers()) {
            if (b.getText().toString().equals(value)) {
                // A second match fails here, and a missing one fails below.
                assertEquals(null, found);
                found = b;
            }
        }
        assertNotEquals(null, found);
        return found;
    }

    private Button wrong() {
        Button right = right();
        // Returns the first button unless it is the right one, and then the second.
        return right == answers()[0] ? answers()[1] : answers()[0];
    }

    /** Taps an answer and waits out the curtain, until the next question can be answered. */
    private void answer(Button button) {
        tap(button);
        // 2000 ms outlasts the curtain shown after an answer.
        idle(2000);
    }

    private void answerRight(int times) {
        for (int i = 0; i < times; i++) {
            answer(right());
        }
    }

    private boolean shown(int id) {
        return game.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private Dialog gameOver() {
        // The latest dialog created in this test, or null if there is none.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    private void loseGame() {
        // Three misses use up the three lives. The last is only tapped, not waited out, so the
        // game-over dialog can be checked at once.
        answer(wrong());
        answer(wrong());
        tap(wrong());
    }

    @Test
    public void countdownShowsThreeTwoOneStartThenTheFirstQuestion() {
        openGame();
        ViewGroup layout = game.findViewById(R.id.game_layout);
        // The countdown overlay is the layout's last child, and its first child holds the text.
        // Once the overlay is removed only one child is left, which ends the wait below.
        TextView overlay = (TextView) ((ViewGroup) layout.getChildAt(layout.getChildCount() - 1)).getChildAt(0);
        List<String> shown = new ArrayList<>(List.of(overlay.getText().toString()));
        overlay.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Only changes are recorded, so setting the same number again counts once.
                if (!shown.get(shown.size() - 1).equals(s.toString())) {
                    shown.add(s.toString());
                }
            }
        });
        while (layout.getChildCount() > 1) {
            idle(50);
        }
        assertEquals(List.of(" 3", " 2", " 1", "START!"), shown);
        // The question timer starts at 30, shown with a leading space.
        assertEquals(" 30", text(R.id.textViewTimer));
        for (Button b : answers()) {
            assertTrue(b.isShown());
        }
        right();
    }

    @Test
    public void everyLevelOffersExp4jsValueOfTheTexFormulaOnExactlyOneButton() throws Exception {
        startGame();
        WebView page = game.findViewById(R.id.textEquation);
        // The page loads MathJax from the app's assets, and opening that asset throws if it is not
        // packaged.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data
                .contains("src='file:///android_asset/MathJax/MathJax.js'"));
        game.getAssets().open("MathJax/MathJax.js").close();
        List<String> scripts = ((RecordingWebView) Shadow.extract(page)).scripts;
        boolean powers = false, roots = false, fractions = false;
        // Each of forty levels must offer exactly one right button, and together they must include
        // a power, a root and a fraction.
        for (int level = 0; level < 40; level++) {
            assertEquals("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);", scripts.get(scripts.size() - 1));
            String tex = tex();
            powers |= tex.contains("^");
            roots |= tex.contains("\\sqrt");
            fractions |= tex.contains("\\frac");
            answer(right());
        }
        assertTrue(powers && roots && fractions);
    }

    @Test
    public void rightAnswersScoreTenTimesTheStreakMultiplier() {
        startGame();
        // Worked score: three right answers at 10 each give 30 with no bonus shown, and the fourth
        // counts double, so 30 + 20 = 50, shown as x2.
        answerRight(3);
        assertEquals("30", text(R.id.textViewScore));
        assertEquals("", text(R.id.textViewBonus));
        String question = tex();
        tap(right());
        // After 100 ms the answer's result shows while the answers are still hidden behind the
        // curtain.
        idle(100);
        assertEquals("50", text(R.id.textViewScore));
        assertEquals("x2", text(R.id.textViewBonus));
        assertEquals(50, progress());
        ImageView picture = game.findViewById(R.id.imageLike);
        assertTrue(picture.isShown());
        assertEquals(R.drawable.like, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertFalse(answers()[0].isShown());
        idle(2000);
        // After the curtain a new formula is up and its right button is visible.
        assertNotEquals(question, tex());
        assertTrue(right().isShown());
    }

    @Test
    public void wrongAnswersCostALifeAndResetTheStreakUntilTheLastEndsTheGame() {
        startGame();
        answerRight(4);
        // A miss after a four-answer streak costs the third life and clears the bonus.
        tap(wrong());
        idle(100);
        assertFalse(shown(R.id.ImageViewLive3));
        assertTrue(shown(R.id.ImageViewLive2));
        assertEquals("", text(R.id.textViewBonus));
        ImageView picture = game.findViewById(R.id.imageLike);
        assertEquals(R.drawable.dislike, shadowOf(picture.getDrawable()).getCreatedFromResId());
        idle(2000);
        answer(right());
        // The streak was reset: 50 plus a single 10 gives 60.
        assertEquals("60", text(R.id.textViewScore));
        answer(wrong());
        assertFalse(shown(R.id.ImageViewLive2));
        // Two lives are lost and there is still no dialog; the third miss ends the game.
        assertEquals(null, ShadowDialog.getLatestDialog());
        tap(wrong());
        gameOver();
    }

    @Test
    public void timeoutsCostALifeAndRestartTheTimerUntilTheLastEndsTheGame() {
        startGame();
        // 32000 ms outruns the 30-second timer; the timeout costs a life and the timer starts over
        // at 30.
        idle(32000);
        assertFalse(shown(R.id.ImageViewLive3));
        assertEquals(" 30", text(R.id.textViewTimer));
        idle(31000);
        assertFalse(shown(R.id.ImageViewLive2));
        assertEquals(null, ShadowDialog.getLatestDialog());
        // The third timeout ends the game.
        idle(31000);
        gameOver();
    }

    @Test
    public void hintsOpenAtTheirCostAndDoTheirWork() {
        startGame();
        View addTime = game.findViewById(R.id.btnHint20sec), fifty = game.findViewById(R.id.btnHint5050),
                next = game.findViewById(R.id.btnHintNext), life = game.findViewById(R.id.btnHintLife);
        answerRight(8);
        // After eight right answers the time hint is open but 50/50 is not; after twenty, the
        // extra life is open too.
        assertTrue(addTime.isEnabled());
        assertFalse(fifty.isEnabled());
        answerRight(12);
        assertTrue(life.isEnabled());

        tap(life);
        // The extra life shows a fourth life icon, and the time hint is no longer enabled.
        assertTrue(shown(R.id.ImageViewLive4));
        assertFalse(addTime.isEnabled());

        answerRight(4);
        String question = tex();
        // Skipping replaces the question once the curtain has passed.
        tap(next);
        idle(2000);
        assertNotEquals(question, tex());
        assertEquals(50, progress());

        answerRight(4);
        Button right = right();
        tap(fifty);
        int hidden = 0;
        for (Button b : answers()) {
            hidden += b.isShown() ? 0 : 1;
        }
        // 50/50 hides exactly two buttons and never the right one; a second use only shows a
        // toast.
        assertEquals(2, hidden);
        assertTrue(right.isShown());
        tap(fifty);
        assertEquals(game.getString(R.string.you_have_already_used_50), ShadowToast.getTextOfLatestToast());
        assertEquals(280, progress());

        // trim() drops the timer's leading space before parsing.
        int before = Integer.parseInt(text(R.id.textViewTimer).trim());
        tap(addTime);
        idle(10);
        // The new timer runs from the shown seconds plus 30. Like every timer here its first tick
        // shows a second less, and the hint buttons' animation may take a little more time first.
        int added = Integer.parseInt(text(R.id.textViewTimer).trim()) - before;
        assertTrue(added == 28 || added == 29);
    }

    @Test
    public void aNewBestScoreIsSavedAndShown() {
        startGame();
        answerRight(4);
        assertEquals(45, prefs().getInt("bestscoreversion1.1", 0));
        assertEquals("Best score: 50", text(R.id.textViewBestScore));
        // A new game keeps showing the best score from the last one, and a single right answer of
        // 10 does not replace it.
        startGame();
        assertEquals("Best score: 50", text(R.id.textViewBestScore));
        answerRight(1);
        assertEquals(45, prefs().getInt("bestscoreversion1.1", 0));
    }

    @Test
    public void gameOverCountsTheGameAndOffersFinishRestartShareAndEveryThirdAnInterstitial() {
        startGame();
        answerRight(1);
        loseGame();
        Dialog dialog = gameOver();
        // One right answer and then three misses leave a score of 10.
        assertEquals("Your score: 10", ((TextView) dialog.findViewById(R.id.textViewF2)).getText().toString());
        // Each game over adds one to both counters.
        assertEquals(1, prefs().getInt("count_of_games", 0));
        assertEquals(1, prefs().getInt("ad_count", 0));
        tap(dialog.findViewById(R.id.share));
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("My best score is 10 points."));
        tap(dialog.findViewById(R.id.finish));
        assertTrue(game.isFinishing());

        startGame();
        loseGame();
        assertEquals(2, prefs().getInt("ad_count", 0));
        tap(gameOver().findViewById(R.id.share));
        share = shadowOf(game).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // This game scored 0, yet the shared text still gives the best score, 10.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("My best score is 10 points."));
        tap(gameOver().findViewById(R.id.restart));
        // Restart finishes this game and starts a new OnePlayerActivity.
        assertTrue(game.isFinishing());
        Intent restart = shadowOf(game).getNextStartedActivity();
        assertEquals(OnePlayerActivity.class.getName(), restart.getComponent().getClassName());

        // Cleared so that only the third game's interstitial is counted.
        ShadowLog.clear();
        controller = Robolectric.buildActivity(OnePlayerActivity.class, restart).setup();
        game = controller.get();
        idle(5000);
        loseGame();
        gameOver();
        assertEquals(3, prefs().getInt("count_of_games", 0));
        // The third game over brings ad_count back to 0 and shows one interstitial.
        assertEquals(0, prefs().getInt("ad_count", 0));
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").stream()
                .filter(item -> item.msg.startsWith("interstitial shown")).count());
    }

    @Test
    public void leavingAGameStopsItsTimersAndReturnsToTheMenu() {
        startGame();
        // Back finishes the game and returns to the menu with FLAG_ACTIVITY_CLEAR_TOP. Waiting 40
        // seconds, longer than a full timer, with the third life still shown proves the timers
        // stopped.
        game.onBackPressed();
        controller.pause().stop().destroy();
        assertTrue(game.isFinishing());
        Intent menu = shadowOf(game).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
        assertTrue((menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        idle(40000);
        assertTrue(shown(R.id.ImageViewLive3));

        openGame();
        // Stopped during the countdown, the game must not start its timer either.
        controller.pause().stop();
        idle(40000);
        assertTrue(shown(R.id.ImageViewLive3));

        startGame();
        String timer = text(R.id.textViewTimer);
        // Pausing alone freezes both the lives and the shown seconds.
        controller.pause();
        idle(40000);
        assertTrue(shown(R.id.ImageViewLive3));
        assertEquals(timer, text(R.id.textViewTimer));
        // Coming back after a stop finishes the game and opens the menu instead.
        controller.stop().restart();
        assertTrue(game.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void soundsPlayWhenSoundIsOnAndNotWhenItIsOff() {
        startGame();
        List<DataSource> countdown = playedSounds();
        // The countdown's first sound is the timer tick, and the finish sound plays among the
        // rest.
        assertEquals(sound(R.raw.timer), countdown.get(0));
        assertTrue(countdown.contains(sound(R.raw.timer_finish)));
        answer(right());
        assertEquals(List.of(sound(R.raw.coranswer)), playedSounds());
        answer(wrong());
        assertEquals(List.of(sound(R.raw.incanswer)), playedSounds());
        // A timeout plays the wrong-answer sound too.
        idle(32000);
        assertEquals(List.of(sound(R.raw.incanswer)), playedSounds());
        // Seven more right answers, eight in all, open the time hint; their sounds are drained so
        // that only the hint's own sound is checked.
        answerRight(7);
        playedSounds();
        tap(game.findViewById(R.id.btnHint20sec));
        assertEquals(List.of(sound(R.raw.hint)), playedSounds());

        MainActivity menu = menu().setup().get();
        // Unticking sound in a fresh menu saves it as off, so the next game plays nothing.
        tap(menu.findViewById(R.id.checkbox_sound));
        startGame();
        answer(right());
        answer(wrong());
        assertEquals(List.of(), playedSounds());
    }
}
