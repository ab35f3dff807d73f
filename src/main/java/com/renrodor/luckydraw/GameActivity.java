/*
 * Runs one round of a draw in which each visible tile hides a win or a loss. onCreate reads the
 * player and prize counts from the launching intent, shows them, hides the tiles beyond the player
 * count and fixes the win chance. Each tap then goes to checkWinLose_onClick, which may first show
 * an ad through showRandAds, decides win or loss from the remaining counts, lowers those counts
 * and writes the result into the tapped tile. The counts and the chance are fields that these
 * methods share across taps.
 */
package com.renrodor.luckydraw;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aerserv.sdk.AerServConfig;
import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServEventListener;
import com.aerserv.sdk.AerServInterstitial;
import com.aerserv.sdk.AerServSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.List;

public class GameActivity extends Activity {

    /**
     * The six tiles in layout order; fm1 is never hidden, and onCreate hides the later ones when
     * there are fewer players.
     */
    FrameLayout fm1, fm2, fm3, fm4, fm5, fm6;

    /**
     * Result labels, matched to the tiles by the switch in checkWinLose_onClick; a label whose
     * text still contains BOX marks a tile not yet drawn.
     */
    TextView tv1, tv2, tv3, tv4, tv5, tv6;

    /**
     * players and prizes count down as tiles are drawn; chance is the win percentage, set once in
     * onCreate from the starting player count and never recomputed.
     */
    int players = 1, prizes = 1, chance = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        // The keys match the extras MainActivity puts; a missing extra falls back to 1.
        players = getIntent().getIntExtra("players", 1);
        prizes = getIntent().getIntExtra("prizes", 1);

        TextView tvPlayers = findViewById(R.id.tvNumPlayers);
        TextView tvPrizes = findViewById(R.id.tvNumPrizes);
        tvPrizes.setText("Prizes: " + prizes);
        tvPlayers.setText("Players: " + players);

        fm1 = findViewById(R.id.fl1);
        fm2 = findViewById(R.id.fl2);
        fm3 = findViewById(R.id.fl3);
        fm4 = findViewById(R.id.fl4);
        fm5 = findViewById(R.id.fl5);
        fm6 = findViewById(R.id.fl6);

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5 = findViewById(R.id.tv5);
        tv6 = findViewById(R.id.tv6);


        // Integer division gives the percent per player: 3 players give 33 and 6 give 16.
        chance = 100 / players;

