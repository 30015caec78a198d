/*
 * Bridge object whose @JavascriptInterface methods can be called from page JavaScript. Each method
 * either returns a value or JSON string to the page, or hands the request to the hosting screen
 * through the ReminderCallback given at construction. The context is used for preferences,
 * navigation, toasts and permission checks. The callback must be non-null, because the methods
 * call it without checking. changeCurrentCity writes currentCity to the user preferences and
 * getClientMessage reads it back. method4Type is the general dispatcher: it decodes a JSON object
 * and switches on its integer type field.
 */
package app.jsbridge;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import app.account.UserSession;

import com.android.jxr.common.ui.ScanActivity;
import com.android.jxr.im.chat.ChatActivity2;
import com.android.jxr.im.uikit.component.face.ComWordManageActivity;
import com.android.jxr.kit.ui.CourseFragment;
import com.android.jxr.kit.ui.IndicatorFragment;
import com.android.jxr.kit.ui.MedicalDetailsFragment;
import com.android.jxr.kit.ui.PharmacyFragment;
import com.android.jxr.kit.ui.PharmacyModelManagerFragment;
import com.android.jxr.login.ui.RelevanceAccountFragment;
import com.android.jxr.message.ui.MassFragment;
import com.android.jxr.message.ui.QRFragment;
import com.android.jxr.message.ui.TagManageFragment;
import com.android.jxr.message.ui.TagSelectFragment;
import com.android.jxr.message.window.HintWindow;
import com.android.jxr.user.ui.AddDiaryBookActivity;
import com.android.jxr.web.WebFragment;
import com.bean.DiseaseBean;
import com.bean.DoctorUserBean;
import com.bean.HealthGuideBean;
import com.bean.MedUseDrugCourseVos;
import com.bean.WebBean;
import com.bean.user.UploadImgBean;
import com.bean.user.body.WriteBody;
import com.utils.PermissionUtil;

import app.image.ContextProvider;
import app.image.DateUtils;
import app.image.DensityHelper;
import app.image.JsonUtil;
import app.image.Logger;

import app.daldanex.GuideCache;

import app.util.AppConstants;

import app.manager.ImManager;

import app.navigation.Navigator;

import toast.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

import audio.AudioPlayer;

import app.ui.BitmapCodec;
import app.image.PrefsUtil;
import app.util.TopBarUtils;

public class WebViewInterface {

    public static final String TAG = "WebViewInterface";

    /**
     * Both fields are public and not final, and every method reads them at call time rather than
     * copying them.
     */
    public Context context;
    public ReminderCallback callBack;

