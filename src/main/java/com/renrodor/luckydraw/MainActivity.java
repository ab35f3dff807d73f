/*
 * Collects the player and prize counts for a draw and launches GameActivity with them. onCreate
 * may show a random interstitial, then gives both pickers a range of 1 to 6 and attaches listeners
 * that copy each new value into the players and prizes fields. start_onClick shows an AerServ
 * interstitial and passes those fields on as intent extras. Back presses are intercepted once to
 * show a DialogRate before the activity is allowed to close.
 */
package com.renrodor.luckydraw;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.NumberPicker;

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

public class MainActivity extends Activity {


    NumberPicker npPlayers, npPrizes;

    /**
     * Both start at 1, the pickers' minimum, so a picker that is never moved still sends 1; they
     * change only through the listeners registered in listener().
     */
    int players = 1, prizes = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The ad roll runs before the views are set up, each time this activity is created.
        showRandAds();

        initialViews();

        listener();


    }

    /**
     * Same two-network ad roll as in GameActivity: 0..50 loads a Facebook interstitial that is
     * shown from onAdLoaded; otherwise AerServ is initialised and its interstitial is shown at
     * once.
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

    private void initialViews() {
        npPlayers = findViewById(R.id.numberPickerPlayers);
        // Players and prizes share the range 1..6, and 6 matches GameActivity's six tiles. Nothing
        // here keeps prizes at or below players; GameActivity treats surplus prizes as guaranteed
        // wins for the remaining tiles.
        npPlayers.setMinValue(1);
        npPlayers.setMaxValue(6);

        npPrizes = findViewById(R.id.numberPickerPrizes);
        npPrizes.setMinValue(1);
        npPrizes.setMaxValue(6);

    }

    private void listener() {

        npPlayers.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                players = newVal;
                Log.d("Players", "" + newVal);
            }
        });

        npPrizes.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                prizes = newVal;
                Log.d("Prizes", "" + newVal);
            }
        });
    }

    public void start_onClick(View v) {

        // Create the config object with the app's context and the placementID
        String placementId = "YOUR_AERSERV_PLACEMENT_ID";
        // This interstitial gets no event listener; startActivity follows show() directly, without
        // waiting for the ad.
        AerServConfig config = new AerServConfig(this, placementId);

        AerServInterstitial interstitial = new AerServInterstitial(config);
        interstitial.show();

        Intent intent = new Intent(this, GameActivity.class);
        // The key names must match the getIntExtra calls in GameActivity.onCreate.
        intent.putExtra("players", players);
        intent.putExtra("prizes", prizes);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to false when no flag is stored, so the first back press shows the dialog
        // instead of leaving.
        boolean rated = pref.getBoolean("rated", false);
        if (!rated){
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("rated", true);
            // The flag is written synchronously before the dialog appears, so while it stays true,
            // back presses take the normal path and close the activity.
            editor.commit();
            DialogRate dialogRate = new DialogRate(this);
            dialogRate.displayDialog();
        }else {
            super.onBackPressed();
        }
    }
}
