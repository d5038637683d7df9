// Stand-in for the Play Games entry points: the client never connects, so the leaderboard calls
// refuse.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class Games {
    public static final Object API = "games";
    public static final Object SCOPE_GAMES = "scope_games";

    public static class Leaderboards {
        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            getLeaderboardIntent(client, leaderboardId);
        }

        public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            if (!client.isConnected()) {
                throw new IllegalStateException("Not signed in");
            }
            return new Intent();
        }
    }
}
