package com.android.jxr.search;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.android.jxr.AppTest;
import com.android.jxr.MainActivity;
import com.android.jxr.R;
import com.android.jxr.common.ui.ScanActivity;
import com.android.jxr.im.chat.ChatActivity2;
import com.android.jxr.kit.ui.KitFragment;
import com.android.jxr.kit.ui.KitUserFragment;
import com.android.jxr.kit.ui.MedicalEditFragment;
import com.android.jxr.kit.ui.PharmacyFragment;
import com.android.jxr.message.ui.MessageFragment;
import com.android.jxr.message.ui.QRFragment;
import com.android.jxr.message.window.AccountWindow;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.huawei.hms.hmsscankit.RemoteView;
import com.zenvinex.ContainerActivity;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.util.ClickDebouncer;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The QR code pages and scanning a code. */
public class ScanTest extends AppTest {

    /**
     * The doctor's card from the account window (the avatar on Messages): the QR picture and the doctor's name under it.
     * Native graphics: the legacy shadows crop a scaled bitmap instead of scaling its pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void doctorCard() throws Exception {
        // Each step waits for its screen, because popups and pages appear only after posted work
        // runs.
        MainActivity main = loginDoctor();
        fragment(main, MessageFragment.class).binding.msgUserHead.performClick();
        // The latest popup may be another window at first, so the test waits for the account
        // window.
        waitUntil(() -> Shadows.shadowOf(app).getLatestPopupWindow() instanceof AccountWindow);
        ((AccountWindow) Shadows.shadowOf(app).getLatestPopupWindow()).mBinding.qrCodeView.performClick();
        QRFragment qr = fragment(await(ContainerActivity.class), QRFragment.class);
        waitUntil(() -> qr.binding.nameView.getText().toString().startsWith("王医生"));
        // The view already holds some drawable before the code bitmap arrives.
        assertNotNull(qr.binding.qrView.getDrawable());
        // A bitmap one pixel wide or less is not the code yet, so decoding waits for a wider one.
        waitUntil(() -> qr.binding.qrView.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) qr.binding.qrView.getDrawable()).getBitmap().getWidth() > 1);
        // The code holds the doctor's id, 1001, as JSON after "data=".
        assertEquals("data={\"id\":\"1001\"}", decode(qr.binding.qrView));
    }

    /** The patient's health code from the patient kit. */
    @Test
    public void patientHealthCode() {
        MainActivity main = loginPatient();
        main.findViewById(R.id.home_tab_three).performClick();
        idle();
        KitUserFragment kit = fragment(main, KitUserFragment.class);
        kit.binding.monthView.performClick();
        QRFragment qr = fragment(await(ContainerActivity.class), QRFragment.class);
        waitUntil(() -> qr.binding.nameView.getText().toString().startsWith("张女士"));
    }

    /** Scan from the Messages menu: the camera permission asked through the dialog, a user's code → friend + chat. */
    @Test
    public void scanUserAddsFriendAndOpensChat() throws Exception {
        MainActivity main = loginDoctor();
        menu(main).getContentView().findViewById(R.id.qr_code).performClick();
        ScanActivity scan = (ScanActivity) await(ScanActivity.class);
        grantCamera(scan);
        // A full link with the data in its query is accepted here; the kit scans below pass the
        // bare "data=" form.
        scan(scan, "https://app.example/qr?data={\"id\":\"2002\"}");
        Intent chat = nextStarted();
        assertNotNull(chat);
        assertEquals(ChatActivity2.class.getName(), chat.getComponent().getClassName());
    }

