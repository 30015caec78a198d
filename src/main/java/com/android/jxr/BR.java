/*
 * Integer ids for layout binding variables, one fixed number per name, with _all as 0.
 */
package com.android.jxr;

/**
 * 布局变量 id（数据绑定生成），与各 *BindingImpl.setVariable 比较的数值一致。
 * 几个布局给同名变量用了别的数值：viewModel 11/12/14/15（FragmentJourneyA/B/C2/D），journey 17/18（FragmentJourneyF/G），vm 29（FragmentVideoTx）
 */
public class BR {
  public static final int _all = 0;

  public static final int accountMsg = 2;

  public static final int accountVm = 1;

  public static final int chatEntity = 3;

  public static final int chatHistoryVM = 4;

  /**
   * 11 is also one of the alternate viewModel numbers listed above.
   */
  public static final int chatMine = 11;

  public static final int chatOther = 5;

  /**
   * comment, doctorUser and user all hold 6, so passing any of the three names to setVariable
   * sends the same id.
   */
  public static final int comment = 6;

  public static final int doctorUser = 6;

  public static final int fold = 7;

  public static final int journey = 16;

  public static final int loginVM = 10;

  public static final int messageModel = 12;

  public static final int privacyVm = 23;

  public static final int project = 8;

  public static final int reportReasons = 24;

  public static final int text = 15;

  public static final int textValue = 30;

  public static final int time = 14;

  public static final int user = 6;

  public static final int viewModel = 13;

  public static final int vm = 9;
}
