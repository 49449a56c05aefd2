package app.animation;

import java.util.Arrays;
import java.util.List;

/**
 * Keeps the caller's list by reference, so edits made to it after construction show up here.
 */
public abstract class BaseKeyframeSource<V, O> implements KeyframeSource<V, O> {
    public final List<m1.a_2<V>> keyframes;

    public BaseKeyframeSource(List<m1.a_2<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<m1.a_2<V>> getKeyframes() { return this.keyframes; }

    @Override
    public boolean isStatic() {
        // Static when there are no keyframes, or exactly one whose c() is true.
        return this.keyframes.isEmpty() || this.keyframes.size() == 1 && this.keyframes.get(0).c();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // With no keyframes the result is the empty string.
        if (!this.keyframes.isEmpty()) {
            builder.append("values=").append(Arrays.toString(this.keyframes.toArray()));
        }
        return builder.toString();
    }
}
