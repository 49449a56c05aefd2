package app.permission;

import c1.i_2;
import c1.j_2;

import app.animation.g_2;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * requests is either the List passed in, or a LinkedBlockingQueue drained by a started
 * RequestDispatcher. a(), b() and c() cast it to List, so they need the first constructor.
 */
public final class PermissionQueue implements g_2 {

    public Object requests;

    public PermissionQueue(Object request) {
        this.requests = request;
    }

    @Override
    public final c1.a_2 a() {
        Object checker;
        // The list must not be empty; its first element decides the checker type.
        if (((m1.a_2) ((List) this.requests).get(0)).c()) {
            checker = new j_2((List) this.requests);
        }
        else {
            checker = new i_2((List) this.requests);
        }

        return (c1.a_2) checker;
    }

    public PermissionQueue() {
        requests = new LinkedBlockingQueue<>();
        new RequestDispatcher((BlockingQueue) requests).start();
    }

    @Override
    public final List b() {
        return (List) this.requests;
    }

    @Override
    public final boolean c() {
        return ((List) this.requests).size() == 1 && ((m1.a_2) ((List) this.requests).get(0)).c();
    }

    public static PermissionQueue instance;
}
