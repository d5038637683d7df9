// Stand-in for the Play Games entry points under their long names: never signed in, so the
// leaderboard calls refuse.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class Games {
    public static final Object b = b_2.b;
    public static final Object c = b_2.c;

    public static class Leaderboards {
        public static void a(GoogleApiClient client, String leaderboardId, long score) {
            b_2.j.a(client, leaderboardId);
        }

        public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return b_2.j.a(client, leaderboardId);
        }
    }
}
