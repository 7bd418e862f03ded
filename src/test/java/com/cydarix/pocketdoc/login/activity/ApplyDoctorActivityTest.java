/*
 * Exercises the doctor application of user 103, whom logging in sends to ApplyDoctorActivity
 * because the user is not yet registered. The first test fills in the name and title, uploads
 * three pictures by picking files and submits, then checks the register record and the picture
 * types the server stored. The second takes one picture through a faked camera result. The third
 * checks that logout returns to login and removes the device record. Each upload is tracked by the
 * ID it sets on the activity's registerInfo, and pictures counts those IDs.
 */
package com.cydarix.pocketdoc.login.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;

import com.cydarix.pocketdoc.JobTest;
import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.main.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The doctor application of a doctor not yet registered (13800000003 in data.json), reached by logging in. */
public class ApplyDoctorActivityTest extends JobTest {

    @Test
    public void uploadsThreePicturesAndSubmits() throws Exception {
        ApplyDoctorActivity activity = logIn("13800000003", "123456", ApplyDoctorActivity.class);
        type(activity.findViewById(R.id.mApplyDoctornameEdt), "张伟");
        // The position editor opens its chooser on a touch-down rather than a click, so a raw
        // ACTION_DOWN at 0,0 is sent.
        touch(activity.positionEditor.getmWidgetEditorEdt(), MotionEvent.ACTION_DOWN, 0, 0);
        // Item 2 of the chooser is the title shown as 主治医师, which the submitted register must
        // carry as AttendingDoctor.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("主治医师", activity.positionEditor.getText());

        // Upload order is qualification first, then the right and left ID cards, so the server's
        // picture list shows types 2, 3 and 4 in that order.
        int[] views = { R.id.mApplyDoctorQualificationImg, R.id.mApplyDoctorIdCardRightImg, R.id.mApplyDoctorIdCardLeftImg };
        for (int i = 0; i < 3; i++) {
            pick(activity, views[i]);
            // A final copy is needed because the lambda cannot capture the loop variable, which
            // changes.
            final int uploaded = i + 1;
            // Each upload sets one more ID, so after picture i the count is i+1; waiting on the
            // count rather than the toast keeps a toast left over from the previous upload from
            // being read.
            await(() -> pictures(activity) == uploaded);
            assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        }
        activity.findViewById(R.id.mDoctorApplySubmitBtn).performClick();
        // Submitting leads to the main screen, and the toast is checked only once that intent has
        // been seen.
        nextIntent(MainActivity.class);
        assertEquals("提交完毕", ShadowToast.getTextOfLatestToast());

        // The register is read from index 0, so this application must be the first entry in
        // doctorRegisters.
        JsonObject register = server.state().getAsJsonArray("doctorRegisters").get(0).getAsJsonObject();
        assertEquals(103, register.get("userID").getAsLong());
        assertEquals("张伟", register.get("realName").getAsString());
        assertEquals("AttendingDoctor", register.get("postTitle").getAsString());
        // The register must refer to the same picture IDs the activity received from its uploads;
        // each is cast to long to match the stored JSON number.
        assertEquals((long) activity.registerInfo.getQualificationCertificateID(), register.get("qualificationCertificateID").getAsLong());
        assertEquals((long) activity.registerInfo.getiDCard1ID(), register.get("iDCard1ID").getAsLong());
        assertEquals((long) activity.registerInfo.getiDCard2ID(), register.get("iDCard2ID").getAsLong());
        String types = "";
        for (JsonElement p : server.state().getAsJsonArray("pictures"))
            if (p.getAsJsonObject().get("userID").getAsLong() == 103) types += p.getAsJsonObject().get("userID").getAsLong() + ":" + p.getAsJsonObject().get("pictureType").getAsString() + " ";
        assertEquals("103:2 103:3 103:4 ", types);
        // Submitting moves the stored user to registered but not yet examined.
        assertEquals("RegisteredAndUnExamine", stored("users", "userID", 103).get("registerState").getAsString());
    }

    /** By 拍照, in the start's native graphics, where BitmapFactory reads the camera's file through Robolectric's FileDescriptor interceptor. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void takesAPictureWithTheCamera() throws Exception {
        // Registers MediaScan under the MediaStore authority, so the activity's media store calls
        // reach it.
        Robolectric.setupContentProvider(MediaScan.class, MediaStore.AUTHORITY);
        ApplyDoctorActivity activity = logIn("13800000003", "123456", ApplyDoctorActivity.class);
        activity.findViewById(R.id.mApplyDoctorQualificationImg).performClick();
        // Item 1 of the chooser is the camera, whereas pick uses item 0.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes the picture to the output it was given and hands back no data.
        png(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // The result carries no data, so the activity has to read the picture back from the output
        // path it chose.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        // The upload is done once the qualification ID is set, and only then is the toast checked.
        await(() -> activity.registerInfo.getQualificationCertificateID() != null);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // A camera picture of the qualification is stored with type 2, the same type as a picked
        // one.
        assertEquals("2", stored("pictures", "pictureID", activity.registerInfo.getQualificationCertificateID()).get("pictureType").getAsString());
    }

    @Test
    public void logoutLeadsBackToLogin() throws Exception {
        ApplyDoctorActivity activity = logIn("13800000003", "123456", ApplyDoctorActivity.class);
        // Logout is tested only once the device record exists; otherwise its removal would prove
        // nothing.
        await(() -> stored("devices", "userId", 103) != null);
        // On this screen, the title bar's right-hand text is the logout.
        activity.findViewById(R.id.mRightTxt).performClick();
        next(LoginActivity.class);
        await(() -> stored("devices", "userId", 103) == null);
    }

    /** Taps a picture, chooses "pick" and picks a picture file. */
    private static void pick(Activity activity, int view) throws Exception {
        activity.findViewById(view).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        pickPicture(activity);
    }

    private static int pictures(ApplyDoctorActivity activity) {
        // Counts the picture IDs that are set, from 0 to 3; a null ID means that upload has not
        // come back yet.
        return (activity.registerInfo.getQualificationCertificateID() != null ? 1 : 0)
                + (activity.registerInfo.getiDCard1ID() != null ? 1 : 0) + (activity.registerInfo.getiDCard2ID() != null ? 1 : 0);
    }
}
