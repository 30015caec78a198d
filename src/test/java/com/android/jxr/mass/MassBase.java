package com.android.jxr.mass;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.AppTest;
import com.android.jxr.MainActivity;
import com.android.jxr.R;
import com.android.jxr.web.WebFragment;
import com.bean.TagBean;
import com.common.RefreshRecyclerView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import app.jsbridge.WebViewInterface;
import app.tag.AppConfig;
import app.tag.UserHelper;
import app.util.ClickDebouncer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** What the tests of this package share: the web bridge, pages kept to come back to, lists laid out and touched. */
abstract class MassBase extends AppTest {

    /** The app's choices and click guards outlive one test in the sandbox: start each test without them. */
    @Before
    public void forgetChoices() {
        ClickDebouncer.clearAll();
        UserHelper.Companion.getInstance().clearUsers();
        AppConfig.Companion.getInstance().reset();
    }

    /** The web tab's JS bridge ("android".method4Type), as the doctor's page calls it. */
    protected void bridge(MainActivity main, String json) {
        // The fifth tab has to be opened so the WebFragment and its WebView exist before the
        // lookup.
        main.findViewById(R.id.home_tab_five).performClick();
        idle();
        WebFragment web = fragment(main, WebFragment.class);
        WebView view = find(web.getView(), WebView.class);
        assertNotNull("no web view", view);
        ((WebViewInterface) Shadows.shadowOf(view).getJavascriptInterface("android")).method4Type(json);
        idle();
    }

    /** Opens the next started activity (which must be of this class) and keeps its controller, to come back to it. */
    protected <T extends Activity> ActivityController<T> keep(Class<T> cls) {
        Intent next = nextStarted();
        assertNotNull("the app started no activity", next);
        // A wrong screen fails here by class name instead of later in a fragment lookup.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // visible() attaches the window, so clicks and layout on this screen act as on a device.
        ActivityController<T> controller = Robolectric.buildActivity(cls, next).setup().visible();
        idle();
        return controller;
    }

    /** The page shows again after the screen over it closed. */
    protected void back(ActivityController<?> page) {
        page.pause().resume();
        idle();
    }

    // ---- looking at and touching lists ----

    static String text(Activity activity, int id) {
        // Fails with a cast or null error if the id is missing or is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The item view at a position of a list, laid out as on a phone screen. */
    static View item(RecyclerView rv, int position) {
        // RecyclerView only keeps holders for rows it has laid out, so the list is measured 6000
        // px tall to lay out far more rows than a screen shows. A row beyond that height still
        // fails the assert below.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no item at " + position, holder);
        return holder.itemView;
    }

    static View item(RefreshRecyclerView list, int position) {
        return item(list.getRv(), position);
    }

    protected void click(RefreshRecyclerView list, int position) {
        idleFor(600);
        item(list, position).performClick();
        // Runs what the click posted on the main looper before returning.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static boolean hasTag(RefreshRecyclerView list, String name) {
        return indexOfTag(list, name) >= 0;
    }

    static int indexOfTag(RefreshRecyclerView list, String name) {
        for (int i = 0; i < list.getList().size(); i++) {
            Object o = list.getList().get(i);
            // Only TagBean entries count, because the list also holds other entries such as
            // section titles. The name must match exactly, and the first match wins.
            if (o instanceof TagBean && name.equals(((TagBean) o).getName())) {
                return i;
            }
        }
        return -1;
    }

    protected void clickTag(RefreshRecyclerView list, String name) {
        // A missing name gives -1 here, so the failure shows as "no item at -1" rather than as a
        // missing tag.
        click(list, indexOfTag(list, name));
    }
}
