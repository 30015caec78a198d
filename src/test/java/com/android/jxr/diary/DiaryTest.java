package com.android.jxr.diary;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.AppTest;
import com.android.jxr.MainActivity;
import com.android.jxr.R;
import com.android.jxr.map.view.MapFragment;
import com.android.jxr.personal.PrivacyFragment;
import com.android.jxr.user.ui.AddDiaryBookActivity;
import com.android.jxr.user.ui.DiaryBookFragment;
import com.android.jxr.user.ui.DiaryCoverActivity;
import com.android.jxr.user.ui.WriteDiaryActivity;
import com.android.jxr.web.WebFragment;
import com.zenvinex.ContainerActivity;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import org.robolectric.Shadows;

import app.account.UserSession;
import app.fragment.BundleCodec;
import app.jsbridge.WebViewInterface;
import app.navigation.Navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Issue 10: diary books and writing, the hospital map, the privacy settings. */
public class DiaryTest extends AppTest {

    /** The web page's "write diary": my notebooks; one picked → write in it; "add" → a new notebook. */
    @Test
    public void diaryBooksPickOrAdd() {
        MainActivity main = loginPatient();
        bridge(main).jumpWriteDiaryActivity("{\"type\":0}");
        DiaryBookFragment books = page(DiaryBookFragment.class);
        waitUntil(() -> books.binding.recyclerView.getAdapter().getItemCount() == 1);
        books.getTitleBar().getRightTextView().performClick();
        assertEquals(AddDiaryBookActivity.class.getName(), nextStarted().getStringExtra("navigator_fragment"));
        clickRow(books.binding.recyclerView, 0);
        assertEquals("nb1", nextPage(WriteDiaryActivity.class).getString("diaryBookId"));
    }

    /** A patient with no notebook is taken straight to the new-notebook page. */
    @Test
    public void noDiaryBookOpensNewBook() {
        UserSession.Companion.getInstance().setUserType(1);
        MainActivity main = login("13900000002");
        bridge(main).jumpWriteDiaryActivity("{\"type\":0}");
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
        assertTrue(next.isEnabled());
        next.performClick();
        DiaryCoverActivity cover = page(DiaryCoverActivity.class);
        cover.getTitleBar().getRightTextView().performClick();
        waitUntil(() -> cover.getActivity().isFinishing());

        bridge(main).jumpWriteDiaryActivity("{\"type\":0}");
        DiaryBookFragment books = page(DiaryBookFragment.class);
        waitUntil(() -> books.binding.recyclerView.getAdapter().getItemCount() == 2);
    }

    /** Write in a notebook and publish: the post reaches the backend, the notebook counts it. */
    @Test
    public void writeAndPublish() {
        MainActivity main = loginPatient();
        bridge(main).jumpWriteDiaryActivity("{\"type\":0,\"id\":\"nb1\"}");
        WriteDiaryActivity write = page(WriteDiaryActivity.class);
        // the photo selector hands back one picture (as ImageSelectorForCircleActivity does)
        Intent picked = new Intent().putStringArrayListExtra("IMAGE_SAVE_NEW_PATH_LIST", new ArrayList<>(List.of(picture())));
        write.onActivityResult(34, Activity.RESULT_OK, picked);
        write.binding.etTitle.setText("第一天");
        write.binding.etContent.setText("今天去医院做了检查 #促排日记");
        write.binding.tvIssue.performClick();
        waitUntil(() -> write.getActivity().isFinishing());

        bridge(main).jumpWriteDiaryActivity("{\"type\":0}");
        DiaryBookFragment books = page(DiaryBookFragment.class);
        waitUntil(() -> books.binding.recyclerView.getAdapter().getItemCount() == 1);
        assertTrue(texts(books.binding.recyclerView).toString(), texts(books.binding.recyclerView).stream().anyMatch(t -> t.contains("1")));
    }

    /** The hospital map (no route in the app: opened as any page): the city's hospitals, one → its web page. */
    @Test
    public void mapHospitals() {
        MainActivity main = loginPatient();
        Bundle args = new Bundle();
        args.putString("id", "330100");
        args.putString("cityName", "杭州市");
        args.putDouble("latitude", 30.274);
        args.putDouble("longitude", 120.155);
        Navigator.navigate(main, MapFragment.class, args);
        MapFragment map = page(MapFragment.class);
        waitUntil(() -> map.binding.hospitalRv.getAdapter().getItemCount() == 2);
        assertEquals("杭州市", map.binding.currentCityTv.getText().toString());
        clickRow(map.binding.hospitalRv, 0);
        assertEquals("/#/pages/hospital/index?back=1&id=h1", nextPage(WebFragment.class).getString("path"));
    }

    /** Privacy settings (no route in the app): each permission's state, and its explanation page. */
    @Test
    public void privacyPermissions() {
        MainActivity main = loginPatient();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PrivacyFragment.Launcher.launch(main);
        PrivacyFragment privacy = page(PrivacyFragment.class);
        idle();
        assertEquals(Boolean.TRUE, privacy.viewModel.getCameraGranted().get());
        assertEquals(Boolean.FALSE, privacy.viewModel.getLocationGranted().get());
        assertTrue(texts(privacy.getView()).contains(app.getString(R.string.authorized)));
        // the camera row's explanation link
        find(privacy.getView(), android.widget.TextView.class, app.getString(R.string.tag_permission_camera)).performClick();
        assertEquals("/#/pages/index/permission/index?back=1&type=1", nextPage(WebFragment.class).getString("path"));
    }

    // ---- helpers ----

    private String picture() {
        try {
            File file = new File(app.getCacheDir(), "diary.png");
            Files.write(file.toPath(), Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
            return file.getPath();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bridge object ("android") of the patient's web home tab, with the storage permission the page asks first. */
    private WebViewInterface bridge(MainActivity main) {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.home_tab_one).performClick();
        idle();
        WebView web = find(fragment(main, WebFragment.class).getView(), WebView.class);
        assertNotNull("no web view", web);
        return (WebViewInterface) Shadows.shadowOf(web).getJavascriptInterface("android");
    }

    private <T extends Fragment> T page(Class<T> cls) {
        return fragment(await(ContainerActivity.class), cls);
    }

    /** The next page the app opened: checks its class, returns its arguments (the page is not opened). */
    private Bundle nextPage(Class<? extends Fragment> cls) {
        Intent next = nextStarted();
        assertNotNull("no page opened", next);
        assertEquals(cls.getName(), next.getStringExtra("navigator_fragment"));
        Object args = BundleCodec.INSTANCE.takeParam(next.getStringExtra("navigator_bundle"), false);
        return args == null ? new Bundle() : (Bundle) args;
    }

    private void clickRow(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
        idle();
    }

    private static <V extends View> V find(View v, Class<V> cls) {
        return find(v, cls, null);
    }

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
