package com.sollavex.pumpkinpy.make;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.bean.model.WorksModel;
import com.sollavex.pumpkinpy.dialog.InputDialog;
import com.sollavex.pumpkinpy.fragment.MakeFragment;
import com.sollavex.pumpkinpy.fragment.WorksFragment;
import com.tencent.mm.opensdk.openapi.WXApiStandIn;

/** Steps the speaker, music and work tests share: the main screen's pages, waiting, signing in. */
final class WorkSteps {
    private WorkSteps() {
    }

    static MakeFragment make(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MakeFragment) return (MakeFragment) f;
        }
        throw new AssertionError("no make page");
    }

    static WorksFragment works(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorksFragment) return (WorksFragment) f;
        }
        throw new AssertionError("no works page");
    }

    /**
     * Taps "save as work" as a guest, which opens the login screen, and signs in there with a
     * WeChat account of its own (the stand-in answers); returns the main screen the app opens then.
     */
    static MainActivity signInFromSave(MainActivity main) throws Exception {
        AppDriver.tap(make(main).tvAiCreate);
        Activity login = AppDriver.follow(main);
        login.findViewById(R.id.checkbox_privacy).performClick();
        WXApiStandIn.account = "maker" + System.nanoTime();
        AppDriver.tap(login.findViewById(R.id.linear_wx_login));
        Activity answer = AppDriver.follow(login);
        AppDriver.settle(500);
        MainActivity after = (MainActivity) AppDriver.follow(login);
        AppDriver.destroy(answer, login);
        return after;
    }

    /**
     * Saves the make page's text as a work named {@code name} (the name dialog, synthesis, upload,
     * create) and waits until the works list shows it; returns the work as listed.
     */
    static WorksModel save(MainActivity main, String name) throws Exception {
        AppDriver.tap(make(main).tvAiCreate);
        AppDriver.until("the name dialog", () -> AppDriver.dialog() instanceof InputDialog, 10000);
        InputDialog dialog = (InputDialog) AppDriver.dialog();
        dialog.etInput.setText(name);
        AppDriver.tap(dialog.findViewById(R.id.tv_sure));
        String listed = name + "_AI深度合成";
        WorksFragment works = works(main);
        AppDriver.until("the work in the list", () -> !works.works.isEmpty() && listed.equals(works.works.get(0).getWorksName()), 30000);
        return works.works.get(0);
    }
}
