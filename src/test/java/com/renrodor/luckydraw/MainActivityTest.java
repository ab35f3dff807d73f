/*
 * Robolectric tests for MainActivity. The counts chosen on two NumberPickers must travel as int
 * extras in the intent that starts GameActivity. Opening the screen must log an interstitial from
 * one of the ad stubs. The first back press must set a stored rated flag and show the rating
 * prompt, and the next one must finish the activity.
 */
package com.renrodor.luckydraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit creates a new instance of the class for each test method, so every test gets its own
     * freshly set-up activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Types a value into the picker's own text field, as a user would. */
    private static void type(NumberPicker picker, String value) {
        // The picker's first child is taken as its text field. Focus is given and then cleared
        // because the picker takes typed text as its value when the field loses focus.
        EditText input = (EditText) picker.getChildAt(0);
        input.requestFocus();
        input.setText(value);
        input.clearFocus();
    }

    @Test
    public void chosenCountsReachTheGame() {
        NumberPicker players = activity.findViewById(R.id.numberPickerPlayers);
        NumberPicker prizes = activity.findViewById(R.id.numberPickerPrizes);
        assertEquals(1, players.getMinValue());
        assertEquals(6, players.getMaxValue());
        assertEquals(1, prizes.getMinValue());
        assertEquals(6, prizes.getMaxValue());

        type(players, "4");
        type(prizes, "2");
        ArrayList<View> start = new ArrayList<>();
        // The Start button is found by its visible text, and the first match is clicked.
        activity.getWindow().getDecorView().findViewsWithText(start, "Start", View.FIND_VIEWS_WITH_TEXT);
        start.get(0).performClick();

        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(4, game.getIntExtra("players", 0));
        assertEquals(2, game.getIntExtra("prizes", 0));
    }

    @Test
    public void openingShowsAnInterstitial() {
        boolean shown = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Both stubbed SDKs log "interstitial shown for" followed by the placement ID, so the
            // test passes if either placement shows up.
            shown |= item.msg.equals("interstitial shown for YOUR_FACEBOOK_PLACEMENT_ID")
                    || item.msg.equals("interstitial shown for YOUR_AERSERV_PLACEMENT_ID");
        }
        assertTrue(shown);
    }

    @Test
    public void firstBackAsksForARatingAndTheNextCloses() {
        activity.onBackPressed();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("rated", false));
        assertFalse(activity.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets work posted by the click run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.renrodor.luckydraw", store.getDataString());

        // The rated flag is now true, so this second back press is expected to finish the activity
        // instead of prompting again.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
