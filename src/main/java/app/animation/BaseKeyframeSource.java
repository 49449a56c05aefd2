/*
 * Holds one keyframe list for the concrete keyframe sources and answers the common KeyframeSource
 * queries, so subclasses only choose which animation createAnimation builds. The list is kept by
 * reference, not copied, so later changes to it show through getKeyframes and isStatic.
 */
package app.animation;

import com.airbnb.lottie.value.Keyframe;

import java.util.Arrays;
import java.util.List;

public abstract class BaseKeyframeSource<V, O> implements KeyframeSource<V, O> {
    public final List<Keyframe<V>> keyframes;

    public BaseKeyframeSource(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe<V>> getKeyframes() { return this.keyframes; }

    @Override
    public boolean isStatic() {
        // Static when there are no keyframes, or exactly one whose isStatic() is true.
        return this.keyframes.isEmpty() || this.keyframes.size() == 1 && this.keyframes.get(0).isStatic();
    }

    @Override
    public String toString() {
        // An empty list yields an empty string; otherwise the text is values= followed by the
        // bracketed keyframes.
        StringBuilder builder = new StringBuilder();
        if (!this.keyframes.isEmpty()) {
            builder.append("values=").append(Arrays.toString(this.keyframes.toArray()));
        }
        return builder.toString();
    }
}
