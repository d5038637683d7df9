/*
 * Runs the game's main menu: onCreate loads preferences, sounds, font and two config links, binds
 * four menu buttons by resource name, builds the Play Games client and loads a banner and a
 * full-screen ad. It compares the installed package name with a name assembled at run time, and on
 * a mismatch, or when that flag is already stored, it saves a persistent flag and calls finish.
 * Play Games sign-in is spread across onCreate, the leaderboard button and the connection
 * callbacks, which share the signInClicked, signInInProgress and canResolve flags and a stored
 * connectKey preference. Taps play one pooled click sound, and choices are kept in the same
 * SharedPreferences.
 */
package com.google.android.gms.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.jirbo.adcolony.AdColony;
import com.softnet32.bassam.Islamic_contest.R;

import java.util.Random;

/**
 * Main menu activity. It passes itself to apiClient's builder for both callback interfaces and is
 * also the full-screen ad listener, so the ad callbacks below are its own.
 */
public class ma extends Activity implements
        InterstitialAdListener, 
	GoogleApiClient.ConnectionCallbacks,
	GoogleApiClient.OnConnectionFailedListener{
	
	/**
	 * Built in onCreate with this activity as both callback listeners; connect() is called from
	 * onCreate, the leaderboard tap, onConnectionSuspended and onActivityResult.
	 */
	private GoogleApiClient apiClient;	
	
	/**
	 * Five slots, but bindMenuButtons fills only indices 1 to 4, which are the ones the click
	 * listeners in onCreate use.
	 */
	private Button[] menuButtons=new Button[5];
	
	/**
	 * Assigned in onCreate before any putIntPref call; the exit flag, sound setting, rating answer
	 * and connect flag all live here.
	 */
	SharedPreferences prefs;
	
	MediaPlayer introPlayer;
	
	Typeface typeface;
	
	private ImageView logoView;
	
	SoundPool sndPool;
	/**
	 * Sample id returned by sndPool.load, passed to every play call for the click sound.
	 */
	int buttonSound;
	
	Dialog dialog;
	
	/**
	 * Preference key from R.string.tgo; a stored 1 makes every later launch finish at once.
	 */
	String tgo;
	String volKey;
	
	/**
	 * Read from R.array.conf; onCreate takes indexes 0 and 1, so the array needs at least two
	 * entries.
	 */
	String[] conf;
	String rateLink,applink;
	
	/**
	 * Indexed by bindMenuButtons to assemble a resource name prefix and type; 28 entries (indices
	 * 0 to 27) whose order must stay fixed because the positions used are hard-coded.
	 */
	String charTable[]={"a","b","c","d","e","f","g","h","I","j","k","l","m","n","o","p","r","s","t","u","v","w","y","z",".","-","_","i"};
	
	Handler handler=new Handler();

	    
	    private InterstitialAd fullAd;

	
	/**
	 * Called once from onCreate with this activity as listener, so onAdLoaded shows the ad as soon
	 * as loading ends.
	 */
	private void initFullAd()
	   {
	       // Create the full-screen ad.
			    fullAd = new InterstitialAd(this , getString(R.string.fabintedsid));
	
	       // Set the listener to use the callbacks below.
	    	   fullAd.setAdListener(this);
	
	       // Load the ad.
	    	   fullAd.loadAd();
	   }
	   
	  Random random=new Random();
	  
	  // Ad loaded: show it right away.
	  @Override
	  public void onAdLoaded(Ad ad) {
		  fullAd.show();
	  }
	  
	  
	  /**
	   * Empty, so a failed load shows no ad and nothing retries.
	   */
	  @Override
	  public void onError(Ad ad, AdError error) {
	  }
	  
	  
	  @Override
	  public void onInterstitialDisplayed(Ad ad) {
	  }
	  
	  
	  @Override
	  public void onInterstitialDismissed(Ad ad) {
	  }
	  
	  
	  @Override
	  public void onAdClicked(Ad ad) {
	  }
	
		/**
		 * apply updates memory at once and writes to disk in the background, so a following
		 * finish() does not wait; prefs must be set first.
		 */
		private void putIntPref(String id,int v){
		SharedPreferences.Editor edit=prefs.edit();
			edit.putInt(id, v);
			edit.apply();
	}
	      
	/**
	 * Shown from onCreate on about one launch in six; the positive button stores 1 under the
	 * R.string.ratetxt key and opens rateLink, while the negative one stores 0. Any exception
	 * while building or showing is printed and the menu goes on without the dialog.
	 */
	private void showRateDialog(){
		try{
		new AlertDialog.Builder(
			    new ContextThemeWrapper(this, android.R.style.Theme_Holo_Dialog_MinWidth))
			    .setTitle(getString(R.string.ratetit))
			    .setMessage(getString(R.string.ratetext))
			    .setPositiveButton(R.string.ratenow, new DialogInterface.OnClickListener() 
			    {
			        @Override
			        public void onClick(DialogInterface dialog, int whichButton)
			        {
			        	sndPool.play(buttonSound, 1f, 1f, 0, 0, 1f);
			        	putIntPref(getString(R.string.ratetxt),1);
			        	Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(rateLink));
			        	startActivity(intent); 
           	            overridePendingTransition(R.anim.activity_1, R.anim.activity_2);  
			        }
			    }
			    )
			    .setNegativeButton(R.string.later, new DialogInterface.OnClickListener() 
			    {
			        @Override
			        public void onClick(DialogInterface dialog, int whichButton)
			        {
			            dialog.dismiss();
			            sndPool.play(buttonSound, 1f, 1f, 0, 0, 1f);
			            putIntPref(getString(R.string.ratetxt),0);
			        }
			    })
			    .setIcon(android.R.drawable.ic_dialog_info)
			    .show();
	}
	catch(Exception e){
		e.printStackTrace();
	}
	}
	
	    // Looks up the menu buttons by resource name and applies the font.
	    private void bindMenuButtons(){
	    	 String pcn=getPackageName();
	         String namePrefix=charTable[1]+charTable[19];
	         String resourceType=charTable[27]+charTable[3];
	         
	    	// Each of the four assembled names must exist as a view id in activity_main:
	    	// getIdentifier returns 0 for an unknown name, findViewById then gives null and
	    	// setTypeface throws.
	    	for(int i=1;i<=4;i++){
	    		String buttonName=namePrefix+i;
	    		int viewId=getResources().getIdentifier(buttonName, resourceType, pcn);
	    		menuButtons[i]=(Button)findViewById(viewId);
	    		// Needs typeface already loaded, which onCreate does before calling this.
	    		menuButtons[i].setTypeface(typeface);
	    	}
	    }
	    
   
    
    /**
     * Preference key; a stored 1 (set whenever the leaderboard opens) makes onCreate connect
     * without a tap.
     */
    String connectKey;
    /**
     * Request code passed to BaseGameUtils for the sign-in resolution; onActivityResult acts only
     * on this code.
     */
    private static int signInRequestCode=9001;
    
    /**
     * signInInProgress blocks a second resolution while one is showing; canResolve allows one
     * resolution without a tap; signInClicked records a leaderboard tap made before connecting.
     */
    private boolean signInInProgress=false;
	private boolean canResolve=true;
	private boolean signInClicked=false;
	
	   
		
	 /**
	  * Storing 1 under tgo before finish makes the next launch's tgo check finish too; tgo must
	  * already be assigned, which onCreate does just before the package check.
	  */
	 private void finishWithFlag(){
		 putIntPref(tgo, 1);
		 finish();
	 }
	    
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // Must run before setContentView, or Android throws.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        
	        setContentView(R.layout.activity_main);
	        
	        String file=getString(R.string.file);
	        prefs=getApplicationContext().getSharedPreferences(file, MODE_PRIVATE);
	        
	    	typeface=Typeface.createFromAsset(getAssets(),getString(R.string.fonty));
	    	
	        // Up to three simultaneous streams on the music stream.
	        sndPool=new SoundPool(3, AudioManager.STREAM_MUSIC, 1);
	        buttonSound=sndPool.load(this, R.raw.button, 1);
	        
	        introPlayer=MediaPlayer.create(getApplicationContext(), R.raw.intr);
	        
	        conf=getResources().getStringArray(R.array.conf);
	        rateLink=conf[0];
	        applink=conf[1];
	        connectKey=getString(R.string.apply_connect);

	        logoView=(ImageView)findViewById(R.id.iv_logo);
	       
	       
	        bindMenuButtons();
	      
	        apiClient=new GoogleApiClient.Builder(this)
        	.addConnectionCallbacks(this)
        	.addOnConnectionFailedListener(this)
        	.addScope(Games.SCOPE_GAMES)
         	.addApi(Games.API).build();
            
            
         	AdColony.configure(this, "", getString(R.string.idcol), getString(R.string.zone_id));
    
         	String pcn=getPackageName();
            c prefixSource=new c();
            b suffixSource=new b();
            // The joined strings are compared with getPackageName() just below.
            String tempname=prefixSource.getPackagePrefix()+suffixSource.getN();
             
            tgo=getString(R.string.tgo);
            // Quit when the installed package name is not the expected one.
    		 if(!tempname.equals(pcn)){
    			 finishWithFlag();
             }
    		// True when a previous launch, or the check just above, stored the flag.
    		if(prefs.getInt(tgo, 0)==1)
    			finishWithFlag();
    		else{
    			 volKey=getString(R.string.volume);
    		     // A stored 1 means sound off: the pool is released and the intro music is not
    		     // started.
    		     if(prefs.getInt(volKey, 0)==1){
    		    	 sndPool.release();
    		     }else{
    				    // An intent extra of 1 under R.string.restart skips the intro music.
    				    int restart=getIntent().getIntExtra(getString(R.string.restart), 0);
    					if(restart!=1){ introPlayer.start();}
    		    	 }
    		}
    			initFullAd();
    				
    		// nextInt(6) gives 0 to 5, so only r == 1 qualifies: r = 1 with the rate preference 0
    		// shows the dialog, r = 3 does not.
    		int r=random.nextInt(6);

    		if(r==1 && prefs.getInt(getString(R.string.rate), 0)==0){
    				showRateDialog();
    			}
    		
    		// The leaderboard button sets connectKey to 1, so later launches connect apiClient here
    		// without a tap.
    		if(prefs.getInt(connectKey, 0)==1){
    			try{
    			apiClient.connect();}
    			catch(Exception e){
    				e.printStackTrace();
    			}}
    		
    		AdView adView=(AdView)findViewById(R.id.adView);
	 		
	 		AdRequest request=new AdRequest.Builder().build();
	 		adView.loadAd(request);
    		
    		// Starts gr and finishes the menu, so the menu is not left on the back stack.
    		menuButtons[1].setOnClickListener(new View.OnClickListener() {
	            @Override  
	            public void onClick(View v) {
	            	try{
	            	 sndPool.play(buttonSound, 1f, 1f, 0, 0, 1f);
	            	 Intent mainGameIntent=new Intent(getApplicationContext(),gr.class);
	                 startActivity(mainGameIntent);
	                 finish();
	                 overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
	            	}
	            	catch(Exception e){
					e.printStackTrace();
				}
	             } 
	        });
	        
	        menuButtons[2].setOnClickListener(new View.OnClickListener() {
	            @Override  
	            public void onClick(View v) { 
	            	try{
	            	 sndPool.play(buttonSound, 1f, 1f, 0, 0, 1f);
	            
	            	 // connect is asynchronous, so on a first tap isConnected is usually still
	            	 // false and the leaderboard opens later from onConnected; once connected, a
	            	 // tap opens it directly.
	            	 apiClient.connect();
	                             if(apiClient.isConnected()){
	                             startActivityForResult(Games.Leaderboards.getLeaderboardIntent(apiClient, 
	                            		 getString(R.string.leaderboard____)), 100);
	                             // Stored so later launches connect automatically in onCreate.
	                             SharedPreferences.Editor editor=prefs.edit();
	                             editor.putInt(connectKey,1);
	                             editor.apply();}
	                             else signInClicked=true;	// opened in onConnected once connected
	            	}catch(Exception e){
						e.printStackTrace();
					}
	             } 
	        });
	        
	        // Opens setg without finishing, so Back returns to this menu.
	        menuButtons[3].setOnClickListener(new View.OnClickListener() {
	            @Override  
	            public void onClick(View v) { 
	            	try{
	            	 sndPool.play(buttonSound, 1f, 1f, 0, 0, 1f);
	            	 Intent opIntent=new Intent(getApplicationContext(),setg.class);
	            	 startActivity(opIntent);
	            	 overridePendingTransition(R.anim.activity_1, R.anim.activity_2);  
	            	}catch(Exception e){
						e.printStackTrace();
					}
	             } 
	        });
	        
	        // Opens applink (conf[1]) with ACTION_VIEW.
	        menuButtons[4].setOnClickListener(new View.OnClickListener() {
	           @Override  
	            public void onClick(View v) { 
	        	try{
	                sndPool.play(buttonSound, 1f, 1f, 0, 0, 1f);
	        		Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(applink));
	                startActivity(intent); 
	                overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
	        	}catch(Exception e){
					e.printStackTrace();
				}
	             } 
	        });
	    }    
	 
	 
	    @Override
	 protected void onDestroy() {
	 	super.onDestroy();

	 	if(dialog!=null&&dialog.isShowing())
	 		dialog.dismiss();
	 	// Frees the native audio resources held by the intro player and the sound pool.
	 	introPlayer.release();
	 	sndPool.release();
	 }
	 
	    
	    @Override
	    public void onConnectionSuspended(int cause) {
	      // Reconnects straight away; the resulting onConnected or onConnectionFailed continues
	      // the usual flow.
	      apiClient.connect();
	    }
	        

	    @Override
	    public void onConnected(Bundle connectionHint) {
	    	// A leaderboard tap made while the client was still connecting is carried out now.
	    	if(signInClicked){
	    		// Cleared first so a later reconnect does not open the leaderboard again.
	    		signInClicked=false;
	    		startActivityForResult(Games.Leaderboards.getLeaderboardIntent(apiClient, getString(R.string.leaderboard____)), 100);
	    		SharedPreferences.Editor editor=prefs.edit();
	    		editor.putInt(connectKey,1);
	    		editor.apply();
	    	}
	    }

	    @Override
	    public void onConnectionFailed(ConnectionResult result) {
	    	
	    	// Example: a cold start with connectKey 1 and a signed-out user fails, canResolve is
	    	// true, so the resolution UI appears; canResolve is now false, so later failures stay
	    	// silent unless a leaderboard tap set signInClicked.
	    	if (!signInInProgress&&(signInClicked||canResolve)) {

	    		canResolve=false;
				signInClicked=false;
		        signInInProgress=true;
	    		// A false result means no resolution was started, so signInInProgress is cleared
	    		// at once and a later tap can try again.
	    		if(!BaseGameUtils.resolveConnectionFailure(this, apiClient, result, signInRequestCode, 
	    				getString(R.string.signin_failure))) {
	    			signInInProgress=false;
	    		}
			}
	    	
	    }
	        
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		  if (requestCode == signInRequestCode) {
			  signInClicked = false;
	          signInInProgress = false;
			  
			  switch (resultCode) {
			    case Activity.RESULT_OK:
			      // signInClicked was already cleared, so the reconnect does not open the
			      // leaderboard; the user taps again.
			      apiClient.connect();
			      break;
			    default:
			      // Any other result code shows the sign-in failure message.
			      BaseGameUtils.showActivityResultError(this, requestCode, resultCode, R.string.signin_failure);
			      break;
			  }
		  }
		}
		  
		  
		  @Override
		  public void onBackPressed(){
			  try{
				  new AlertDialog.Builder(
							    new ContextThemeWrapper(this, android.R.style.Theme_Holo_Dialog_MinWidth))
							    .setTitle(getString(R.string.exittit))
							    .setMessage(getString(R.string.exitapp))
							    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() 
							    {
							        @Override
							        public void onClick(DialogInterface dialog, int whichButton)
							        {   
							            finish();
							            dialog.dismiss();
						        }
							    }
							    )
							    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() 
							    {
							        @Override
							        public void onClick(DialogInterface dialog, int whichButton)
							        {   
							            dialog.dismiss();
						        }
							    })
							    .setIcon(android.R.drawable.ic_dialog_info)
							    .show();
				  
				  
			  }catch(Exception e){
				  e.printStackTrace();
			  }
		  }
}
