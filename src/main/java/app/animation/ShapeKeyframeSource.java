/*
 * Keyframe source for gradient, text or shape keyframes, chosen by keyframeType. The one-argument
 * constructor fixes the type to 0, the gradient animation, and first rewrites each gradient
 * keyframe so its start and end share one set of stop positions; the two-argument constructor
 * keeps the list exactly as given.
 */
package app.animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.value.Keyframe;

import java.util.Arrays;
import java.util.List;

public final class ShapeKeyframeSource extends BaseKeyframeSource {
    public final int keyframeType;

    /**
     * The list must be mutable and hold Keyframe objects with GradientColor values, since each
     * element is cast and replaced in place; super already holds this same list, so the replaced
     * keyframes are what the animation later sees.
     */
    public ShapeKeyframeSource(List list) {
        super(list);
        this.keyframeType = 0;

        // When start and end values have different position counts, pad both to the sorted union of positions
        for (int i = 0; i < list.size(); i++) {
            Keyframe keyframe = (Keyframe) list.get(i);
            GradientColor start = (GradientColor) keyframe.startValue;
            GradientColor end = (GradientColor) keyframe.endValue;
            // Keyframes whose position counts already match, or that have a null start or end, are
            // stored back unchanged.
            if (start != null && end != null && start.getPositions().length != end.getPositions().length) {
                int total = start.getPositions().length + end.getPositions().length;
                float[] merged = new float[total];
                System.arraycopy(start.getPositions(), 0, merged, 0, start.getPositions().length);
                System.arraycopy(end.getPositions(), 0, merged, start.getPositions().length, end.getPositions().length);
                Arrays.sort(merged);
                // NaN compares unequal to every float, so the first sorted value is always kept.
                // Example: start [0, 0.5, 1] and end [0, 1] merge to [0, 0, 0.5, 1, 1] and compact
                // to [0, 0.5, 1], count 3.
                float last = Float.NaN;
                int count = 0;

                for (int j = 0; j < total; j++) {
                    float value = merged[j];
                    if (value != last) {
                        merged[count++] = merged[j];
                        last = merged[j];
                    }
                }

                float[] positions = Arrays.copyOfRange(merged, 0, count);
                GradientColor newStart = start.copyWithPositions(positions);
                GradientColor newEnd = end.copyWithPositions(positions);
                keyframe = keyframe.copyWith(newStart, newEnd);
            }

            list.set(i, keyframe);
        }

    }

    public ShapeKeyframeSource(List list, int keyframeType) {
        super(list);
        this.keyframeType = keyframeType;
    }

    @Override
    public BaseKeyframeAnimation createAnimation() {
        switch (keyframeType) {
            case 1:
                return new TextKeyframeAnimation(this.keyframes);
            case 0:
                return new GradientColorKeyframeAnimation(this.keyframes);
            default:
                return new ShapeKeyframeAnimation(this.keyframes);
        }
    }
}
