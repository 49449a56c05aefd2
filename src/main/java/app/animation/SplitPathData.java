/*
 * Plain holder pairing x and y position sources with x and y size sources; the constructor stores
 * the four references as given, with no null checks or copying.
 */
package app.animation;

public final class SplitPathData {
    public final MultiKeyframeSource xPositionKeyframes;
    public final MultiKeyframeSource yPositionKeyframes;
    public final FloatKeyframeSource xSizeKeyframes;
    public final FloatKeyframeSource ySizeKeyframes;

    public SplitPathData(MultiKeyframeSource xPositionKeyframes, MultiKeyframeSource yPositionKeyframes,
                         FloatKeyframeSource xSizeKeyframes, FloatKeyframeSource ySizeKeyframes) {
        this.xPositionKeyframes = xPositionKeyframes;
        this.yPositionKeyframes = yPositionKeyframes;
        this.xSizeKeyframes = xSizeKeyframes;
        this.ySizeKeyframes = ySizeKeyframes;
    }
}
