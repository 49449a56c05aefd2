package app.animation;

import java.util.List;

/**
 * Float keyframes. Each call builds a new animation over the same shared list.
 */
public final class FloatKeyframeSource extends BaseKeyframeSource<Float, Float> {
    public FloatKeyframeSource(List<m1.a_2<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public c1.a_2<Float, Float> createAnimation() {
        return new c1.d_2(this.keyframes);
    }
}
