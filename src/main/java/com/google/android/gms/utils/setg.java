/*
 * Runs a settings and social screen. It flips a stored mute flag, offers Facebook login, link
 * sharing and app invites, and opens the app URL in a viewer. The mute flag lives under the same
 * volume key that rs reads, with 1 meaning muted. It decides at start whether the click pool is
 * released and which label and icon are shown, and toggleSound rebuilds or releases the pool as it
 * flips. The Facebook SDK and callbackManager are set up before setContentView inflates the layout
 * holding the LoginButton. onActivityResult forwards every result to callbackManager so Facebook
 * login and dialog callbacks fire. The Games client connects at start only when its stored flag is
 * 1.
 */
package com.google.android.gms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.softnet32.bassam.Islamic_contest.R;

public class setg extends Activity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code for sign-in resolution, matched in onActivityResult.
     */
    private static int RC_SIGN_IN = 9001;

    private Button achievementsButton;
    private Button shareButton;
    private Button sendButton;
    private Button closeButton;
    private Button inviteButton;
    private LoginButton loginButton;

    /**
     * Created in onCreate. The invite and login callbacks are registered with it, and
     * onActivityResult feeds it every result.
     */
    private CallbackManager callbackManager;
    private GoogleApiClient apiClient;

    ShareDialog shareDialog;
    AppInviteDialog appInviteDialog;


    /**
     * True while a sign-in resolution is pending. onConnectionFailed ignores failures until
     * onActivityResult clears it.
     */
    private boolean resolvingError = false;
    /**
     * Allows the first connection failure to start a resolution, and is cleared by that attempt.
     */
    private boolean shouldResolve = true;
    private boolean signInClicked = false;

    /**
     * Created in onCreate, released when muting, at start if muted and in onDestroy. toggleSound
     * builds a new one when unmuting.
     */
    SoundPool soundPool;
    int buttonSoundId;
    SharedPreferences prefs;
    TextView soundLabel;
    TextView titleText;
    ImageView soundIcon;
    Typeface typeface;
    String[] config;
    String appUrl;
    String storeUrl;

    /**
     * Key of the stored mute flag. A value of 1 means muted, and 0 or a missing value means sound
     * on.
     */
    String soundPrefKey;

    /**
     * Third entry of the conf array, used as the invite's app link.
     */
    String inviteAppLink;
    /**
     * Fourth entry of the conf array, used as the invite's preview image.
     */
    String invitePreviewUrl;

    Context activityContext = this;


    /**
     * Reads the flag and flips it between 0 and 1, updating the label, icon and toast to match.
     * For example, a stored 0 shows soundon with the sound_off icon, stores 1 and releases the
     * pool. A stored 1 does the reverse and builds a new pool. A value other than 0 or 1 changes
     * nothing.
     */
    private void toggleSound() {

        int volumeState = prefs.getInt(soundPrefKey, 0);

        if (volumeState == 0){
            /*
            * get the title and the image if the sound is turned off
            * */
            soundLabel.setText(R.string.soundon);
            soundIcon.setBackgroundResource(R.drawable.sound_off);
            /*
            * save volume state
            * */
            saveInt(soundPrefKey, 1);
            Toast.makeText(getApplicationContext(), getString(R.string.stopsound),
                    Toast.LENGTH_SHORT).show();
            soundPool.release();


        } else if (volumeState == 1) {
            /*
            * get the title and the image if the sound is turned on
            * */
            soundLabel.setText(R.string.soundoff);
            soundIcon.setBackgroundResource(R.drawable.sound);
            /*
            * save volume state
            * */
            saveInt(soundPrefKey, 0);
            Toast.makeText(getApplicationContext(), getString(R.string.runsound),
                    Toast.LENGTH_SHORT).show();
            /*
            * re generate the sound pool and the button sound
            * */
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
            // The confirmation sound plays once its load, which runs in the background, is done.
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                    pool.play(sampleId, 1, 1, 0, 0, 1);
                }
            });
            buttonSoundId = soundPool.load(getApplicationContext(), R.raw.button, 1);

        }

    }


    /**
     * Stores one int in the shared prefs file. apply() writes in the background, and any exception
     * is printed rather than thrown.
     */
    private void saveInt(String keyName, int value){

        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(keyName, value);
            editor.apply();
        } catch (Exception e){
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

    @Override
    public void onConnected(Bundle connectionHint) {
        // Nothing to do once connected.
    }

    /**
     * Same single-resolution logic as the result screen. The flags prevent a second resolution
     * while one is pending.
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

            // A false return means nothing is pending, so the flag is cleared for later failures.
            if (!BaseGameUtils.resolveConnectionFailure(this, apiClient, result, RC_SIGN_IN, getString(R.string.signin_failure))) {
                resolvingError = false;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {

        // Every result is forwarded first, whatever its request code, so Facebook login and dialog
        // outcomes reach their callbacks.
        callbackManager.onActivityResult(requestCode, responseCode, intent);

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
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
        /*
        * initialize the facebook sdk and the callbackManager
        * */
        try{
            // Runs before setContentView, ahead of inflating the layout that contains the
            // LoginButton. A failure is printed and setup carries on.
            FacebookSdk.sdkInitialize(getApplicationContext());
            AppEventsLogger.activateApp(getApplication());
            callbackManager = CallbackManager.Factory.create();

        }catch (Exception e){
            e.printStackTrace();
        }


        setContentView(R.layout.activity_setg);
        /*
        * get the prefs
        * */
        String file = getString(R.string.file);
        // Same prefs file the result screen opens, so the volume flag is shared between the two
        // screens.
        prefs = getApplicationContext().getSharedPreferences(file, MODE_PRIVATE);
        /*
        * set the custom font
        * */
        typeface = Typeface.createFromAsset(getAssets(), getString(R.string.fonty));

        /*
        * initialize the sound pool and the button sound
        * */
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 1);
        buttonSoundId = soundPool.load(this, R.raw.button, 1);

        /*
        * get the app url and the invite data from the string array file
        * */
        config = getResources().getStringArray(R.array.conf);
        // The conf array needs four entries here. Its first entry serves as the URL for both
        // sharing and the send button.
        appUrl = config[0];
        storeUrl = config[1];
        inviteAppLink = config[2];
        invitePreviewUrl = config[3];
        /*
        * retrieve volume integer
        * */
        soundPrefKey = getString(R.string.volume);
        int volumeState = prefs.getInt(soundPrefKey, 0);

        // Starting muted releases the click pool straight away, and toggleSound builds a new one
        // when sound is turned back on.
        if (volumeState == 1){
            soundPool.release();
        }
        /*
      initialize the views
       */

        soundIcon = (ImageView) findViewById(R.id.iv_sound);
        soundLabel = (TextView) findViewById(R.id.tv_text);
        titleText = (TextView) findViewById(R.id.tv_title);

        titleText.setTypeface(typeface);
        soundLabel.setTypeface(typeface);

        sendButton = (Button) findViewById(R.id.bu_send);
        shareButton = (Button) findViewById(R.id.bu_share_f);
        inviteButton = (Button) findViewById(R.id.bu_invite);
        achievementsButton = (Button) findViewById(R.id.bu_achive);
        closeButton = (Button) findViewById(R.id.bu_close);
        loginButton = (LoginButton) findViewById(R.id.login_button);

        sendButton.setTypeface(typeface);
        inviteButton.setTypeface(typeface);
        shareButton.setTypeface(typeface);
        achievementsButton.setTypeface(typeface);
        closeButton.setTypeface(typeface);


        /*
        * apply the connect client
        * */
        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addScope(Games.SCOPE_GAMES)
                .addApi(Games.API)
                .build();

        // Connects only when the int stored under apply_connect is 1, and otherwise the client is
        // left disconnected.
        if (prefs.getInt(getString(R.string.apply_connect), 0) == 1){
            apiClient.connect();
        }

        /*
        * initialize the facebook invite dialog & login callbacks
        * */
        try {
            appInviteDialog = new AppInviteDialog(this);
            // Registered with callbackManager so invite results arrive through onActivityResult.
            // Success reads the result data, while cancel and error do nothing.
            appInviteDialog.registerCallback(callbackManager, new FacebookCallback<AppInviteDialog.Result>() {
                @Override
                public void onSuccess(AppInviteDialog.Result result) {
                    result.getData();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError(FacebookException error) {

                }
            });

        /*
        * login button call back
        * */
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            // Each login outcome, whether cancel, error or success, is reported only through a
            // long toast.
            @Override
            public void onCancel() {
                Toast.makeText(getApplicationContext(),  getString(R.string.Cancellogin),
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(FacebookException e) {
                Toast.makeText(getApplicationContext(),  getString(R.string.onErrorlogin),
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                Toast.makeText(getApplicationContext(), getString(R.string.Successlogin),
                        Toast.LENGTH_LONG).show();
            }

        });
        }catch (Exception e){
            e.printStackTrace();
        }

        /*
        * the invite button click in order to invite friends to install the app
        * */
        inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);

                    // The invite is only shown when the dialog can show.
                    if (AppInviteDialog.canShow()) {
                        // The invite carries the app link and preview image read from conf entries
                        // three and four.
                        AppInviteContent content = new AppInviteContent
                                .Builder()
                                .setApplinkUrl(inviteAppLink)
                                .setPreviewImageUrl(invitePreviewUrl)
                                .build();
                        AppInviteDialog.show(setg.this, content);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });


        /*
        * share button on click listener in order to post a new post to the user status
        * */
        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try{

                    soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
                    // A new dialog is built on every tap. The content has the app name as its
                    // title, an empty description and appUrl as its link.
                    shareDialog = new ShareDialog(setg.this);
                    // The link is only shared when the dialog can show ShareLinkContent.
                    if (ShareDialog.canShow(ShareLinkContent.class)) {
                        ShareLinkContent linkContent = new ShareLinkContent.Builder()
                                .setContentTitle(getString(R.string.app_name))
                                .setContentDescription("")
                                .setContentUrl(Uri.parse(appUrl))
                                .build();

                        shareDialog.show(linkContent);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

        });

        /*
        * achievement button click does nothing
        * */
        achievementsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }

        });

        soundPrefKey = getString(R.string.volume);
        // Reads the flag again to set the starting label and icon. Any value other than 0 or 1
        // leaves the layout's defaults in place.
        int volumeS = prefs.getInt(soundPrefKey, 0);

        if (volumeS == 0){
            soundLabel.setText(R.string.soundoff);
            soundIcon.setBackgroundResource(R.drawable.sound);
        }

        if (volumeS == 1){
            soundLabel.setText(R.string.soundon);
            soundIcon.setBackgroundResource(R.drawable.sound_off);

        }

        // The icon and the label both call toggleSound, so either one flips the stored state.
        soundIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSound();

            }
        });

        soundLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSound();
            }
        });

        /*
        * open the app page
        * */

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                /*
         Open sound when click on certain button
         */
                try {
                    soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
                    // Opens appUrl with ACTION_VIEW in whatever app handles it. A failure to start
                    // it, for example when no handler exists, is printed.
                    Intent intent = new Intent(Intent.ACTION_VIEW,  Uri.parse(appUrl));
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
                }catch (Exception e){
                    e.printStackTrace();
                }


            }

        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                /*
         Open sound when click on certain button
         */
                soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
                // Closes this screen and applies the same custom transition the result screen
                // uses.
                finish();
                overridePendingTransition(R.anim.activity_1, R.anim.activity_2);

            }

        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whichever pool is current, which is the rebuilt one if the user unmuted during
        // this visit.
        soundPool.release();
    }

}
