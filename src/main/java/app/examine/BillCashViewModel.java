/*
 * View model whose billCash live data receives the model of a successful bill-cash response
 * through BillCashObserver.
 */
package app.examine;

import androidx.lifecycle.MutableLiveData;

import com.sollavex.pumpkinpy.bean.BillCashResponse;

public final class BillCashViewModel extends BaseViewModel {
    public MutableLiveData<BillCashResponse> billCash = new MutableLiveData<>();
}
