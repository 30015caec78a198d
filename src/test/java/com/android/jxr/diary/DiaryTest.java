/*
 * Robolectric tests of diary notebooks, diary writing, the hospital map and the privacy page. Most
 * tests drive the app through the web tab's JavaScript bridge object, obtained by bridge(main),
 * then take the opened page with page and act on its binding views. Results are checked on the
 * screens, in the started intents and in the backend's stored rows through the inherited server.
 * The helpers at the end write picture files into the cache directory, fake the MediaStore
 * provider, force RecyclerView layout so rows exist, and search view trees by class and tag.
 */
package com.android.jxr.diary;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.AppTest;
import com.android.jxr.MainActivity;
import com.android.jxr.R;
import com.android.jxr.common.widgets.imageselector.ui.ImageSelectorFragment;
import com.android.jxr.map.view.MapFragment;
import com.android.jxr.personal.PrivacyFragment;
import com.android.jxr.user.ui.AddDiaryBookActivity;
import com.android.jxr.user.ui.DiaryBookFragment;
import com.android.jxr.user.ui.DiaryCoverActivity;
import com.android.jxr.user.ui.WriteDiaryActivity;
import com.android.jxr.web.WebFragment;
import com.drakeet.multitype.MultiTypeAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvinex.ContainerActivity;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.util.ReflectionHelpers;

import app.account.UserSession;
import app.image.LocationHelper;
import app.jsbridge.WebViewInterface;
import app.navigation.Navigator;
import dialog2.PermissionDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Diary books and writing, the hospital map, the privacy settings. */
public class DiaryTest extends AppTest {

    /** The web page's "write diary": my notebooks; one picked → write in it; "add" → a new notebook. */
    @Test
    public void diaryBooksPickOrAdd() {
        MainActivity main = loginPatient();
        bridge(main).jumpWriteDiaryActivity("{\"type\":0}");
        DiaryBookFragment books = page(DiaryBookFragment.class);
        // waitUntil is needed because the list is filled from the backend after the page opens;
        // the patient is expected to own exactly one notebook.
        waitUntil(() -> books.binding.recyclerView.getAdapter().getItemCount() == 1);
        // Although named Activity, AddDiaryBookActivity is passed to page, whose bound requires a
        // Fragment subclass; the "add" action starts a container whose navigator_fragment extra
        // names it.
        books.getTitleBar().getRightTextView().performClick();
        assertEquals(AddDiaryBookActivity.class.getName(), nextStarted().getStringExtra("navigator_fragment"));
        clickRow(books.binding.recyclerView, 0);
        // Picking row 0 opens the writing page with that notebook's id, nb1, in its arguments.
        assertEquals("nb1", nextPage(WriteDiaryActivity.class).getString("diaryBookId"));
    }

    /** A patient with no notebook is taken straight to the new-notebook page. */
    @Test
    public void noDiaryBookOpensNewBook() {
        // The session's user type is set to 1 before logging in with an account the test expects
        // to own no notebook.
        UserSession.Companion.getInstance().setUserType(1);
        MainActivity main = login("13900000002");
        bridge(main).jumpWriteDiaryActivity("{\"type\":0}");
        // The result is unused; the call only makes the books page open before the redirect to the
        // new-notebook page is checked.
        page(DiaryBookFragment.class);
        assertEquals(AddDiaryBookActivity.class.getName(), nextStarted().getStringExtra("navigator_fragment"));
    }

    /** Bridge action 14: a new notebook (name, synopsis), "next" → the cover page, "complete" creates it. */
    @Test
    public void addDiaryBookWithCover() {
        MainActivity main = loginPatient();
        bridge(main).method4Type("{\"type\":14}");
        AddDiaryBookActivity add = page(AddDiaryBookActivity.class);
        add.binding.etName.setText("第二本日记");
        add.binding.etSynopsis.setText("多囊卵巢综合征");
        View next = add.getTitleBar().getRightTextView();
        // With both name and synopsis filled, the "next" action must be enabled.
        assertTrue(next.isEnabled());
        next.performClick();
        DiaryCoverActivity cover = page(DiaryCoverActivity.class);
        cover.getTitleBar().getRightTextView().performClick();
        // "complete" creates the notebook on the backend and closes the cover page; waitUntil
        // covers the asynchronous request.
        waitUntil(() -> cover.getActivity().isFinishing());

        bridge(main).jumpWriteDiaryActivity("{\"type\":0}");
        DiaryBookFragment books = page(DiaryBookFragment.class);
        // Reopening the list now shows two notebooks: the original one and the new one.
        waitUntil(() -> books.binding.recyclerView.getAdapter().getItemCount() == 2);
    }

