/*
 * Runs a full-screen alarm that the user silences by tapping bells in turn or by swiping.
 * initBellViews runs from onCreate after setContentView: it attaches BellTouchListener to the root
 * layout and loads the shared animation. It then calls setupBellImages, which puts the three bell
 * drawables on the three image views in random order and gives each a BellClickListener.
 * startAnimationStep walks steps 0, 1 and 2: step 1 acts only after step 0, step 2 only after step
 * 1, and step 2 stops SoundPlayer and finishes the activity.
 */
package cn.zalvovo.smartalarmclock.fragment.base;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.util.SoundPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BellActivity extends Activity {

	private Animation bellAnimation;
	private ImageView[] bellImages;
	private int[] bellImageResources;
	private boolean firstAnimated;
	private boolean secondAnimated;

	private void initBellViews() {
		// The root is found by resource name at run time rather than through R.id.
		RelativeLayout rootLayout= (RelativeLayout) findViewById(
				getResources().getIdentifier("fragment_alert_nny", "id",
						getPackageName()));
		rootLayout.setOnTouchListener(createTouchListener());
		bellImageResources = new int[]{
				R.drawable.alert_btn_nao,
				R.drawable.alert_btn_na,
				R.drawable.alert_btn_yang
		};
		bellAnimation = AnimationUtils.loadAnimation(BellActivity.this,
				R.anim.alert_btn);
		// A repeat count of 2 plays the animation three times in all.
		bellAnimation.setRepeatCount(2);
		setupBellImages(getResources(),getPackageName());
	}

	final void startAnimationStep(int step) {
		switch (step) {
		case 0:
			bellImages[1].startAnimation(bellAnimation);
			firstAnimated = true;
			break;
		case 1:
			if (firstAnimated) {
				bellImages[2].startAnimation(bellAnimation);
				secondAnimated = true;
			}
			break;
		case 2:
			if (secondAnimated) {
				SoundPlayer.getInstance().stop();
				finish();
			}
			break;
		}
	}

	private View.OnTouchListener createTouchListener() {
		return new BellTouchListener(this);
	}

	/**
	 * Draws without replacement from [0, 1, 2]: each pass takes a random index below limit, uses
	 * that value and removes it, so places is a shuffle; e.g. indices 1, 0, 0 give places {1, 0,
	 * 2}.
	 */
	protected void setupBellImages(Resources resources,String packageName) {
		Random random = new Random(System.currentTimeMillis());
		List<Integer> pending = new ArrayList<Integer>();
		pending.add(0);
		pending.add(1);
		pending.add(2);
		int size = pending.size();
		int[] places = new int[size];
		int limit = size;
		for (int i = 0; i < 3; i++) {
			int index = Math.abs(random.nextInt()) % limit;
			places[i]=pending.get(index);
			pending.remove(index);
			limit--;
		}
		bellImages = new ImageView[size];
		for (int i = 0; i < 3; i++) {
			ImageView iv= (ImageView) findViewById(resources.getIdentifier(
					"alert_iv_nny"+i, "id", packageName));
			// View alert_iv_nny i takes slot places[i] and drawable places[i], so bellImages[k]
			// always holds the view showing drawable k, wherever it sits on screen.
			bellImages[places[i]] = iv;
			bindBellImage(iv,places[i]);
		}
	}

	protected void bindBellImage(ImageView iv,int id) {
		iv.setImageResource(bellImageResources[id]);
		iv.setClickable(true);
		iv.setOnClickListener(new BellClickListener(this));
		// The tag is the drawable index, boxed as an Integer.
		iv.setTag(id);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_alert_nny);
		initBellViews();
	}

}
