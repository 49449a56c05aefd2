/*
 * Keeps MakeFragment's input box and its helpers in step after every edit: it shows the AI create
 * button only while there is text, caps the text at 20000 characters, updates the character count
 * label and saves the text to preferences under "cacheMakeText".
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.util.PrefsUtil;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.fragment.MakeFragment;

public final class MakeTextWatcher implements TextWatcher {
    public final MakeFragment fragment;

    public MakeTextWatcher(MakeFragment makeFragment) {
        this.fragment = makeFragment;
    }

    @Override
	public final void afterTextChanged(Editable editable) {
        // Does nothing while the fragment's input view is null.
        if (this.fragment.etInput == null) {
            return;
        }
        int length = editable.length();
        if (editable.length() == 0) {
            this.fragment.tvAiCreate.setVisibility(View.GONE);
        } else {
            this.fragment.tvAiCreate.setVisibility(View.VISIBLE);
        }
        // Longer text is cut to its first 20000 chars and the cursor put at the end; setText fires
        // this watcher again, and that pass finds the length within range.
        if (length > 20000) {
            this.fragment.etInput.setText(editable.toString().substring(0, 20000));
            this.fragment.etInput.setSelection(20000);
        }
        // Reads the length from the view, not from editable, so the count reflects any trimming
        // just done.
        this.fragment.tvTextNumber.setText("字数 " + this.fragment.etInput.getText().length());
        PrefsUtil.putString2(BaseApplication.appContext, "cacheMakeText", this.fragment.etInput.getText().toString());
    }

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
