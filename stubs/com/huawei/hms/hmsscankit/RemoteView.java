// Stand-in for the Huawei HMS Scan Kit (com.huawei.hms.hmsscankit; not served by Maven Central): the camera scan view.
// There is no camera here: while a view is resumed, RemoteView.scan(text) stands for the camera reading a code with
// that text and hands it to the view's OnResultCallback (a test or a device bridge calls it on the main thread).
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

import java.util.ArrayList;
import java.util.List;

public class RemoteView extends FrameLayout {

    private static final List<RemoteView> RESUMED = new ArrayList<>();

    private OnResultCallback onResultCallback;

    private RemoteView(Activity activity) {
        super(activity);
    }

    /** The camera read a code with this text: every resumed scan view gets it. */
    public static void scan(String originalValue) {
        for (RemoteView view : new ArrayList<>(RESUMED)) {
            if (view.onResultCallback != null) {
                view.onResultCallback.onResult(new HmsScan[]{new HmsScan(originalValue)});
            }
        }
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.onResultCallback = callback;
    }

    /**
     * onCreate and onStart do nothing here, while the real view opens the camera through these
     * lifecycle calls.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        if (!RESUMED.contains(this)) {
            RESUMED.add(this);
        }
    }

    public void onPause() {
        RESUMED.remove(this);
    }

    public void onStop() {
        RESUMED.remove(this);
    }

    public void onDestroy() {
        RESUMED.remove(this);
    }

    public static class Builder {
        private Activity activity;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        /** The part of the preview that is scanned (the whole preview here). */
        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        /** The code formats to read (this stand-in reads whatever it is handed). */
        public Builder setFormat(int format, int... formats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity);
        }
    }
}
