package app.animation;

import c1.j_2;
import c1.k_2;

import java.util.List;

/**
 * Keyframe source whose animation class is chosen by keyframeType.
 */
public final class MultiKeyframeSource extends BaseKeyframeSource {
    public final int keyframeType;

    public MultiKeyframeSource(List keyframes, int keyframeType) {
        super(keyframes);
        this.keyframeType = keyframeType;
    }

    public k_2 createDefaultKeyframe() {
        return new k_2(this.keyframes);
    }

    @Override
    public c1.a_2 createAnimation() {
        // Types 0 to 2 each pick a specific animation. Any other value falls back to
        // createDefaultKeyframe.
        switch (keyframeType) {
            case 2:
                return new j_2(this.keyframes);
            case 1:
                return new c1.f_2(this.keyframes);
            case 0:
                return new c1.b_2(this.keyframes);
            default:
                return createDefaultKeyframe();
        }
    }
}
