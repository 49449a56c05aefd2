package com.sollavex.pumpkinpy.dialog;

import android.content.Context;

/**
 * Notice that the text holds sensitive words (the make screen's check did not pass). Either
 * button closes it; the text stays for the user to change.
 */
public class SensitivesDialog extends RemindDialog {

    public SensitivesDialog(Context context) {
        super(context);
        title = "提示";
        message = "对不起，文本涉及敏感词内容， 请修改后重试，否则有被封号的风险！";
        setOnClickBottomListener(new RemindDialogListener() {
            @Override
            public void onSure() {
                dismiss();
            }

            @Override
            public void onCancel() {
                dismiss();
            }
        });
    }
}
