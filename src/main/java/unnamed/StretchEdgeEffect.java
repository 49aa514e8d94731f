/*
 * An EdgeEffect that keeps a density read from the context and a pullDistance field. Each absorb,
 * pull and release callback resets pullDistance to zero before handing off to the platform
 * EdgeEffect.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class StretchEdgeEffect extends EdgeEffect {
	public final float density;
    /**
     * Each override below sets this to 0 before calling super.
     */
    public float pullDistance;
	
    public StretchEdgeEffect(Context context) {
      super(context);
	  Intrinsics.checkNotNullParameter(context, "context");
      // Multiplying by 1 leaves the af3.e(context).b value unchanged.
      this.density = af3.e(context).b * 1;
    }
	
    @Override
    public final void onAbsorb(int velocity) {
      pullDistance = 0;
      super/*EdgeEffect*/.onAbsorb(velocity);
    }

    @Override
    public final void onPull(float deltaDistance, float displacement) {
       pullDistance = 0;
       super/*EdgeEffect*/.onPull(deltaDistance, displacement);
    }

    @Override
    public final void onRelease() {
      pullDistance = 0;
      super/*EdgeEffect*/.onRelease();
    }

    @Override
    public final void onPull(float deltaDistance) {
      pullDistance = 0;
      super/*EdgeEffect*/.onPull(deltaDistance);
    }
}
