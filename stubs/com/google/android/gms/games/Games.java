// Stand-in for Google Play games' achievements and leaderboards, services this machine lacks: each
// call logs what it was asked, and the screens are plain intents.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {

    private static final String TAG = "Games";

    public static final AchievementsApi Achievements = new AchievementsApi();
    public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();

    private Games() {
    }

    /**
     * The client is ignored here; the real calls throw IllegalStateException when it is not
     * connected.
     */
    public static final class AchievementsApi {
        public Intent getAchievementsIntent(GoogleApiClient client) {
            Log.i(TAG, "show achievements");
            return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
        }

        public void unlock(GoogleApiClient client, String id) {
            Log.i(TAG, "unlock " + id);
        }
    }

    public static final class LeaderboardsApi {
        public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            Log.i(TAG, "show leaderboard " + leaderboardId);
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD")
                    .putExtra("leaderboard_id", leaderboardId);
        }

        /**
         * Only logs; the real call uploads the score to the leaderboard.
         */
        public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            Log.i(TAG, "submit score " + score + " to " + leaderboardId);
        }
    }
}
