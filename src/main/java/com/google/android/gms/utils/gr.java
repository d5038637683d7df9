/*
 * Runs one round of a multiple-choice quiz as a full-screen activity. It picks random, unrepeated
 * questions from a flat string array, shuffles their four answers into numbered slots, reveals the
 * slots one by one and then starts a countdown. A correct pick raises the level and loads the next
 * question, with an interstitial ad shown first on even levels; a wrong pick, a timeout or passing
 * level 17 opens the result screen with the prize and the level. Four help cards open a dialog for
 * banking the prize, calling a friend, swapping the question, polling the audience or removing two
 * answers. The flags answerEnabled, timerRunning and gameActive are shared by tap handlers,
 * delayed Handler callbacks and the timer tick, and decide when taps and ticks take effect.
 */
package com.google.android.gms.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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

public	class gr extends Activity {

	// UI

	private TextView	questionText;			// نص السؤال
	private TextView	timeText;				// نص الزمن المستقطع
	private TextView	balanceText;			// نص رصيد الجائزة
	/**
	 * Slots 1 to 4 hold the help-card icons bound in onCreate; slot 0 is never assigned, and the
	 * same holds for the level labels (1 to 17) and the answer views (1 to 4).
	 */
	private ImageView	cardViews[] = new ImageView[5];	// صر أيقونة كارت الاتصال

	// Levels
	private TextView	levelViews[] = new TextView[18];	// صر رقم السؤال في القائمة 

	// Answers & cards
	private TextView	answerViews[] = new TextView[5];	// صر الإجابة

	/**
	 * Its maximum is the starting value of each countdown, and each timer tick sets its progress
	 * to secondsLeft.
	 */
	private ProgressBar	progressBar;			// شريط التقدم
	/**
	 * Loaded in onCreate and requested again after each show; afterCorrectAnswer and
	 * openResultScreen each replace its listener to decide what happens when the ad closes.
	 */
	InterstitialAd	interstitialAd;		// الدعاية الخلل شاشية

	// Sounds

	SoundPool	soundPool;			// طابور لنغم الأصوات 
	/**
	 * Ids returned by SoundPool.load in onCreate and passed to play; all of them belong to the one
	 * pool that is released when the activity is left.
	 */
	int 		revealSoundId;
	int		rightSoundId;
	int		wrongSoundId;
	int		answerSoundId;
	int		removeTwoSoundId;
	int		changeSoundId;
	int		timeoutSoundId;
	int		buttonSoundId;
	int		winSoundId;
	int		callSoundId;

	// Dialogs
	private Dialog	currentDialog;

	// Database
	String 		questions[];		// مصفوفة الأسئلة و الإجابات
	/**
	 * The questions array holds five consecutive entries per question: the question, the correct
	 * answer, then three other answers. With 2650 entries that gives 530 questions, and each
	 * question starts at a multiple of 5.
	 */
	int		questionCount = 2650;

	// Game State
	String[]	configValues;
	String		storeUrl;
	String		volumeKey;
	/**
	 * answerOrder[k] is the display slot that receives questions[questionIndex + 1 + k], so
	 * answerOrder[0] is always the slot holding the correct answer. Its values 1 to 4 index
	 * answerViews directly.
	 */
	int		answerOrder[] = {1,2,3,4};	// ترتيب الإجابات
	Random		random = new Random();	// الأعداد العشوائية 
	SharedPreferences prefs;		// قارر الإعدادات
	/**
	 * Start index of the current question in questions; it is always a multiple of 5.
	 */
	int		questionIndex;		// الرقم العام للسؤال
	/**
	 * Count of correct answers in this round. 1 to 17 index the level labels, and 18 means the
	 * round is won.
	 */
	int		level = 0;			// مستوى اللاعب
	String 		shareText;		// نص التوزيع

	/**
	 * Reset to the progress bar maximum when answering is enabled, then lowered by one on each
	 * timer tick.
	 */
	int 		secondsLeft;		// الزمن المتبقي 
	/**
	 * True only from the end of the answer reveal until an answer is tapped; both answer taps and
	 * card taps check it.
	 */
	private boolean	answerEnabled = false;	// نظام المنع عن الإجابة

	String		connectPrefKey;
	Typeface	font;				// الخط العام 

	/**
	 * Starts true and is checked by answer taps, timer ticks and the call, change and audience
	 * cards.
	 */
	private boolean	gameActive = true;
	/**
	 * Runs the countdown task on its own thread; onDestroy cancels it.
	 */
	Timer		countdownTimer = new Timer();		// مؤقت تنازلي

