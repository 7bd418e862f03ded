/*
 * Checks the update path. dataFile replaces the server's data with a copy in which the android_doc
 * app reports versionCode 2 and names an APK file placed beside it, so logging in makes the server
 * report a newer version. The test catches the service the app starts, runs UpdateService through
 * Robolectric, confirms its dialog, and checks that the installer intent points at a file holding
 * exactly the bytes that were served.
 */
package com.cydarix.pocketdoc.common.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cydarix.pocketdoc.JobTest;
import com.cydarix.pocketdoc.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The stand-in holds a newer version of the app (versionCode 2, the app is 1): on connecting, the app is told and downloads it. */
public class UpdateServiceTest extends JobTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    /**
     * The content of the served APK; the final assertion compares the downloaded file with these
     * bytes, so a truncated or altered download fails.
     */
    private final byte[] apk = "android_doc 2".getBytes(StandardCharsets.UTF_8);

    /** A copy of data.json whose android_doc is version 2, served from a file beside it. */
    @Override
    protected String dataFile() throws Exception {
        // Everything the server reads for this test lives in the temporary folder, so
        // stubs/backend/data.json itself is never modified.
        Path root = dir.getRoot().toPath();
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject app = data.getAsJsonObject("apps").getAsJsonObject("android_doc");
        app.addProperty("versionCode", 2);
        app.addProperty("file", "android_doc.apk");
        Files.write(root.resolve("android_doc.apk"), apk);
        // The pictures folder is linked rather than copied, so picture paths resolved beside
        // data.json still find the real files.
        Files.createSymbolicLink(root.resolve("pictures"), Paths.get("stubs/backend/pictures").toAbsolutePath());
        // Files.write returns the path it wrote, so the caller gets the location of the modified
        // copy.
        return Files.write(root.resolve("data.json"), data.toString().getBytes(StandardCharsets.UTF_8)).toString();
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() throws Exception {
        logIn("13800000001", "123456", MainActivity.class);
        // The server answers the app's CheckForUpdate with HasNewVersion, and the app starts the update service.
        Intent[] started = new Intent[1];
        // Robolectric records started services instead of running them; the lambda keeps the first
        // one it finds so the intent can be inspected after the wait.
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        assertEquals(UpdateService.class.getName(), started[0].getComponent().getClassName());
        // The recorded intent alone runs nothing, so the service is created and started here with
        // start id 1.
        Robolectric.buildService(UpdateService.class, started[0]).create().startCommand(0, 1);
        // Tapping 打开 in the dialog the service shows is what starts the download.
        assertTrue(tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "打开"));
        // Once downloaded, the APK is handed to the installer.
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, started[0].getAction());
        // The installer's data URI is a local file path; reading it back shows that the whole APK
        // was written.
        assertArrayEquals(apk, Files.readAllBytes(Paths.get(started[0].getData().getPath())));
    }
}
