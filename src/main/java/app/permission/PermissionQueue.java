/*
 * Serves two roles over one field. It is either a Lottie AnimatableValue built from a list of
 * position keyframes, or a request queue whose consumer thread is started by the no-argument
 * constructor.
 */
package app.permission;

import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import com.airbnb.lottie.model.animatable.AnimatableValue;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * requests is either the List passed in, or a LinkedBlockingQueue drained by a started
 * RequestDispatcher. createAnimation(), getKeyframes() and isStatic() cast it to List, so they
 * need the first constructor.
 */
public final class PermissionQueue implements AnimatableValue {

    public Object requests;

    public PermissionQueue(Object request) {
        this.requests = request;
    }

    @Override
    public final BaseKeyframeAnimation createAnimation() {
        Object checker;
        // The first keyframe decides the animation: a static one gives a PointKeyframeAnimation,
        // any other a PathKeyframeAnimation; an empty list throws IndexOutOfBoundsException.
        if (((Keyframe) ((List) this.requests).get(0)).isStatic()) {
            checker = new PointKeyframeAnimation((List) this.requests);
        }
        else {
            checker = new PathKeyframeAnimation((List) this.requests);
        }

        return (BaseKeyframeAnimation) checker;
    }

    public PermissionQueue() {
        requests = new LinkedBlockingQueue<>();
        // Each call starts a new RequestDispatcher thread that blocks on this queue forever, so
        // every instance owns one long-lived thread.
        new RequestDispatcher((BlockingQueue) requests).start();
    }

    @Override
    public final List getKeyframes() {
        return (List) this.requests;
    }

    @Override
    public final boolean isStatic() {
        // True only for exactly one keyframe that is itself static; two static keyframes give
        // false.
        return ((List) this.requests).size() == 1 && ((Keyframe) ((List) this.requests).get(0)).isStatic();
    }

    public static PermissionQueue instance;
}