    /** Kit menu scans: type 1 → a medical trip for the patient; type 2 → a medication plan, refused for a patient not in hospital. */
    @Test
    public void kitScansMedicalTripAndMedication() throws Exception {
        MainActivity main = loginDoctor();
        main.findViewById(R.id.home_tab_three).performClick();
        idle();
        KitFragment kit = fragment(main, KitFragment.class);

        kit.getTitleBar().getRightIconView().performClick();
        // The menu item is clicked right after the title bar icon, so the click guard is cleared
        // or the second click would be dropped.
        ClickDebouncer.clearAll();
        latestPopup().getContentView().findViewById(R.id.use_topic).performClick();
        ScanActivity scan = (ScanActivity) await(ScanActivity.class);
        grantCamera(scan);
        scan(scan, "data={\"id\":\"2002\"}");
        // Patient 2002 is refused a medication plan; 2001 below is accepted.
        waitUntil(() -> "不能为非vip用户\n制作用药提醒".equals(lastToast()));

        // Three seconds pass between rounds before the menu is opened again.
        idleFor(3000);
        kit.getTitleBar().getRightIconView().performClick();
        ClickDebouncer.clearAll();
        latestPopup().getContentView().findViewById(R.id.use_topic).performClick();
        scan = (ScanActivity) await(ScanActivity.class);
        grantCamera(scan);
        scan(scan, "data={\"id\":\"2001\"}");
        Intent next = nextStarted();
        assertEquals(PharmacyFragment.class.getName(), next.getStringExtra("navigator_fragment"));

        idleFor(3000);
        kit.getTitleBar().getRightIconView().performClick();
        ClickDebouncer.clearAll();
        latestPopup().getContentView().findViewById(R.id.medical_trip).performClick();
        scan = (ScanActivity) await(ScanActivity.class);
        grantCamera(scan);
        scan(scan, "data={\"id\":\"2001\"}");
        next = nextStarted();
        assertEquals(MedicalEditFragment.class.getName(), next.getStringExtra("navigator_fragment"));
    }

    /** Scanning a doctor's code links the accounts. */
    @Test
    public void scanDoctorLinksAccounts() throws Exception {
        MainActivity main = loginDoctor();
        menu(main).getContentView().findViewById(R.id.qr_code).performClick();
        ScanActivity scan = (ScanActivity) await(ScanActivity.class);
        grantCamera(scan);
        scan(scan, "data={\"id\":\"1003\"}");
        waitUntil(() -> "关联成功".equals(lastToast()));
    }

    // ---- helpers ----

    /** The text of the QR code that an image view shows. */
    private static String decode(ImageView view) throws Exception {
        // The QR reader throws when it finds no code, so a blank or partly drawn picture fails the
        // test.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Stride is the bitmap width, so rows are packed: a 300×300 bitmap fills 90000 ints.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /**
     * Scan screens handed to scan(); closed before the next scan and after each test.
     */
    private final List<Activity> scans = new ArrayList<>();

    /**
     * The camera reads a code. The activity takes one code a second by the wall clock, so a second of real time passes.
     * The scan screens read before have finished; Android destroys them (Robolectric does not, and their scan views
     * would take this code too).
     */
    private void scan(Activity scan, String text) throws InterruptedException {
        // Earlier scan screens are destroyed first, or they would take this code too.
        closeScans();
        scans.add(scan);
        // 1100 ms is just over the one second the activity waits between codes.
        Thread.sleep(1100);
        RemoteView.scan(text);
        idle();
    }

    /**
     * This also runs after each test, so no scan screen outlives it.
     */
    @After
    public void closeScans() {
        for (Activity scan : scans) {
            // Only screens still alive are destroyed; one may have finished itself after its code.
            if (!scan.isDestroyed()) {
                destroy(scan);
            }
        }
        scans.clear();
    }

    /** The Messages tab's "+" menu. */
    private PopupWindow menu(MainActivity main) {
        MessageFragment messages = fragment(main, MessageFragment.class);
        messages.binding.addIcon.performClick();
        idle();
        return latestPopup();
    }

    private PopupWindow latestPopup() {
        // Idles first so a popup shown by posted work is the one returned.
        idle();
        PopupWindow popup = Shadows.shadowOf(app).getLatestPopupWindow();
        assertNotNull("no popup shown", popup);
        return popup;
    }

    /** The camera permission: the app's dialog first, then the system's answer (granted); once granted, no dialog. */
    private void grantCamera(Activity scan) {
        // Gives the scan screen 700 ms to check the permission and show its dialog.
        idleFor(700);
        // The grant stays for the whole test, so later scans in the same test skip the dialog.
        if (scan.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        latestPopup().getContentView().findViewById(R.id.accredit).performClick();
        idle();
        // the system's permission request (recorded as a started intent)
        Shadows.shadowOf(app).getNextStartedActivity();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Nothing answers the request here, so the result is handed to the activity by hand.
        scan.onRequestPermissionsResult(123, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
    }
}
