/*
 * Checks setg: the sound switch, the send link, the Facebook buttons and close. The sound state
 * goes to prefs under R.string.volume. The test then builds ma and rs to see that a stored 1
 * leaves their players prepared but not started. Facebook login reports an error through the
 * LoginButton stub, while invite and share show nothing.
 */
package com.google.android.gms.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.softnet32.bassam.Islamic_contest.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTest {

    static setg settings() {
        return Robolectric.buildActivity(setg.class).setup().get();
    }

    @Test
    public void soundSwitchIsStoredAndSilencesTheMenuAndResult() {
        setg screen = settings();
        TextView label = screen.findViewById(R.id.tv_text);
        assertEquals(screen.getString(R.string.soundoff), label.getText().toString());
        screen.findViewById(R.id.iv_sound).performClick();
        // The first tap stores 1 and flips the label; the defaults of 0 here and 1 below keep
        // either assertion from passing on the default alone.
        assertEquals(1, screen.prefs.getInt(screen.getString(R.string.volume), 0));
        assertEquals(screen.getString(R.string.soundon), label.getText().toString());
        assertEquals(screen.getString(R.string.stopsound), ShadowToast.getTextOfLatestToast());

        ma menu = Robolectric.buildActivity(ma.class).setup().get();
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(menu.introPlayer).getState());
        rs result = ResultTest.result(0, 1);
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(result.mediaPlayer).getState());

        screen = settings();
        assertEquals(screen.getString(R.string.soundon), GameTest.text(screen.findViewById(R.id.tv_text)));
        // Tapping the label toggles as well, here back to 0.
        screen.findViewById(R.id.tv_text).performClick();
        assertEquals(0, screen.prefs.getInt(screen.getString(R.string.volume), 1));
        assertEquals(screen.getString(R.string.runsound), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendOpensTheAppPage() {
        setg screen = settings();
        screen.findViewById(R.id.bu_send).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(screen.getResources().getStringArray(R.array.conf)[0], intent.getDataString());
    }

    @Test
    public void facebookLoginInviteAndShareAreNotAvailable() {
        setg screen = settings();
        screen.findViewById(R.id.login_button).performClick();
        assertEquals(screen.getString(R.string.onErrorlogin), ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.bu_invite).performClick();
        screen.findViewById(R.id.bu_share_f).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        // A single toast, the login error, shows that invite and share produced nothing either.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void closeReturns() {
        setg screen = settings();
        screen.findViewById(R.id.bu_close).performClick();
        assertTrue(screen.isFinishing());
    }
}
