/*
 * Captures the generic type ArrayList of default speaker entries, so Gson can turn a JSON array
 * into typed entries rather than maps.
 */
package app.callback;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.v2model.QryTtsZhuboResponse;

import java.util.ArrayList;

class DefaultSpeakerListToken extends TypeToken<ArrayList<QryTtsZhuboResponse.DefaultTtszhuboListBean>> {
    public DefaultSpeakerListToken() {
    }
}
