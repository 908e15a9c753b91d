/*
 * Plays chained property animations on views through ObjectAnimator and PropertyValuesHolder: a
 * like burst, a grade reveal, a pop-in, and avatar enter and exit. Each chain starts its next
 * stage from the previous animator's onAnimationEnd, so stages run one after another and a stage's
 * start values match the previous stage's end values. The like and pop-in animations disable their
 * view until the chain ends, so repeat taps are ignored mid-animation. Listeners are attached just
 * after start(), which still works because the end callback arrives on a later frame.
 */
package com.tordezo.weef.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class AnimUtil {

    /**
     * Three stages, about 1.4 s in total: favourView grows to 1.2 while turning from 90 to 0
     * degrees over 300 ms. shimmerView then grows from 0 to full size over 300 ms. After a 500 ms
     * pause, both shrink back over 300 ms.
     */
    public static void showFavourAnim(final View favourView, final View shimmerView) {
        favourView.setEnabled(false);

        PropertyValuesHolder propScaleY1 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.2f);//第二个提供第一个参数开始状态，第3个参数结束状态
        PropertyValuesHolder propScaleX1 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.2f);
        PropertyValuesHolder propRotate1 = PropertyValuesHolder.ofFloat("rotation", 90, 0);

        ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(favourView, propScaleY1, propScaleX1, propRotate1);//第一个就是要那一个view做动画咯
        animator1.setDuration(300);
        animator1.start();

        animator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // shimmerView becomes visible only once favourView reaches full size, so it should
                // start hidden.
                shimmerView.setVisibility(View.VISIBLE);
                PropertyValuesHolder propScaleY2 = PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f);//第二个提供第一个参数开始状态，第3个参数结束状态
                PropertyValuesHolder propScaleX2 = PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f);
                PropertyValuesHolder propRotate2 = PropertyValuesHolder.ofFloat("rotation", 90, 0);

                ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(shimmerView, propScaleY2, propScaleX2, propRotate2);//第一个就是要那一个view做动画咯
                animator2.setDuration(300);
                animator2.start();
                animator2.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        PropertyValuesHolder propScaleY3 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.0f);//第二个提供第一个参数开始状态，第3个参数结束状态
                        PropertyValuesHolder propScaleX3 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.0f);

                        ObjectAnimator animator3 = ObjectAnimator.ofPropertyValuesHolder(shimmerView, propScaleY3, propScaleX3);//第一个就是要那一个view做动画咯
                        // Both shrink animators share the 500 ms delay and 300 ms duration, so the
                        // glow and the icon settle back together.
                        animator3.setStartDelay(500);
                        animator3.setDuration(300);
                        animator3.start();

                        PropertyValuesHolder propScaleY4 = PropertyValuesHolder.ofFloat("scaleY", 1.2f, 1.0f);//第二个提供第一个参数开始状态，第3个参数结束状态
                        PropertyValuesHolder propScaleX4 = PropertyValuesHolder.ofFloat("scaleX", 1.2f, 1.0f);

                        ObjectAnimator animator4 = ObjectAnimator.ofPropertyValuesHolder(favourView, propScaleY4, propScaleX4);//第一个就是要那一个view做动画咯
                        animator4.setStartDelay(500);
                        animator4.setDuration(300);
                        animator4.start();
                        animator4.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Hides the glow and re-enables the button only when the icon is
                                // back at scale 1, which ends the whole chain.
                                shimmerView.setVisibility(View.GONE);
                                favourView.setEnabled(true);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Grade reveal, about 1.5 s in total. For 340 ms the text turns from 72 to 50 degrees, scales
     * from 0 to 1.3 and fades in to 0.4 alpha. For 500 ms it turns from 50 to 0, eases to 1.2,
     * becomes opaque and grows its text size from 0 to 32. After a 160 ms pause it settles to
     * scale 1 and size 27 over 500 ms.
     */
    public static void showGradeAnim(final TextView view) {
        // 72 - 22 = 50 is exactly where the second stage's rotation starts, so the turn doesn't
        // jump.
        PropertyValuesHolder propScaleY1 = PropertyValuesHolder.ofFloat("rotation", 72, 72 - 22);//第二个提供第一个参数开始状态，第3个参数结束状态
        PropertyValuesHolder propScaleX1 = PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.3f);
        PropertyValuesHolder propRotate1 = PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.3f);
        PropertyValuesHolder propAlpha1 = PropertyValuesHolder.ofFloat("alpha", 0.0f, 0.4f);
        // textSize is set through TextView.setTextSize(float), in scaled pixels, so holding it at
        // 0 keeps the text at zero size during the first stage.
        PropertyValuesHolder propTextSize1 = PropertyValuesHolder.ofFloat("textSize", 0, 0);

        ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(view, propScaleY1, propScaleX1, propRotate1, propAlpha1, propTextSize1);//第一个就是要那一个view做动画咯
        animator1.setDuration(340);
        animator1.start();
        animator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                PropertyValuesHolder propScaleY3 = PropertyValuesHolder.ofFloat("rotation", 50, 0);

                PropertyValuesHolder propScaleY2 = PropertyValuesHolder.ofFloat("scaleY", 1.3f, 1.2f);//第二个提供第一个参数开始状态，第3个参数结束状态
                PropertyValuesHolder propScaleX2 = PropertyValuesHolder.ofFloat("scaleX", 1.3f, 1.2f);
                PropertyValuesHolder propAlpha2 = PropertyValuesHolder.ofFloat("alpha", 0.4f, 1.0f);

                PropertyValuesHolder propTextSize2 = PropertyValuesHolder.ofFloat("textSize", 0, 32);
                ObjectAnimator animator3 = ObjectAnimator.ofPropertyValuesHolder(view, propScaleY3, propScaleY2, propScaleX2, propAlpha2, propTextSize2);//第一个就是要那一个view做动画咯
                animator3.setDuration(500);
                animator3.start();
                animator3.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        PropertyValuesHolder propScaleY3 = PropertyValuesHolder.ofFloat("scaleY", 1.2f, 1.0f);//第二个提供第一个参数开始状态，第3个参数结束状态
                        PropertyValuesHolder propScaleX3 = PropertyValuesHolder.ofFloat("scaleX", 1.2f, 1.0f);
                        PropertyValuesHolder propTextSize3 = PropertyValuesHolder.ofFloat("textSize", 32, 27);

                        ObjectAnimator animator4 = ObjectAnimator.ofPropertyValuesHolder(view, propScaleY3, propScaleX3, propTextSize3);//第一个就是要那一个view做动画咯
                        animator4.setStartDelay(160);
                        animator4.setDuration(500);
                        animator4.start();
                    }
                });
            }
        });
    }

    /**
     * 340 ms pop-in from scale 0 to 1; the view ignores taps until it ends.
     */
    public static void showGradeDefaultAnim(final TextView view) {
        view.setEnabled(false);
        PropertyValuesHolder propScaleY4 = PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f);//第二个提供第一个参数开始状态，第3个参数结束状态
        PropertyValuesHolder propScaleX4 = PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f);

        ObjectAnimator animator4 = ObjectAnimator.ofPropertyValuesHolder(view, propScaleY4, propScaleX4);//第一个就是要那一个view做动画咯
        animator4.setDuration(340);
        animator4.start();
        animator4.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setEnabled(true);
            }
        });
    }

    /**
     * d is a distance in pixels, and -d / 2 uses integer division, so d = 101 starts the avatar 50
     * px above its place. The avatar then drops into place while growing and fading in over 200
     * ms.
     */
    public static void showAvatarEnterAnim(ImageView view, int d) {
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f);//第二个提供动画类型，此处控制缩放，第3个参数提供的是第一个参数的开始状态，第4个参数是结束状态
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f);
        PropertyValuesHolder pvhA = PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f);
        PropertyValuesHolder pvhT = PropertyValuesHolder.ofFloat("translationY", -d / 2, 0.0f);

        ObjectAnimator reset = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY, pvhA, pvhT);//第一个就是要那一个view做动画咯

        reset.setDuration(200);
        reset.start();
    }

    /**
     * Reverses the enter animation over 200 ms: shrinks, fades and rises by d / 2. It then sets
     * the view GONE, so it takes no layout space or touches.
     */
    public static void showAvatarExitAnim(final ImageView bigView, int d) {
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.0f);//第二个提供动画类型，此处控制缩放，第3个参数提供的是第一个参数的开始状态，第4个参数是结束状态
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.0f);
        PropertyValuesHolder pvhA = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f);
        PropertyValuesHolder pvhT = PropertyValuesHolder.ofFloat("translationY", 0.0f, -d / 2);

        ObjectAnimator reset = ObjectAnimator.ofPropertyValuesHolder(bigView, pvhX, pvhY, pvhA, pvhT);//第一个就是要那一个view做动画咯

        reset.setDuration(200);
        reset.start();
        reset.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                bigView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Exposes layout width and height as trueWidth and trueHeight getter and setter pairs, the
     * naming ObjectAnimator looks up, so layout size rather than drawn scale can be animated.
     */
    private static class ViewWrapper {
        private View mTarget;

        public ViewWrapper(View target) {
            mTarget = target;
        }

        /**
         * Writes the width into the layout params and requests a layout pass to re-measure; the
         * target must already have layout params.
         */
        public void setTrueWidth(int width) {
            ViewGroup.LayoutParams layoutParams = mTarget.getLayoutParams();
            layoutParams.width = width;
            mTarget.requestLayout();
        }

        /**
         * Returns the layout params value, which may be the MATCH_PARENT or WRAP_CONTENT constant
         * rather than a pixel size.
         */
        public int getTrueWidth() {
            return mTarget.getLayoutParams().width;
        }

        public void setTrueHeight(int height) {
            ViewGroup.LayoutParams layoutParams = mTarget.getLayoutParams();
            layoutParams.height = height;
            mTarget.requestLayout();
        }

        public int getTrueHeight() {
            return mTarget.getLayoutParams().height;
        }
    }
}
