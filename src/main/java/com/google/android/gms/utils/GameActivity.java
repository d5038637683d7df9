/*
 * Runs one game of a multiple-choice quiz with a 17-step prize ladder, a countdown and one-time
 * helps chosen from a card dialog. onCreate binds views, sounds and ads, loads the question table
 * and starts a 1.2 s timer. loadQuestion fills four shuffled answer slots, and revealAnswer shows
 * them one by one; only the fourth reveal enables taps and the countdown. A tap goes to
 * checkAnswer, which after fixed delays either climbs the ladder and calls advanceQuestion or ends
 * in goToResult, as a timeout also does. answerOrder, level, answerEnabled and timerActive are
 * shared by all these steps, and interstitial ads between steps can hold back the next question or
 * the result screen until onAdClosed.
 */
package com.google.android.gms.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.softnet32.bassam.Islamic_contest.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class GameActivity extends Activity{
	
		/**
		 * Private preferences file named by R.string.file; it holds the volume flag, the hint
		 * counters info1 and info2, and the value exitWithShare writes.
		 */
		SharedPreferences prefs;

		Typeface font;
		/**
		 * Resource array conf: index 0 is appended to the share text as shareLink and index 1 is
		 * kept as storeUrl.
		 */
		String[] configValues;
		String shareLink;
		String storeUrl;
		String volumeKey;
		 
		
		String connectPrefKey;
		
		private TextView questionView;
		private TextView timeView;
		private TextView prizeView;
		private ProgressBar progressBar;
			
		  /**
		   * Flat table with five strings per record: the question, then its right answer, then
		   * three wrong ones. Every record starts at an index divisible by 5.
		   */
		  String[] questions;
		  /**
		   * Start index of the current record in questions; it is a multiple of 5 once
		   * loadQuestion has run.
		   */
		  int questionIndex;
		
		
		/**
		 * Countdown value in ticks of the 1.2 s timer; it is reset to the progress bar's max when
		 * input is enabled, and each tick shows it on both the bar and timeView.
		 */
		int secondsLeft;
        SoundPool soundPool;
		
		
		/**
		 * Sample ids returned by soundPool.load in onCreate and passed to play throughout the
		 * game.
		 */
		int revealSound;
		int rightSound;
		int wrongSound;
		int answerSound;
		int deleteSound;
		int changeSound;
		int timeoutSound;
		int buttonSound;
		int winSound;
		int callSound;
		

		/**
		 * These arrays are 1-based: prizeViews uses 1 to 17 for the prize rows, and answerViews
		 * and cardViews use 1 to 4, so element 0 is left null by onCreate.
		 */
		private TextView[] prizeViews = new TextView[18];
		private TextView[] answerViews = new TextView[5];
		private ImageView[] cardViews = new ImageView[5];
		
		/**
		 * answerOrder[k] is the slot (1 to 4) that shows answer k of the record, so answerOrder[0]
		 * is the slot of the right answer. Shuffling keeps it a permutation of 1 to 4; for example
		 * {3,1,4,2} puts the right answer in slot 3.
		 */
		int[] answerOrder = { 1, 2, 3, 4 };
		Random random = new Random();
		
		/**
		 * Count of right answers so far; it picks the prize row to highlight or bank, and reaching
		 * 18 means the ladder is finished.
		 */
		int level = 0;
		/**
		 * answerEnabled gates taps on answers and cards; revealAnswer sets it after the fourth
		 * reveal and checkAnswer clears it on the first tap.
		 */
		private boolean answerEnabled = false;
		private boolean gameRunning = true;
		
		/**
		 * One background timer drives the countdown for the whole activity.
		 */
		Timer timer = new Timer();
		
		/**
		 * Amount passed to the result screen: 0 unless a banking card set it from the current
		 * prize row, or 1000 after the last step.
		 */
		int prize = 0;
		Handler handler = new Handler();
		InterstitialAd interstitialAd;
		/**
		 * The call, change, ask and delete helps can each be used once per game; the flags are
		 * shared by all four cards, so whichever card opens the dialog sees the same state.
		 */
		boolean callAvailable = true;
		boolean changeAvailable= true;
		boolean askAvailable= true;
		boolean deleteAvailable= true;
		/**
		 * Lets the countdown tick; checkAnswer and a timeout turn it off, and the fourth reveal of
		 * the next question turns it on again.
		 */
		boolean timerActive = false;
		/**
		 * Record start indexes already shown in this activity, so loadQuestion never repeats a
		 * question within one game.
		 */
		List<Integer> usedQuestions = new ArrayList<>();
		private Dialog currentDialog; 
		/**
		 * Length of the table the random pick uses: 2650 strings give 530 records, starting at 0,
		 * 5, ... 2645.
		 */
		int questionCount = 2650;
		
		/**
		 * Picks an unused record, lays its four answers into shuffled slots, numbers them and
		 * schedules their staggered reveal.
		 */
		private void loadQuestion() {
			
			
				try {
					
					// Shuffling first fixes the slots for this question; checkAnswer and the help
					// dialogs read the same answerOrder afterwards.
					shuffle(answerOrder);
					questionIndex = random.nextInt(questionCount);
					
				    boolean questionFound = false;
				    // Draws until the index is a record start (a multiple of 5) not yet in
				    // usedQuestions; exactly one value in five, 530 of 2650, is a record start.
				    while (!questionFound) {
				        questionIndex = random.nextInt(questionCount);
				        if (questionIndex % 5 == 0 && !usedQuestions.contains(questionIndex)) {
				            questionFound = true;
				        }
				    }
					if (questionFound) {
						
					     // Recording the start here keeps this record out of later draws,
					     // including the draw made by the change help.
					     usedQuestions.add(questionIndex);
						
					      questionView.setText(questions[questionIndex]);
					      // Record string +1, the right answer, always goes to slot
					      // answerOrder[0], the slot checkAnswer compares the tapped one with.
					      answerViews[answerOrder[0]].setText(
					      questions[questionIndex + 1]);
					    answerViews[answerOrder[1]].setText(
					    questions[questionIndex + 2]);
					    answerViews[answerOrder[2]].setText(
					    questions[questionIndex + 3]);
					    answerViews[answerOrder[3]].setText(
					    questions[questionIndex + 4]);
					}
					    	
					    		
					// Prefixes each slot with its number, for example "2 ) " for slot 2, the
					// numbers the phone help names; clearing the background removes the selected
					// or wrong mark left from the last question.
					for (int i = 1; i <= 4; i++) {
					       String answerText = answerViews[i].getText().toString();
					       answerViews[i].setText(i + " ) " + answerText);
					       answerViews[i].setBackgroundResource(0);
					    }

					
				  // Slots appear at 800, 1600, 2400 and 3200 ms; since revealAnswer sets each slot
				  // visible, slots the delete help hid on the last question come back too.
				  revealAnswer(answerViews[1], 800, 1);
					
					revealAnswer(answerViews[2], 1600, 2);
					revealAnswer(answerViews[3], 2400, 3);
					revealAnswer(answerViews[4], 3200, 4);
					
					
					
					
				
				}

					
				
				
			
			
			
			catch (Exception e) {
			
				
			    e.printStackTrace();
			  }
		}
		/**
		 * Opens the help dialog for one card; cardIndex (1 to 4) is the card that the banking and
		 * delete options mark as used.
		 */
		private void showCardDialog(final int cardIndex) {
			  try {
			    currentDialog = new Dialog(this, R.style.customDialog_right_to_left);
			    currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			    currentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			    currentDialog.setContentView(R.layout.use_card);

			    TextView tvTitle = (TextView) currentDialog.findViewById(R.id.tv_title);
			    tvTitle.setTypeface(font);

			    Button balanceButton = (Button) currentDialog.findViewById(R.id.bu_savebal);
			    Button askAudienceButton = (Button) currentDialog.findViewById(R.id.bu_auid);
			    Button changeButton = (Button) currentDialog.findViewById(R.id.bu_change);
			    Button callButton = (Button) currentDialog.findViewById(R.id.bu_ask);
			    Button deleteButton = (Button) currentDialog.findViewById(R.id.bu_del2);

			    // Level 0 has no bound prize row (prizeViews[0] stays null) for showPrize to read,
			    // so banking is offered only after the first right answer.
			    if (level == 0) {
			      balanceButton.setVisibility(View.GONE);
			    }

			    // Spent helps get a different background but stay clickable; each option's own
			    // flag check stops a second use.
			    if (!callAvailable) {
			      callButton.setBackgroundResource(R.drawable.f_call);
			    }

			    if (!changeAvailable) {
			      changeButton.setBackgroundResource(R.drawable.f_change);
			    }

			    // Banks the prize of the current level and uses up this card; no flag guards it,
			    // so each card that is still enabled can bank once.
			    balanceButton.setOnClickListener(new OnClickListener() {
			      @Override
			      public void onClick(View v) {
			        showPrize();
			        cardViews[cardIndex].setBackgroundResource(R.drawable.used_card);
			        cardViews[cardIndex].setEnabled(false);
			         soundPool.play(buttonSound, 1, 1, 0, 0, 1);
			        currentDialog.dismiss();
			      }
			    });

			    // The call help keeps this dialog open and leaves the card enabled; only
			    // callAvailable limits it.
			    callButton.setOnClickListener(new OnClickListener() {
			      @Override
			      public void onClick(View v) {
			        if (callAvailable && gameRunning) {
			          callAvailable = false;
			          soundPool.play(buttonSound, 1, 1, 0, 0, 1);
			          showPhoneFriend();
			        }
			      }
			    });

			    // Swaps the question without closing the dialog or using the card: loadQuestion
			    // reshuffles answerOrder, and the countdown keeps ticking until the new fourth
			    // reveal resets it.
			    changeButton.setOnClickListener(new OnClickListener() {
			      @Override
			      public void onClick(View v) {
			        if (changeAvailable && gameRunning) {
			        	 soundPool.play(buttonSound, 1, 1, 0, 0, 1);
			          soundPool.play(changeSound, 1, 1, 0, 0, 1);
			          changeAvailable = false;
			          loadQuestion();
			        }
			      }
			    });

			    // The poll checks whether the delete help hid slots on this question, so using
			    // delete first leaves only two columns in the chart.
			    askAudienceButton.setOnClickListener(new OnClickListener() {
			      @Override
			      public void onClick(View v) {
			        if (askAvailable && gameRunning) {
			          soundPool.play(buttonSound, 1, 1, 0, 0, 1);
			          askAvailable = false;
			          showAudiencePoll();
			          currentDialog.dismiss();
			        }
			      }
			    });

			    deleteButton.setOnClickListener(new OnClickListener() {
			      @Override
			      public void onClick(View v) {
			        if (deleteAvailable) {
			          deleteAvailable = false;
			          soundPool.play(buttonSound, 1, 1, 0, 0, 1);
			          soundPool.play(deleteSound, 1, 1, 0, 0, 1);
			          // Hides the two wrong answers that the audience poll then leaves out, and
			          // marks the card as used and disabled, so it can no longer open this dialog.
			          answerViews[answerOrder[1]].setVisibility(View.INVISIBLE);
			          answerViews[answerOrder[2]].setVisibility(View.INVISIBLE);
			          cardViews[cardIndex].setBackgroundResource(R.drawable.used_card);
			          cardViews[cardIndex].setEnabled(false);
			          currentDialog.dismiss();
			        }
			      }
			    });

			    currentDialog.show();
			  } catch (Exception e) {
			    e.printStackTrace();
			  }
			}

		
	               /**
	                * Cards open the help dialog only while answerEnabled is true, that is between
	                * the fourth reveal and the first answer tap, so no help can start while a
	                * question is loading or being judged.
	                */
	               private void setCardClickListener(ImageView cardView, final int cardIndex) {
	            	    cardView.setOnClickListener(new View.OnClickListener() {
	            	        @Override
	            	        public void onClick(View v) {
	            	            if (answerEnabled) {
	            	            	 soundPool.play(buttonSound, 1, 1, 0, 0, 1);
	            	                showCardDialog(cardIndex);
	            	            }
	            	        }
	            	    });
	            	}
		
	              /**
	               * Judges a tap on slot correctIndex: it stops the countdown and further taps at
	               * once, waits 3.5 s, shows right or wrong, and 3 s later moves on or ends the
	               * game.
	               */
	              private void checkAnswer(final TextView selectedAnswer, final int correctIndex) {
	            	    try {
	            	        if (answerEnabled && gameRunning) {
	            	            // Clearing both flags first turns later taps and timer ticks into
	            	            // no-ops, so each question is judged once.
	            	            timerActive = false;
	            	            answerEnabled = false;
	            	            soundPool.play(answerSound, 1, 1, 0, 0, 1);
	            	            selectedAnswer.setBackgroundResource(R.drawable.selected);

	            	            handler.postDelayed(new Runnable() {
	            	                @Override
	            	                public void run() {
	            	                    // The tapped slot is right only if it is the slot holding
	            	                    // record string +1.
	            	                    if (answerOrder[0] == correctIndex) {
	            	                        // Correct answer
	            	                        soundPool.play(rightSound, 1, 1, 0, 0, 1);
	            	                        // Example: a right answer at level 16 makes 17, which
	            	                        // is highlighted and advances; at level 17 it makes
	            	                        // 18, which has no row to highlight and takes the win
	            	                        // branch below.
	            	                        level++;
	            	                        if (level <= 17) {
	            	                            highlightProgress();
	            	                        }

	            	                        Animation blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
	            	                        selectedAnswer.startAnimation(blinkAnimation);

	            	                        handler.postDelayed(new Runnable() {
	            	                            @Override
	            	                            public void run() {
	            	                                if (level <= 17 && gameRunning) {
	            	                                    advanceQuestion();
	            	                                } else {
	            	                                    // Game won
	            	                                    prize = 1000;
	            	                                    soundPool.play(winSound, 1, 1, 0, 0, 1);
	            	                                    goToResult();
	            	                                }
	            	                            }
	            	                        }, 3000);
	            	                    } else {
	            	                        // Wrong answer
	            	                        soundPool.play(wrongSound, 1, 1, 0, 0, 1);
	            	                        // The tapped slot is marked wrong and the right slot
	            	                        // gets the selected background, so the player sees
	            	                        // both before the result screen opens.
	            	                        selectedAnswer.setBackgroundResource(R.drawable.wrong);

	            	                        Animation blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
	            	                        answerViews[answerOrder[0]].setBackgroundResource(R.drawable.selected);

	            	                        handler.postDelayed(new Runnable() {
	            	                            @Override
	            	                            public void run() {
	            	                                goToResult();
	            	                            }
	            	                        }, 3000);
	            	                    }
	            	                }
	            	            }, 3500);
	            	        }
	            	    } catch (Exception e) {
	            	        e.printStackTrace();
	            	    }
	            	}
	              /**
	               * Schedules one slot to appear after delayMillis with a slide-in and a sound;
	               * index is the slot's reveal order, not its answer.
	               */
	              private void revealAnswer(final TextView answerView, int delayMillis, final int index) {
	            	    try {
	            	        handler.postDelayed(new Runnable() {
	            	            @Override
	            	            public void run() {
	            	                answerView.setVisibility(View.VISIBLE);
	            	                Animation slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.text_miove_in);
	            	                answerView.startAnimation(slideAnimation);
	            	                soundPool.play(revealSound, 1, 1, 0, 0, 1);

	            	                // Answers accept taps, and the countdown starts from the
	            	                // progress bar's full value, 300 ms after the fourth reveal.
	            	                // Reveals with any other index never enable them, so a
	            	                // question that reveals fewer than four answers stays locked.
	            	                if (index == 4) {
	            	                    handler.postDelayed(new Runnable() {
	            	                        @Override
	            	                        public void run() {
	            	                            answerEnabled = true;
	            	                            secondsLeft = progressBar.getMax();
	            	                            timerActive = true;
	            	                        }
	            	                    }, 300);
	            	                }
	            	            }
	            	        }, delayMillis);
	            	    } catch (Exception e) {
	            	        e.printStackTrace();
	            	    }
	            	}
	              /**
	               * Shows a one-button info box with the given text; advanceQuestion uses it for
	               * the early-level hints.
	               */
	              private void showMessage(String message) {
	            	    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Dialog_MinWidth));
	            	    alertBuilder.setTitle("").setMessage(message).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
	            	        @Override
	            	        public void onClick(DialogInterface dialog, int which) {
	            	            soundPool.play(buttonSound, 1, 1, 0, 0, 1);
	            	            dialog.dismiss();
	            	        }
	            	    }).setIcon(R.drawable.info).show();
	            	}

	            	/**
	            	 * Stores one int in prefs; apply() updates the in-memory values at once and
	            	 * writes to disk in the background.
	            	 */
	            	private void saveInt(String key, int value) {
	            	    try {
	            	        SharedPreferences.Editor editor = prefs.edit();
	            	        editor.putInt(key, value);
	            	        editor.apply();
	            	    } catch (Exception e) {
	            	        e.printStackTrace();
	            	    }
	            	}

	            	/**
	            	 * Fisher–Yates shuffle in place: each position from the end swaps with a
	            	 * random one at or before it, so every order of the four slots is equally
	            	 * likely. Example: i=3 with j=1 turns {1,2,3,4} into {1,4,3,2}.
	            	 */
	            	private void shuffle(int[] array) {
	            	    Random rand = new Random();

	            	    for (int i = array.length - 1; i > 0; i--) {
	            	        int j = rand.nextInt(i + 1);
	            	        int temp = array[j];
	            	        array[j] = array[i];
	            	        array[i] = temp;
	            	    }
	            	}
	            /**
	             * Sets the game font on the four answer slots; element 0 is skipped because
	             * onCreate never binds it.
	             */
	            private void applyTypeface() {
	            	    for (int i = 1; i <= 4; i++) {
	            	        answerViews[i].setTypeface(font);
	            	    }
	            	}
	            
	            /**
	             * Shows the current prize row's text in prizeView and parses the same text into
	             * prize, so row texts must be plain integers or parseInt throws
	             * NumberFormatException.
	             */
	            private void showPrize() {
	            	    prizeView.setText(prizeViews[level].getText().toString());
	            	    soundPool.play(changeSound, 1, 1, 0, 0, 1);
	            	    prizeView.setVisibility(View.VISIBLE);

	            	    Animation moveInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.text_miove_in);
	            	    prizeView.startAnimation(moveInAnimation);

	            	    prize = Integer.parseInt(prizeViews[level].getText().toString());
	            	}

	            	/**
	            	 * Marks the row for level as current and every lower row as passed; rows above
	            	 * are left as they were. Example: level 3 makes rows 1 and 2 passed and row 3
	            	 * current.
	            	 */
	            	private void highlightProgress() {
	            	    for (int i = 1; i <= 17; i++) {
	            	        if (i == level) {
	            	            prizeViews[i].setBackgroundResource(R.drawable.current);
	            	        }
	            	        if (i < level) {
	            	            prizeViews[i].setBackgroundResource(R.drawable.passed);
	            	        }
	            	    }
	            	}
	            	 
	            	 /**
	            	  * Builds a four-column vote chart, one column per answer slot, with the
	            	  * largest random share given to the right slot's column.
	            	  */
	            	 private void showAudiencePoll() {
	            		    Dialog audiencePollDialog = new Dialog(this, R.style.customDialog_right_to_left);
	            		    audiencePollDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	            		    audiencePollDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	            		    audiencePollDialog.setContentView(R.layout.ask_auid);

	            		    final TextView barCol1 = (TextView) audiencePollDialog.findViewById(R.id.tv_col1);
	            		    final TextView barCol2 = (TextView) audiencePollDialog.findViewById(R.id.tv_col2);
	            		    final TextView barCol3 = (TextView) audiencePollDialog.findViewById(R.id.tv_col3);
	            		    final TextView barCol4 = (TextView) audiencePollDialog.findViewById(R.id.tv_col4);

	            		    final TextView textCol1 = (TextView) audiencePollDialog.findViewById(R.id.text_col1);
	            		    final TextView textCol2 = (TextView) audiencePollDialog.findViewById(R.id.text_col2);
	            		    final TextView textCol3 = (TextView) audiencePollDialog.findViewById(R.id.text_col3);
	            		    final TextView textCol4 = (TextView) audiencePollDialog.findViewById(R.id.text_col4);

	            		    // Labels stay hidden while the columns animate and are set visible 6 s
	            		    // later.
	            		    textCol1.setVisibility(View.INVISIBLE);
	            		    textCol2.setVisibility(View.INVISIBLE);
	            		    textCol3.setVisibility(View.INVISIBLE);
	            		    textCol4.setVisibility(View.INVISIBLE);

	            		    TextView tvTitle = (TextView) audiencePollDialog.findViewById(R.id.tv_title);
	            		    tvTitle.setTypeface(font);

	            		    soundPool.play(deleteSound, 1, 1, 0, 0, 1);

	            		    Animation colAnimation = AnimationUtils.loadAnimation(this, R.anim.col_anim);
	            		    barCol1.startAnimation(colAnimation);
	            		    barCol2.startAnimation(colAnimation);
	            		    barCol3.startAnimation(colAnimation);
	            		    barCol4.startAnimation(colAnimation);

	            		    try {
	            		        handler.postDelayed(new Runnable() {
	            		            @Override
	            		            public void run() {
	            		                textCol1.setVisibility(View.VISIBLE);
	            		                textCol2.setVisibility(View.VISIBLE);
	            		                textCol3.setVisibility(View.VISIBLE);
	            		                textCol4.setVisibility(View.VISIBLE);
	            		            }
	            		        }, 6000);
	            		    } catch (Exception e) {
	            		        e.printStackTrace();
	            		    }

	            		    // If the delete help hid this question's wrong slots answerOrder[1]
	            		    // and answerOrder[2], their columns and labels are hidden as well; the
	            		    // switches map slot numbers 1 to 4 to the column views.
	            		    if (answerViews[answerOrder[1]].getVisibility() == View.INVISIBLE) {
	            		        int firstColumn = answerOrder[1];
	            		        int secondColumn = answerOrder[2];

	            		        // Hide columns
	            		        switch (firstColumn) {
	            		            case 1:
	            		                barCol1.setVisibility(View.INVISIBLE);
	            		                textCol1.setVisibility(View.INVISIBLE);
	            		                break;
	            		            case 2:
	            		                barCol2.setVisibility(View.INVISIBLE);
	            		                textCol2.setVisibility(View.INVISIBLE);
	            		                break;
	            		            case 3:
	            		                barCol3.setVisibility(View.INVISIBLE);
	            		                textCol3.setVisibility(View.INVISIBLE);
	            		                break;
	            		            case 4:
	            		                barCol4.setVisibility(View.INVISIBLE);
	            		                textCol4.setVisibility(View.INVISIBLE);
	            		                break;
	            		        }

	            		        switch (secondColumn) {
	            		            case 1:
	            		                barCol1.setVisibility(View.INVISIBLE);
	            		                textCol1.setVisibility(View.INVISIBLE);
	            		                break;
	            		            case 2:
	            		                barCol2.setVisibility(View.INVISIBLE);
	            		                textCol2.setVisibility(View.INVISIBLE);
	            		                break;
	            		            case 3:
	            		                barCol3.setVisibility(View.INVISIBLE);
	            		                textCol3.setVisibility(View.INVISIBLE);
	            		                break;
	            		            case 4:
	            		                barCol4.setVisibility(View.INVISIBLE);
	            		                textCol4.setVisibility(View.INVISIBLE);
	            		                break;
	            		        }
	            		    }

	            		    int correctAnswer = answerOrder[0];
	            		    // Shares: the right slot gets 30 to 59, the next 10 to 29, a third 93
	            		    // minus both (5 to 53), and the fourth always works out to 7, so the
	            		    // four add to 100. Example: 45 and 20 give 28 and 7.
	            		    int maxPercentage = random.nextInt(30) + 30;
	            		    int secondPercentage = random.nextInt(20) + 10;
	            		    int remainingPercentage1 = 100 - secondPercentage - maxPercentage - 7;
	            		    int remainingPercentage2 = 100 - maxPercentage - secondPercentage - remainingPercentage1;

	            		    // The right slot gets maxPercentage and the lowest-numbered other slot
	            		    // gets secondPercentage; the other two get the remaining shares as
	            		    // each case lists. Heights are 3 pixels per percent, so 45% gives 135.
	            		    switch (correctAnswer) {
	            		        case 1:
	            		            barCol1.getLayoutParams().height = maxPercentage * 3;
	            		            textCol1.setText(String.valueOf(maxPercentage) + "%");
	            		            barCol2.getLayoutParams().height = secondPercentage * 3;
	            		            textCol2.setText(String.valueOf(secondPercentage) + "%");
	            		            barCol3.getLayoutParams().height = remainingPercentage1 * 3;
	            		            textCol3.setText(String.valueOf(remainingPercentage1) + "%");
	            		            barCol4.getLayoutParams().height = remainingPercentage2 * 3;
	            		            textCol4.setText(String.valueOf(remainingPercentage2) + "%");
	            		            break;
	            		        case 2:
	            		            barCol2.getLayoutParams().height = maxPercentage * 3;
	            		            textCol2.setText(String.valueOf(maxPercentage) + "%");
	            		            barCol1.getLayoutParams().height = secondPercentage * 3;
	            		            textCol1.setText(String.valueOf(secondPercentage) + "%");
	            		            barCol3.getLayoutParams().height = remainingPercentage1 * 3;
	            		            textCol3.setText(String.valueOf(remainingPercentage1) + "%");
	            		            barCol4.getLayoutParams().height = remainingPercentage2 * 3;
	            		            textCol4.setText(String.valueOf(remainingPercentage2) + "%");
	            		            break;
	            		        case 3:
	            		            barCol3.getLayoutParams().height = maxPercentage * 3;
	            		            textCol3.setText(String.valueOf(maxPercentage) + "%");
	            		            barCol1.getLayoutParams().height = secondPercentage * 3;
	            		            textCol1.setText(String.valueOf(secondPercentage) + "%");
	            		            barCol2.getLayoutParams().height = remainingPercentage1 * 3;
	            		            textCol2.setText(String.valueOf(remainingPercentage1) + "%");
	            		            barCol4.getLayoutParams().height = remainingPercentage2 * 3;
	            		            textCol4.setText(String.valueOf(remainingPercentage2) + "%");
	            		            break;
	            		        case 4:
	            		            barCol4.getLayoutParams().height = maxPercentage * 3;
	            		            textCol4.setText(String.valueOf(maxPercentage) + "%");
	            		            barCol1.getLayoutParams().height = secondPercentage * 3;
	            		            textCol1.setText(String.valueOf(secondPercentage) + "%");
	            		            barCol3.getLayoutParams().height = remainingPercentage1 * 3;
	            		            textCol3.setText(String.valueOf(remainingPercentage1) + "%");
	            		            barCol2.getLayoutParams().height = remainingPercentage2 * 3;
	            		            textCol2.setText(String.valueOf(remainingPercentage2) + "%");
	            		            break;
	            		    }

	            		    Button closeButton = (Button) audiencePollDialog.findViewById(R.id.bu1);
	            		    closeButton.setTypeface(font);
	            		    closeButton.setOnClickListener(new OnClickListener() {
	            		        @Override
	            		        public void onClick(View v) {
	            		            audiencePollDialog.dismiss();
	            		            soundPool.play(buttonSound, 1, 1, 0, 0, 1);
	            		        }
	            		    });

	            		    audiencePollDialog.show();
	            		}


	            	 /**
	            	  * Opens the call dialog: the ring plays after 1 s and the friend's answer
	            	  * appears after 3.4 s, naming slot numbers that match the prefixes
	            	  * loadQuestion added.
	            	  */
	            	 private void showPhoneFriend() {
	            		    handler.postDelayed(new Runnable() {
	            		        @Override
	            		        public void run() {
	            		            soundPool.play(callSound, 1, 1, 0, 0, 1);
	            		        }
	            		    }, 1000);

	            		    Dialog phoneFriendDialog = new Dialog(this, R.style.customDialog_right_to_left);
	            		    phoneFriendDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	            		    phoneFriendDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	            		    phoneFriendDialog.setContentView(R.layout.call);

	            		    TextView tvTitle = (TextView) phoneFriendDialog.findViewById(R.id.tv_title);
	            		    tvTitle.setTypeface(font);

	            		    final TextView textCallResult = (TextView) phoneFriendDialog.findViewById(R.id.tv_text);
	            		    textCallResult.setTypeface(font);

	            		    try {
	            		        handler.postDelayed(new Runnable() {
	            		            @Override
	            		            public void run() {
	            		                soundPool.play(deleteSound, 1, 1, 0, 0, 1);
	            		                // Half the time the friend names only the right slot
	            		                // answerOrder[0]; otherwise the text also names slot
	            		                // answerOrder[2], which holds a wrong answer.
	            		                if (random.nextInt(2) == 1) {
	            		                    textCallResult.setText(getString(R.string.callfriend)+" " + String.valueOf(answerOrder[0]));
	            		                } else {
	            		                    textCallResult.setText(getString(R.string.callfriend) +" "+ String.valueOf(answerOrder[0])+" "+getString(R.string.callfriend2)+" "+ String.valueOf(answerOrder[2]));
	            		                }

	            		            }
	            		        }, 3400);
	            		    } catch (Exception e) {
	            		        e.printStackTrace();
	            		    }

	            		    Button closeButton = (Button) phoneFriendDialog.findViewById(R.id.bu_close);
	            		    closeButton.setTypeface(font);
	            		    closeButton.setOnClickListener(new OnClickListener() {
	            		        @Override
	            		        public void onClick(View v) {
	            		            phoneFriendDialog.dismiss();
	            		                      soundPool.play(buttonSound, 1, 1, 0, 0, 1);
	            		        }
	            		    });

	            		    phoneFriendDialog.show();
	            		}
	            /**
	             * Runs when the package check in onCreate fails: it captures and shares the
	             * screen, stores 1 under the key named by R.string.tgo and closes the activity.
	             */
	            private void exitWithShare() {
	            		    captureScreenshot();
	            		    saveInt(getString(R.string. tgo), 1);
	            		    finish();
	            		}

	            		private void captureScreenshot() {
	            		    try {
	            		        String screenshotName = Environment.getExternalStorageDirectory().toString() + "/image.jpg";
	            		        View rootView = getWindow().getDecorView().getRootView();
	            		        // The cache is copied with createBitmap before it is disabled,
	            		        // because disabling the drawing cache destroys the cached bitmap.
	            		        rootView.setDrawingCacheEnabled(true);
	            		        Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
	            		        rootView.setDrawingCacheEnabled(false);
	            		        File screenshot = new File(screenshotName);
	            		        FileOutputStream fos = new FileOutputStream(screenshot);
	            		        // Written as JPEG at quality 100 to image.jpg at the external
	            		        // storage root, the path shareScreenshot attaches; any failure,
	            		        // including storage access, is caught as Throwable, and the share
	            		        // is then skipped.
	            		        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
	            		        fos.flush();
	            		        fos.close();
	            		        shareScreenshot();
	            		    } catch (Throwable e) {
	            		        e.printStackTrace();
	            		    }
	            		}

	            		private void shareScreenshot() {
	            		    try {
	            		        Intent shareIntent = new Intent(Intent.ACTION_SEND);
	            		        shareIntent.setType("image/jpg");
	            		        String screenshotPath = Environment.getExternalStorageDirectory() + "/image.jpg";
	            		        Uri imageUri = Uri.fromFile(new File(screenshotPath));
	            		        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
	            		        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string. app_name));
	            		        // The share text is the share_intent string followed directly by
	            		        // shareLink, with no separator.
	            		        shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string. share_intent) + shareLink);
	            		        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string. share_adress)));
	            		    } catch (Exception e) {
	            		        e.printStackTrace();
	            		    }
	            		}
	            	
	            	/**
	            	 * Requests a new interstitial with the emulator registered as a test device; a
	            	 * loaded interstitial is shown only once, so each show() in this class is
	            	 * followed by a call here.
	            	 */
	            	private void loadAd() {
	            		AdRequest adRequest=new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
	            	    interstitialAd.loadAd(adRequest);
	            	}
	            	
	            	
	            	private void advanceQuestion() {
	            		// The level 1 hint appears once, tracked by info1 in prefs.
	            		if (level==1) {
							if (prefs.getInt("info1",0)==0) {
								
								showMessage(getString(R.string.info1));
								saveInt("info1",1);
							}
						}
	            		if (level==2) {
							int timesDisplayed = prefs.getInt("info2", 0);
							
							// The level 2 hint appears on the first three games that reach level
							// 2: counts 0, 1 and 2 show it and raise the count, and 3 stops it.
							if (timesDisplayed <=2) {
								showMessage(getString(R.string.info2));
								timesDisplayed++;
								saveInt("info2", timesDisplayed);
							}
						}
	            	    // On even levels an interstitial may come first, and the next question
	            	    // then loads only when it closes. Example: at level 2 with an ad ready, no
	            	    // question loads until onAdClosed; at level 3 it loads at once.
	            	    if (level % 2 == 0) {
	            	        if (interstitialAd.isLoaded()) {
	            	            interstitialAd.show();
	            	            loadAd();
	            	        } else {
	            	            loadQuestion();
	            	        }
	            	        // setAdListener replaces any earlier listener, so this one and the one
	            	        // goToResult sets never both act on the same close.
	            	        interstitialAd.setAdListener(new AdListener() {
	            	            @Override
	            	            public void onAdClosed() {
	            	                loadQuestion();
	            	                loadAd();
	            	            }
	            	        });
	            	    } else {
	            	        loadQuestion();
	            	    }
	            	}
	            	
	            	/**
	            	 * Ends the game, passing prize and level as extras; if an interstitial is
	            	 * ready it is shown first and the result screen opens from onAdClosed instead.
	            	 */
	            	private void goToResult() {
	            		if (interstitialAd.isLoaded()) {
            			    interstitialAd.show();
            			    loadAd();
            			}else {
            		    	try {
	        	    			// The extra keys come from the saved_bal and quest_num string
	        	    			// resources, so the receiving screen must read the same keys.
	        	    			Intent intent1 = new Intent(getApplicationContext(), rs.class);
	        	    			intent1.putExtra(getString(R.string.saved_bal), prize);
	        	    			intent1.putExtra(getString(R.string.quest_num), level);
	        	    			
	        	    			
	        	    			startActivity(intent1);
	        	    			
	        	    			// The pool is released before finish since this activity plays no
	        	    			// sound after it leaves.
	        	    			soundPool.release();
	        	    			finish();
								overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
	        	    		} catch (Exception e) {
	        	    			e.printStackTrace();
	        	    		}
            			}
	            		
            			// Attached after show() because the close arrives later as a callback;
            			// replacing the listener advanceQuestion set makes closing this ad open
            			// the result screen rather than a new question.
            			interstitialAd.setAdListener(new AdListener(){
            				@Override
            	    		public void onAdClosed(){
            	    			try {
            	    				
            	    				
            	    				
            	    				prepareExit();
            	    				Intent intent = new Intent(getApplicationContext(), rs.class);
            	    				intent.putExtra(getString(R.string.saved_bal), prize);
            	    				intent.putExtra(getString(R.string.quest_num), level);
            	    				
            	    				startActivity(intent);
            	    				soundPool.release();
            	    				
            	    				finish();
            	    				
            	    				overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
            	    			
            	    			}catch (Exception e) {
            	    				e.printStackTrace();
            	    			}
            	    		
            	    		}
            	    	});
	            	}
	            	
	            	private void prepareExit() {
	            		
	            		try {
							
							String n1=Environment.getExternalStorageDirectory().toString()+ "/image.jpg";
							View v1 = getWindow().getDecorView().getRootView();
							
						}catch (Throwable e) {
							e.printStackTrace();
						}
						
	            	}
	            	 /**
	            	  * Back asks for confirmation: yes starts ma with the restart extra set to 1,
	            	  * then closes this game with the same transition as goToResult; no keeps
	            	  * playing.
	            	  */
	            	 @Override
	            	    public void onBackPressed() {
	            	        try {
	            	            new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Dialog_MinWidth))
	            	                    .setTitle(getString(R.string.exittit))
	            	                    .setMessage(getString(R.string. exit))
	            	                    .setPositiveButton(R.string. yes, new DialogInterface.OnClickListener() {
	            	                        @Override
	            	                        public void onClick(DialogInterface dialog, int which) {
	            	                            Intent exitIntent = new Intent(getApplicationContext(), ma.class);
	            	                            exitIntent.putExtra(getString(R.string.restart), 1);
	            	                            startActivity(exitIntent);
	            	                            finish();
	            	                            overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
	            	                            soundPool.release();
	            	                            dialog.dismiss();
	            	                        }
	            	                    })
	            	                    .setNegativeButton(R.string. no, new DialogInterface.OnClickListener() {
	            	                        @Override
	            	                        public void onClick(DialogInterface dialog, int which) {
	            	                            dialog.dismiss();
	            	                            soundPool.play(buttonSound, 1, 1, 0, 0, 1);
	            	                        }
	            	                    })
	            	                    .setIcon(android.R.drawable.ic_dialog_info)
	            	                    .show();
	            	        } catch (Exception e) {
	            	            e.printStackTrace();
	            	        }
	            	    }
	            	

		@SuppressWarnings("deprecation")
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// requestWindowFeature must come before setContentView, or Android throws; the
			// fullscreen flag hides the status bar during play.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
			setContentView(R.layout.game_activity);
			
			String prefsFile=getString(R.string.file);
			prefs=this.getApplicationContext().getSharedPreferences(prefsFile, MODE_PRIVATE);
			
			// One typeface, read from the asset named by the fonty string, is shared by every view
			// styled below.
			font=Typeface.createFromAsset(this.getAssets(),getString(R.string.fonty));
			
			configValues = getResources().getStringArray(R.array.conf);
			
			shareLink = configValues[0];
			storeUrl = configValues[1];
			connectPrefKey=getString(R.string.apply_connect);
			
			prizeView=(TextView) findViewById(R.id.tv_bal);
			questionView=(TextView) findViewById(R.id.tv_quest);
			timeView=(TextView) findViewById(R.id.tv_time);
			 
			
			
			prizeView.setVisibility(View.INVISIBLE);
			
			// Compares this app's package name with a name built from calls on c and b; on a
			// mismatch exitWithShare runs, and since finish() does not return early, the rest of
			// onCreate still executes.
			String n3=getPackageName();
			String n4=new c().getPackagePrefix()+new b().getN();
			  
			    if (!n4.equals(n3)){
			    	exitWithShare();
			    	  }
			
			// Binds the prize rows, answers and cards by resource name, as gr does.
			for (int i=1;i<=17;i++) {
				// getIdentifier looks ids up by name in package n3, so the layout must define
				// tv_l1 to tv_l17, tv_a1 to tv_a4 and iv_c1 to iv_c4; a missing name gives id 0
				// and a null view.
				prizeViews[i]=(TextView) findViewById(getResources().getIdentifier("tv_l"+i, "id", n3));
			}
			for (int i=1;i<=4;i++) {
				answerViews[i]=(TextView) findViewById(getResources().getIdentifier("tv_a"+i, "id", n3));
				cardViews[i]=(ImageView) findViewById(getResources().getIdentifier("iv_c"+i, "id", n3));
			}

			applyTypeface();
			
			for (int i=1;i<=17;i++) {
				prizeViews[i].setTypeface(font);
			}
			
			for (int i=1;i<=4;i++) {
				// Card i reports cardIndex i, the card the help dialog marks as used.
				setCardClickListener(cardViews[i],i);
			}
			
			progressBar=(ProgressBar) findViewById(R.id.pr);
		
			// Up to 10 sounds can play at once on the music stream.
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			
			// load sound files into soundPool
			revealSound = soundPool.load(this, R.raw.reveal, 1);
			rightSound = soundPool.load(this, R.raw.right_ans, 1);
			wrongSound = soundPool.load(this, R.raw.wrong_anser, 1);
			answerSound = soundPool.load(this, R.raw.answer, 1);
			deleteSound = soundPool.load(this, R.raw.del2ans, 1);
			changeSound = soundPool.load(this, R.raw.change, 1);
			timeoutSound = soundPool.load(this, R.raw.timeout, 1);
			buttonSound = soundPool.load(this, R.raw.button, 1);
			winSound = soundPool.load(this, R.raw.win, 1);
			callSound = soundPool.load(this, R.raw.call, 1);
			
			volumeKey=getString(R.string.volume);
			
			// A stored volume value of 1 releases the pool right after loading, so the play calls
			// made during the game produce no sound.
			if (prefs.getInt(volumeKey, 0)==1) {
				soundPool.release();
			}
		
			
			AdView mAdView;
			mAdView = (AdView) findViewById(R.id.adView);
			
			// The banner loads once here; the interstitial is created and loaded now so one may be
			// ready by the first even level.
			AdRequest adRequest = new AdRequest.Builder().build();

			mAdView.loadAd(adRequest);
		    interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.Interstitia));
			loadAd();
			 
			 // The question table and the question view's font must be set before the first
			 // loadQuestion, which reads both.
			 questions = getResources().getStringArray(R.array.questions);
			 questionView.setTypeface(font);
			 	loadQuestion();	
				
				// Ticks every 1200 ms on the timer's own thread and hands each tick to the UI
				// thread, which owns the views; a tick does nothing unless timerActive. Example:
				// with a progress max of 30, a full countdown takes 36 s, plus 0.5 s before
				// goToResult.
				timer.schedule(new TimerTask(){
					
				
					
					@Override
					public void run(){
						
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								try {
									
									
									if (timerActive && gameRunning) {
										
										secondsLeft--;
										progressBar.setProgress(secondsLeft);
										timeView.setText(String.valueOf(secondsLeft));
										
										if (secondsLeft==0) {
											// Turning timerActive off at 0 stops further ticks, so
											// the timeout sound plays once and goToResult is
											// scheduled once, 500 ms later.
											timerActive=false;
											soundPool.play(timeoutSound, 1, 1, 0, 0, 1);
											handler.postDelayed(new Runnable() {
												@Override
												public void run() {
													goToResult();
												}
											}, 500);
										}
									}
								}catch (Exception e) {
									e.printStackTrace();
								}
								
							}
						});
					}
				},0,1200);
			
		
					// Each slot passes its own number, which checkAnswer compares with
					// answerOrder[0].
					answerViews[1].setOnClickListener(new OnClickListener(){


					@Override
					public void onClick(View v){
						
						checkAnswer(answerViews[1], 1);
					}
				});
			
				answerViews[2].setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v){
						
						checkAnswer(answerViews[2], 2);
						
					}
				});
			
				answerViews[3].setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v){
					
						checkAnswer(answerViews[3], 3);
					}
				});
			
				answerViews[4].setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v){
						
						checkAnswer(answerViews[4], 4);
					}
				});
			
			
		}
		@Override
		protected void onDestroy() {
			super.onDestroy();
			
			try {
				// The countdown's thread ends with the activity.
				timer.cancel();
				// Only the card dialog is kept in a field; dismissing it here keeps it from
				// outliving the activity's window.
				if (currentDialog != null) {
					currentDialog.dismiss();
				}
			} catch (Exception e) {
				
				e.printStackTrace();
				
				
			}
		}
}