	/**
	 * Stays 0 unless showPrize banks a level value or a win sets it to 1000; openResultScreen
	 * passes it to the next screen.
	 */
	int		prize = 0;			// الجائزة

	/**
	 * Created during construction on the main thread, so every runnable posted to it runs on the
	 * UI thread.
	 */
	Handler		uiHandler = new Handler();		// معالج الواجهة

	// طرق المساعدة

	boolean		callAvailable = true;		// إمكانية طريقة الاتصال
	/**
	 * Each help starts available and is cleared on first use. callAvailable and changeAvailable
	 * also decide whether the dialog shows those buttons greyed out.
	 */
	boolean		changeAvailable = true;
	boolean		askAudienceAvailable = true;
	boolean		removeTwoAvailable = true;

	/**
	 * Set when answering is enabled, and cleared by an answer tap or a timeout so that later ticks
	 * stop counting down.
	 */
	boolean 	timerRunning = false;		// مؤشر تفعيل المؤقت

	/**
	 * Start indices of the questions already shown in this activity, so that loadQuestion never
	 * repeats one.
	 */
	List<Integer> 	usedQuestions =	new ArrayList<Integer>();

	/**
	 * Shows a new question in the four slots and restarts the reveal sequence. onCreate,
	 * afterCorrectAnswer, the ad-closed listener and the change card call it. The answers are
	 * shuffled before the pick so each question gets a fresh slot order.
	 */
	private void loadQuestion(){
		try{

			// إعادة ترتيب الإجابات
			shuffle(answerOrder);		

			// إنشاء رقم عشوائي للسؤال والتأكد من عدم تكرار السؤال
			boolean isFound = false;

			// This first draw is always replaced, because the loop below draws again before
			// testing.
			questionIndex = random.nextInt(questionCount);

			// Keeps drawing until the index is the start of a question (a multiple of 5) that is
			// not in usedQuestions. About one draw in five lands on a start.
			while(!isFound){
				questionIndex = random.nextInt(questionCount);
				// questionIndex % 5 == 0 شرط لأن عدد عناصر المصفوفة 5 عناصر لكل سؤال و بالتالي فالأرقام التي تقبل القسمة على 5 هي رقم السؤال
				// usedQuestions هو السجل الذي يحتوي على أرقام الأسئلة التي تم استعراضها
				if(questionIndex % 5 == 0 && !usedQuestions.contains(questionIndex)){
					isFound = true;
				}
			}

			// إظهار السؤال و الإجابات
			if(isFound){
				// إضافة الرقم العشوائي إلى السجل 
				usedQuestions.add(questionIndex);
				// Example: questionIndex 15 with answerOrder {3,1,4,2} puts the question
				// questions[15] on top, the correct answer questions[16] in slot 3, questions[17]
				// in slot 1, questions[18] in slot 4 and questions[19] in slot 2.
				questionText.setText(questions[questionIndex]);
				answerViews[answerOrder[0]].setText(questions[questionIndex + 1]);
				answerViews[answerOrder[1]].setText(questions[questionIndex+ 2]);
				answerViews[answerOrder[2]].setText(questions[questionIndex+ 3]);
				answerViews[answerOrder[3]].setText(questions[questionIndex+ 4]);

			}
			// Prefixes each slot with its number, for example "3 ) text", and clears the selected
			// or wrong marking left from the previous question.
			for(int a=1; a<=4; a++){
				String s = answerViews[a].getText().toString();
				answerViews[a].setText(a+" ) "+s);			// إضافة رقم للإجابة
				answerViews[a].setBackgroundResource(0);	// unmarked, as the layout shows it
			}
			// Reveals the slots 800 ms apart. The fourth call, at 3200 ms, also enables answering
			// 300 ms later. Each reveal sets the view VISIBLE again, so slots hidden by remove-two
			// come back for the next question.
			showTextDelayed(answerViews[1], 800, 1);
			showTextDelayed(answerViews[2], 1600, 2);
			showTextDelayed(answerViews[3], 2400, 3);
			showTextDelayed(answerViews[4], 3200, 4);

		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Builds the help dialog for card cardIndex (1 to 4). The listeners capture cardIndex so they
	 * can mark that icon as used. The dialog is kept in currentDialog so that onDestroy can
	 * dismiss it.
	 */
	private void showCardDialog(final int cardIndex){
		try{
			currentDialog = new Dialog (this, R.style.customDialog_right_to_left);
			currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Drawable d = new ColorDrawable(Color.TRANSPARENT);
			currentDialog.getWindow().setBackgroundDrawable(d);

			currentDialog.setContentView(R.layout.use_card);

			// العنوان
			TextView titleText = (TextView)currentDialog.findViewById(R.id.tv_title);
			titleText.setTypeface(font);

			// Buttons
			final 	Button showPrizeButton =	(Button)currentDialog.findViewById(R.id.bu_savebal);
			Button 	auidButton =			(Button)currentDialog.findViewById(R.id.bu_auid);
			Button 	changeButton =			(Button)currentDialog.findViewById(R.id.bu_change);
			Button 	callButton =			(Button)currentDialog.findViewById(R.id.bu_ask);
			Button 	removeTwoButton =		(Button)currentDialog.findViewById(R.id.bu_del2);

			// Level labels are bound only from index 1, so hiding the bank button at level 0 keeps
			// showPrize from reading the empty slot 0.
			if(level == 0){
				showPrizeButton.setVisibility(View.GONE);
			}

			// Used helps are shown with the f_call and f_change drawables; the other buttons keep
			// their layout look.
			if(!callAvailable){
				callButton.setBackgroundResource(R.drawable.f_call);
			}

			if(!changeAvailable){
				changeButton.setBackgroundResource(R.drawable.f_change);
			}

			// تعريف الدوال
			showPrizeButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Banking uses up the card: its icon switches to used_card and further taps on
					// it are disabled.
					showPrize();
					cardViews[cardIndex].setBackgroundResource(R.drawable.used_card);
					cardViews[cardIndex].setEnabled(false);
					soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
					currentDialog.dismiss();
				}
			});
			callButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The flag is cleared before the call dialog opens, so a second tap does
					// nothing. The card dialog stays open beneath the call dialog.
					if(callAvailable && gameActive){
						callAvailable = false;
						soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
						showFriendCall();
					}
				}
			});
			changeButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Swapping loads a fresh question at the same level. The reveal sequence runs
					// again, and when it ends secondsLeft is reset to the full value.
					if(changeAvailable && gameActive){
						soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
						soundPool.play(changeSoundId, 1, 1, 0, 0, 1);
						changeAvailable = false;
						loadQuestion();
					}
				}
			});
			auidButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(askAudienceAvailable && gameActive){
						soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
						askAudienceAvailable = false;
						showAudienceVotes();
						currentDialog.dismiss();
					}
				}
			});
			removeTwoButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// answerOrder[1] and answerOrder[2] are the slots of two wrong answers; the
					// correct slot answerOrder[0] and the slot answerOrder[3] stay visible.
					if(removeTwoAvailable){
						removeTwoAvailable = false;
						soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
						soundPool.play(removeTwoSoundId, 1, 1, 0, 0, 1);
						// Hides the two wrong answers that the audience poll then leaves out.
						answerViews[answerOrder[1]].setVisibility(View.INVISIBLE);
						answerViews[answerOrder[2]].setVisibility(View.INVISIBLE);
						cardViews[cardIndex].setBackgroundResource(R.drawable.used_card);
						cardViews[cardIndex].setEnabled(false);
						currentDialog.dismiss();
					}
				}
			});
			currentDialog.show();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * A card tap does something only while answerEnabled is true, that is after the reveal and
	 * before an answer is chosen.
	 */
	private void bindCardClick(ImageView cardView, final int cardIndex){
		cardView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(answerEnabled){
					soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
					showCardDialog(cardIndex);
				}
			}
		});
	}

	/**
	 * answerSlot is the tapped display slot, 1 to 4. Both flags are cleared first, which stops the
	 * countdown and blocks more taps during the 3500 ms wait before the result is shown.
	 */
	private void selectAnswer(final TextView answerView, final int answerSlot){
		try{
			if(answerEnabled && gameActive){
				timerRunning = false;
				answerEnabled = false;
				soundPool.play(answerSoundId, 1, 1, 0, 0, 1);
				answerView.setBackgroundResource(R.drawable.selected);

				uiHandler.postDelayed(new Runnable() {
					@Override
					public void run() {			

						// The answer is correct when the tapped slot is the one that received
						// questions[questionIndex + 1].
						if(answerOrder[0] == answerSlot){	// إجابة صحيحة
							soundPool.play(rightSoundId, 1, 1, 0, 0, 1);
							level++;
							// At level 18 there is no label left, so the highlight step is
							// skipped.
							if(level <= 17) highlightLevels();
							Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
							answerView.startAnimation(a);

							uiHandler.postDelayed(new Runnable() {
								@Override
								public void run() {	
									// انتهاء المراحل
									if(level <= 17 && gameActive){
										afterCorrectAnswer();
									}else{	// فوز
										prize = 1000;
										soundPool.play(winSoundId, 1, 1, 0, 0, 1);
										openResultScreen();
									}
								}								
							}, 3000);

						}else{	// إجابة خطأ
							soundPool.play(wrongSoundId, 1, 1, 0, 0, 1);
							answerView.setBackgroundResource(R.drawable.wrong);

							// إظهار الإجابة الصحيحة

							Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
							// The correct slot gets the selected background so the player can see
							// the right answer next to the wrong one.
							answerViews[answerOrder[0]].setBackgroundResource(R.drawable.selected);

							uiHandler.postDelayed(new Runnable() {
								@Override
								public void run() {	
									openResultScreen();
								}								
							}, 3000);
						}
					}
				}, 3500);

			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * After timeMillis, shows textView with the slide-in animation and the reveal sound. index 4
	 * marks the last slot, which enables answering 300 ms later.
	 */
	private void showTextDelayed(final TextView textView, int timeMillis,final int index){
		try{
			uiHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					textView.setVisibility(View.VISIBLE);
					Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.text_miove_in);
					textView.startAnimation(a);
					soundPool.play(revealSoundId, 1, 1, 0, 0, 1);

					// تفعيل الإجابة
					if(index == 4){
						uiHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								answerEnabled = true;
								// The countdown starts from the progress bar's full value.
								secondsLeft = progressBar.getMax();
								timerRunning = true;
							}
						}, 300);
					}
				}
			}, timeMillis);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Shows an info dialog with a single OK button that plays the button sound; afterCorrectAnswer
	 * uses it for the tutorial tips.
	 */
	private void showMessage(String text){
		new AlertDialog.Builder(new ContextThemeWrapper(this,android.R.style.Theme_Holo_Dialog_MinWidth))
		.setTitle("")
		.setMessage(text)
		.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which){
				soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
				dialog.dismiss();
			}
		})
		.setIcon(R.drawable.info)
		.show();					
	}
	/**
	 * apply() writes the change to disk in the background, so the UI thread is not blocked.
	 */
	private void saveInt(String key, int value){
		try{
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt(key, value);
			editor.apply();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * In-place Fisher–Yates shuffle, in which each of the 24 orders of {1,2,3,4} is equally
	 * likely. Example step: when i is 3 and nextInt(4) returns 1, positions 1 and 3 are swapped.
	 * It uses its own Random rather than the field.
	 */
	private void shuffle(int[] array){
		Random rnd = new Random();
		for (int i = array.length - 1; i > 0; i--){
			int index = rnd.nextInt(i + 1);
			int a = array[index];
			array[index] = array[i];
			array[i] = a;
		}
	}
	private void applyFont(){
		for(int a=1; a<=4; a++){
			answerViews[a].setTypeface(font);
		}
	}
	/**
	 * Banks the value shown on the current level's label and displays it in the balance text. The
	 * label text must be plain integer digits, because Integer.parseInt throws on anything else.
	 */
	private void showPrize(){
		balanceText.setText(levelViews[level].getText().toString());
		soundPool.play(changeSoundId, 1, 1, 0, 0, 1);
		balanceText.setVisibility(View.VISIBLE);
		Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.text_miove_in);
		balanceText.startAnimation(a);
		prize = Integer.parseInt(levelViews[level].getText().toString());
	}
	/**
	 * The label for the current level gets the current background and every lower label gets
	 * passed; higher labels are left as they are.
	 */
	private void highlightLevels(){

		for(int a=1; a<=17; a++){
			if(a == level) levelViews[a].setBackgroundResource(R.drawable.current);
			if(a < level) levelViews[a].setBackgroundResource(R.drawable.passed);
		}	
	}
	/**
	 * Shows four animated vote bars. The correct slot's bar gets the largest share, and the bars
	 * of slots removed by remove-two are hidden. The percentage labels appear 6000 ms after the
	 * bars start animating.
	 */
	private void showAudienceVotes(){
		final Dialog dialog = new Dialog (this, R.style.customDialog_right_to_left);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Drawable d = new ColorDrawable(Color.TRANSPARENT);
		dialog.getWindow().setBackgroundDrawable(d);

		dialog.setContentView(R.layout.ask_auid);

		// Columns
		final TextView col1 = 		(TextView)dialog.findViewById(R.id.tv_col1);
		final TextView col2 = 		(TextView)dialog.findViewById(R.id.tv_col2);
		final TextView col3 = 		(TextView)dialog.findViewById(R.id.tv_col3);
		final TextView col4 = 		(TextView)dialog.findViewById(R.id.tv_col4);
		// Column Texts
		final TextView ct1 = 		(TextView)dialog.findViewById(R.id.text_col1);
		final TextView ct2 = 		(TextView)dialog.findViewById(R.id.text_col2);
		final TextView ct3 = 		(TextView)dialog.findViewById(R.id.text_col3);
		final TextView ct4 = 		(TextView)dialog.findViewById(R.id.text_col4);

		ct1.setVisibility(View.INVISIBLE);
		ct2.setVisibility(View.INVISIBLE);
		ct3.setVisibility(View.INVISIBLE);
		ct4.setVisibility(View.INVISIBLE);
		TextView titleText = 			(TextView)dialog.findViewById(R.id.tv_title);
		titleText.setTypeface(font);

		soundPool.play(removeTwoSoundId, 1, 1, 0, 0, 1);
		Animation a = AnimationUtils.loadAnimation(this, R.anim.col_anim);
		col1.startAnimation(a);
		col2.startAnimation(a);
		col3.startAnimation(a);
		col4.startAnimation(a);

		try{
			uiHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					ct1.setVisibility(View.VISIBLE);
					ct2.setVisibility(View.VISIBLE);
					ct3.setVisibility(View.VISIBLE);
					ct4.setVisibility(View.VISIBLE);				
				}
			}, 6000);
		}catch(Exception e){
			e.printStackTrace();
		}
		// في حال تم حذف إجابتين في اللعبة
		if(answerViews[answerOrder[1]].getVisibility() == View.INVISIBLE){
			// الإجابة التالية هي التي يجب حذفها
			int currentCode = answerOrder[1];
			int nextCode = answerOrder[2];

			// When remove-two has been used, hides the bars and labels of both removed slots,
			// answerOrder[1] and answerOrder[2].
			switch(currentCode){
			case 1:
				col1.setVisibility(View.INVISIBLE);
				ct1.setVisibility(View.INVISIBLE);
				break;
			case 2:
				col2.setVisibility(View.INVISIBLE);
				ct2.setVisibility(View.INVISIBLE);
				break;
			case 3:
				col3.setVisibility(View.INVISIBLE);
				ct3.setVisibility(View.INVISIBLE);
				break;
			case 4:
				col4.setVisibility(View.INVISIBLE);
				ct4.setVisibility(View.INVISIBLE);
				break;
			}

			switch(nextCode){
			case 1:
				col1.setVisibility(View.INVISIBLE);
				ct1.setVisibility(View.INVISIBLE);
				break;
			case 2:
				col2.setVisibility(View.INVISIBLE);
				ct2.setVisibility(View.INVISIBLE);
				break;
			case 3:
				col3.setVisibility(View.INVISIBLE);
				ct3.setVisibility(View.INVISIBLE);
				break;
			case 4:
				col4.setVisibility(View.INVISIBLE);
				ct4.setVisibility(View.INVISIBLE);
				break;
			}
		}

		int firstCode = answerOrder[0];
		// firstValue is 30 to 59, secondValue is 10 to 29, thirdValue is 93 minus both, and
		// fourthValue always works out to 7. Example: 40 and 20 give 33 and 7, which sum to 100.
		int firstValue = random.nextInt(30) + 30;
		int secondValue = random.nextInt(20)+ 10;
		int thirdValue = (100 - secondValue - firstValue) - 7;
		int fourthValue = 100 - firstValue - secondValue - thirdValue;

		// The correct answer's column receives firstValue. The remaining columns take secondValue,
		// thirdValue and fourthValue in a fixed order.
		switch(firstCode){
		case 1:
			// Each percent is 3 pixels of bar height, so 40% gives 120 px. Heights are set before
			// dialog.show(), so the first layout already uses them.
			col1.getLayoutParams().height = firstValue * 3;
			ct1.setText(String.valueOf(firstValue)+"%");

			col2.getLayoutParams().height = secondValue * 3;
			ct2.setText(String.valueOf(secondValue)+"%");

			col3.getLayoutParams().height = thirdValue * 3;
			ct3.setText(String.valueOf(thirdValue)+"%");

			col4.getLayoutParams().height = fourthValue * 3;
			ct4.setText(String.valueOf(fourthValue)+"%");
			break;

		case 2:
			col2.getLayoutParams().height = firstValue * 3;
			ct2.setText(String.valueOf(firstValue)+"%");

			col1.getLayoutParams().height = secondValue * 3;
			ct1.setText(String.valueOf(secondValue)+"%");

			col3.getLayoutParams().height = thirdValue * 3;
			ct3.setText(String.valueOf(thirdValue)+"%");

			col4.getLayoutParams().height = fourthValue * 3;
			ct4.setText(String.valueOf(fourthValue)+"%");
			break;
		case 3:
			col3.getLayoutParams().height = firstValue * 3;
			ct3.setText(String.valueOf(firstValue)+"%");

			col1.getLayoutParams().height = secondValue * 3;
			ct1.setText(String.valueOf(secondValue)+"%");

			col2.getLayoutParams().height = thirdValue * 3;
			ct2.setText(String.valueOf(thirdValue)+"%");

			col4.getLayoutParams().height = fourthValue * 3;
			ct4.setText(String.valueOf(fourthValue)+"%");
			break;
		case 4:
			col4.getLayoutParams().height = firstValue * 3;
			ct4.setText(String.valueOf(firstValue)+"%");

			col1.getLayoutParams().height = secondValue * 3;
			ct1.setText(String.valueOf(secondValue)+"%");

			col3.getLayoutParams().height = thirdValue * 3;
			ct3.setText(String.valueOf(thirdValue)+"%");

			col2.getLayoutParams().height = fourthValue * 3;
			ct2.setText(String.valueOf(fourthValue)+"%");
			break;
		}

		Button closeButton=(Button)dialog.findViewById(R.id.bu1);
		closeButton.setTypeface(font);
		closeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
			}
		});

		dialog.show();
	}
	/**
	 * Plays a ring 1000 ms after opening and fills in the friend's answer after 3400 ms.
	 */
	private void showFriendCall(){


		uiHandler.postDelayed(new Runnable() {
			public void run() {
				soundPool.play(callSoundId, 1, 1, 0, 0, 1);
			}
		}, 1000);

		final Dialog dialog = new Dialog (this, R.style.customDialog_right_to_left);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Drawable d = new ColorDrawable(Color.TRANSPARENT);
		dialog.getWindow().setBackgroundDrawable(d);

		dialog.setContentView(R.layout.call);

		// العنوان
		TextView titleText = 			(TextView)dialog.findViewById(R.id.tv_title);
		titleText.setTypeface(font);
		// إجابة الصديق
		final TextView answerText = 			(TextView)dialog.findViewById(R.id.tv_text);
		answerText.setTypeface(font);

		try{
			uiHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					soundPool.play(removeTwoSoundId, 1, 1, 0, 0, 1);
					// Half of the time the friend names only the correct slot. Otherwise the
					// friend also names answerOrder[2], a wrong slot. Example: with {2,4,1,3} the
					// text ends in "2", or in "2", the callfriend2 text and "1".
					boolean singleAnswer = random.nextInt(2) == 1;
					if(singleAnswer){
						answerText.setText(getString(R.string.callfriend)+ " "+ String.valueOf(answerOrder[0]));
					}else{
						answerText.setText(getString(R.string.callfriend)+ " "+ String.valueOf(answerOrder[0])+" "+ getString(R.string.callfriend2)+" "+ String.valueOf(answerOrder[2]));
					}
				}
			}, 3400);

		}catch(Exception e){
			e.printStackTrace();
		}

		Button closeButton=(Button)dialog.findViewById(R.id.bu_close);
		closeButton.setTypeface(font);
		closeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
			}
		});

		dialog.show();
	}

	/**
	 * finish() returns normally, so when onCreate calls this method, the rest of onCreate still
	 * runs afterwards.
	 */
	private void finishAndShare(){
		saveScreenshot();
		saveInt(getString(R.string.tgo), 1);		
		finish();
	}
	private void saveScreenshot(){
		try{
			// The image is written as image.jpg at the root of external storage; shareScreenshot
			// reads the same path.
			String filename = Environment.getExternalStorageDirectory().toString() + "/image.jpg";
			View v=getWindow().getDecorView().getRootView();
			v.setDrawingCacheEnabled(true);
			// The bitmap is copied before the cache is disabled, because disabling the drawing
			// cache also destroys the cached bitmap.
			Bitmap bm = Bitmap.createBitmap(v.getDrawingCache());
			v.setDrawingCacheEnabled(false);
			File file = new File(filename);	
			FileOutputStream fOut = new FileOutputStream(file);
			bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
			fOut.flush();
			fOut.close();
			// Sharing starts only after the file has been flushed and closed.
			shareScreenshot();
		}catch(Throwable e){
			e.printStackTrace();
		}
	}
	private void shareScreenshot(){
		try{
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("image/jpg");
			String filePath = Environment.getExternalStorageDirectory() + "/image.jpg";
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
			// The shared text is the share_intent string followed by shareText, the first config
			// value.
			shareIntent.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.share_intent)+shareText);
			startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_adress)));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Requests a new interstitial, with the emulator registered as a test device.
	 */
	private void loadInterstitial(){
		AdRequest interRequest= new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		interstitialAd.loadAd(interRequest);
	}
	private void afterCorrectAnswer(){
		// عرض الرسائل الإرشادية في بداية اللعب
		if(level == 1 && prefs.getInt("info1", 0) == 0){
			showMessage(getString(R.string.info1));
			saveInt("info1", 1);
		}
		if(level == 2){
			int info2Count = prefs.getInt("info2", 0);
			// The second tip appears while the stored count is 0, 1 or 2, so at most three times
			// across games.
			if(info2Count <= 2){
				showMessage(getString(R.string.info2));
				info2Count++;
				saveInt("info2",info2Count);
			}
		}


		// عرض الدعاية الخلل شاشية كل مرحلتين
		if(level % 2 ==0){
			// On even levels, if an ad is ready it is shown and the next question waits for
			// onAdClosed; meanwhile another ad is requested. The listener is set in this same
			// call, before the user can close the ad. Odd levels load the next question at once.
			if(interstitialAd.isLoaded()){
				interstitialAd.show();
				loadInterstitial();
			}else{
				loadQuestion();
			}
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					loadQuestion();
					loadInterstitial();
				}
			});
		}else{
			loadQuestion();
		}
	}
	/**
	 * Reached after a wrong answer, a timeout or a win. It opens the result screen either now or
	 * from the ad-closed listener.
	 */
	private void openResultScreen(){
		// Same pattern as afterCorrectAnswer. Either the result screen opens now, or onAdClosed()
		// opens it later.
		if(interstitialAd.isLoaded()){
			interstitialAd.show();
			loadInterstitial();
		}else{
			try{
				// prize goes under the saved_bal key and level under the quest_num key.
				Intent exitIntent = new Intent(getApplicationContext(), rs.class);
				exitIntent.putExtra(getString(R.string.saved_bal), prize);
				exitIntent.putExtra(getString(R.string.quest_num), level);
				startActivity(exitIntent);

				// The sound pool is released as this activity finishes, once the next screen has
				// been started.
				soundPool.release();
				finish();
				overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				try{
					prepareScreenshot();
					Intent exitIntent = new Intent(getApplicationContext(), rs.class);
					exitIntent.putExtra(getString(R.string.saved_bal), prize);
					exitIntent.putExtra(getString(R.string.quest_num), level);
					startActivity(exitIntent);

					soundPool.release();
					finish();
					overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});
	}
	private void prepareScreenshot(){
		try{
			String filename = Environment.getExternalStorageDirectory().toString() + "/image.jpg";
			View v=getWindow().getDecorView().getRootView();
		}catch(Throwable e){
			e.printStackTrace();
		}
	}

	/**
	 * Asks for confirmation before leaving. Yes starts ma with the restart extra set to 1 and
	 * releases the sound pool; No only closes the dialog.
	 */
	@Override
	public void onBackPressed() {
		try{
			new AlertDialog.Builder(new ContextThemeWrapper(this,android.R.style.Theme_Holo_Dialog_MinWidth))
			.setTitle(getString(R.string.exittit))
			.setMessage(getString(R.string.exit))
			.setPositiveButton(R.string.yes,new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int which){

					Intent exitIntent = new Intent(getApplicationContext(), ma.class);
					exitIntent.putExtra(getString(R.string.restart), 1);
					startActivity(exitIntent);
					finish();
					overridePendingTransition(R.anim.activity_1, R.anim.activity_2);

					soundPool.release();

					dialog.dismiss();
				}
			})
			.setNegativeButton(R.string.no,new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int which){
					dialog.dismiss();
					soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);

				}
			})
			.setIcon(android.R.drawable.ic_dialog_info)
			.show();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Setup order matters: views, font and sounds are ready and questions is loaded before the
	 * first loadQuestion, and the answer listeners are attached afterwards.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.game_activity);

		String appFileName = getString(R.string.file);
		prefs = getApplicationContext().getSharedPreferences(appFileName, Context.MODE_PRIVATE);

		font = Typeface.createFromAsset(getAssets(), getString(R.string.fonty));

		configValues = getResources().getStringArray(R.array.conf);
		// The conf array supplies the share text at index 0 and the store URL at index 1.
		shareText = configValues[0];
		storeUrl = configValues[1];

		connectPrefKey = getString(R.string.apply_connect);

		// تحديد المكونات
		questionText = (TextView)findViewById(R.id.tv_quest);
		timeText = (TextView)findViewById(R.id.tv_time);
		balanceText = (TextView)findViewById(R.id.tv_bal);
		balanceText.setVisibility(View.INVISIBLE);

		// التأكد من الاسم الصحيح للعبة
		String pn = this.getPackageName();	
		c p = new c();
		b stringPool = new b();

		// If the concatenation of p.getPackagePrefix() and stringPool.getN() differs from the package name, the
		// screenshot is saved and shared, the tgo flag is stored, and the activity finishes.
		if(!(p.getPackagePrefix() + stringPool.getN()).equals(pn)){
			finishAndShare();
		}

		// Binds the level labels, answers and help cards by resource name, as ma.bindMenuButtons
		// binds its buttons.
		for(int a=1; a<=17; a++){
			// Ids tv_l1 to tv_l17, tv_a1 to tv_a4 and iv_c1 to iv_c4 are looked up by name within
			// package pn.
			levelViews[a] = (TextView)findViewById(getResources().getIdentifier("tv_l"+a, "id", pn));
		}
		for(int a=1; a<=4; a++){
			answerViews[a] = (TextView)findViewById(getResources().getIdentifier("tv_a"+a, "id", pn));
			cardViews[a] = (ImageView)findViewById(getResources().getIdentifier("iv_c"+a, "id", pn));
		}

		applyFont();
		for(int a=1; a<=17; a++){
			levelViews[a].setTypeface(font);
		}
		for(int a=1; a<=4; a++){
			bindCardClick(cardViews[a], a);
		}

		progressBar = (ProgressBar) findViewById(R.id.pr);

		// إعداد الأصوات
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		revealSoundId = soundPool.load(this, R.raw.reveal, 1);
		rightSoundId =soundPool.load(this, R.raw.right_ans, 1);
		wrongSoundId = soundPool.load(this, R.raw.wrong_anser, 1);
		answerSoundId = soundPool.load(this, R.raw.answer, 1);
		removeTwoSoundId = soundPool.load(this, R.raw.del2ans, 1);
		changeSoundId = soundPool.load(this, R.raw.change, 1);
		timeoutSoundId = soundPool.load(this, R.raw.timeout, 1);
		buttonSoundId = soundPool.load(this, R.raw.button, 1);
		winSoundId = soundPool.load(this, R.raw.win, 1);
		callSoundId = soundPool.load(this, R.raw.call, 1);

		volumeKey = getString(R.string.volume);

		int vol = prefs.getInt(volumeKey, 0);
		// A stored volume value of 1 releases the pool right after the sounds are loaded.
		if(vol == 1){
			soundPool.release();
		}

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// إنشاء الدعاية الخلل شاشية
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.Interstitia));
		loadInterstitial();
		// إرساء الأسئلة
		questions = getResources().getStringArray(R.array.questions);
		// إظها السؤال الأول
		questionText.setTypeface(font);

		loadQuestion();

		// إظهار الزمن
		countdownTimer.schedule(new TimerTask() {
			@Override
			public void run() {

				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try{
							if(timerRunning && gameActive){
								secondsLeft--;
								progressBar.setProgress(secondsLeft);
								timeText.setText(String.valueOf(secondsLeft));
								// At zero the countdown stops and the timeout sound plays; the
								// result screen opens 500 ms later.
								if(secondsLeft == 0){
									timerRunning = false;
									// الزمن المنتهي
									soundPool.play(timeoutSoundId, 1, 1, 0, 0, 1);
									uiHandler.postDelayed(new Runnable() {
										@Override
										public void run() {
											openResultScreen();
										}								
									}, 500);
								}
							}
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				});
			}
		}, 0,1200);

		// Answers on click
		answerViews[1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				selectAnswer(answerViews[1], 1);
			}
		});
		answerViews[2].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				selectAnswer(answerViews[2], 2);
			}
		});
		answerViews[3].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				selectAnswer(answerViews[3], 3);
			}
		});
		answerViews[4].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				selectAnswer(answerViews[4], 4);
			}
		});
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try{
			// The countdown's thread ends with the activity.
			countdownTimer.cancel();
			if(currentDialog != null){
				currentDialog.dismiss();
			}
		} catch(Exception e){
			e.printStackTrace();
		}
	}
}
