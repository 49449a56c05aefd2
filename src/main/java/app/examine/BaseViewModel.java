/*
 * Shared base for the screen view models: error carries failures as ErrorBean, and completed turns
 * true when a request stream finishes.
 */
package app.examine;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sollavex.pumpkinpy.bean.ErrorBean;

public class BaseViewModel extends ViewModel {
    public MutableLiveData<ErrorBean> error = new MutableLiveData<>();
    public MutableLiveData<Boolean> completed = new MutableLiveData<>();
}
