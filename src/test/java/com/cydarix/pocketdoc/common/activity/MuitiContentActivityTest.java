/*
 * Drives the profile editor for doctor 101 end to end. openProfile opens 个人资料 from the settings
 * and waits until its rows are drawn. A row is then tapped to open MuitiContentActivity, text is
 * typed, and the right-hand title button submits it. The first test checks the saved introduction
 * both in the server's stored user record and on the profile screen it returns to. The second
 * checks that a bad phone and an empty introduction are each refused by a toast, and that neither
 * change reaches the stored record.
 */
package com.cydarix.pocketdoc.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.cydarix.pocketdoc.JobTest;
import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.setting.activity.PersonDataActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Editing one field of the profile of doctor 13800000001 (101), from 设置 → 个人资料. */
public class MuitiContentActivityTest extends JobTest {

    @Test
    public void savesTheEditedIntroduction() throws Exception {
        PersonDataActivity person = openProfile();
        assertTrue(tap(screen(person), "个人简介"));
        MuitiContentActivity edit = next(MuitiContentActivity.class);
        // The editor opens with the value already stored for the field, so the seeded introduction
        // must show before anything is typed.
        assertEquals("从事内科临床工作十年。", text(edit, R.id.mMuitiContentEdt));
        type(edit.findViewById(R.id.mMuitiContentEdt), "从事内科临床工作十二年。");
        edit.findViewById(R.id.mRightTxt).performClick();
        // The stored record is read only after the editor finishes; reading it earlier could still
        // see the old text.
        await(edit::isFinishing);
        assertEquals("从事内科临床工作十二年。", introduction().get("introduction").getAsString());
        // The profile row is checked only after the editor's result has been passed back to the
        // profile screen.
        result(edit, person);
        assertTrue(texts(screen(person)).contains("个人简介|从事内科临床工作十二年。|"));
    }

    @Test
    public void refusesAWrongPhoneAndAnEmptyIntroduction() throws Exception {
        PersonDataActivity person = openProfile();
        assertTrue(tap(screen(person), "联系方式"));
        MuitiContentActivity phone = next(MuitiContentActivity.class);
        type(phone.findViewById(R.id.mMuitiContentEdt), "12345");
        phone.findViewById(R.id.mRightTxt).performClick();
        // The toast is checked without await, so the refusal of a five-digit number comes straight
        // from the click.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Leaving with a change asks first.
        phone.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("确认返回?|"));
        // Confirming the dialog leaves without saving; the stored phone checked at the end shows
        // the typed number never arrived.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(phone::isFinishing);

        assertTrue(tap(screen(person), "个人简介"));
        MuitiContentActivity intro = next(MuitiContentActivity.class);
        type(intro.findViewById(R.id.mMuitiContentEdt), "");
        intro.findViewById(R.id.mRightTxt).performClick();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        // On an empty introduction the editor stays open, so the text can still be corrected.
        assertFalse(intro.isFinishing());
        // Both fields still hold their seeded values, which proves that neither refused submit
        // wrote anything to the server.
        assertEquals("13800000001", introduction().get("phone").getAsString());
        assertEquals("从事内科临床工作十年。", introduction().get("introduction").getAsString());
    }

    private static PersonDataActivity openProfile() throws InterruptedException {
        openSetting("13800000001", "个人资料");
        PersonDataActivity person = next(PersonDataActivity.class);
        // Waits until the rows are filled before returning, because callers tap a row by its label
        // text and tap returns false if that text is not yet on screen.
        await(() -> texts(screen(person)).contains("个人简介|"));
        return person;
    }

    private JsonObject introduction() {
        // The profile fields, such as phone and introduction, live in an introduction object
        // inside user 101's stored record.
        return stored("users", "userID", 101).getAsJsonObject("introduction");
    }
}
