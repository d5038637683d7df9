/*
 * Shows the end-of-round result screen. It adds the balance passed in the starting intent to a
 * running total kept in shared preferences, shows a message picked from the question count and the
 * balance, and offers continue, share, leaderboard and home actions. onCreate builds all of this,
 * and it connects the Games client at start only when a stored flag is 1. The sign-in callbacks
 * onConnectionFailed, onActivityResult and onConnected share the resolvingError, shouldResolve and
 * signInClicked flags. The continue button and back press go through the interstitial ad when one
 * has loaded, and the ad's close callback makes the move.
 */
package com.google.android.gms.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.softnet32.bassam.Islamic_contest.R;

import java.io.File;
import java.io.FileOutputStream;

public class rs extends Activity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code handed to resolveConnectionFailure and matched in onActivityResult to pick out
     * the sign-in result from other results.
     */
    private static int RC_SIGN_IN = 9001;

    private Button shareButton;
    private Button leaderboardButton;
    private Button continueButton;
    private Button homeButton;

    private TextView resultText;
    private TextView totalScoreText;
    Typeface typeface;


    /**
     * The stored total after this result's balance is added. onCreate writes it back to prefs, and
     * it is what every leaderboard submission sends.
     */
    int totalScore;
    /**
     * Total read from prefs before this result is added, with a default of 0 when nothing is
     * stored yet.
     */
    int previousTotalScore;

    /**
     * First entry of the conf array, appended after the share_result string in the shared message
     * text.
     */
    String shareText;
    /**
     * Second entry of the conf array.
     */
    String storeUrl;
    /**
     * Key of the int extra set to 1 on each intent that starts ma.
     */
    String restartExtraKey;
    /**
     * Preference key whose value 1 makes onCreate connect the Games client at start. It is written
     * as 1 after a leaderboard opens.
     */
    String connectPrefKey;


    /**
     * Built in onCreate with this activity as both the connection listener and the failure
     * listener, so the callbacks below receive its events.
     */
    private GoogleApiClient apiClient;
    /**
     * Plays the button click on each tap. It is released in onCreate when the volume pref is 1,
     * and again in onDestroy.
     */
    SoundPool soundPool;
    /**
     * Result music, started in onCreate unless the volume pref is 1, then stopped and released in
     * onDestroy.
     */
    MediaPlayer mediaPlayer;
    int buttonSoundId;


    /**
     * True while a resolution started by resolveConnectionFailure is pending. Any failure reported
     * in the meantime is dropped, and onActivityResult clears the flag.
     */
    private boolean resolvingError = false;
    /**
     * Lets the first connection failure start a resolution without a tap. The first attempt clears
     * it, so later failures need signInClicked.
     */
    private boolean shouldResolve = true;
    /**
     * Set by a leaderboard tap made while the client is not connected. onConnected then submits
     * and opens the board, and a failure may start a resolution.
     */
    private boolean signInClicked = false;

    SharedPreferences prefs;
    String[] config;
    InterstitialAd interstitialAd;


    /**
     * Builds a request with the emulator registered as a test device. onCreate calls this once,
     * and isLoaded() in the back and continue handlers reports whether that request has finished.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        interstitialAd.loadAd(adRequest);
    }

    /*
    * save a screenshot of the result for sharing
    * */
    private void saveScreenshot() {

        // Copies the root view's drawing cache into a Bitmap and writes it as a quality-100 JPEG
        // to image.jpg at the external storage root, replacing any earlier file. Any Throwable is
        // printed and swallowed, so the share step that follows still runs.
        try {

            String fileName = Environment.getExternalStorageDirectory().toString() + "/image.jpg";

            View v1 = getWindow().getDecorView().getRootView();

            // The drawing cache has to be on before getDrawingCache returns the rendered view.
            v1.setDrawingCacheEnabled(true);

            // createBitmap copies the cache, so turning the cache off on the next step does not
            // lose the image.
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());

            v1.setDrawingCacheEnabled(false);

            File imageFile = new File(fileName);

            FileOutputStream fout = new FileOutputStream(imageFile);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);

                // Flush before close so the compressed bytes reach the file before the chooser
                // hands it on.
                fout.flush();

            fout.close();

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Builds an ACTION_SEND intent of type image/jpg. It carries a file Uri for the same path
     * saveScreenshot writes, the app name as the subject, and share_result plus shareText as the
     * text. It must run after saveScreenshot, as the share button does, or it sends a stale or
     * absent file.
     */
    private void shareScreenshot() {

        try {

            final Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpg");
            File file = new File(Environment.getExternalStorageDirectory() + "/image.jpg");
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));

                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_result) + shareText);


            startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_adress)));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***********************************************************************************************
     * * Google API client callbacks
     * onConnected
     * on connection Suspended
     * on connection Failed
     * onActivityResult
     * ***********************************************************************************************/
    @Override
    public void onConnectionSuspended(int cause) {
        // Attempt to reconnect
        apiClient.connect();

    }

    /**
     * Reached after connect() succeeds, whether the connect came from onCreate's stored flag, a
     * leaderboard tap or an RC_SIGN_IN result.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        // A leaderboard tap made while the client was still connecting is carried out now.
        if (signInClicked) {
            signInClicked = false;
            // Sends the current total, then opens the board with request code 100, which
            // onActivityResult does not act on.
            Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard____), totalScore);
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(apiClient, getString(R.string.leaderboard____)), 100);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(connectPrefKey, 1);
            editor.apply();
        }
    }

    /**
     * Runs a resolution only when none is pending and this is either the first failure or one
     * following a leaderboard tap. Both flags are cleared before the call, so one tap yields at
     * most one resolution.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {

        if (resolvingError) {
            return;
        } else if (signInClicked || shouldResolve) {
            // Attempt to resolve the connection failure once.
            shouldResolve = false;
            signInClicked = false;
            resolvingError = true;

            // A false return means no resolution activity is pending, so resolvingError is cleared
            // to let a later failure try again.
            if (!BaseGameUtils.resolveConnectionFailure(this, apiClient, result, RC_SIGN_IN, getString(R.string.signin_failure))) {
                resolvingError = false;
            }
        }
    }

    /**
     * Only RC_SIGN_IN is handled. On RESULT_OK the client reconnects into onConnected, but
     * signInClicked is already false by then, so the board is not opened automatically. Another
     * tap is needed.
     */
    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        if (requestCode == RC_SIGN_IN) {
            signInClicked = false;
            resolvingError = false;
            if (responseCode == RESULT_OK) {
                apiClient.connect();
            } else {
                BaseGameUtils.showActivityResultError(this, requestCode, responseCode, R.string.signin_failure);
            }
        }
    }

    @Override
    public void onBackPressed() {

        // When an ad is loaded, it is shown in place of navigating. The listener below is attached
        // on every press, and its onAdClosed() callback repeats the same move to ma with the restart extra.
        if (interstitialAd.isLoaded()){
            interstitialAd.show();
        } else {
            // With no ad loaded, this goes straight to ma with the restart extra, finishes this
            // screen and applies the custom transition right after finish.
            Intent goToMainMenuActivity = new Intent(getApplicationContext(), ma.class);
            goToMainMenuActivity.putExtra(restartExtraKey, 1);
            startActivity(goToMainMenuActivity);
            finish();
            overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
        }

        // setAdListener replaces any listener the continue button set earlier, so the handler that
        // ran last decides where closing the ad leads.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                Intent goToMainMenuActivity = new Intent(getApplicationContext(), ma.class);
                goToMainMenuActivity.putExtra(restartExtraKey, 1);
                startActivity(goToMainMenuActivity);
                finish();
                overridePendingTransition(R.anim.activity_1, R.anim.activity_2);

            }
        });

    }

    /***********************************************************************************************
     * * on create method
     * ***********************************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        /*
  Remove title bar and status bar and keep app on full screen
  */
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both window settings come before setContentView, which requestWindowFeature requires.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.result);
        /*
        * get the prefs
        * */
        String file = getString(R.string.file);
        // Opens the prefs file named by R.string.file. It holds the volume flag, the running total
        // and the connect flag read below.
        prefs = getApplicationContext().getSharedPreferences(file, MODE_PRIVATE);
        /*
        * set the custom font
        * */
        typeface = Typeface.createFromAsset(getAssets(), getString(R.string.fonty));


        continueButton = (Button) findViewById(R.id.bu1);
        shareButton = (Button) findViewById(R.id.bu2);
        leaderboardButton = (Button) findViewById(R.id.bu3);
        homeButton = (Button) findViewById(R.id.bu4);

        resultText = (TextView) findViewById(R.id.tv_result);
        totalScoreText = (TextView) findViewById(R.id.tv_total_scr);

    /*
    * banner ad
    * */
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // The banner uses a plain request, while loadAd registers a test device for the
        // interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        /*
        * get the string array from the resource
        * */
        config = getResources().getStringArray(R.array.conf);
        // The conf array needs at least two entries, or indexing here throws and onCreate fails.
        shareText = config[0];
        storeUrl = config[1];

        /*
        * get the strings from the string resource
        * */
        connectPrefKey = getString(R.string.apply_connect2);

        restartExtraKey = getString(R.string.restart);

        /*
      Open sound when click on certain button
      */
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 1);
        // The returned sample ID is what every button handler passes to play.
        buttonSoundId = soundPool.load(this, R.raw.button, 1);

        /*
      Music of the result screen
       */
        mediaPlayer =  MediaPlayer.create(getApplicationContext(), R.raw.result);
        /*
    * retrieve volume integer
    * */
        String volume = getString(R.string.volume);
        int volumeState = prefs.getInt(volume, 0);

        // A volume pref of 1 means muted: the pool is released and the music never starts. The
        // default 0 plays the music.
        if (volumeState == 1){
            soundPool.release();
        } else {
            mediaPlayer.start();
        }


        /*
        * interstitial ad
        * */
        interstitialAd = new InterstitialAd(this);
        // The unit ID has to be set before loadAd is called on the next step.
        interstitialAd.setAdUnitId(getString(R.string.Interstitia));
        loadAd();


        resultText.setTypeface(typeface);
        totalScoreText.setTypeface(typeface);
        continueButton.setTypeface(typeface);
        shareButton.setTypeface(typeface);
        leaderboardButton.setTypeface(typeface);
        homeButton.setTypeface(typeface);
        /****************************************************
         * * apply connection
         ****************************************************/

        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addScope(Games.SCOPE_GAMES)
                .addApi(Games.API)
                .build();

        // Without the stored flag the client stays disconnected until the leaderboard button calls
        // connect().
        if (prefs.getInt(connectPrefKey, 0) == 1){
            apiClient.connect();
        }

        // Both values come from the starting intent and default to 0 when the extra is absent.
        int savedBalance = getIntent().getIntExtra(getString(R.string.saved_bal), 0);
        int questionNumber = getIntent().getIntExtra(getString(R.string.quest_num), 0);
        previousTotalScore = prefs.getInt(getString(R.string.total_sc), 0);
        // The stored total grows by the balance once per result; a screen recreated from its saved
        // state, such as after a rotation, finds it already added. For example, a stored 2500
        // plus a balance of 500 writes back 3000.
        totalScore = previousTotalScore + (savedInstanceState == null ? savedBalance : 0);
        // The total is written back even when unchanged on a recreated screen, which is harmless
        // since it equals the stored value.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(getString(R.string.total_sc), totalScore);
        editor.apply();

        String errorMessage = getString(R.string.error_ls_no);
        /*
        * setting the text message according to the users score
        * */
        try {
            // Cases are checked in order. A question number of 0 shows the HTML error text.
            // Questions answered with balance 0 show the count. A balance from 1 to 999 shows
            // wrong_ls and the balance, for example 7 questions and 500 give wrong_ls + " 500".
            // Exactly 1000 shows big_prize. Any other pair keeps the layout's text.
            if (questionNumber == 0){
                resultText.setText(Html.fromHtml(errorMessage), TextView.BufferType.SPANNABLE);
            } else if (questionNumber > 0 && savedBalance == 0){
               resultText.setText(getString(R.string.ques_answerd) + String.valueOf(questionNumber) + getString(R.string.notsavedbalance));
            } else if(questionNumber > 0 && savedBalance > 0 && savedBalance < 1000){
                String finalMessage = getString(R.string.wrong_ls) + " " + savedBalance;
                resultText.setText(Html.fromHtml(finalMessage), TextView.BufferType.SPANNABLE);
            }else if (savedBalance == 1000){
                resultText.setText(getText(R.string.big_prize));
            }

        }catch (Exception e){
            e.printStackTrace();
        }


        // Shows the total after this result's balance has been added.
        totalScoreText.setText(getString(R.string.totalpoints)  + "  " + String.valueOf(totalScore));


        /*
        * continue button listener
        * */
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*
         Open sound when click on certain button
          */
                soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);

                // This follows the back-press pattern, but goes to gr and finishes without a
                // restart extra.
                if (interstitialAd.isLoaded()){
                    interstitialAd.show();
                } else{
                    try{
                        Intent goToGameActivity = new Intent(getApplicationContext(), gr.class);
                        startActivity(goToGameActivity);
                        finish();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                // As on back press, this listener is attached on every tap, after any show(), and
                // closing the ad starts gr.
                interstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdClosed() {
                        try{
                            Intent goToGameActivity = new Intent(getApplicationContext(), gr.class);
                            startActivity(goToGameActivity);
                            finish();
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });




            }

        });

        /*
        * share result button listener
        * */
        shareButton.setOnClickListener(new View.OnClickListener() {

            // The screenshot is saved first so the chooser sends the screen as it looks now. The
            // click sound plays after the chooser has been started.
            @Override
            public void onClick(View v) {
        /* 
         * saveScreenshot
         */
                saveScreenshot();
                /* 
                 * share screenshot with friends
                 */
                shareScreenshot();
                soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);

            }

        });

        /*
        * leaderboard button listener
        * */
        leaderboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        /* 
         * apply leaderboard connection
         */
                try {
                    // The score is submitted and the leaderboard opened at once when the client is
                    // connected, else by onConnected once connect() has connected. Storing 1 makes later
                    // visits to this screen call b() at start.
                    apiClient.connect();
                    soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
                    // connect() does its work in the background, so right after a first tap
                    // isConnected() is usually false. That tap then goes through signInClicked and
                    // onConnected.
                    if (apiClient.isConnected()) {
                        Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard____), totalScore);
                        startActivityForResult(Games.Leaderboards.getLeaderboardIntent(apiClient, getString(R.string.leaderboard____)), 100);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt(connectPrefKey, 1);
                        editor.apply();
                    } else {
                        // Also lets onConnectionFailed run a resolution after shouldResolve has
                        // been used up.
                        signInClicked = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });

        /*
        * the result activity home button listener
        * */
        homeButton.setOnClickListener(new View.OnClickListener() {
            // Same move to ma as the back press, but with no ad in between.
            @Override
            public void onClick(View v) {
        /* 
         * homeButton
         */
                try {

                    soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
                    Intent goToMainMenuActivity = new Intent(getApplicationContext(), ma.class);
                    goToMainMenuActivity.putExtra(restartExtraKey, 1);
                    startActivity(goToMainMenuActivity);
                    finish();
                    overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
                }  catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });

    }

    /**
     * Stops and releases the music and the click pool, then submits the total one more time if the
     * client is still connected. All steps share one try block, so an exception stops the
     * remaining ones.
     */
    @Override
    protected void onDestroy(){
        super.onDestroy();

        try {
            mediaPlayer.stop();
            mediaPlayer.release();
            soundPool.release();
            if (apiClient.isConnected()) {
                Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard____), totalScore);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
