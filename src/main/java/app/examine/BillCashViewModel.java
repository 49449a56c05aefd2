package app.examine;

import androidx.lifecycle.q_2;

import com.sollavex.pumpkinpy.bean.BillCashResponse;

/**
 * It has no request methods; BillCashObserver is what fills billCash.
 */
public final class BillCashViewModel extends BaseViewModel {
    public q_2<BillCashResponse> billCash = new q_2<>();
}
