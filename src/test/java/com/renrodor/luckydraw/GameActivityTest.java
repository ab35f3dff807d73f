/*
 * Starts GameActivity under Robolectric with player and prize counts passed as int extras. It
 * checks the header texts and which of the six tiles show, and that tapping tiles reveals outcomes
 * while a second tap on a revealed tile changes nothing.
 */
package com.renrodor.luckydraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private static GameActivity start(int players, int prizes) {
        Intent intent = new Intent().putExtra("players", players).putExtra("prizes", prizes);
        return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
    }

    private static String text(GameActivity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCountsAndOneTilePerPlayer() {
        GameActivity game = start(3, 2);
        assertEquals("Players: 3", text(game, R.id.tvNumPlayers));
        assertEquals("Prizes: 2", text(game, R.id.tvNumPrizes));
        // With three players, the first three tiles must be VISIBLE and the remaining three GONE.
        int[] tiles = {R.id.fl1, R.id.fl2, R.id.fl3, R.id.fl4, R.id.fl5, R.id.fl6};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(i < 3 ? View.VISIBLE : View.GONE, game.findViewById(tiles[i]).getVisibility());
        }
    }

    @Test
    public void eachPrizeIsWonOnceAndARevealedTileStays() {
        GameActivity game = start(2, 1);
        game.findViewById(R.id.fl1).performClick();
        String first = text(game, R.id.tv1);
        // The public counters are read after the first reveal, so the test can show that the
        // second tap on fl1 leaves them unchanged.
        int players = game.players, prizes = game.prizes;

        game.findViewById(R.id.fl1).performClick();
        assertEquals(first, text(game, R.id.tv1));
        assertEquals(players, game.players);
        assertEquals(prizes, game.prizes);

        game.findViewById(R.id.fl2).performClick();
        String second = text(game, R.id.tv2);
        assertNotEquals(first, second);
        // With two players and one prize exactly one tile wins, so the second tile must show the
        // opposite of the first, whichever that was.
        assertEquals(first.equals("YOU WIN!") ? "YOU LOSE" : "YOU WIN!", second);
    }
}