    /** Write in a notebook and publish: the post reaches the backend, the notebook counts it. */
    @Test
    public void writeAndPublish() {
        MainActivity main = loginPatient();
        bridge(main).jumpWriteDiaryActivity("{\"type\":0,\"id\":\"nb1\"}");
        WriteDiaryActivity write = page(WriteDiaryActivity.class);
        assertFalse(write.binding.tvIssue.isEnabled()); // an empty page can't be published
        // the photo selector hands back one picture (as ImageSelectorForCircleActivity does)
        Intent picked = new Intent().putStringArrayListExtra("IMAGE_SAVE_NEW_PATH_LIST", new ArrayList<>(List.of(picture())));
        // onActivityResult is called directly with request code 34 and RESULT_OK, feeding a list
        // with one file path, in place of running the selector.
        write.onActivityResult(34, Activity.RESULT_OK, picked);
        write.binding.etTitle.setText("第一天");
        write.binding.etContent.setText("今天去医院做了检查 #促排日记");
        write.binding.tvIssue.performClick();
        // Publishing is asynchronous; the writing page finishing marks the post as sent.
        waitUntil(() -> write.getActivity().isFinishing());

        bridge(main).jumpWriteDiaryActivity("{\"type\":0}");
        DiaryBookFragment books = page(DiaryBookFragment.class);
        waitUntil(() -> books.binding.recyclerView.getAdapter().getItemCount() == 1);
        // Some text in the notebook row must contain "1", the count of the new post; the failure
        // message prints all the row texts.
        assertTrue(texts(books.binding.recyclerView).toString(), texts(books.binding.recyclerView).stream().anyMatch(t -> t.contains("1")));
    }

    /** The hospital map (no route in the app: opened as any page): the city's hospitals, one → its web page. */
    @Test
    public void mapHospitals() {
        MainActivity main = loginPatient();
        Bundle args = new Bundle();
        // The map takes the city id, the city name and the coordinates from its arguments.
        args.putString("id", "330100");
        args.putString("cityName", "杭州市");
        args.putDouble("latitude", 30.274);
        args.putDouble("longitude", 120.155);
        Navigator.navigate(main, MapFragment.class, args);
        MapFragment map = page(MapFragment.class);
        // The backend is expected to return two hospitals for this city.
        waitUntil(() -> map.binding.hospitalRv.getAdapter().getItemCount() == 2);
        assertEquals("杭州市", map.binding.currentCityTv.getText().toString());
        clickRow(map.binding.hospitalRv, 0);
        // The hospital page's path carries the first hospital's id, h1, and back=1.
        assertEquals("/#/pages/hospital/index?back=1&id=h1", nextPage(WebFragment.class).getString("path"));
    }

    /** Privacy settings (no route in the app): each permission's state, and its explanation page. */
    @Test
    public void privacyPermissions() {
        MainActivity main = loginPatient();
        // Only the camera permission is granted, so the camera shows as granted and location as
        // not.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PrivacyFragment.Launcher.launch(main);
        PrivacyFragment privacy = page(PrivacyFragment.class);
        // Idling lets the view model read the permission states before they are checked.
        idle();
        assertEquals(Boolean.TRUE, privacy.viewModel.getCameraGranted().get());
        assertEquals(Boolean.FALSE, privacy.viewModel.getLocationGranted().get());
        assertTrue(texts(privacy.getView()).contains(app.getString(R.string.authorized)));
        // the camera row's explanation link
        find(privacy.getView(), android.widget.TextView.class, app.getString(R.string.tag_permission_camera)).performClick();
        assertEquals("/#/pages/index/permission/index?back=1&type=1", nextPage(WebFragment.class).getString("path"));
    }

