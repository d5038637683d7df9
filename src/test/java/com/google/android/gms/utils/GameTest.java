/*
 * Drives whole games through Robolectric. play taps bu1 on a freshly set-up ma, builds a gr from
 * the intent that tap fired, and advances the main looper's clock so delayed work runs. answer and
 * useCard then tap views on that gr and advance the clock again. The tests read, and sometimes
 * write, gr's fields directly. They take answerOrder[0] as the slot of the right answer, and
 * answerOrder[1] and answerOrder[2] as the two slots that remove-two hides. Views are looked up by
 * name through id, so a renamed layout id gives 0 and findViewById then returns null.
 */
package com.google.android.gms.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.softnet32.bassam.Islamic_contest.R;

import java.time.Duration;
import java.util.TimerTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class GameTest extends AppTest {

    /**
     * Only the main looper's clock moves here; work on other threads, such as a java.util.Timer,
     * still needs real time to pass.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the game from menu button 1 and waits until the four answers are shown. */
    static gr startGame() {
        return play().get();
    }

    /**
     * Returns the controller rather than the activity so that a test can destroy it later; the
     * 3600 ms wait lets the four answers appear before the first tap.
     */
    static ActivityController<gr> play() {
        ma menu = Robolectric.buildActivity(ma.class).setup().get();
        menu.findViewById(R.id.bu1).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        ActivityController<gr> game = Robolectric.buildActivity(gr.class, started).setup();
        idle(3600);
        return game;
    }

    /**
     * The 6600 ms wait lets whatever the tap leads to run first; the result is the next activity
     * started, or null when none was.
     */
    static Intent answer(gr game, int slot) {
        game.findViewById(id("tv_a" + slot)).performClick();
        idle(6600);
        return shadowOf(game).getNextStartedActivity();
    }

    /**
     * Picks a slot other than the right one: right slot 4 gives 4 % 4 + 1 = 1, and slots 1, 2 and
     * 3 give 2, 3 and 4.
     */
    static int wrongSlot(gr game) {
        return game.answerOrder[0] % 4 + 1;
    }

    static Dialog useCard(gr game, int button) {
        return useCard(game, 1, button);
    }

    /**
     * Taps card image iv_c<card> and presses a button in the dialog it opens. After 100 ms it
     * returns the latest dialog, which is a new one when the button opened another (the poll or
     * the call) and otherwise the card dialog itself.
     */
    static Dialog useCard(gr game, int card, int button) {
        game.findViewById(id("iv_c" + card)).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        idle(100);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rightAnswerMovesUpALevelAndShowsTheNextQuestion() {
        gr game = startGame();
        String first = game.questions[game.questionIndex];
        // The slot answerOrder[3] shows questions[questionIndex + 4] after a prefix such as "3 ) "
        // for slot 3, so the prefix is cut off by its length.
        assertEquals(game.questions[game.questionIndex + 4],
                text(game.findViewById(id("tv_a" + game.answerOrder[3]))).substring((game.answerOrder[3] + " ) ").length()));
        answer(game, game.answerOrder[0]);
        idle(3600);
        assertEquals(1, game.level);
        assertNotEquals(first, text(game.findViewById(R.id.tv_quest)));
        assertEquals(View.VISIBLE, game.findViewById(R.id.tv_quest).getVisibility());
        // A null background on every slot shows that the colours from the previous answer were
        // cleared for the new question.
        for (int slot = 1; slot <= 4; slot++) {
            assertNull(game.findViewById(id("tv_a" + slot)).getBackground());
        }
    }

    @Test
    public void wrongAnswerOpensTheResultWithTheLevelReached() {
        gr game = startGame();
        answer(game, game.answerOrder[0]);
        idle(3600);
        Intent result = answer(game, wrongSlot(game));
        assertEquals(rs.class.getName(), result.getComponent().getClassName());
        // One right answer comes before the wrong one, so one question counts as answered and
        // nothing was kept.
        assertEquals(1, result.getIntExtra(game.getString(R.string.quest_num), -1));
        assertEquals(0, result.getIntExtra(game.getString(R.string.saved_bal), -1));
    }

    @Test
    public void countdownReachingZeroEndsTheGameAndStopsWithIt() throws Exception {
        ActivityController<gr> run = play();
        gr game = run.get();
        // The delta of 1 allows for a tick already taken during setup.
        assertEquals(30, game.secondsLeft, 1);
        game.secondsLeft = 1;
        // A real sleep is needed because countdownTimer runs in its own thread; the short idle
        // after it lets main-thread work follow.
        Thread.sleep(1500);
        idle(600);
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(rs.class.getName(), result.getComponent().getClassName());
        assertTrue(game.isFinishing());
        // java.util.Timer.schedule throws IllegalStateException once the timer is cancelled, so
        // this proves that destroying the activity cancelled countdownTimer.
        run.destroy();
        assertThrows(IllegalStateException.class, () -> game.countdownTimer.schedule(new TimerTask() {
            public void run() {
            }
        }, 0));
    }

    @Test
    public void keptPrizeIsShownAndAddedToTheTotalAfterAWrongAnswer() {
        gr game = startGame();
        answer(game, game.answerOrder[0]);
        idle(3600);
        useCard(game, R.id.bu_savebal);
        Intent result = answer(game, wrongSlot(game));
        // Keeping the balance after one right answer yields 5. A total of exactly 5 relies on
        // Robolectric clearing preferences between tests.
        assertEquals(5, result.getIntExtra(game.getString(R.string.saved_bal), -1));
        rs screen = Robolectric.buildActivity(rs.class, result).setup().get();
        assertTrue(text(screen.findViewById(R.id.tv_result)).contains("5"));
        assertEquals(5, screen.prefs.getInt(screen.getString(R.string.total_sc), 0));
    }

    @Test
    public void removeTwoHidesTwoWrongAnswersAndNeverTheRightOne() {
        gr game = startGame();
        useCard(game, R.id.bu_del2);
        for (int k = 0; k < 4; k++) {
            int visibility = game.findViewById(id("tv_a" + game.answerOrder[k])).getVisibility();
            // Only answerOrder[1] and answerOrder[2] may be hidden; the right answer,
            // answerOrder[0], and answerOrder[3] stay visible.
            assertEquals(k == 1 || k == 2 ? View.INVISIBLE : View.VISIBLE, visibility);
        }
    }

    @Test
    public void audiencePollLeavesOutRemovedAnswersAndFavoursTheRightOne() {
        gr game = startGame();
        useCard(game, R.id.bu_del2);
        // The first card is spent on remove-two, so the poll uses card 2; the 6100 ms wait lets
        // the percentages be set before they are read.
        Dialog poll = useCard(game, 2, R.id.bu_auid);
        idle(6100);
        int right = Integer.parseInt(text(poll.findViewById(id("text_col" + game.answerOrder[0]))).replace("%", ""));
        // The right answer's share must land between 30 and 59 percent.
        assertTrue(right >= 30 && right < 60);
        for (int k = 1; k <= 2; k++) {
            assertEquals(View.INVISIBLE, poll.findViewById(id("tv_col" + game.answerOrder[k])).getVisibility());
        }
    }

    @Test
    public void callAFriendNamesTheRightAnswerAndChangeDrawsANewQuestion() {
        gr game = startGame();
        Dialog call = useCard(game, R.id.bu_ask);
        idle(3500);
        String said = text(call.findViewById(R.id.tv_text));
        // The friend's line must begin with the callfriend text, a space and the right slot
        // number, for example ending in " 2" when the right answer sits in slot 2.
        assertTrue(said.startsWith(game.getString(R.string.callfriend) + " " + game.answerOrder[0]));
        int first = game.questionIndex;
        useCard(game, 2, R.id.bu_change);
        assertNotEquals(first, game.questionIndex);
        assertEquals(game.questions[game.questionIndex], text(game.findViewById(R.id.tv_quest)));
    }

    /** The id of a view that the app looks up by name. */
    static int id(String name) {
        // getIdentifier returns 0 when no view id has that name.
        Context app = RuntimeEnvironment.getApplication();
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }
}
