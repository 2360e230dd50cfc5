package com.cydadex.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.cydadex.library.R;
import com.cydadex.web.activity.H5WebActivity;
import com.cydadex.web.dialog.TipDialogThree;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = WebTestApp.class)
public class TipDialogThreeTest {
    private final List<String> answers = new ArrayList<>();

    private Dialog show(Activity activity) {
        new TipDialogThree(activity)
                .setContent("为了更好地保障您的个人权益，在您使用我们的产品前，请您务必审慎阅读《隐私政策》内的所有条款，如您对以上协议有任何疑问，请与我们联系。")
                .setCancel("暂不使用").setConfirm("同意").setTitle("隐私政策")
                .show(new TipDialogThree.DialogCallback() {
                    @Override
                    public void confirm() {
                        answers.add("confirm");
                    }

                    @Override
                    public void cancel() {
                        answers.add("cancel");
                    }
                });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void privacyDialogAnswersAndLinksThePolicy() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = show(activity);
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertEquals("隐私政策", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        TextView content = dialog.findViewById(R.id.content_view);
        Spanned text = (Spanned) content.getText();
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        link.onClick(content);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://portal.example/PrivacyPolicy/Index.html", intent.getStringExtra("key1"));

        dialog.findViewById(R.id.camera_known).performClick();
        assertFalse(dialog.isShowing());
        show(activity).findViewById(R.id.camera_cancel).performClick();
        assertEquals("[confirm, cancel]", answers.toString());
    }
}
