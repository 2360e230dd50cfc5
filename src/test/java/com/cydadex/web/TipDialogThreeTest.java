/*
 * Starts LaunchActivity on a first run and checks its privacy dialog: pressing back does not
 * dismiss it, and the clickable policy span in its content opens H5WebActivity on the policy page.
 */
package com.cydadex.web;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.cydadex.library.R;
import com.cydadex.web.activity.H5WebActivity;
import com.ixmelio.information.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.cydadex.web.WebTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The privacy dialog of the first start; its two buttons: StartTest (agree, decline). */
@RunWith(RobolectricTestRunner.class)
public class TipDialogThreeTest {

    @Test
    public void privacyDialogStaysAndLinksThePolicy() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // onBackPressed is sent to the dialog itself rather than the activity, so this tests the
        // dialog's own handling of back.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertEquals("隐私政策", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        TextView content = dialog.findViewById(R.id.content_view);
        Spanned text = (Spanned) content.getText();
        // The first ClickableSpan in the content is taken as the policy link, and its start and
        // end give the linked words.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        // Clicking the span directly, with the content view as the widget, starts the policy page.
        link.onClick(content);
        started(H5WebActivity.class, "https://portal.example/PrivacyPolicy/Index.html");
    }
}
