/*
 * Point source built from two independent float sources, one per axis. createAnimation builds a
 * fresh float animation for each axis and joins them in SplitDimensionPathKeyframeAnimation, which
 * yields the points; there is no combined point list, so getKeyframes always throws.
 */
package app.animation;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public final class SplitPathKeyframes implements KeyframeSource<PointF, PointF> {
    public final FloatKeyframeSource xPathValue;
    public final FloatKeyframeSource yPathValue;

    public SplitPathKeyframes(FloatKeyframeSource xPathValue, FloatKeyframeSource yPathValue) {
        this.xPathValue = xPathValue;
        this.yPathValue = yPathValue;
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new SplitDimensionPathKeyframeAnimation(this.xPathValue.createAnimation(), this.yPathValue.createAnimation());
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        // Static only if both axes are; one moving axis makes the whole path animate.
        return this.xPathValue.isStatic() && this.yPathValue.isStatic();
    }
}