    public WebViewInterface(Context context, ReminderCallback callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    /**
     * 多端登录
     */
    @JavascriptInterface
    public void LogoffNotification() {
        // The lambda, which posts the IM exit event through ImManager, is handed to the hint
        // window rather than run here.
        HintWindow.Companion.show(context, "你登录的账号已被其他人登录", false,
                () -> ImManager.Companion.getInstance().postExitEvent());
    }

    /**
     * 文章分享
     */
    @JavascriptInterface
    public void ArticleToShare(String value) {
    }

    /**
     * 存储全局变量，保存你当前所在的城市
     */
    @JavascriptInterface
    public void changeCurrentCity(String value) {
        // Null and empty values are ignored so that a saved city is not blanked. The value is
        // stored as given under currentCity, and getClientMessage reads it back from there.
        if (value != null && !value.equals("")) {
            PrefsUtil.putString2(context, PrefsUtil.USER_PREFS, "currentCity", value);
        }
    }

    /**
     * 获取定位信息
     */
    @JavascriptInterface
    public void getLocationMessage() {
        // Nothing is returned to the page; the call only asks the callback to dismiss.
        callBack.dismiss();
    }


    /**
     * 反馈图片编辑
     */
    @JavascriptInterface
    public void feedbackImgEdit(String value) {
        // The raw JSON goes to the callback unparsed, and the second argument tags its source.
        // This method uses 1, and its siblings use 2, 3 and 5, while method4Type case 12 uses 4.
        callBack.submitJson(value, 1);
    }

    /**
     * 获取状态栏高度
     */
    @JavascriptInterface
    public int getTopBar() {
        // The page receives this int directly as the return value of its JavaScript call.
        return DensityHelper.INSTANCE.getStatusBarHeightDp();
    }

    /**
     * H5 跳转到 App 的写日记页面
     */
    @JavascriptInterface
    public void jumpWriteDiaryActivity(String value) {
        // Tag 5 tells the callback this payload came from the write-diary request; the string is
        // not checked here.
        callBack.submitJson(value, 5);
    }

    /**
     * 讨论图片编辑
     */
    @JavascriptInterface
    public void discussImageEdit(String value) {
        callBack.submitJson(value, 2);
    }

    /**
     * H5 上有个图片需要往上面传图片
     */
    @JavascriptInterface
    public void userImageSelect(String value) {
        callBack.submitJson(value, 3);
    }

    /**
     * 下面是 AgentWeb 的通信方式。
     */

    /**
     * 编辑的时候从客户端中取出缓存的内容
     */
    @JavascriptInterface
    public String getCacheWriteList() {
        // Starts as an empty list, so a missing or unparsable cache still gives the page the
        // serialized empty list rather than null.
        ArrayList<WriteBody> mDatas = new ArrayList<>();
        // 需要读取 key 的值内容
        String json = PrefsUtil.getString2(context, PrefsUtil.USER_PREFS, AppConstants.getWriteCacheKey());
        // Logs the cache key at error level on every call, tagged with the method name.
        Logger.INSTANCE.errorWithTag("getCacheWriteList", AppConstants.getWriteCacheKey());
        if (json != null && !json.equals("")) {
            // 解析 json
            try {
                // If the stored text is not a valid JSON array, the catch below prints the trace
                // and mDatas stays empty.
                mDatas = JsonUtil.parseList(new JSONArray(json), new TypeToken<ArrayList<WriteBody>>() {
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // 需要对图片进行转译
        if (mDatas.size() > 0) {
            for (WriteBody data : mDatas) {
                // 先判断是否有图片进行解析
                List<UploadImgBean> imgs = data.getImgList();
                // Only the first image of each entry is rewritten, in place, from a file path to a
                // data URL. For example, a stored path becomes data:image/png;base64, followed by
                // the encoded bitmap decoded from that file. Later images keep their paths.
                if (imgs.size() > 0) {
                    // 需要图片图片进行解析
                    imgs.get(0).setImgUrl("data:image/png;base64," + BitmapCodec.encodeBitmapToBase64(BitmapFactory.decodeFile(imgs.get(0).getImgUrl())));
                }
            }
        }
        // The list is serialized after the rewrite, so the page sees the data URLs and not the
        // file paths.
        String result = JsonUtil.toJson(mDatas);
        return result;
    }

    /**
     * 获取客户端的信息
     */
    @JavascriptInterface
    public String getClientMessage() {
        // Builds the result from token, userType, currentCity, version and a nested setting
        // object. A JSONException anywhere makes the page receive an empty string instead.
        JSONObject json = new JSONObject();
        JSONObject currentCity = new JSONObject();
        try {
            // Default city object, used only when changeCurrentCity has saved nothing.
            currentCity.put("cityName", "北京市");
            currentCity.put("cityCode", "110000");
            currentCity.put("id", "2");
            String city = PrefsUtil.getString2(context, PrefsUtil.USER_PREFS, "currentCity");
            // An empty stored value is replaced by the default object's JSON text. Either way,
            // currentCity is put as a string, not as a nested object.
            if (city.isEmpty()) {
                city = currentCity.toString();
            }
            json.put("token", UserSession.Companion.getInstance().getToken());
            // A user type of 0 maps to dt_app, and any other value maps to app.
            json.put("userType", UserSession.Companion.getInstance().getUserType() == 0 ? "dt_app" : "app");
            json.put("currentCity", city);
            json.put("version", "v1.0.0");
            JSONObject settings = new JSONObject();
            // playMode is 1 when the receiver flag is on and 0 otherwise, matching what
            // method4Type case 24 writes back.
            settings.put("playMode", UserSession.Companion.getInstance().isReceiverEnabled()? 1 : 0);
            json.put("setting",settings);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * H5调原生方法传参type来做区分
     */
    @JavascriptInterface
    public void method4Type(String value) {
        // Malformed JSON is only logged: json stays null and the method returns before any
        // dispatch.
        JSONObject json = null;
        try {
            json = new JSONObject(value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (json == null) {
            return;
        }
        // optInt gives 0 when type is missing or cannot be read as a number; 0 matches no case, so
        // nothing happens.
        int type = json.optInt("type");
        // A fresh Bundle for each call; only cases 5 and 6 fill it.
        Bundle bundle = new Bundle();
        // The top-level id is used by case 1 as the chat partner and by case 15 for the top-bar
        // check. Other cases read userId instead.
        String userId = json.optString("id");
        switch (type) {
            case 1:
                String chatName = json.optString("chatName");
                ChatActivity2.Launcher.start(context, userId, chatName);
                break;
            case 2:
                String blackUserId = json.optString("userId");
                callBack.deleteUser(blackUserId);
                break;
            case 3:
                String newChatId = json.optString("userId");
                callBack.onUserSelected(newChatId);
                break;
            case 4:
                // 备注名称
                String userId1 = json.optString("userId");
                String remarkName = json.optString("remark");
                // A remark must be at least two characters long, or a toast is shown and nothing
                // is updated. For example, "A" is rejected and "AB" reaches updateRemark.
                if (!TextUtils.isEmpty(remarkName) && remarkName.length() >= 2) {
                    callBack.updateRemark(userId1, remarkName);
                } else {
                    ToastHelper.INSTANCE.show(context, "字数过少，请大于2个字");
                }
                break;
            case 5:
                //编辑个人标签
                String uId = json.optString("userId");
                String name = json.optString("name");
                bundle.putString("userId", uId);
                bundle.putString("name", name);
                // Cases 5 and 6 send the same userId and name arguments but open different
                // fragments.
                Navigator.INSTANCE.navigate(context, TagSelectFragment.class, bundle);
                break;
            case 6:
                //用户标签
                String uid = json.optString("userId");
                String userName = json.optString("name");
                bundle.putString("userId", uid);
                bundle.putString("name", userName);
                Navigator.INSTANCE.navigate(context, TagManageFragment.class, bundle);
                break;
            case 7:
                // 问卷调查
                int status = json.optInt("status");
                // 需要对个人缓存中的 doctor 对应的 questionnaire 赋值成为 1。
                if (status == 1) {
                    DoctorUserBean doctorInfo = UserSession.Companion.getInstance().getDoctorUser();
                    if (doctorInfo != null) {
                        doctorInfo.setCompleteQuestionnaire(1);
                        doctorInfo.setSex(json.optInt("sex"));
                        doctorInfo.setTubeStageCode(json.optString("tubeStageCode"));
                        JSONArray diseases = json.optJSONArray("diseaseInfoList");
                        // The disease list is replaced only for a present, non-empty array; an
                        // empty array keeps the previous list.
                        if (diseases != null && diseases.length() > 0) {
                            doctorInfo.setDiseaseList(JsonUtil.parseList(diseases, new TypeToken<ArrayList<DiseaseBean>>() {
                            }));
                        }
                        // The modified bean is handed back to the session through updateUserInfo.
                        UserSession.Companion.getInstance().updateUserInfo(doctorInfo);
                    }
                }
                callBack.clearAll();
                break;
            case 8:
                ImManager.Companion.getInstance().postExitEvent();
                break;
            case 9:
                // 群发助手
                Navigator.INSTANCE.navigate(context, MassFragment.class);
                break;
            case 10:
                //取词管理页面
                Intent intent1 = new Intent(context, ComWordManageActivity.class);
                Navigator.INSTANCE.startActivity(context, intent1);
                break;
            case 11:
                //扫一扫
                int SCAN_REQUEST_CODE = 0;
                // The scanner opens only when the camera permission is not denied. Otherwise the
                // permission is requested with code 123 and no scan starts in this call.
                if (PermissionUtil.instance.getDeniedPermissions(context, Manifest.permission.CAMERA).isEmpty()) {
                    ScanActivity.Companion.start(context, SCAN_REQUEST_CODE);
                } else {
                    PermissionUtil.instance.requestPermissions(context, 123, Manifest.permission.CAMERA);
                }
                break;
            case 12:
                // Forwards the whole original string, including its type field, with tag 4.
                callBack.submitJson(value, 4);
                break;
            case 13:
                callBack.refresh();
                break;
            case 14:
                // 写日记
                Navigator.INSTANCE.navigate(context, AddDiaryBookActivity.class);
                break;
            case 15:
                // The result of TopBarUtils.check for the top-level id becomes the callback's
                // visibility flag.
                boolean check = TopBarUtils.check(context, userId);
                callBack.setVisible(check);
                break;
            case 16:
                String id = json.optString("userId");
                int status1 = json.optInt("status");
                // The case number 16 is passed as the third argument along with the user id and
                // status.
                callBack.updateStatus(id, status1, 16);
                break;
            case 17:
                Navigator.INSTANCE.navigate(context, PharmacyModelManagerFragment.class);
                break;
            case 18:
                RelevanceAccountFragment.Companion.launch(context, 1);
                break;
            case 19:
                JSONArray jsonArray = json.optJSONArray("healthExaminationProjectGuideListVos");
                // The parsed list is stored in GuideCache and then IndicatorFragment opens. A
                // missing or empty array does neither.
                if(jsonArray != null && jsonArray.length() > 0) {
                    ArrayList<HealthGuideBean> beans = JsonUtil.parseList(jsonArray, new TypeToken<ArrayList<HealthGuideBean>>() {});
                    GuideCache.Companion.getInstance().setGuides(beans);
                    Navigator.INSTANCE.navigate(context, IndicatorFragment.class);
                }
                break;
            case 20:
                JSONArray Courses = json.optJSONArray("medUseDrugCourseListVos");
                // Same pattern as case 19, but for courses: the list is cached first and then
                // CourseFragment is launched; an empty array does neither.
                if(Courses != null && Courses.length() > 0) {
                    ArrayList<MedUseDrugCourseVos> beans = JsonUtil.parseList(Courses, new TypeToken<ArrayList<MedUseDrugCourseVos>>() {});
                    GuideCache.Companion.getInstance().setCourses(beans);
                    CourseFragment.Companion.launch(context);
                }
                break;
            case 21:
                String uid2 = json.optString("userId");
                String username = json.optString("name");
                // Passes today's date from DateUtils and the page's sex value; the other arguments
                // 2, null and 0 are fixed.
                MedicalDetailsFragment.Companion.start(context, 2, username, uid2, DateUtils.getCurrentDate(), json.optInt("sex"), null, 0);
                break;
            case 22:
                String uidjb = json.optString("userId");
                String usernamejb = json.optString("name");
                PharmacyFragment.launchWithType(context, 1, usernamejb, uidjb);
                break;
            case 23:
                QRFragment.QrLauncher.launch(context, 0, 0);
                break;
            case 24:
                // App设置查询 play 模式
                int playMode = json.optInt("playMode");
                // Only playMode 1 turns the receiver on, and any other value, including a missing
                // one, turns it off. The audio player is stopped in both cases.
                UserSession.Companion.getInstance().setReceiverEnabled(playMode == 1);
                AudioPlayer.getInstance().stop();
                break;
            case 25:
                // 外界打开 WebView
                WebBean webBean = new WebBean();
                String titleName = json.optString("title");
                // The title is set only when it is non-empty, otherwise the bean keeps its
                // default. set25(true) is applied to every bean opened here, and the url is passed
                // even when empty.
                if (!TextUtils.isEmpty(titleName)) {
                    webBean.setTitleName(titleName);
                }
                webBean.set25(true);
                WebFragment.Companion.openUrl(context, json.optString("url"), webBean);
                break;
            case 26:
                // H5 成功与否
                boolean status2 = json.optBoolean("status");
                callBack.setLoading(status2);
                break;
            default:
                break;
        }
    }
}
