/*
 * Keyframe source over a raw list whose keyframeType code picks the Lottie animation built from
 * it.
 */
package app.animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;

import java.util.List;

/**
 * The raw type means nothing checks that the list's values match the animation the code selects;
 * callers must pair the list with the right code.
 */
public final class MultiKeyframeSource extends BaseKeyframeSource {
    public final int keyframeType;

    public MultiKeyframeSource(List keyframes, int keyframeType) {
        super(keyframes);
        this.keyframeType = keyframeType;
    }

    public ScaleKeyframeAnimation createDefaultKeyframe() {
        return new ScaleKeyframeAnimation(this.keyframes);
    }

    @Override
    public BaseKeyframeAnimation createAnimation() {
        // 2 gives a point animation, 1 an integer one, 0 a color one, and any other code, such as
        // 3 or -1, falls through to the scale animation.
        switch (keyframeType) {
            case 2:
                return new PointKeyframeAnimation(this.keyframes);
            case 1:
                return new IntegerKeyframeAnimation(this.keyframes);
            case 0:
                return new ColorKeyframeAnimation(this.keyframes);
            default:
                return createDefaultKeyframe();
        }
    }
}
