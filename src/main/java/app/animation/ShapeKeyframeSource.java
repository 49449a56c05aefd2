package app.animation;

import c1.n_2;

import java.util.Arrays;
import java.util.List;

public final class ShapeKeyframeSource extends BaseKeyframeSource {
    public final int keyframeType;

    /**
     * Normalizes the list in place and fixes the type at 0. The caller's list must support set().
     */
    public ShapeKeyframeSource(List list) {
        super(list);
        this.keyframeType = 0;

        // When start and end values have different position counts, pad both to the sorted union of positions
        for (int i = 0; i < list.size(); i++) {
            m1.a_2 keyframe = (m1.a_2) list.get(i);
            g1.c_2 start = (g1.c_2) keyframe.b;
            g1.c_2 end = (g1.c_2) keyframe.c;
            // Only pairs with different position counts are changed. For example, start [0, 0.5,
            // 1] and end [0, 1] merge to [0, 0, 0.5, 1, 1], then dedupe to [0, 0.5, 1].
            if (start != null && end != null && start.a.length != end.a.length) {
                int total = start.a.length + end.a.length;
                float[] merged = new float[total];
                System.arraycopy(start.a, 0, merged, 0, start.a.length);
                System.arraycopy(end.a, 0, merged, start.a.length, end.a.length);
                Arrays.sort(merged);
                // NaN never equals any value, so the first sorted element is always kept.
                float last = Float.NaN;
                int count = 0;

                // Compacts in place. The write index count never passes the read index j.
                for (int j = 0; j < total; j++) {
                    float value = merged[j];
                    if (value != last) {
                        merged[count++] = merged[j];
                        last = merged[j];
                    }
                }

                float[] positions = Arrays.copyOfRange(merged, 0, count);
                g1.c_2 newStart = start.a(positions);
                g1.c_2 newEnd = end.a(positions);
                keyframe = new m1.a_2<>(newStart, newEnd);
            }

            list.set(i, keyframe);
        }

    }

    /**
     * Keeps the list as given, with no position padding.
     */
    public ShapeKeyframeSource(List list, int keyframeType) {
        super(list);
        this.keyframeType = keyframeType;
    }

    @Override
    public c1.a_2 createAnimation() {
        // Types 0 and 1 pass the type through. Any other value uses n_2.
        switch (keyframeType) {
            case 1:
                return new c1.e_2(this.keyframes, 1);
            case 0:
                return new c1.e_2(this.keyframes, 0);
            default:
                return new n_2(this.keyframes);
        }
    }
}