    /** A new post opens the album: a picture picked (the camera's permission explained and asked on the way), edited, back in the post. */
    @Test
    public void pickAndEditPhoto() {
        MainActivity main = loginPatient();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Every query to the MediaStore authority now returns these two files.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, gallery(picture("a.png"), picture("b.png")));
        // Type 1 opens the writing page and also starts the album, taken next from the started
        // intents.
        bridge(main).jumpWriteDiaryActivity("{\"type\":1}");
        WriteDiaryActivity write = page(WriteDiaryActivity.class);
        Intent album = nextStarted();
        Activity selector = open(album);
        RecyclerView grid = selector.findViewById(R.id.rv_image);
        // Row 0 of the grid is the camera cell, so the second picture is at index 2.
        waitUntil(() -> grid.getAdapter().getItemCount() == 3); // the camera cell, then the two pictures
        // With a rationale to show, tapping the camera cell brings up the PermissionDialog before
        // the permission is asked.
        Shadows.shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        row(grid, 0).performClick();
        ((PermissionDialog) Shadows.shadowOf(app).getLatestPopupWindow()).mBinding.btnConfirm.performClick();
        assertEquals(Manifest.permission.CAMERA, Shadows.shadowOf(selector).getLastRequestedPermission().requestedPermissions[0]);
        ((ViewGroup) row(grid, 2)).getChildAt(1).performClick(); // the second picture's check box
        selector.findViewById(R.id.next_view).performClick();
        // "next" on the selector starts the editing activity.
        Intent editing = nextStarted();
        Activity edit = open(editing);
        click(edit.getWindow().getDecorView(), "旋转");
        click(edit.getWindow().getDecorView(), "完成");
        // Robolectric does not deliver results between activities built separately, so the results
        // are passed by hand in order: first the editor's to the selector, then the selector's to
        // the writing page.
        Shadows.shadowOf(selector).receiveResult(editing, Activity.RESULT_OK, Shadows.shadowOf(edit).getResultIntent());
        Shadows.shadowOf(write.getActivity()).receiveResult(album, Activity.RESULT_OK, Shadows.shadowOf(selector).getResultIntent());
        List<?> images = ((MultiTypeAdapter) write.binding.rvImg.getAdapter()).getItems();
        assertEquals(2, images.size()); // the picture, then the add button
        // The first item's text contains IMG_EDIT_, showing that the edited file, not the
        // original, reached the post.
        assertTrue(images.toString(), images.get(0).toString().contains("IMG_EDIT_"));
    }

    /** The notebook's own cover: the album page (one picture) hands it back, it is uploaded and set on the new notebook. */
    @Test
    public void diaryCoverFromAlbum() {
        MainActivity main = loginPatient();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, gallery(picture("cover.png")));
        bridge(main).method4Type("{\"type\":14}");
        AddDiaryBookActivity add = page(AddDiaryBookActivity.class);
        add.binding.etName.setText("第二本日记");
        add.binding.etSynopsis.setText("多囊卵巢综合征");
        add.getTitleBar().getRightTextView().performClick();
        DiaryCoverActivity cover = page(DiaryCoverActivity.class);
        cover.binding.coverLayout.performClick();
        Intent album = nextStarted();
        Activity selector = open(album);
        RecyclerView grid = (RecyclerView) fragment(selector, ImageSelectorFragment.class).getView();
        // Here the grid holds only the one picture, with no camera cell.
        waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        ((ViewGroup) row(grid, 0)).getChildAt(1).performClick();
        // Checking the single picture finishes the selector at once, with no "next" step.
        assertTrue(selector.isFinishing());
        Shadows.shadowOf(cover.getActivity()).receiveResult(album, Activity.RESULT_OK, Shadows.shadowOf(selector).getResultIntent());
        cover.getTitleBar().getRightTextView().performClick();
        waitUntil(() -> cover.getActivity().isFinishing());
        // The new notebook is found among the backend's rows by name; orElseThrow fails the test
        // if it is absent.
        JsonObject book = server.rows("notebooks").stream().filter(b -> "第二本日记".equals(b.get("diaryName").getAsString())).findFirst().orElseThrow();
        // The stored cover URL must end in .png, the extension of the uploaded file.
        assertTrue(book.toString(), book.get("diaryCoverUrl").getAsString().endsWith(".png"));
    }

    /** A new notebook's hospital: the province list comes up; "locate" finds the nearest hospital, a tap takes it. */
    @Test
    public void addDiaryBookHospitalByLocation() {
        MainActivity main = loginPatient();
        WebViewInterface js = bridge(main);
        // Both location permissions are granted so that "locate" can read a position.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLongitude(120.15);
        here.setLatitude(30.28);
        // The LocationHelper singleton's private locationManager field is read by reflection to
        // reach its shadow; the same point is set for the network and GPS providers, so either one
        // the helper reads gives it.
        ShadowLocationManager gps = Shadows.shadowOf((LocationManager) ReflectionHelpers.getField(LocationHelper.getInstance(), "locationManager"));
        gps.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        js.method4Type("{\"type\":14}");
        AddDiaryBookActivity add = page(AddDiaryBookActivity.class);
        // The hospital picker dialog appears after the page loads, so the test waits for it to
        // show.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(2, find(picker, ListView.class).getAdapter().getCount()); // the hospitals of every province
        click(picker, "点击定位");
        // The "locating" text disappears once the lookup is done.
        waitUntil(() -> !texts(picker).contains("定位中..."));
        click(picker, "示例生殖医院"); // the located row, above the list
        assertEquals("示例生殖医院", add.binding.tvHospital.getText().toString());
    }

    /** A diary with a new topic and a mood, kept as a draft: the web's draft list has it, and opening it restores both. */
    @Test
    public void topicMoodAndDraft() {
        MainActivity main = loginPatient();
        WebViewInterface js = bridge(main);
        js.jumpWriteDiaryActivity("{\"type\":0}");
        DiaryBookFragment books = page(DiaryBookFragment.class);
        waitUntil(() -> books.binding.recyclerView.getAdapter().getItemCount() == 1);
        clickRow(books.binding.recyclerView, 0);
        WriteDiaryActivity write = page(WriteDiaryActivity.class);
        // Text with a "#" topic makes the suggestion list appear below the field.
        write.binding.etContent.setText("今天打卡了 #试管新手");
        waitUntil(() -> write.binding.rvTalkAbout.getVisibility() == View.VISIBLE);
        // The first suggestion offers to create the topic, which the backend does not have yet.
        assertTrue(texts(row(write.binding.rvTalkAbout, 0)).contains("创建新话题"));
        clickRow(write.binding.rvTalkAbout, 0);
        // Picking the suggestion leaves a trailing space after the topic in the text.
        waitUntil(() -> write.binding.etContent.getText().toString().equals("今天打卡了 #试管新手 "));
        assertNotNull(server.rows("topics").stream().filter(t -> "试管新手".equals(t.get("topicName").getAsString())).findFirst().orElse(null));
        write.binding.rlMoonSelect.performClick();
        // The moods dialog fills asynchronously, hence the wait for the "平静" entry.
        View moods = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitUntil(() -> texts(moods).contains("平静"));
        click(moods, "平静");
        // Cancelling shows a dialog whose first row keeps the diary as a draft.
        write.binding.tvCancel.performClick();
        clickRow(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class), 0); // save as a draft
        waitUntil(() -> write.getActivity().isFinishing());

        // The bridge returns the drafts as a JSON array; the first entry's id reopens this draft.
        JsonObject draft = JsonParser.parseString(js.getCacheWriteList()).getAsJsonArray().get(0).getAsJsonObject();
        js.jumpWriteDiaryActivity("{\"type\":0,\"id\":\"" + draft.get("id").getAsString() + "\"}");
        WriteDiaryActivity again = page(WriteDiaryActivity.class);
        assertEquals("今天打卡了 #试管新手 ", again.binding.etContent.getText().toString());
        assertEquals("平静", again.binding.tvMoon.getText().toString());
        again.binding.etContent.setText("#促排 看医生 #促排"); // a topic picked while an earlier one starts alike
        waitUntil(() -> again.binding.rvTalkAbout.getVisibility() == View.VISIBLE);
        clickRow(again.binding.rvTalkAbout, 0);
        // Only the last topic is replaced: "#促排 看医生 #促排" becomes "#促排 看医生 #促排日记 ", and the earlier
        // "#促排" stays as typed.
        waitUntil(() -> again.binding.etContent.getText().toString().equals("#促排 看医生 #促排日记 "));
    }

    // ---- helpers ----

    private String picture() {
        return picture("diary.png");
    }

    private String picture(String name) {
        try {
            File file = new File(app.getCacheDir(), name);
            // Writes the fixed decoded bytes to a file of that name in the cache directory,
            // replacing any earlier file; an IOException is rethrown unchecked, so callers need no
            // throws clause.
            Files.write(file.toPath(), Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
            return file.getPath();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bridge object ("android") of the patient's web home tab, with the storage permission the page asks first. */
    private WebViewInterface bridge(MainActivity main) {
        // The storage permissions are granted before the tab opens, so the page's first request is
        // already met.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.home_tab_one).performClick();
        idle();
        WebView web = find(fragment(main, WebFragment.class).getView(), WebView.class);
        assertNotNull("no web view", web);
        // The bridge is the object the web view registered under the name "android"; if none was,
        // the cast yields null.
        return (WebViewInterface) Shadows.shadowOf(web).getJavascriptInterface("android");
    }

    private <T extends Fragment> T page(Class<T> cls) {
        // Waits for the container activity, then takes its fragment of the requested class.
        return fragment(await(ContainerActivity.class), cls);
    }

    private void clickRow(RecyclerView list, int index) {
        row(list, index).performClick();
        // Idling after the click lets the navigation it triggers run before the caller checks it.
        idle();
    }

    private static View row(RecyclerView list, int index) {
        // The list gets no layout pass on its own, so it is measured and laid out at exactly 1080
        // by 4000 px; only rows that fit are bound, and for any other index
        // findViewHolderForAdapterPosition returns null and the call throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    /** The device's photo library (MediaStore) holding these files. */
    private static ContentProvider gallery(String... paths) {
        // The provider ignores the uri, selection, arguments and order: every query returns all
        // the given files, and the write operations change nothing.
        return new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // Each row's four values assume the projection names four matching columns in this
                // order; MatrixCursor throws if the count differs.
                MatrixCursor rows = new MatrixCursor(projection);
                for (String path : paths) {
                    rows.addRow(new Object[]{path, new File(path).getName(), 1700000000L, "image/png"});
                }
                return rows;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        };
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match; a null tag matches any tag.
     */
    private static <V extends View> V find(View v, Class<V> cls, Object tag) {
        if (cls.isInstance(v) && (tag == null || tag.equals(v.getTag()))) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), cls, tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
