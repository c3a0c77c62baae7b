/*
 * Runs a one-player arithmetic quiz. After a five-second start countdown, each round builds a
 * random formula, evaluates it with exp4j and renders it through MathJax in a WebView, then puts
 * the answer on one of four buttons beside three wrong values. A correct tap raises the tier
 * counter, the streak multiplier, the score and a hint-point balance, while a wrong tap or an
 * expired round timer costs one of up to five lives. Three CountDownTimers (start, curtain, round)
 * drive the flow, and the round timer must be cancelled before a new one starts because starting
 * never cancels. Losing the last life saves the best score to SharedPreferences and shows a finish
 * dialog, with an interstitial on every third finish.
 */
package com.quavavio.brainwars.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.quavavio.brainwars.R;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import de.congrace.exp4j.Calculable;
import de.congrace.exp4j.ExpressionBuilder;
import de.congrace.exp4j.UnknownFunctionException;
import de.congrace.exp4j.UnparsableExpressionException;

import java.io.IOException;
import java.util.Random;

public class OnePlayerActivity extends Activity {

    /**
     * Created and loaded in onCreate; showAd shows it only on every third finished game, counted
     * across launches in preferences.
     */
    private InterstitialAd interstitial;
    /**
     * Allows one 50/50 hint per formula; gameRandomFormula sets it back to true and btnHint5050
     * clears it.
     */
    public boolean is5050Available = true;
    private WebView equationWebView;
    /**
     * eqVariant counts correct answers and picks the difficulty tier in steps of five;
     * btnCorrectPosition is the index 0..3 of the right button; lives starts at 3 and is capped at
     * 5; intPrBar is the hint-point balance; sekLeft is the seconds figure last shown by the round
     * timer; score carries an offset of 5, so 5 is shown as 0; incPos holds the indexes of the
     * three wrong buttons.
     */
    private int eqVariant = 0, btnCorrectPosition = 0, lives = 3, intPrBar = 0, sekLeft = 0, score = 5, incPos[] = new int[3];
    /**
     * Formula in exp4j syntax, evaluated by calculateEquation. The TeX shown to the player is
     * built separately and can differ, as when eq divides by a root's value while the display
     * shows the root.
     */
    private String eq = "";
    /**
     * Last evaluated answer; calculateEquation leaves it unchanged when evaluation fails.
     */
    private int resultEq = 0;
    private SharedPreferences prefs;
    /**
     * bestScore uses the same +5 offset as score. bonusXScore is the run of correct answers in a
     * row, reset by a wrong one, which bonusScore maps to a multiplier.
     */
    private int bestScore = 0, bonusXScore = 0;
    /**
     * Finish dialog; onRestart checks whether it is showing and onDestroy dismisses it.
     */
    private AlertDialog alertDialog;
    private ProgressBar prBar;
    /**
     * Chooses the like or dislike image in the next curtain, so it must be set before
     * gameRandomFormula runs.
     */
    private boolean isCorrectAnswer = true;
    private Button button1, button2, button3, button4;
    /**
     * startTimer runs the opening countdown, curtainTimer the pause before the buttons appear, and
     * gameTimer the round. The cancel paths set them to null so later null checks skip them.
     */
    private CountDownTimer startTimer, curtainTimer, gameTimer;
    private Typeface tf;

