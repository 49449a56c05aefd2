package app.examine;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.q_2;

import com.sollavex.pumpkinpy.bean.ErrorBean;

/**
 * Holds the error and completion channels that BaseObserver writes to.
 */
public class BaseViewModel extends e0_2 {
    public q_2<ErrorBean> error = new q_2<>();
    public q_2<Boolean> completed = new q_2<>();
}
