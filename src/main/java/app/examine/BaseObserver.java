/*
 * Base RxJava observer that reports how a request ends to a BaseViewModel: onComplete sets
 * completed to true and onError posts an ErrorBean, while subclasses supply onNext for the parsed
 * response. Both callbacks do nothing when the view model is null.
 */
package app.examine;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.ErrorBean;

public abstract class BaseObserver<T> implements io.reactivex.Observer<T> {
    public BaseViewModel viewModel;
    public BaseObserver(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onComplete() {
        if (viewModel != null) viewModel.completed.setValue(true);
    }

    @Override
    public void onError(Throwable e) {
        e.getMessage();
        if (viewModel == null) return;
        // The code is the fixed "999" and the message is the tip_net_error resource text, a colon,
        // then the throwable's message, which appears as "null" when the throwable has none.
        ErrorBean errorBean = new ErrorBean("999", BaseApplication.instance.getResources().getString(R.string.tip_net_error) + ":" + e.getMessage());
        viewModel.error.setValue(errorBean);
    }
}
