/*
 * Immutable bundle of keyframe sources for one content model: a point position source, a
 * ShapeKeyframeSource, a MultiKeyframeSource and five FloatKeyframeSource fields, plus a
 * PermissionQueue held as composition. It does no work of its own; readers take the public final
 * fields directly.
 */
package app.animation;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

import app.permission.PermissionQueue;

public final class KeyframeAnimationFactory implements ContentModel {
    public final PermissionQueue composition;
    /**
     * Any point KeyframeSource, such as SplitPathKeyframes when x and y animate separately.
     */
    public final KeyframeSource<PointF, PointF> positionPath;
    public final ShapeKeyframeSource scaleKeyframes;
    public final FloatKeyframeSource rotationKeyframes;
    public final MultiKeyframeSource opacityKeyframes;
    public final FloatKeyframeSource startOpacity;
    public final FloatKeyframeSource endOpacity;
    public final FloatKeyframeSource trimStart;
    public final FloatKeyframeSource trimEnd;

    /**
     * Every field is null here, so callers must check each source before using it.
     */
    public KeyframeAnimationFactory() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Stores each argument as given, with no copying or null checks, so any of them may be null.
     */
    public KeyframeAnimationFactory(PermissionQueue composition,
                              KeyframeSource<PointF, PointF> positionPath,
                              ShapeKeyframeSource scaleKeyframes,
                              FloatKeyframeSource rotationKeyframes,
                              MultiKeyframeSource opacityKeyframes,
                              FloatKeyframeSource startOpacity,
                              FloatKeyframeSource endOpacity,
                              FloatKeyframeSource trimStart,
                              FloatKeyframeSource trimEnd) {
        this.composition = composition;
        this.positionPath = positionPath;
        this.scaleKeyframes = scaleKeyframes;
        this.rotationKeyframes = rotationKeyframes;
        this.opacityKeyframes = opacityKeyframes;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.trimStart = trimStart;
        this.trimEnd = trimEnd;
    }

    @Override
    public Content toContent(LottieDrawable lottieDrawable, LottieComposition composition, BaseLayer layer) {
        return null;
    }
}
