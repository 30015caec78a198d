// Stand-in for uCrop (com.yalantis.ucrop; not served by Maven Central): starts UCropActivity, which hands the source
// image back as the crop result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {

    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Intent cropIntent = new Intent();
    private final Bundle cropOptionsBundle = new Bundle();

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    private UCrop(Uri source, Uri destination) {
        cropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        cropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public UCrop withOptions(Options options) {
        cropOptionsBundle.putAll(options.getOptionBundle());
        return this;
    }

    /**
     * The UCropActivity started here only copies the source to the destination, so none of the
     * Options, such as compression quality or the circle layer, takes effect as it does in uCrop.
     */
    public void start(Activity activity, int requestCode) {
        cropIntent.setClass(activity, UCropActivity.class);
        cropIntent.putExtras(cropOptionsBundle);
        activity.startActivityForResult(cropIntent, requestCode);
    }

    /** Crop screen settings (look of the crop frame and toolbar, output quality). */
    public static class Options {

        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }

        public void setCircleDimmedLayer(boolean isCircle) {
            optionBundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", isCircle);
        }

        public void setShowCropGrid(boolean show) {
            optionBundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", show);
        }

        public void setShowCropFrame(boolean show) {
            optionBundle.putBoolean("com.yalantis.ucrop.ShowCropFrame", show);
        }

        public void setToolbarColor(int color) {
            optionBundle.putInt("com.yalantis.ucrop.ToolbarColor", color);
        }

        public void setStatusBarColor(int color) {
            optionBundle.putInt("com.yalantis.ucrop.StatusBarColor", color);
        }

        public void setActiveWidgetColor(int color) {
            optionBundle.putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive", color);
        }

        public void setCompressionQuality(int compressQuality) {
            optionBundle.putInt("com.yalantis.ucrop.CompressionQuality", compressQuality);
        }
    }
}
