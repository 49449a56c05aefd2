package app.callbacks;

import com.sollavex.pumpkinpy.activity.MyVipActivity;
import com.sollavex.pumpkinpy.dialog.GoldSpeakerDialog;
import com.sollavex.pumpkinpy.fragment.MakeFragment;

/**
 * The gold-speaker prompt that MakeFragment shows when a free user's audition text is cut for a
 * gold speaker: open the VIP centre, or pick another speaker from the catalogue, or close.
 */
public final class GoldSpeakerPromptListener implements GoldSpeakerDialog.GoldSpeakerDialogListener {
    public final MakeFragment fragment;
    public final GoldSpeakerDialog dialog;

    public GoldSpeakerPromptListener(MakeFragment fragment, GoldSpeakerDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onOpenSvip() {
        dialog.dismiss();
        MyVipActivity.launch(fragment.requireActivity(), "制作页面--金牌主播");
    }

    @Override
    public void onChangeSpeaker() {
        dialog.dismiss();
        fragment.onClick(fragment.LLDubbingPlayer);
    }

    @Override
    public void onClose() {
        dialog.dismiss();
    }
}
