/*
 * Base activity that logs each lifecycle callback before delegating to the superclass. On creation
 * it styles the system bars and registers a shared static callback with AppContext. On Lollipop
 * and later, onCreate clears translucent navigation, sets both bar colours from resources, and
 * adds the light status and light navigation flags to the decor view's existing flags. onResume
 * records this activity through AppContext.setCurrentActivity after the superclass has resumed.
 */
package com.android.jxr.im;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.android.jxr.R;

import app.image.ContextProvider;
import app.image.Logger;

import com.android.jxr.im.uikit.AppContext;

import callback.Callback;


public class BaseActivity extends com.zenvinex.BaseActivity {
  /**
   * Built from BaseActivity.class rather than getClass(), so subclasses also log under this name.
   */
  private static final String TAG = BaseActivity.class.getSimpleName();
  /**
   * One instance is shared by every activity of this type and registered on each onCreate. When
   * called, it passes ContextProvider.getContext() rather than a particular activity.
   */
  private static Callback statusCallback = new Callback() {
    @Override
    public void call() {
      BaseActivity.onCallback(ContextProvider.getContext());
    }
  };

  public static void onCallback(Context context) {
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    Logger.INSTANCE.infoWithTag(TAG, "onCreate");
    super.onCreate(savedInstanceState);

    // The status and navigation bar colour setters need API 21, so older devices skip all the bar
    // styling.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
      getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
      getWindow()
          .setNavigationBarColor(getResources().getColor(R.color.navigation_bar_color));
      // Reads the current flags and ORs in the light-bar bits, so flags already set on the decor
      // view are kept.
      int decorViewSystemUIFlags = getWindow().getDecorView().getSystemUiVisibility();
      decorViewSystemUIFlags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
      decorViewSystemUIFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      getWindow().getDecorView().setSystemUiVisibility(decorViewSystemUIFlags);
    }

    // Runs after super.onCreate and the styling, once per activity creation.
    AppContext.register(statusCallback);
  }

  @Override
  public void onDestroy() {
    Logger.INSTANCE.infoWithTag(TAG, "onDestroy");
    super.onDestroy();
  }

  @Override
  public void onNewIntent(Intent intent) {
    Logger.INSTANCE.infoWithTag(TAG, "onNewIntent");
    super.onNewIntent(intent);
  }

  @Override
  public void onPause() {
    Logger.INSTANCE.infoWithTag(TAG, "onPause");
    super.onPause();
  }

  @Override
  public void onResume() {
    Logger.INSTANCE.infoWithTag(TAG, "onResume");
    super.onResume();
    // Placed after super.onResume, so the activity is recorded as current only once it has
    // resumed.
    AppContext.setCurrentActivity(this);
  }

  @Override
  public void onStart() {
    Logger.INSTANCE.infoWithTag(TAG, "onStart");
    super.onStart();
  }

  @Override
  public void onStop() {
    Logger.INSTANCE.infoWithTag(TAG, "onStop");
    super.onStop();
  }
}