    // Escapes quotes and backslashes so the TeX can be placed inside a JavaScript string literal.
    private String doubleEscapeTeX(String s) {
        // For example a'b becomes a\'b, \Huge becomes \\Huge and newlines are dropped, so once
        // JavaScript reads the literal the TeX arrives unchanged apart from the lost newlines.
        String t = "";
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '\'') {
                t = t + "\\";
            }
            if (s.charAt(i) != '\n') {
                t = t + s.charAt(i);
            }
            if (s.charAt(i) == '\\') {
                t = t + "\\";
            }
        }
        return t;
    }

    /**
     * Builds the screen and starts the game: it loads the ad, prepares the MathJax page, covers
     * the game layout with a countdown overlay, schedules the first formula and reads the stored
     * best score. The round itself starts in the countdown's onFinish.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Crashlytics.start(this);
        setContentView(R.layout.one_player_layout);

        // Create an interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);


        getWindow().setBackgroundDrawable(null);
        tf = Typeface.createFromAsset(getAssets(), "fonts/BrookeS8.ttf");
        equationWebView = (WebView) findViewById(R.id.textEquation);
        equationWebView.getSettings().setJavaScriptEnabled(true);
        equationWebView.setBackgroundColor(Color.TRANSPARENT);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Loads a page holding only the MathJax configuration, the local MathJax script and an
        // empty span with id math. gameRandomFormula later writes each formula's TeX into that
        // span and asks MathJax to typeset it.
        equationWebView.loadDataWithBaseURL("http://bar", "<script type='text/x-mathjax-config'>" +
                "MathJax.Hub.Config({ showMathMenu: false, " +
                "jax: ['input/TeX','output/HTML-CSS'], " +
                "extensions: ['tex2jax.js'], " +
                "TeX: { extensions: ['AMSmath.js','AMSsymbols.js','noErrors.js','noUndefined.js'] } });" +
                "</script>" + "<script type='text/javascript' src='file:///android_asset/MathJax/MathJax.js'></script>" +
                "<span id='math'></span>", "text/html", "utf-8", "");
        // The overlay is a full-size background layout with large centered text. It sits over the
        // game layout until the countdown finishes and is then removed.
        final TextView textViewStart = new TextView(this);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        textViewStart.setLayoutParams(layoutParams);
        textViewStart.setBackgroundColor(Color.TRANSPARENT);
        textViewStart.setTextColor(getResources().getColor(R.color.finish_alert_dialog));

        final RelativeLayout viewBackgroundStart = new RelativeLayout(this);
        viewBackgroundStart.setLayoutParams(layoutParams);
        viewBackgroundStart.setBackgroundColor(getResources().getColor(R.color.in_game_background));

        ((RelativeLayout) findViewById(R.id.game_layout)).addView(viewBackgroundStart);

        textViewStart.setGravity(Gravity.CENTER);
        textViewStart.setTextSize(90);
        textViewStart.setTypeface(tf);
        viewBackgroundStart.addView(textViewStart);
        prBar = ((ProgressBar) findViewById(R.id.progressBar1));
        // The first formula is built 2 seconds into the 5-second countdown, while the start
        // overlay still covers the game, so it is ready when the overlay is removed. Leaving the
        // game (back or pause) stops the countdown, and then no formula or timer starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (startTimer != null) {
                    gameRandomFormula();
                }
            }
        }, 2000);
        final Animation startAnim = AnimationUtils.loadAnimation(this, R.anim.scale_up_start);
        // Five-second countdown ticking each second. Ticks with more than 2000 ms left show millis
        // / 1000 - 1 and play the tick sound, so 4995 ms shows 3, 3995 shows 2 and 2995 shows 1.
        // Later ticks switch to a smaller START! with the finish sound.
        startTimer = new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished > 2000) {
                    // Fill-after keeps each number at its animated end state until the next tick
                    // restarts the animation; it is turned off for START!.
                    startAnim.setFillAfter(true);
                    startAnim.reset();
                    textViewStart.clearAnimation();
                    textViewStart.startAnimation(startAnim);
                    textViewStart.setText(" " + (millisUntilFinished / 1000 - 1));
                    playSound(R.raw.timer);
                } else {
                    startAnim.setFillAfter(false);
                    textViewStart.clearAnimation();
                    textViewStart.setTextSize(50);
                    textViewStart.setText("START!");
                    playSound(R.raw.timer_finish);
                }
            }

            public void onFinish() {
                textViewStart.setVisibility(View.INVISIBLE);
                textViewStart.clearAnimation();
                // Cancels any round timer already running, such as the one the first curtain
                // starts, then starts a fresh 32-second one. timerStart(true, ...) alone would
                // leave the earlier timer running too.
                timerStart(false, 0);
                timerStart(true, 32000);
                ((RelativeLayout) findViewById(R.id.game_layout)).removeView(viewBackgroundStart);
            }
        }.start();
        prefs = getSharedPreferences("com.quavavio.brainwars", MODE_PRIVATE);
        // bestScore carries the same offset of 5 as score. A missing key defaults to -5, so
        // bestScore starts at 5 (shown 0). A stored 95 is read back as 105 (shown 100).
        bestScore = prefs.getInt("bestscoreversion1.1", -5) + 10;

        button1 = ((Button) findViewById(R.id.var1));
        button2 = ((Button) findViewById(R.id.var2));
        button3 = ((Button) findViewById(R.id.var3));
        button4 = ((Button) findViewById(R.id.var4));

        TextView TextViewBestScore = (TextView) findViewById(R.id.textViewBestScore);
        TextViewBestScore.setText(getString(R.string.BestScore) + Integer.toString(bestScore - 5));
        bestScore();

        TextView scoreTextView = (TextView) findViewById(R.id.textViewScore);
        scoreTextView.setTypeface(tf);
    }

    /**
     * Builds one round. The tier comes from eqVariant in blocks of five: two numbers, then three,
     * then four joined by + or -, then forms with a multiplication and an exact division, then
     * squares, cubes and square roots of perfect squares. Each branch writes the exp4j string eq
     * and the TeX eqWeb. The answer is then evaluated and spread over the buttons with three
     * nearby wrong values, the TeX is sent to the WebView, and the curtain follows.
     */
    public void gameRandomFormula() {
        bestScore();
        is5050Available = true;
        // The round timer is cancelled here and restarted by the curtain's onFinish, so the clock
        // stands still while the curtain covers the buttons.
        timerStart(false, 0);
        int degree;
        Random random = new Random();

        char sign[] = {'+', '-', '*', '/'};

        // Only nextInt(2) is used, so sign1..sign3 start as + or -. The * and / signs are placed
        // only by the branches below, each next to operands chosen to give whole results.
        char sign1 = sign[random.nextInt(2)];
        char sign2 = sign[random.nextInt(2)];
        char sign3 = sign[random.nextInt(2)];

        int dif1 = random.nextInt(100);
        int dif2 = random.nextInt(100);
        int dif3 = random.nextInt(100);
        int dif4 = random.nextInt(100);
        int formVariant;
        String eqWeb = "";
        String eqSize;
        // With eqVariant 0..4, eq is for example 37-82, so negative answers are possible.
        if (eqVariant < 5) {
            eqSize = "\\Huge";
            eq = "" + dif1 + sign1 + dif2;
            eqWeb = eq;
        } else if (eqVariant < 10) {
            eqSize = "\\Huge";
            eq = "" + dif1 + sign1 + dif2 + sign2 + dif3;
            eqWeb = eq;
        } else if (eqVariant < 15) {
            // The longest plain form uses the smaller \huge size instead of \Huge.
            eqSize = "\\huge";
            eq = "" + dif1 + sign1 + dif2 + sign2 + dif3 + sign3 + dif4;
            eqWeb = eq;
        } else if (eqVariant < 20) {
            eqSize = "\\Huge";
            // formVariant 0 gives dif1 * dif2 ± dif3. formVariant 1 gives dif1 ± dif2 / dif3,
            // where dif2 is a multiple of dif3 and is shown as a fraction: dif3 = 7 with a factor
            // of 4 gives 28/7 = 4.
            formVariant = random.nextInt(2);
            if (formVariant == 0) {
                dif1 = random.nextInt(50);
                dif2 = random.nextInt(20);
                sign1 = sign[2];//'*';
                eqWeb = "" + dif1 + sign1 + dif2 + sign2 + dif3;
            } else if (formVariant == 1) {
                dif3 = random.nextInt(50) + 1;
                dif2 = divReturn(dif3);
                sign2 = sign[3];//'/';
                eqWeb = "" + dif1 + sign1 + "{\\frac{" + dif2 + "}{" + dif3 + "}}";
            }
            // eq is built after the branch from the updated numbers and signs, so it matches eqWeb
            // except that the fraction is written with /.
            eq = "" + dif1 + sign1 + dif2 + sign2 + dif3;
        } else if (eqVariant < 25) {
            eqSize = "\\Huge";
            // formVariant 0 gives dif1 * dif2 ± dif3 / dif4, and formVariant 1 gives dif1 / dif2 ±
            // dif3 * dif4. Each division is exact through divReturn, and exp4j gives * and /
            // precedence over + and -, which matches the fraction display.
            formVariant = random.nextInt(2);
            if (formVariant == 0) {
                dif1 = random.nextInt(50);
                dif2 = random.nextInt(20);
                sign1 = sign[2];//'*';
                dif4 = random.nextInt(40) + 1;
                dif3 = divReturn(dif4);
                sign3 = sign[3];//'/';
                eqWeb = "" + dif1 + sign1 + dif2 + sign2 + "{\\frac{" + dif3 + "}{" + dif4 + "}}";
            } else if (formVariant == 1) {
                dif3 = random.nextInt(50);
                dif4 = random.nextInt(20);
                sign3 = sign[2];//'*';
                dif2 = random.nextInt(40) + 1;
                dif1 = divReturn(dif2);
                sign1 = sign[3];//'/';
                eqWeb = "{\\frac{" + dif1 + "}{" + dif2 + "}}" + sign2 + dif3 + sign3 + dif4;
            }
            eq = "" + dif1 + sign1 + dif2 + sign2 + dif3 + sign3 + dif4;
        } else if (eqVariant < 30) {
            eqSize = "\\Huge";
            // There are four forms: a product ± a square or cube of 2..10; a power ± an exact
            // fraction; a product ± the root of a perfect square; and a root ± an exact fraction.
            // Roots are drawn from 1..30, so the radicand is 1..900 and sqrt() returns a whole
            // number.
            formVariant = random.nextInt(4);
            if (formVariant == 0) {
                dif1 = random.nextInt(50);
                dif2 = random.nextInt(20);
                dif3 = random.nextInt(9) + 2;
                degree = random.nextInt(2) + 2;
                sign1 = sign[2];//'*';
                eqWeb = "" + dif1 + sign1 + dif2 + sign2 + dif3 + "^" + degree;
                eq = "" + dif1 + sign1 + dif2 + sign2 + dif3 + "^" + degree;
            } else if (formVariant == 1) {
                dif1 = random.nextInt(9) + 2;
                dif3 = random.nextInt(50) + 1;
                dif2 = divReturn(dif3);
                degree = random.nextInt(2) + 2;
                sign2 = sign[3];//'/';
                eqWeb = "" + dif1 + "^" + degree + sign1 + "{\\frac{" + dif2 + "}{" + dif3 + "}}";
                eq = "" + dif1 + "^" + degree + sign1 + dif2 + sign2 + dif3;
            } else if (formVariant == 2) {
                dif1 = random.nextInt(50);
                dif2 = random.nextInt(20);
                int sqrt = random.nextInt(30) + 1;
                // For example sqrt 12 gives dif3 = 144, and eq evaluates sqrt(144) as 12.
                dif3 = sqrt * sqrt;
                sign1 = sign[2];//'*';
                eqWeb = "" + dif1 + sign1 + dif2 + sign2 + "\\sqrt{" + dif3 + "}";
                eq = "" + dif1 + sign1 + dif2 + sign2 + "sqrt(" + dif3 + ")";
            } else if (formVariant == 3) {
                int sqrt = random.nextInt(30) + 1;
                dif1 = sqrt * sqrt;
                dif3 = random.nextInt(50) + 1;
                dif2 = divReturn(dif3);
                sign2 = sign[3];//'/';
                eqWeb = "\\sqrt{" + dif1 + "}" + sign1 + "{\\frac{" + dif2 + "}{" + dif3 + "}}";
                eq = "sqrt(" + dif1 + ")" + sign1 + dif2 + sign2 + dif3;
            }
        } else if (eqVariant < 35) {
            eqSize = "\\Huge";
            // There are three forms with degree 2 or 3 and an exact fraction. In formVariant 2 the
            // display shows dif1 over the root of dif2, while eq divides by the root's value
            // directly, which is equal because dif2 = sqrt * sqrt. For example sqrt 6 gives 36,
            // and a dif1 of 42 is shown as 42/√36 and evaluated as 42/6 = 7.
            formVariant = random.nextInt(3);
            if (formVariant == 0) {
                dif1 = random.nextInt(10) + 2;
                dif2 = random.nextInt(20);
                sign1 = sign[2];//'*';
                dif4 = random.nextInt(40) + 1;
                dif3 = divReturn(dif4);
                sign3 = sign[3];//'/';
                degree = random.nextInt(2) + 2;
                eqWeb = "" + dif1 + "^" + degree + sign1 + dif2 + sign2 + "{\\frac{" + dif3 + "}{" + dif4 + "}}";
                eq = "" + dif1 + "^" + degree + sign1 + dif2 + sign2 + dif3 + sign3 + dif4;
            } else if (formVariant == 1) {
                dif1 = random.nextInt(10) + 1;
                dif2 = random.nextInt(18) + 2;
                sign1 = sign[2];//'*';
                dif4 = random.nextInt(40) + 1;
                dif3 = divReturn(dif4);
                sign3 = sign[3];//'/';
                degree = random.nextInt(2) + 2;
                eqWeb = "" + dif1 + sign1 + dif2 + "^" + degree + sign2 + "{\\frac{" + dif3 + "}{" + dif4 + "}}";
                eq = "" + dif1 + sign1 + dif2 + "^" + degree + sign2 + dif3 + sign3 + dif4;
            } else if (formVariant == 2) {
                dif3 = random.nextInt(50);
                dif4 = random.nextInt(20);
                sign3 = sign[2];//'*';
                int sqrt = random.nextInt(30) + 1;
                dif2 = sqrt * sqrt;
                dif1 = divReturn(sqrt);
                sign1 = sign[3];//'/';
                eqWeb = "\\frac{" + dif1 + "}{\\sqrt{" + dif2 + "}}" + sign2 + dif3 + sign3 + dif4;
                eq = "" + dif1 + sign1 + sqrt + sign2 + dif3 + sign3 + dif4;
            }
        } else {
            eqSize = "\\Huge";
            // The last tier mixes a power, a product and a fraction whose denominator is a root.
            // Forms 0 and 1 give eq the root's value directly, while forms 2 and 3 give it
            // sqrt(dif2). The division stays exact because the numerator comes from divReturn of
            // the root.
            formVariant = random.nextInt(4);
            if (formVariant == 0) {
                dif1 = random.nextInt(10) + 2;
                dif2 = random.nextInt(20);
                sign1 = sign[2];//'*';
                int sqrt = random.nextInt(30) + 1;
                dif4 = sqrt * sqrt;
                dif3 = divReturn(sqrt);
                sign3 = sign[3];//'/';
                degree = random.nextInt(2) + 2;
                eqWeb = "" + dif1 + "^" + degree + sign1 + dif2 + sign2 + "{\\frac{" + dif3 + "}{\\sqrt{" + dif4 + "}}}";
                eq = "" + dif1 + "^" + degree + sign1 + dif2 + sign2 + dif3 + sign3 + sqrt;
            } else if (formVariant == 1) {
                dif1 = random.nextInt(10) + 1;
                dif2 = random.nextInt(20) + 2;
                sign1 = sign[2];//'*';
                int sqrt = random.nextInt(30) + 1;
                dif4 = sqrt * sqrt;
                dif3 = divReturn(sqrt);
                sign3 = sign[3];//'/';
                degree = random.nextInt(2) + 2;
                eqWeb = "" + dif1 + sign1 + dif2 + "^" + degree + sign2 + "{\\frac{" + dif3 + "}{\\sqrt{" + dif4 + "}}}";
                eq = "" + dif1 + sign1 + dif2 + "^" + degree + sign2 + dif3 + sign3 + sqrt;
            } else if (formVariant == 2) {
                dif3 = random.nextInt(30) + 3;
                dif4 = random.nextInt(20);
                sign3 = sign[2];//'*';
                int sqrt = random.nextInt(30) + 1;
                dif2 = sqrt * sqrt;
                dif1 = divReturn(sqrt);
                sign1 = sign[3];//'/';
                degree = random.nextInt(2) + 2;
                eqWeb = "\\frac{" + dif1 + "}{\\sqrt{" + dif2 + "}}" + sign2 + dif3 + "^" + degree + sign3 + dif4;
                eq = "" + dif1 + sign1 + "sqrt(" + dif2 + ")" + sign2 + dif3 + "^" + degree + sign3 + dif4;
            } else if (formVariant == 3) {
                dif3 = random.nextInt(50);
                dif4 = random.nextInt(20) + 4;
                sign3 = sign[2];//'*';
                int sqrt = random.nextInt(30) + 1;
                dif2 = sqrt * sqrt;
                dif1 = divReturn(sqrt);
                sign1 = sign[3];//'/';
                degree = random.nextInt(2) + 2;
                eqWeb = "\\frac{" + dif1 + "}{\\sqrt{" + dif2 + "}}" + sign2 + dif3 + sign3 + dif4 + "^" + degree;
                eq = "" + dif1 + sign1 + "sqrt(" + dif2 + ")" + sign2 + dif3 + sign3 + dif4 + "^" + degree;
            }
        }
        Log.e("eqVariantTTTTTTTTTTTTTTTTTT", eqVariant + "  ");
        // The cast to int truncates exp4j's double. The forms above keep every division and root
        // exact, so the value is already whole.
        resultEq = calculateEquation();

        // The buttons stay hidden until the curtain's onFinish shows them again, which also brings
        // back any that the 50/50 hint hid.
        button1.setVisibility(View.INVISIBLE);
        button2.setVisibility(View.INVISIBLE);
        button3.setVisibility(View.INVISIBLE);
        button4.setVisibility(View.INVISIBLE);
        btnCorrectPosition = random.nextInt(4);

        // Each wrong value is resultEq plus a nonzero offset. getRandomWithExclusion skips 0, so
        // for -100..100 the offset lies in -100..-1 or 1..100 and a wrong value never equals the
        // answer. The three offsets use ranges of 100, 200 and 50.
        int randomResult1 = resultEq + getRandomWithExclusion(random, -100, 100, 0), randomResult2 = resultEq + getRandomWithExclusion(random, -200, 200, 0), randomResult3 = resultEq + getRandomWithExclusion(random, -50, 50, 0);

        // incPos records, in ascending order, the three button indexes left after placing the
        // answer, for btnHint5050 to choose from.
        switch (btnCorrectPosition) {
            case 0:
                button1.setText(Integer.toString(resultEq));
                button2.setText(Integer.toString(randomResult1));
                button3.setText(Integer.toString(randomResult2));
                button4.setText(Integer.toString(randomResult3));
                incPos[0] = 1;
                incPos[1] = 2;
                incPos[2] = 3;
                break;
            case 1:
                button2.setText(Integer.toString(resultEq));
                button1.setText(Integer.toString(randomResult1));
                button3.setText(Integer.toString(randomResult2));
                button4.setText(Integer.toString(randomResult3));
                incPos[0] = 0;
                incPos[1] = 2;
                incPos[2] = 3;
                break;
            case 2:
                button3.setText(Integer.toString(resultEq));
                button1.setText(Integer.toString(randomResult1));
                button2.setText(Integer.toString(randomResult2));
                button4.setText(Integer.toString(randomResult3));
                incPos[0] = 0;
                incPos[1] = 1;
                incPos[2] = 3;
                break;
            case 3:
                button4.setText(Integer.toString(resultEq));
                button1.setText(Integer.toString(randomResult1));
                button2.setText(Integer.toString(randomResult2));
                button3.setText(Integer.toString(randomResult3));
                incPos[0] = 0;
                incPos[1] = 1;
                incPos[2] = 2;
                break;
        }

        equationWebView = (WebView) findViewById(R.id.textEquation);

        // On KitKat and later evaluateJavascript is used; older versions run the script through a
        // javascript: URL. The first script writes \[ ... \] display math, wrapped in the size
        // command and an orange sans-serif style, into the span, and the second queues a MathJax
        // typeset. The Java literal \\\\[ is \\[ in the script, which JavaScript reads as \[;
        // doubleEscapeTeX doubles the TeX's own backslashes for the same reason.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            equationWebView.loadUrl("javascript:document.getElementById('math').innerHTML='\\\\[" + doubleEscapeTeX("" + eqSize + "\\mathsf{\\color{DarkOrange}{" + eqWeb + "}}") + "\\\\]';");
            equationWebView.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
        } else {
            equationWebView.evaluateJavascript("javascript:document.getElementById('math').innerHTML='\\\\[" + doubleEscapeTeX("" + eqSize + "\\mathsf{\\color{DarkOrange}{" + eqWeb + "}}") + "\\\\]';", null);
            equationWebView.evaluateJavascript("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);", null);
        }

        // The curtain shows the like or dislike image for 1.9 s, then shows the buttons and starts
        // the round timer.
        gameCurtain();
    }

    /**
     * exp4j builds and evaluates eq. On an unknown function, unparsable text or an arithmetic
     * error, the method logs to Crashlytics and the console and returns resultEq unchanged, which
     * still holds the previous round's answer.
     */
    public int calculateEquation() {
        try {
            Calculable calc = new ExpressionBuilder(this.eq).build();
            resultEq = (int) calc.calculate();
        } catch (UnknownFunctionException e) {
            Crashlytics.log(Log.ERROR, "EQ_Variant", eqVariant + " ");
            Crashlytics.logException(e);
            e.printStackTrace();
        } catch (UnparsableExpressionException e) {
            Crashlytics.log(Log.ERROR, "EQ_Variant", eqVariant + " ");
            Crashlytics.logException(e);
            e.printStackTrace();
        } catch (ArithmeticException e) {
            Crashlytics.log(Log.ERROR, "EQ_Variant", eqVariant + " ");
            Crashlytics.logException(e);
            e.printStackTrace();
        }
        return resultEq;
    }

    /**
     * Between rounds it shows the like or dislike image and hides the buttons, then after 1900 ms
     * shows them and restarts the round timer. With a 1000 ms interval the timer ticks at about
     * 1900 and 900 ms, and each tick hides the buttons again and shows the curtain view.
     */
    public void gameCurtain() {
        final TextView textViewCurtain = (TextView) findViewById(R.id.textViewCurtain);
        final TextView textViewTimer = (TextView) findViewById(R.id.textViewTimer);
        final ImageView imageLike = (ImageView) findViewById(R.id.imageLike);
        // Resets the size of the timer text, which bonusScore shrinks to 5 while it shows a
        // multiplier message.
        textViewTimer.setTextSize(40);

        final Animation curtainAnim = AnimationUtils.loadAnimation(this, R.anim.scale_up);
        curtainAnim.reset();
        imageLike.clearAnimation();
        imageLike.startAnimation(curtainAnim);
        if (isCorrectAnswer) {
            imageLike.setImageResource(R.drawable.like);
        } else {
            imageLike.setImageResource(R.drawable.dislike);
        }
        curtainTimer = new CountDownTimer(1900, 1000) {
            public void onTick(long millisUntilFinished) {
                textViewCurtain.setVisibility(View.VISIBLE);
                button1.setVisibility(View.INVISIBLE);
                button2.setVisibility(View.INVISIBLE);
                button3.setVisibility(View.INVISIBLE);
                button4.setVisibility(View.INVISIBLE);
                imageLike.setVisibility(View.VISIBLE);
            }

            public void onFinish() {
                button1.setVisibility(View.VISIBLE);
                button2.setVisibility(View.VISIBLE);
                button3.setVisibility(View.VISIBLE);
                button4.setVisibility(View.VISIBLE);
                textViewCurtain.setVisibility(View.INVISIBLE);
                textViewTimer.setVisibility(View.VISIBLE);
                imageLike.setVisibility(View.INVISIBLE);
                // Cancels the running round timer first, because timerStart(true, ...) does not.
                timerStart(false, 0);
                timerStart(true, 32000);
            }
        }.start();
    }

    /**
     * Tap handler for the first answer button; taps count only while lives is above 0. A correct
     * tap raises eqVariant, adds multiplier * 10 to hint points and score, and then grows the
     * streak, so the multiplier comes from the streak before this answer: a streak of 3 gives x2,
     * +20 each, and the streak becomes 4. A wrong tap ends the game on the last life; otherwise it
     * resets the streak, refreshes the multiplier labels, removes a life and starts a new formula.
     */
    @SuppressWarnings("unused")
    public void btnVariant1(View v) {
        if (lives > 0) {
            if (btnCorrectPosition == 0) {
                eqVariant++;
                // Both bonusScore calls return the same multiplier, because bonusXScore changes
                // only after them.
                progressBar(bonusScore() * 10);
                setScore(bonusScore());
                bonusXScore++;
                // Set before gameRandomFormula, whose curtain reads it.
                isCorrectAnswer = true;
                gameRandomFormula();
                playSound(R.raw.coranswer);
            } else {
                if (lives == 1) {
                    timerStart(false, 0);
                    finishGame();
                } else {
                    bonusXScore = 0;
                    // The return value is unused; with the streak at 0 the call clears the x label
                    // and the timer text.
                    bonusScore();
                    livesFunc(false);
                    isCorrectAnswer = false;
                    gameRandomFormula();
                    playSound(R.raw.incanswer);
                }
            }
        }
    }

    /**
     * Same as btnVariant1, for the button at index 1.
     */
    public void btnVariant2(View v) {
        if (lives > 0) {
            if (btnCorrectPosition == 1) {
                eqVariant++;
                progressBar(bonusScore() * 10);
                setScore(bonusScore());
                bonusXScore++;
                isCorrectAnswer = true;
                gameRandomFormula();
                playSound(R.raw.coranswer);
            } else {
                if (lives == 1) {
                    timerStart(false, 0);
                    finishGame();
                } else {
                    bonusXScore = 0;
                    bonusScore();
                    livesFunc(false);
                    isCorrectAnswer = false;
                    gameRandomFormula();
                    playSound(R.raw.incanswer);
                }
            }
        }
    }

    /**
     * Same as btnVariant1, for the button at index 2.
     */
    public void btnVariant3(View v) {
        if (lives > 0) {
            if (btnCorrectPosition == 2) {
                eqVariant++;
                progressBar(bonusScore() * 10);
                setScore(bonusScore());
                bonusXScore++;
                isCorrectAnswer = true;
                gameRandomFormula();
                playSound(R.raw.coranswer);
            } else {
                if (lives == 1) {
                    timerStart(false, 0);
                    finishGame();
                } else {
                    bonusXScore = 0;
                    bonusScore();
                    livesFunc(false);
                    isCorrectAnswer = false;
                    gameRandomFormula();
                    playSound(R.raw.incanswer);
                }
            }
        }
    }

    /**
     * Same as btnVariant1, for the button at index 3.
     */
    public void btnVariant4(View v) {
        if (lives > 0) {
            if (btnCorrectPosition == 3) {
                eqVariant++;
                progressBar(bonusScore() * 10);
                setScore(bonusScore());
                bonusXScore++;
                isCorrectAnswer = true;
                gameRandomFormula();
                playSound(R.raw.coranswer);
            } else {
                if (lives == 1) {
                    timerStart(false, 0);
                    finishGame();
                } else {
                    bonusXScore = 0;
                    bonusScore();
                    livesFunc(false);
                    isCorrectAnswer = false;
                    gameRandomFormula();
                    playSound(R.raw.incanswer);
                }
            }
        }
    }

    /**
     * Plays a raw resource unless the sound preference is off (the default is on). Each call makes
     * its own MediaPlayer, prepared synchronously and released when playback completes, so sounds
     * can overlap.
     */
    public void playSound(int resources) {
        if (prefs.getBoolean("sound", true)) {
            try {
                MediaPlayer mPlayer = new MediaPlayer();
                // The android.resource URI names the package and the numeric resource id.
                Uri uri = Uri.parse("android.resource://com.quavavio.brainwars/" + resources);
                mPlayer.setDataSource(getApplicationContext(), uri);
                mPlayer.prepare();
                mPlayer.start();
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mPlayer.release();
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("play sound", "prepare() failed");
            }
        }
    }

    /**
     * Maps the streak to the multiplier: 0..2 give 1, 3..7 give 2, 8..11 give 3, 12..15 give 4,
     * 16..19 give 5, 20..24 give 7, and 25 or more give 10. The x label shows the multiplier only
     * when it is above 1.
     */
    public int bonusScore() {
        final TextView bonusView = (TextView) findViewById(R.id.textViewBonus);
        bonusView.setTypeface(tf);
        int scoreMultiple = 1;
        final TextView textViewTimer = (TextView) findViewById(R.id.textViewTimer);
        final Animation bonusAnim = AnimationUtils.loadAnimation(this, R.anim.scale_up_bonus_score);
        if (bonusXScore == 0 || bonusXScore == 1 || bonusXScore == 2) {
            scoreMultiple = 1;
        } else if (bonusXScore > 2 && bonusXScore < 8) {
            scoreMultiple = 2;
        } else if (bonusXScore < 12) {
            scoreMultiple = 3;
        } else if (bonusXScore < 16) {
            scoreMultiple = 4;
        } else if (bonusXScore < 20) {
            scoreMultiple = 5;
        } else if (bonusXScore < 25) {
            scoreMultiple = 7;
        } else if (bonusXScore >= 25) {
            scoreMultiple = 10;
        }
        // These are the streak values where a new multiplier begins, and the new value is flashed
        // in the timer view. Other values clear the timer text, which the round timer's next tick
        // fills again.
        if (bonusXScore == 3 || bonusXScore == 8 || bonusXScore == 12 || bonusXScore == 16 || bonusXScore == 20 || bonusXScore == 25) {
            textViewTimer.setTextSize(5);
            textViewTimer.clearAnimation();
            textViewTimer.setText(getString(R.string.score_x) + scoreMultiple);
            textViewTimer.startAnimation(bonusAnim);
        } else {
            textViewTimer.setText("");
        }
        if (scoreMultiple > 1) {
            bonusView.setText("x" + Integer.toString(scoreMultiple));
        } else {
            bonusView.setText("");
        }
        return scoreMultiple;
    }

    /**
     * Costs 70 hint points and adds 30 s to the current round through plusTime. progressBar
     * enables the button only at 70 points or more.
     */
    public void btnHintAddTime(View v) {
        playSound(R.raw.hint);
        plusTime(30);
        progressBar(-70);
    }

    /**
     * Costs 140 points and hides two different wrong buttons, once per formula. delVariant1 is
     * 0..2, and delVariant2 is drawn from 0..2 without it: with delVariant1 = 1, a draw of 0 stays
     * 0 and a draw of 1 becomes 2. incPos maps both to wrong-button indexes, so the right button
     * stays visible. Later uses on the same formula show a toast and spend nothing.
     */
    public void btnHint5050(View v) {
        Button[] buttons = {button1, button2, button3, button4};
        Random random = new Random();
        int delVariant1 = random.nextInt(3);
        int delVariant2 = getRandomWithExclusion(random, 0, 2, delVariant1);
        if (is5050Available) {
            progressBar(-140);
            playSound(R.raw.hint);
            buttons[incPos[delVariant1]].setVisibility(View.INVISIBLE);
            buttons[incPos[delVariant2]].setVisibility(View.INVISIBLE);
            is5050Available = false;
        } else {
            Toast.makeText(this, getString(R.string.you_have_already_used_50), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Costs 280 points and replaces the formula without touching lives, streak or eqVariant. The
     * curtain repeats the previous like or dislike image, since isCorrectAnswer is unchanged.
     */
    public void btnHintNext(View v) {
        playSound(R.raw.hint);
        timerStart(false, 0);
        progressBar(-280);
        gameRandomFormula();
    }

    public void btnHintLifePlus(View v) {
        // At 5 lives there is no life to add, so nothing is spent.
        if (lives < 5) {
            playSound(R.raw.hint);
            progressBar(-560);
            livesFunc(true);
        }
    }

    /**
     * Returns i times a random factor from 1 to 30, so the result divides evenly by i: i = 7 with
     * factor 4 gives 28, and 28 / 7 = 4.
     */
    public int divReturn(int i) {
        int div = new Random().nextInt(30) + 1;
        return div * i;
    }

    /**
     * true adds a life and false removes one. The four icons stand for lives 2 to 5, so life n
     * uses index n - 2. Gaining at 3 lives shows index 2 and makes lives 4; losing at 3 lives
     * hides index 1 and makes lives 2. Losing the last life cancels the round timer, ends the game
     * and leaves lives at 0, which blocks further answer taps.
     */
    public void livesFunc(boolean b) {
        ImageView[] live = {(ImageView) findViewById(R.id.ImageViewLive2), (ImageView) findViewById(R.id.ImageViewLive3), (ImageView) findViewById(R.id.ImageViewLive4), (ImageView) findViewById(R.id.ImageViewLive5),};
        if (b) {
            // No more life icons to show once all of them are visible
            if (lives <= live.length) {
                live[lives - 1].setVisibility(View.VISIBLE);
                lives++;
            }
        } else {
            if (lives == 1) {
                timerStart(false, 0);
                finishGame();
            } else {
                live[lives - 2].setVisibility(View.INVISIBLE);
            }
            lives--;
        }
    }

    /**
     * b true starts a new countdown of millisInFuture ms, and b false cancels the current one.
     * Starting does not cancel, so callers cancel first.
     */
    public void timerStart(boolean b, int millisInFuture) {
        final TextView textViewTimer = (TextView) findViewById(R.id.textViewTimer);
        textViewTimer.setTypeface(tf);
        if (b) {
            gameTimer = new CountDownTimer(millisInFuture, 1000) {
                public void onTick(long millisUntilFinished) {
                    // sekLeft is the figure shown: 29999 ms left gives 28 (29999 / 1000 - 1).
                    // plusTime adds to this figure.
                    sekLeft = (int) (millisUntilFinished / 1000) - 1;
                    textViewTimer.setText(" " + (millisUntilFinished / 1000 - 1));
                }

                // Running out of time costs a life and starts a 31000 ms timer on the same
                // formula; on the last life the game ends instead. Since lives is above 1 here,
                // livesFunc never takes its own end-game branch.
                public void onFinish() {
                    if (lives > 1) {
                        livesFunc(false);
                        timerStart(true, 31000);
                        playSound(R.raw.incanswer);
                    } else {
                        finishGame();
                    }
                }
            }.start();
        } else {
            // With the null check, cancelling twice or before any timer exists does nothing.
            if (gameTimer != null) {
                gameTimer.cancel();
                gameTimer = null;
            }
        }
    }

    /**
     * Restarts the round timer with the shown seconds plus sek: 12 shown with sek 30 gives a 42000
     * ms timer.
     */
    public void plusTime(int sek) {
        int i = (sekLeft + sek) * 1000;
        timerStart(false, 0);
        timerStart(true, i);
    }

    /**
     * Adds i to the hint balance (i is negative when spending), moves the bar and enables the
     * hints the balance covers: 70 for more time, 140 for 50/50, 280 for the next formula and 560
     * for a life. All four are disabled first, so a spend that drops the balance below a cost
     * disables that hint, and each enabled hint replays its animation. With 150 points the first
     * two are enabled.
     */
    public void progressBar(int i) {
        final Button[] hints = {(Button) findViewById(R.id.btnHint20sec), (Button) findViewById(R.id.btnHint5050), (Button) findViewById(R.id.btnHintNext), (Button) findViewById(R.id.btnHintLife),};
        hints[0].setEnabled(false);
        hints[1].setEnabled(false);
        hints[2].setEnabled(false);
        hints[3].setEnabled(false);
        intPrBar = intPrBar + i;
        if (intPrBar < 0) {
            prBar.setProgress(0);
        }
        prBar.setProgress(intPrBar);
        final Animation hintAnim = AnimationUtils.loadAnimation(this, R.anim.scale_up_hints);
        if (intPrBar >= 70) {
            hints[0].setEnabled(true);
            hintAnim.reset();
            hints[0].clearAnimation();
            hints[0].startAnimation(hintAnim);
            if (intPrBar >= 140) {
                hints[1].setEnabled(true);
                hintAnim.reset();
                hints[1].clearAnimation();
                hints[1].startAnimation(hintAnim);
                if (intPrBar >= 280) {
                    hints[2].setEnabled(true);
                    hintAnim.reset();
                    hints[2].clearAnimation();
                    hints[2].startAnimation(hintAnim);
                    if (intPrBar >= 560) {
                        hintAnim.reset();
                        hints[3].clearAnimation();
                        hints[3].startAnimation(hintAnim);
                        hints[3].setEnabled(true);
                    }
                }
            }
        }
    }

    /**
     * Adds i * 10 to score, shows it minus the 5 offset and updates the best score. Score 5 (shown
     * 0) with multiplier 2 becomes 25, shown as 20.
     */
    public void setScore(int i) {
        score = score + i * 10;
        TextView scoreTextView = (TextView) findViewById(R.id.textViewScore);
        scoreTextView.setTypeface(tf);
        scoreTextView.setText("" + Integer.toString(score - 5));
        bestScore();
    }

    /**
     * Returns a uniform value in start..end that is not in exclude. It draws from a range
     * shortened by one per excluded value, then moves up by one for each excluded value at or
     * below the draw; this needs exclude in ascending order inside the range. For -100..100
     * excluding 0 the draw is -100..99, and 0..99 shift to 1..100.
     */
    public int getRandomWithExclusion(Random rnd, int start, int end, int... exclude) {
        int random = start + rnd.nextInt(end - start + 1 - exclude.length);
        for (int ex : exclude) {
            if (random < ex) {
                break;
            }
            random++;
        }
        return random;
    }

    /**
     * Back leaves the game: super.onBackPressed() finishes the activity, the round and start
     * timers are cancelled, the best score is saved, and the main screen is started with
     * CLEAR_TOP.
     */
    public void onBackPressed() {
        super.onBackPressed();
        timerStart(false, 0);
        if (startTimer != null) {
            startTimer.cancel();
            startTimer = null;
        }
        bestScore();
        Intent startIntent = new Intent(this, MainActivity.class);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startIntent);
    }

    /**
     * Pausing saves the best score and cancels all three timers. Nothing restarts them, and
     * onRestart leaves the game unless the finish dialog is showing.
     */
    protected void onPause() {
        super.onPause();
        bestScore();

        if (startTimer != null) {
            startTimer.cancel();
            startTimer = null;
        }
        if (curtainTimer != null) {
            curtainTimer.cancel();
            curtainTimer = null;
        }
        if (gameTimer != null) {
            gameTimer.cancel();
            gameTimer = null;
        }
    }

    /**
     * On return to the activity it stays only if the finish dialog is still up. Otherwise it opens
     * the main screen and finishes, so a paused game is never resumed.
     */
    protected void onRestart() {
        super.onRestart();
        timerStart(false, 0);
        if (alertDialog != null && alertDialog.isShowing()) {
        } else {
            Intent startIntent = new Intent(this, MainActivity.class);
            startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(startIntent);
            finish();
        }
    }

    /**
     * Saves the best only when score beats it. The stored value is score - 10, which the +10 at
     * load turns back into the same score: score 45 (shown 40) stores 35, which is read back as
     * 45.
     */
    public void bestScore() {
        if (score > bestScore) {
            bestScore = score;
            TextView TextViewBestScore = (TextView) findViewById(R.id.textViewBestScore);
            TextViewBestScore.setText(getString(R.string.BestScore) + Integer.toString(bestScore - 5));
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("bestscoreversion1.1", score - 5 - 5);
            editor.commit();
        }
    }

    /**
     * Skipped when the activity is already finishing. It counts finished games in preferences, may
     * show the interstitial, then shows the finish dialog with the score minus its offset. Finish
     * closes the activity, restart opens a fresh OnePlayerActivity before finishing this one, and
     * share sends a text with the best score. Any dismissal of the dialog finishes the activity.
     */
    public void showPopUpWindows() {
        if (!OnePlayerActivity.this.isFinishing()) {
            final int countOfGames = prefs.getInt("count_of_games", 0);
            prefs.edit().putInt("count_of_games", countOfGames + 1).commit();

            showAd();

            View dialogLayout = getLayoutInflater().inflate(R.layout.alert_dialog_finish, null);
            final AlertDialog.Builder builder = new AlertDialog.Builder(OnePlayerActivity.this);
            alertDialog = builder.create();
            alertDialog.setView(dialogLayout, 0, 0, 0, 0);
            alertDialog.show();

            ImageButton btnFinish = (ImageButton) dialogLayout.findViewById(R.id.finish);
            ImageButton btnRestart = (ImageButton) dialogLayout.findViewById(R.id.restart);
            ImageButton btnShare = (ImageButton) dialogLayout.findViewById(R.id.share);

            TextView scorePop = (TextView) dialogLayout.findViewById(R.id.textViewF2);
            scorePop.setText(getString(R.string.YourScore) + String.valueOf(score - 5));

            View.OnClickListener oclBtn = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.finish:
                            alertDialog.dismiss();
                            finish();
                            break;
                        case R.id.restart:
                            Intent startIntent = new Intent(OnePlayerActivity.this, OnePlayerActivity.class);
                            startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(startIntent);
                            alertDialog.dismiss();
                            finish();
                            break;
                        case R.id.share:
                            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            String shareSubject = "Brain Wars";
                            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
                            String shareBody = getString(R.string.share_text_part_one) + (bestScore - 5)
                                    + getString(R.string.share_text_part_two) + " https://play.google.com/store/apps/details?id=com.quavavio.brainwars";
                            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                            startActivity(Intent.createChooser(sharingIntent, "Share via"));
                            break;
                    }
                }
            };
            btnFinish.setOnClickListener(oclBtn);
            btnRestart.setOnClickListener(oclBtn);
            btnShare.setOnClickListener(oclBtn);

            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
        }
    }

    /**
     * ad_count cycles through 0, 1 and 2 across launches: the first two calls only count up, and
     * the third shows the interstitial and resets the count to 0.
     */
    private void showAd() {
        if (interstitial != null) {
            int adCount = prefs.getInt("ad_count", 0);
            if (adCount == 2) {
                interstitial.show();
                prefs.edit().putInt("ad_count", 0).commit();
            } else {
                prefs.edit().putInt("ad_count", ++adCount).commit();
            }
        }
    }

    /**
     * Reached when the last life is lost, by a wrong tap, a timeout or livesFunc. It cancels the
     * round and start timers, plays the failure sound, saves the best score and shows the finish
     * dialog.
     */
    public void finishGame() {
        timerStart(false, 0);
        playSound(R.raw.incanswer);
        if (startTimer != null) {
            startTimer.cancel();
            startTimer = null;
        }
        bestScore();
        showPopUpWindows();
    }

    /**
     * Reports the activity's start to EasyTracker analytics; onStop reports the matching stop.
     */
    @Override
    public void onStart() {
        super.onStart();
        EasyTracker.getInstance().activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance().activityStop(this);
    }

    /**
     * Dismisses a finish dialog that is still showing before the activity is destroyed, so its
     * window is not left attached to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        super.onDestroy();
    }
}
