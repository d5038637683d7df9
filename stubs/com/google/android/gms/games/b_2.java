// Stand-in for the Play Games entry points: the client never connects, so the leaderboard is never reached.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.c;

public class b_2 {
    public static final Object b = "games";
    public static final Object c = "scope_games";

    public static class j {
        public static Intent a(c client, String leaderboardId) {
            if (!client.d()) {
                throw new IllegalStateException("Not signed in");
            }
            return new Intent();
        }
    }
}
