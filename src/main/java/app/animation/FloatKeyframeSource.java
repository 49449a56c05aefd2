/*
 * Float keyframe source whose createAnimation wraps its stored keyframe list in Lottie's
 * FloatKeyframeAnimation, building a new animation over the same list on each call.
 */
package app.animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public final class FloatKeyframeSource extends BaseKeyframeSource<Float, Float> {
    public FloatKeyframeSource(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new FloatKeyframeAnimation(this.keyframes);
    }
}
