/*
 * Shows a guide screen with the app's name and icon, two tip lines with one colored span each, and
 * four switches, and loops a finger animation across the switches. onCreate turns switch 1 on and
 * the rest off, then startFingerAnimation plays an opening pair of animators. That pair's listener
 * starts a chain of listeners in which each link flips one switch and calls startAfterDelay for
 * the next animator. Every delayed step goes through the shared handler, and the animators list
 * holds every animator, so onDestroy can drop pending steps and cancel all animations.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;
import com.test.rommatch.util.DensityUtil;
import com.test.rommatch.util.GuideEvents;
import com.test.rommatch.util.ThemeManager;
import com.test.rommatch.view.Switch;
import com.xmiles.step_xmiles.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfoUtil;
import unnamed.ColorUtil;

public class PermissionHwGuideActivity extends AppCompatActivity {
    private TextView tipsText1;
    private TextView tipsText2;
    Switch switchBtn1;
    Switch switchBtn2;
    Switch switchBtn3;
    Switch switchBtn4;
    /**
     * A no-argument Handler binds to the looper of the thread creating the activity. All chain
     * delays and the reset loop post here, which lets onDestroy drop them in one call.
     */
    Handler handler = new Handler();
    ImageView guideFinger;

    private List<ObjectAnimator> animators = new ArrayList<>(10); // 保存所有动画对象的引用
    AnimatorSet animatorSet;     // 保存动画集合的引用

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-activity context such as a
     * service or the application.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PermissionHwGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_hw_guide);

        String appName = AppInfoUtil.getAppName(this.getApplicationContext(), this.getPackageName());
        Drawable iconDrawable = AppInfoUtil.getAppIcon(this.getApplicationContext(), this.getPackageName());
        tipsText1 = findViewById(R.id.tips_tv1);
        String tipsText1Str = StringDecoder.decode("") + appName + StringDecoder.decode("");
        // The colored range runs from one past the first marker to just before the second. If
        // either marker is missing, indexOf returns -1 and the text is shown without color.
        int startIndex1 = tipsText1Str.indexOf(StringDecoder.decode(""));
        int endIndex1 = tipsText1Str.indexOf(StringDecoder.decode(""));
        if (startIndex1 >= 0 && endIndex1 >= 0) {
            SpannableString spannableString1 = new SpannableString(tipsText1Str);
            spannableString1.setSpan(new ForegroundColorSpan(ColorUtil.parseColor(ThemeManager.getInstance().getThemeColor())), startIndex1 + 1, endIndex1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tipsText1.setText(spannableString1);
        } else {
            tipsText1.setText(tipsText1Str);
        }
        String tipsText2Str = StringDecoder.decode("");
        tipsText2 = findViewById(R.id.tips_tv2);
        SpannableString spannableString2 = new SpannableString(tipsText2Str);
        // Colors only the character at index 8, so the decoded text must be at least 9 characters
        // long or setSpan throws.
        spannableString2.setSpan(new ForegroundColorSpan(ColorUtil.parseColor(ThemeManager.getInstance().getThemeColor())), 8, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tipsText2.setText(spannableString2);
        ((TextView) findViewById(R.id.tv_app_name)).setText(appName);
        ((ImageView) findViewById(R.id.iv_app_icon)).setImageDrawable(iconDrawable);
        guideFinger = findViewById(R.id.guide_finger);
        this.switchBtn1 = findViewById(R.id.switch_btn_1);
        // Switch 1 starts on and the others off, the same state ResetLoopListener restores before
        // each replay.
        this.switchBtn1.setChecked(true);
        this.switchBtn1.setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
        this.switchBtn2 = findViewById(R.id.switch_btn_2);
        this.switchBtn2.setChecked(false);
        this.switchBtn2.setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
        this.switchBtn3 = findViewById(R.id.switch_btn_3);
        this.switchBtn3.setChecked(false);
        this.switchBtn3.setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
        this.switchBtn4 = findViewById(R.id.switch_btn_4);
        this.switchBtn4.setChecked(false);
        this.switchBtn4.setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
        startFingerAnimation();
    }

    // 延迟200毫秒后换上本轮的监听并启动动画
    final void startAfterDelay(final ObjectAnimator objectAnimator, final Animator.AnimatorListener animatorListener) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Removing old listeners first matters because the same animators are reused on
                // every pass. Without it, slideAnimator would still carry last pass's
                // FirstSwitchListener and the chain would run twice.
                objectAnimator.removeAllListeners();
                objectAnimator.addListener(animatorListener);
                objectAnimator.start();
            }
        }, 200L);
    }

    private void startFingerAnimation() {
        if (isDestroyed() || isFinishing()) return;
        guideFinger.setTranslationX(0.0f);
        guideFinger.setTranslationY(0.0f);
        // The set is built only on the first call; a later call would reuse the same set,
        // animators and listener.
        if (this.animatorSet == null) {
            this.animatorSet = new AnimatorSet();
            this.animatorSet.setInterpolator(new LinearInterpolator());
            ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(this.guideFinger, StringDecoder.decode(""), DensityUtil.dpToPx(10), 0.0f);
            firstAnimator.setDuration(600L);
            animators.add(firstAnimator);
            ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(this.guideFinger, StringDecoder.decode(""), -DensityUtil.dpToPx(100), 0.0f);
            secondAnimator.setDuration(600L);
            animators.add(secondAnimator);
            // Each slide starts near where the previous one ended (0 to 142 dp, then 138 to 182,
            // 182 to 227 and 227 to 274 dp), so the finger advances in steps with 200 ms pauses
            // between them.
            ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(this.guideFinger, StringDecoder.decode(""), 0.0f, DensityUtil.dpToPx(142));
            slideAnimator.setDuration(1000L);
            animators.add(slideAnimator);
            ObjectAnimator slideAnimator2 = ObjectAnimator.ofFloat(this.guideFinger, StringDecoder.decode(""), DensityUtil.dpToPx(138), DensityUtil.dpToPx(182));
            slideAnimator2.setDuration(500L);
            animators.add(slideAnimator2);
            ObjectAnimator slideAnimator3 = ObjectAnimator.ofFloat(this.guideFinger, StringDecoder.decode(""), DensityUtil.dpToPx(182), DensityUtil.dpToPx(227));
            slideAnimator3.setDuration(500L);
            animators.add(slideAnimator3);
            ObjectAnimator slideAnimator4 = ObjectAnimator.ofFloat(this.guideFinger, StringDecoder.decode(""), DensityUtil.dpToPx(227), DensityUtil.dpToPx(274));
            slideAnimator4.setDuration(500L);
            animators.add(slideAnimator4);
            ObjectAnimator returnAnimator = ObjectAnimator.ofFloat(this.guideFinger, StringDecoder.decode(""), 0.0f, -DensityUtil.dpToPx(100));
            returnAnimator.setDuration(500L);
            animators.add(returnAnimator);
            // Only the opening pair belongs to the set; the listener chain starts the other five
            // one by one. One pass is the 600 ms pair, then 200 + 1000, 200 + 500, 200 + 500 and
            // 200 + 500 ms, so returnAnimator ends at 3900 ms and the replay begins 3 s later, at
            // 6900 ms.
            this.animatorSet.play(firstAnimator).with(secondAnimator);
            this.animatorSet.addListener(new AnimationSequenceListener(this, slideAnimator, slideAnimator2, slideAnimator3, slideAnimator4, returnAnimator, firstAnimator, secondAnimator));
        }
        this.animatorSet.start();
    }

    @Override
    public void finish() {
        // The event is reported before super.finish on every finish path, including onClick.
        GuideEvents.report(StringDecoder.decode(""));
        super.finish();
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onDestroy() {
        // Dropping pending callbacks first stops delayed steps from flipping switches or
        // restarting animators after the views are torn down.
        handler.removeCallbacksAndMessages(null);
        stopAnimations();
        super.onDestroy();
    }

    private void stopAnimations() {
        // 1. 停止动画集合
        if (animatorSet != null) {
            // Listeners are removed before cancel because cancel also delivers onAnimationEnd,
            // which would otherwise advance the chain or post a new replay.
            animatorSet.removeAllListeners(); // 移除所有监听器
            animatorSet.cancel();             // 取消动画
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        // 2. 遍历并停止所有单独的动画
        if (!animators.isEmpty()) {
            for (ObjectAnimator animator : animators) {
                animator.removeAllListeners(); // 移除所有监听器
                animator.cancel();             // 取消动画
            }
            animators.clear();

            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }
}
