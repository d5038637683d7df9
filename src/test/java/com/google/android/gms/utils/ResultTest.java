/*
 * Builds rs straight from an intent that carries a kept prize and a count of answered questions.
 * It then checks the message, the running total kept in prefs, and the buttons. Each result call
 * sets up a new rs. Totals add up across calls within one test, because preferences persist until
 * Robolectric resets them between tests.
 */
package com.google.android.gms.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.softnet32.bassam.Islamic_contest.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

public class ResultTest extends AppTest {

    static rs result(int prize, int answered) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), rs.class);
        // The keys are written as literals here, while GameTest reads the same extras through
        // R.string.saved_bal and R.string.quest_num.
        intent.putExtra("saved_bal", prize);
        intent.putExtra("quest_num", answered);
        return Robolectric.buildActivity(rs.class, intent).setup().get();
    }

    @Test
    public void messageFollowsTheScoreAndTheTotalGrows() {
        rs screen = result(0, 0);
        // With nothing answered and nothing kept, the message is error_ls_no; with answers but no
        // prize, the next case expects a sentence that holds the count, 3.
        assertEquals(screen.getString(R.string.error_ls_no), GameTest.text(screen.findViewById(R.id.tv_result)));
        screen = result(0, 3);
        assertEquals("أجبت عن 3 سؤال ولم تحفظ رصيداً.", GameTest.text(screen.findViewById(R.id.tv_result)));
        screen = result(200, 12);
        // A prize of 200 gives wrong_ls followed by a space and the amount; a prize of 1000 gives
        // big_prize with no amount.
        assertEquals(screen.getString(R.string.wrong_ls) + " 200", GameTest.text(screen.findViewById(R.id.tv_result)));
        screen = result(1000, 18);
        assertEquals(screen.getString(R.string.big_prize), GameTest.text(screen.findViewById(R.id.tv_result)));
        // Only the two prizes add to the total: 0 + 0 + 200 + 1000 = 1200.
        assertTrue(GameTest.text(screen.findViewById(R.id.tv_total_scr)).endsWith(" 1200"));
        assertEquals(1200, screen.prefs.getInt(screen.getString(R.string.total_sc), 0));
        // The new build adds 1000 again, giving 2200, and the recreate after it adds nothing, so a
        // restored instance does not count the prize twice.
        screen = Robolectric.buildActivity(rs.class, screen.getIntent()).setup().recreate().get();
        assertTrue(GameTest.text(screen.findViewById(R.id.tv_total_scr)).endsWith(" 2200"));
        assertEquals(2200, screen.prefs.getInt(screen.getString(R.string.total_sc), 0));
    }

    @Test
    public void continueStartsANewGameAndHomeGoesBackToTheQuietMenu() {
        rs screen = result(0, 1);
        screen.findViewById(R.id.bu1).performClick();
        assertEquals(gr.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen = result(0, 1);
        screen.findViewById(R.id.bu4).performClick();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(ma.class.getName(), home.getComponent().getClassName());
        // The home intent carries restart = 1, and an ma built from that intent leaves its intro
        // player not started.
        assertEquals(1, home.getIntExtra(screen.getString(R.string.restart), 0));
        ma menu = Robolectric.buildActivity(ma.class, home).setup().get();
        assertTrue(!shadowOf(menu.introPlayer).getState().name().equals("STARTED"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareWritesTheScreenshotAndOffersIt() {
        rs screen = result(50, 4);
        screen.findViewById(R.id.bu2).performClick();
        File image = new File(Environment.getExternalStorageDirectory(), "image.jpg");
        assertTrue(image.length() > 0);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The shared text must end with ": " followed by conf[0].
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(": " + screen.getResources().getStringArray(R.array.conf)[0]));
    }

    @Test
    public void leaderboardReportsThatSignInFailed() {
        rs screen = result(0, 1);
        screen.findViewById(R.id.bu3).performClick();
        GameTest.idle(10);
        assertEquals(screen.getString(R.string.signin_failure), ShadowToast.getTextOfLatestToast());
        // null means no activity was started after the failed sign-in.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
