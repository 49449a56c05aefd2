/*
 * Handles successful replies to MakeFragment's server requests; the kind given at construction
 * picks which reply it expects. Kind 0 treats the reply as a text review: it bumps a stored review
 * counter, then either moves the fragment on to title input or synthesis, or shows the
 * sensitive-content dialog and reports each flagged keyword to the server. Any other kind treats
 * the reply as an upload result and submits the work with the returned music URL, or shows the
 * server's message on failure. Both branches close the progress dialog before anything else.
 */
package app.callbacks;

import app.network.ApiClient;
import app.util.AppUtil;
import app.util.PrefsUtil;
import io.reactivex.Observable;
import com.sollavex.pumpkinpy.bean.ReportSensitiveRequest;
import com.sollavex.pumpkinpy.bean.TextExamineResponse;
import com.sollavex.pumpkinpy.bean.UniversalUploadResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;
import com.sollavex.pumpkinpy.dialog.SensitivesDialog;
import com.sollavex.pumpkinpy.fragment.MakeFragment;

import io.reactivex.functions.Consumer;
import app.callback.ErrorLogConsumer;
import app.callback.ResultDispatcher;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public final class MakeFragmentResultConsumer implements Consumer {
    public final int kind;
    public final MakeFragment fragment;

    public MakeFragmentResultConsumer(MakeFragment makeFragment, int kind) {
        this.kind = kind;
        this.fragment = makeFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                MakeFragment makeFragment = this.fragment;
                ResultV2 resultV22 = (ResultV2) obj;
                int placeholder = MakeFragment.placeholderZero;
                makeFragment.dismissProgressDialog();
                // rc 0 marks success; for any other code, or a null model, this branch stops after
                // closing the dialog.
                if (resultV22.getRc() == 0) {
                    TextExamineResponse textExamineResponse = (TextExamineResponse) resultV22.getModel();
                    if (textExamineResponse != null) {
                        // Counts reviewed texts in preferences by writing back the stored value
                        // plus one, so 4 becomes 5.
                        int count = PrefsUtil.getInt2(makeFragment.getActivity(), "txt_tts_sensitive_count") + 1;
                        PrefsUtil.putInt2(makeFragment.getActivity(), "txt_tts_sensitive_count", count);
                        // Any suggestion other than "pass", null included, is handled as flagged
                        // content.
                        if ("pass".equals(textExamineResponse.getSuggestion())) {
                            // makeMode 1 asks for a title before going on; every other mode
                            // synthesizes straight away.
                            if (makeFragment.makeMode == 1) {
                                makeFragment.showTitleInput();
                            } else {
                                makeFragment.synthesizeText();
                            }
                        } else {
                            new SensitivesDialog(makeFragment.getContext()).show();
                            List<String> keywordlist = textExamineResponse.getKeywordlist();
                            // The report is sent only when the review named at least one keyword.
                            if (keywordlist != null && keywordlist.size() > 0) {
                                ArrayList<ReportSensitiveRequest> arrayList = new ArrayList<>();
                                for (String keyword : keywordlist) {
                                    // Each keyword becomes its own request entry, always with "0"
                                    // as the second field.
                                    arrayList.add(new ReportSensitiveRequest(keyword, "0"));
                                }
                                // The report carries the fragment's current input text; replies go
                                // to ResultDispatcher kind 0 and errors to ErrorLogConsumer.
                                Observable observable = ApiClient.getInstance().reportSensitive(makeFragment.inputText, arrayList);
                                ResultDispatcher consumer = new ResultDispatcher(0);
                                ErrorLogConsumer errorConsumer = new ErrorLogConsumer();
                                Disposable consumerObserver = observable.subscribe(consumer, errorConsumer);
                                // Stored on the fragment so its cancel listeners can dispose this
                                // request.
                                makeFragment.requestDisposable = consumerObserver;
                            }
                        }
                    }
                }
                return;
            }
            default: {
                MakeFragment makeFragment = this.fragment;
                ResultV2 resultV2 = (ResultV2) obj;
                int placeholder = MakeFragment.placeholderZero;
                makeFragment.dismissProgressDialog();
                // Success needs both rc 0 and a model; anything else shows the server's rd message
                // as a toast.
                if (resultV2.getRc() == 0 && resultV2.getModel() != null) {
                    makeFragment.submitWork(((UniversalUploadResponse) resultV2.getModel()).getBgmusicurl(), "");
                } else {
                    AppUtil.showToast(resultV2.getRd());
                }
                return;
            }
        }
    }
}
