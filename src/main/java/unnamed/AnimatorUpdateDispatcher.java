/*
 * Routes ValueAnimator frame updates to one of nine handlers chosen by the kind code fixed at
 * construction, so one listener class can drive many kinds of animated target. The stored target
 * is cast to the type its kind expects on every frame, so a kind paired with the wrong target
 * fails with ClassCastException on the first update.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.mapbox.maps.plugin.compass.CompassViewPlugin;
import com.mapbox.maps.plugin.locationcomponent.animators.PuckAnimator;
import com.stripe.android.view.ViewWidthAnimator;

import tech.quabelia.core.app.components.views.searchAddress.FavoriteAddressAdapter;
import tech.quabelia.core.app.modules.driver.ordermanagement.views.CircularProgressView;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        Object obj = this.target;
        // Kinds 0 to 7 have their own branches; any other value, negative ones included, falls to
        // the CircularProgressView branch.
        switch (kind) {
            case 0:
                AlphaFadeDrawable fadeDrawable = (AlphaFadeDrawable) obj;
                fadeDrawable.getClass();
                // The animator must produce Float values here, since getAnimatedValue is cast to
                // Float.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Scales a 0..1 value to the 0..255 paint alpha by truncation, e.g. 0.5 gives
                // (int) 127.5 = 127.
                fadeDrawable.paint.setAlpha((int) (255.0f * floatValue));
                fadeDrawable.alphaFraction = floatValue;
                return;
            case 1:
                FractionListener listener = (FractionListener) obj;
                // Cases 1 and 2 read the animated fraction rather than the animated value, so they
                // ignore the animator's value type.
                float animatedFraction = valueAnimator.getAnimatedFraction();
                listener.onFraction(animatedFraction);
                return;
            case 2:
                ProgressDrawable progressDrawable = (ProgressDrawable) obj;
                float animatedFraction2 = valueAnimator.getAnimatedFraction();
                // Invalidates only when the fraction changed, which skips redraws for repeated
                // identical frames.
                if (progressDrawable.progress != animatedFraction2) {
                    progressDrawable.progress = animatedFraction2;
                    progressDrawable.invalidateSelf();
                    return;
                }
                return;
            case 3:
                FadeTarget fadeTarget = (FadeController) obj;
                fadeTarget.getClass();
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // View.setAlpha already takes 0..1, so this value is passed through without the
                // 255 scaling used in case 0.
                fadeTarget.fadingView.setAlpha(floatValue2);
                return;
            case 4:
                // Kinds 4 to 7 hand the animator to static helpers on the target's class, which
                // read the animator themselves.
                CompassViewPlugin.a((CompassViewPlugin) obj, valueAnimator);
                return;
            case 5:
                PuckAnimator.a((PuckAnimator) obj, valueAnimator);
                return;
            case 6:
                ViewWidthAnimator.a((ViewWidthAnimator) obj, valueAnimator);
                return;
            case 7:
                FavoriteAddressAdapter.applyAnimatedColor((ImageView) obj, valueAnimator);
                return;
            default:
                CircularProgressView.applyAnimatedProgress((CircularProgressView) obj, valueAnimator);
                return;
        }
    }
}