        // Each case hides the tiles above the player count; 6 players, or any value without a
        // case, leave all six tiles showing.
        switch (players) {
            case 1:
                fm6.setVisibility(View.GONE);
                fm5.setVisibility(View.GONE);
                fm4.setVisibility(View.GONE);
                fm3.setVisibility(View.GONE);
                fm2.setVisibility(View.GONE);
                break;
            case 2:
                fm6.setVisibility(View.GONE);
                fm5.setVisibility(View.GONE);
                fm4.setVisibility(View.GONE);
                fm3.setVisibility(View.GONE);
                break;
            case 3:
                fm6.setVisibility(View.GONE);
                fm5.setVisibility(View.GONE);
                fm4.setVisibility(View.GONE);
                break;
            case 4:
                fm6.setVisibility(View.GONE);
                fm5.setVisibility(View.GONE);
                break;
            case 5:
                fm6.setVisibility(View.GONE);
                break;
        }

    }

    public void checkWinLose_onClick(View v) {

        // Ad roll in 0..99: values 90 to 99 show an ad. When only one player is left (players is 1
        // before this tap's decrement), any value above 30 also shows one, which is 69 values in
        // 100.
        int randAds = (int) (Math.random() * 100);

        if (randAds >= 90 || (players == 1 && randAds > 30)) {
            showRandAds();
        }

        // A tile already revealed has no BOX left: tapping it again draws nothing.
        TextView tapped = (TextView) ((FrameLayout) v).getChildAt(0);
        if (!tapped.getText().toString().contains("BOX")) return;

        boolean isWin = false;
        // The else belongs to the inner if. With prizes left and at least as many prizes as
        // players, the tap wins outright; with no prizes left, isWin stays false. Example: with 4
        // players and 1 prize, three losses leave players 1 and prizes 1, so the last tile always
        // wins.
        if (prizes > 0) if (players > prizes) {
            int rand = (int) (Math.random() * 100);

            // rand <= chance accepts chance+1 of the 100 values, so a chance of 25 wins 26 times
            // in 100.
            if (rand <= chance) {
                isWin = true;
            }
        } else {
            isWin = true;
        }

        // The counts are updated before the tapped tile is drawn.
        if (isWin) prizes--;
        // Every drawn tile uses up one player, win or lose.
        players--;

        // Only the label of the tapped tile changes; the BOX check inside each case repeats the
        // guard above, so a revealed result is not overwritten.
        switch (v.getId()) {
            case R.id.fl1:

                if (tv1.getText().toString().contains("BOX")) {
                    tv1.setVisibility(View.VISIBLE);
                    if (isWin) {
                        tv1.setText("YOU WIN!");
                    } else {
                        tv1.setText("YOU LOSE");
                    }
                }
                break;

            case R.id.fl2:

                if (tv2.getText().toString().contains("BOX")) {
                    tv2.setVisibility(View.VISIBLE);
                    if (isWin) {
                        tv2.setText("YOU WIN!");
                    } else {
                        tv2.setText("YOU LOSE");
                    }
                }
                break;

            case R.id.fl3:
                if (tv3.getText().toString().contains("BOX")) {
                    tv3.setVisibility(View.VISIBLE);
                    if (isWin) {
                        tv3.setText("YOU WIN!");
                    } else {
                        tv3.setText("YOU LOSE");
                    }
                }
                break;

            case R.id.fl4:
                if (tv4.getText().toString().contains("BOX")) {
                    tv4.setVisibility(View.VISIBLE);
                    if (isWin) {
                        tv4.setText("YOU WIN!");
                    } else {
                        tv4.setText("YOU LOSE");
                    }
                }
                break;

            case R.id.fl5:
                if (tv5.getText().toString().contains("BOX")) {
                    tv5.setVisibility(View.VISIBLE);
                    if (isWin) {
                        tv5.setText("YOU WIN!");
                    } else {
                        tv5.setText("YOU LOSE");
                    }
                }
                break;

            case R.id.fl6:

                if (tv6.getText().toString().contains("BOX")) {
                    tv6.setVisibility(View.VISIBLE);
                    if (isWin) {
                        tv6.setText("YOU WIN!");
                    } else {
                        tv6.setText("YOU LOSE");
                    }
                }
                break;
        }
    }

    /**
     * Shows a full-screen ad from one of two networks. A roll of 0..50 (51 in 100) picks the
     * Facebook interstitial, which is shown only from its load callback. Any other roll
     * initialises the AerServ SDK and shows an AerServ interstitial at once, with a listener that
     * only logs events.
     */
    private void showRandAds() {
        int rand = (int) (Math.random() * 100);

        if (rand <= 50) {
            final InterstitialAd interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");

            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Showing waits for the load to be reported here; the other callbacks are
                    // empty, so a failed load shows nothing.
                    interstitialAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            interstitialAd.loadAd();
        } else {
            AerServSdk.init(this, "YOUR_AERSERV_APP_ID");

            AerServEventListener listener = new AerServEventListener() {
                @Override
                public void onAerServEvent(AerServEvent aerServEvent, List list) {

                    switch (aerServEvent) {
                        case AD_LOADED:
                            Log.d("LOADED", "" + aerServEvent.toString());
                            break;
                        case AD_FAILED:
                            // Something has gone wrong
                            Log.d("FAILED", "" + aerServEvent.toString());
                            break;
                        default:
                            break;
                    }
                    Log.d("???", aerServEvent.toString() + "??");
                }
            };

            // Create the config object with the app's context and the placementID
            String placementId = "YOUR_AERSERV_PLACEMENT_ID";
            AerServConfig config = new AerServConfig(this, placementId);

            // Assign the event listener
            config.setEventListener(listener);
            AerServInterstitial interstitial = new AerServInterstitial(config);
            interstitial.show();
        }
    }
}
