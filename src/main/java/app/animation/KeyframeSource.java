package app.animation;

import com.airbnb.lottie.model.animatable.AnimatableValue;

/** Lottie's AnimatableValue under the name this package uses: keyframes, isStatic, createAnimation. */
public interface KeyframeSource<V, O> extends AnimatableValue<V, O> {
}
