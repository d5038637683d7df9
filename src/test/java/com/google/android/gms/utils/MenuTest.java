/*
 * Checks ma at launch, under a changed package name, and through its buttons and dialogs.
 * menu(roll) swaps ma's random for one that returns roll for every bound, before setup, so
 * onCreate already sees the fixed value; roll 1 is what brings up the rate dialog in these tests.
 * RenamedBuild reports another package name while still resolving resources by name. Dialog button
 * clicks are delivered through posted messages, hence the short idles after each press.
 */
package com.google.android.gms.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import com.softnet32.bassam.Islamic_contest.R;

import java.util.Random;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends AppTest {

    /** The same app built under another package name, its resources renamed with it. */
    public static class RenamedBuild extends ma {
        /**
         * Built on the first call and reused after that.
         */
        private Resources renamed;

        @Override
        public String getPackageName() {
            return "com.other.contest";
        }

        @Override
        public Resources getResources() {
            final Resources real = super.getResources();
            if (renamed == null) {
                // Wraps the real assets, metrics and configuration; only getIdentifier behaves
                // differently.
                renamed = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
                    @Override
                    public int getIdentifier(String name, String type, String pkg) {
                        // Ignores the package asked for and looks names up under the real package,
                        // since a lookup under the fake name would find nothing and return 0.
                        return real.getIdentifier(name, type, RenamedBuild.super.getPackageName());
                    }
                };
            }
            return renamed;
        }
    }

    static ma menu(int roll) {
        ActivityController<ma> controller = Robolectric.buildActivity(ma.class);
        // Set before setup so that the replacement is already in place when onCreate runs.
        controller.get().random = new Random() {
            @Override
            public int nextInt(int bound) {
                return roll;
            }
        };
        return controller.setup().get();
    }

    @Test
    public void launchShowsMenuWithFourButtonsUnderTheRealPackage() {
        ma menu = menu(0);
        assertFalse(menu.isFinishing());
        for (int id : new int[] {R.id.bu1, R.id.bu2, R.id.bu3, R.id.bu4}) {
            Button button = menu.findViewById(id);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertFalse(button.getText().toString().isEmpty());
        }
        // STARTED is reached only because AppTest gives every media source a length.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(menu.introPlayer).getState());
    }

    @Test
    public void anotherPackageNameFinishesTheMenuNowAndOnTheNextLaunch() {
        assertTrue(Robolectric.buildActivity(RenamedBuild.class).setup().get().isFinishing());
        // A normal build after the renamed one also finishes within the same test, so the finish
        // is remembered beyond that one activity.
        assertTrue(menu(0).isFinishing());
    }

    @Test
    public void buttonsOpenLeaderboardSignInSettingsAndAppLink() {
        ma menu = menu(0);
        menu.findViewById(R.id.bu2).performClick();
        // The toast is checked after idling so that posted work has run.
        GameTest.idle(10);
        assertEquals(menu.getString(R.string.signin_failure), ShadowToast.getTextOfLatestToast());
        menu.findViewById(R.id.bu3).performClick();
        assertEquals(setg.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.bu4).performClick();
        Intent link = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(menu.getResources().getStringArray(R.array.conf)[1], link.getDataString());
    }

    @Test
    public void rateDialogComesBackAfterLaterButNeverAfterRateNow() {
        ma menu = menu(1);
        AlertDialog later = ShadowAlertDialog.getLatestAlertDialog();
        later.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        GameTest.idle(10);
        assertFalse(later.isShowing());

        // A second launch with roll 1 after Later shows a new dialog, so Later does not stop the
        // prompt.
        menu = menu(1);
        AlertDialog rateNow = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(later, rateNow);
        rateNow.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        GameTest.idle(10);
        assertEquals(menu.getResources().getStringArray(R.array.conf)[0],
                shadowOf(menu).getNextStartedActivity().getDataString());
        // After Rate now, a third launch shows no new dialog: the latest is still the one already
        // answered.
        menu(1);
        assertSame(rateNow, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backAsksBeforeLeaving() {
        ma menu = menu(0);
        menu.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button keeps the activity open; the positive button on a second prompt
        // finishes it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        GameTest.idle(10);
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        GameTest.idle(10);
        assertTrue(menu.isFinishing());
    }
}
