package app.animation;

import android.graphics.PointF;

import c1.l;

import java.util.List;

/**
 * A point path split into independent x and y float sources, recombined into one point animation.
 */
public final class SplitPathKeyframes implements KeyframeSource<PointF, PointF> {
    public final FloatKeyframeSource xPathValue;
    public final FloatKeyframeSource yPathValue;

    public SplitPathKeyframes(FloatKeyframeSource xPathValue, FloatKeyframeSource yPathValue) {
        this.xPathValue = xPathValue;
        this.yPathValue = yPathValue;
    }

    @Override
    public c1.a_2<PointF, PointF> createAnimation() {
        return new l(this.xPathValue.createAnimation(), this.yPathValue.createAnimation());
    }

    @Override
    public List<m1.a_2<PointF>> getKeyframes() {
        // There is no combined keyframe list. Use createAnimation or the two axis sources instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        // Static only when both axes are static.
        return this.xPathValue.isStatic() && this.yPathValue.isStatic();
    }
}
