package app.examine;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.util.PrefsUtil;

import com.sollavex.pumpkinpy.activity.LoginActivity;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Proxy handler around a BaseView: while logged out, intents are retargeted to
 * LoginActivity before the call reaches target.
 */
public final class LoginRedirectHandler implements InvocationHandler {

    public Context context;
    public BaseView target;

    public LoginRedirectHandler(Context context, BaseView target) {
        this.context = context;
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        boolean hasLogin = PrefsUtil.isLoggedIn(context);
        if (!hasLogin) {
            // Not logged in: send the intent to the login screen, remembering the original target
            Intent intent = (Intent) args[0];
            ComponentName componentName = intent.getComponent();
            // An intent with no component is passed on unchanged even when logged out.
            if (componentName != null) {
                String className = componentName.getClassName();
                Bundle bundle = intent.getBundleExtra("key_data");
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // The original class name is added inside the existing key_data bundle, so earlier
                // extras in it are kept.
                bundle.putString("key_class_name", className);
                intent.putExtra("key_data", bundle);
                intent.setClass(context, LoginActivity.class);

                args[0] = intent;
            }
        }

        method.invoke(target, args);

        // Always returns null, so the proxied methods must return void or an object type.
        return null;
    }
}
