/*
 * Runs account, contact and image-upload requests and reports each outcome to a Navigator. Every
 * request has one shape: a service call from the ApiClient singleton, composed with RxTransformer
 * and subscribed through a Destiny that wraps a BaseCallBack. That callback's success or failed
 * method turns the result into a Navigator call, a toast or a log entry. context2 supplies the
 * fixed strings shown on several outcomes. onImagesPicked is the entry point for picked images and
 * picks a multipart upload or a single compressed upload by request code. The upload methods call
 * dismissLoading before sending and cancelLoading in both callbacks.
 */
package com.android.jxr.web;

import android.content.Context;
import android.text.TextUtils;

import app.image.BitmapUtils;
import app.account.UserSession;

import event.RxBus;

import com.android.jxr.R;
import com.android.jxr.common.base.BaseViewModel;
import com.bean.DoctorUserBean;
import com.bean.Entity;
import com.bean.user.UploadImgBean;
import com.bean.user.UserImageBean;
import com.event.OnMsgEvent;
import com.network.api.ApiClient;
import com.network.callback.BaseCallBack;
import com.network.commen.Destiny;

import app.image.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import glide.api.RxTransformer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.manager.ImManager;

public class WebVM extends BaseViewModel {

    public static final String TAG = "WebVM";

    /**
     * Read inside callbacks for string resources, so it must be non-null whenever deleteUser,
     * applyAddUser or a remark edit gets a response that uses a fixed string.
     */
    public Context context2;
    /**
     * Receives the outcomes; it is called from the callbacks only after a request returns.
     */
    public Navigator navigator;


    public WebVM(@Nullable Context context, Navigator navigator) {
        super(context);
        this.context2 = context;
        this.navigator = navigator;
    }


    /**
     * Success shows the fixed delete-success string; failure passes the server's message to
     * showError unchanged.
     */
    private void callDeleteUser(String userId) {
        ApiClient.Companion.getInstance().getCommService().delUser(userId)
                .compose(new RxTransformer().<Entity>transformer())
                .as(autoDisposable2())
                .subscribe(new Destiny<Entity>(new BaseCallBack<Entity>() {
                    @Override
                    public void success(Entity var1) {
                        navigator.showMessage(context2.getResources().getString(R.string.delete_success));
                    }

                    @Override
                    public void failed(@NotNull String var1) {
                        navigator.showError(var1);
                    }
                }));
    }

    /**
     * Changes the remark on the server first; the IM friend remark and the bus event follow only
     * after the server accepts it.
     */
    private void updateRemark(String userId,String remark) {
        ApiClient.Companion.getInstance().getCommService().setRemark(userId,remark)
                .compose(new RxTransformer().<Entity>transformer())
                .as(autoDisposable2())
                .subscribe(new Destiny<Entity>(new BaseCallBack<Entity>() {
                    @Override
                    public void success(Entity var1) {
                        navigator.showEditSuccess(context2.getResources().getString(R.string.edit_success));
                        // The IM side is updated only while the IM signature is valid; otherwise
                        // only the server holds the new remark. The posted event carries the value
                        // 2 together with the user id and the remark.
                        if (UserSession.Companion.getInstance().isImSigValid()) {
                            ImManager.Companion.getInstance().setFriendRemark(userId, remark);
                            RxBus.Companion.getInstance().post(new OnMsgEvent(2, userId, remark));
                        }
                    }

                    @Override
                    public void failed(@NotNull String var1) {
                        // The server's message is dropped here and a fixed edit-error string is
                        // shown instead.
                        navigator.showEditError(context2.getResources().getString(R.string.edit_error));
                    }
                }));
    }


    /**
     * Public entry for deletion; the outcome arrives through showMessage or showError.
     */
    public void deleteUser(@Nullable String userId) {
        callDeleteUser(userId);
    }

    /**
     * Friend request; success shows a fixed string, and failure passes the server message to
     * showApplyError.
     */
    public void applyAddUser(String userId) {
        ApiClient.Companion.getInstance().getCommService().addUserApply(userId)
                .compose(new RxTransformer().<Entity>transformer())
                .as(autoDisposable2())
                .subscribe(new Destiny<Entity>(new BaseCallBack<Entity>() {

                    @Override
                    public void success(Entity var1) {
                        navigator.showApplySuccess(context2.getResources().getString(R.string.apply_success));
                    }

                    @Override
                    public void failed(@NotNull String var1) {
                        navigator.showApplyError(var1);
                    }
                }));
    }

    /**
     * 处理关联人关联/取消关联
     *
     * @param doctorId 关联人ID
     * @param type     关联状态; 1: 已关联--> 做取消关联操作, 其它： 做关联操作
     */
    public void toggleAssociation(@NotNull String doctorId, int type, int relevanceId) {
        // type 1 removes an existing association and any other value applies for one. In both
        // branches relevanceId is passed back to onRelevanceResult with true on success and false
        // on failure, and failures are also logged and toasted.
        if (type == 1) {
            //需要取消关联
            ApiClient.Companion.getInstance().getCommService().dissociatedAccount(doctorId)
                    .compose(new RxTransformer().<Entity>transformer())
                    .subscribe(new Destiny<Entity>(new BaseCallBack<Entity>() {

                @Override
                public void success(Entity t) {
                    navigator.onRelevanceResult(relevanceId, true);
                }

                @Override
                public void failed(@NotNull String error) {
                    Logger.INSTANCE.error(error);
                    showToastText(error);
                    navigator.onRelevanceResult(relevanceId, false);
                }
            }));
        } else {
            //做关联申请操作
            ApiClient.Companion.getInstance().getCommService().applyRelevance(doctorId)
                    .compose(new RxTransformer().<DoctorUserBean>transformer())
                    .subscribe(new Destiny<DoctorUserBean>(new BaseCallBack<DoctorUserBean>() {

                @Override
                public void success(DoctorUserBean doctorUserBean) {
                    showToastText("申请已发送");
                    navigator.onRelevanceResult(relevanceId, true);
                }

                @Override
                public void failed(@NotNull String error) {
                    Logger.INSTANCE.error(error);
                    showToastText(error);
                    navigator.onRelevanceResult(relevanceId, false);
                }
            }));
        }
    }


    /**
     * Public entry for remark edits; the id and the remark go to the request unchanged, nulls
     * included.
     */
    public void setRemark2(@Nullable String userId,@Nullable  String remark2) {
        updateRemark(userId,remark2);
    }



    public void updateUserInfo() {
        // The id comes from the session's cached user, and the callbacks later merge into that
        // user and hand it back.
        final String userId = UserSession.Companion.getInstance().getDoctorUser().getId();
        ApiClient.Companion.getInstance().getCommService().getUserInfo(userId)
                .compose(new RxTransformer().<DoctorUserBean>transformer())
                .subscribe(new Destiny<DoctorUserBean>(new BaseCallBack<DoctorUserBean>() {
            @Override
            public void success(DoctorUserBean doctorUserBean) {
                Logger.INSTANCE.error("updateUser-->" + userId);
                // whetherDoctor 0 merges the profile from this response; any other value makes a
                // second request for doctor details and merges from that response instead.
                if (doctorUserBean.getWhetherDoctor() == 0) {
                    //普通用户
                    DoctorUserBean doctorUser = UserSession.Companion.getInstance().getDoctorUser();
                    // If the session has no user when the response arrives, the response is
                    // discarded.
                    if (doctorUser == null) {
                        return;
                    }
                    // Sex is always overwritten. The text fields below change only when the
                    // response has a non-empty value, and the disease list only when it is
                    // non-null and non-empty, so blanks from the server never clear cached data.
                    doctorUser.setSex(doctorUserBean.getSex());

                    if (!TextUtils.isEmpty(doctorUserBean.getNickName())) {
                        doctorUser.setNickName(doctorUserBean.getNickName());
                    }
                    if (null != doctorUserBean.getDiseaseList() && !doctorUserBean.getDiseaseList().isEmpty()) {
                        doctorUser.setDiseaseList(doctorUserBean.getDiseaseList());
                    }
                    if (!TextUtils.isEmpty(doctorUserBean.getTubeStageName())) {
                        doctorUser.setTubeStageName(doctorUserBean.getTubeStageName());
                    }
                    if (!TextUtils.isEmpty(doctorUserBean.getTubeStageCode())) {
                        doctorUser.setTubeStageCode(doctorUserBean.getTubeStageCode());
                    }
                    if (!TextUtils.isEmpty(doctorUserBean.getAvatarUrl())) {
                        doctorUser.setAvatarUrl(doctorUserBean.getAvatarUrl());
                    }
                    if (!TextUtils.isEmpty(doctorUserBean.getIntroduce())) {
                        doctorUser.setIntroduce(doctorUserBean.getIntroduce());
                    }
                    // Hands the merged object back to the session.
                    UserSession.Companion.getInstance().updateUserInfo(doctorUser);
                } else {
                    //医生用户
                    ApiClient.Companion.getInstance().getCommService().getDoctorInfo(userId)
                            .compose(new RxTransformer().<DoctorUserBean>transformer())
                            .as(autoDisposable2())
                            .subscribe(new Destiny<DoctorUserBean>(new BaseCallBack<DoctorUserBean>() {

                                @Override
                                public void success(DoctorUserBean doctorUserBean) {
                                    // The doctor branch merges only sex, nickname and avatar; the
                                    // disease, tube-stage and introduction fields keep their
                                    // cached values.
                                    DoctorUserBean doctorUser = UserSession.Companion.getInstance().getDoctorUser();
                                    if (doctorUser == null) {
                                        return;
                                    }
                                    doctorUser.setSex(doctorUserBean.getSex());
                                    if (!TextUtils.isEmpty(doctorUserBean.getNickName())) {
                                        doctorUser.setNickName(doctorUserBean.getNickName());
                                    }
                                    if (!TextUtils.isEmpty(doctorUserBean.getAvatarUrl())) {
                                        doctorUser.setAvatarUrl(doctorUserBean.getAvatarUrl());
                                    }
                                    UserSession.Companion.getInstance().updateUserInfo(doctorUser);
                                }

                                @Override
                                public void failed(@NotNull String error) {
                                    Logger.INSTANCE.error(error);
                                }
                            }));
                }
            }

            // Failures of either request are only logged; the Navigator is not told.
            @Override
            public void failed(@NotNull String error) {
                Logger.INSTANCE.error(error);
            }
        }));
    }


    /**
     * Single-image background upload; when reached from onImagesPicked, the path is already
     * compressed.
     */
    public void uploadBackground(String image) {
        dismissLoading();
        ApiClient.Companion.getInstance().getUserService().backGroundUpload(image)
                .compose(new RxTransformer().<UserImageBean>transformer())
                .as(autoDisposable2())
                .subscribe(new Destiny<UserImageBean>(new BaseCallBack<UserImageBean>() {
                    @Override
                    public void success(UserImageBean userImageBean) {
                        // Passes the server's fileUrl, not the local path, to the Navigator.
                        navigator.onBackgroundUploaded(userImageBean.getFileUrl());
                        cancelLoading();
                    }

                    @Override
                    public void failed(@NotNull String message) {
                        navigator.showUploadError(message);
                        cancelLoading();
                    }
                }));
    }

    /**
     * type 1 posts forum images and type 2 posts feedback images; any other type sends nothing.
     * Each path becomes a File wrapped as an image/jpg part named "file" that carries the file's
     * own name. The paths are sent as given, without compression.
     */
    public void uploadImageList(List<String> images, int type) {
        dismissLoading();
        if (type == 1) {
            List<File> files = new ArrayList<>();
            for (String s : images) {
                File file = new File(s);
                files.add(file);
            }
            // An empty list makes no forum request.
            if (files.size() > 0) {
                List<MultipartBody.Part> mfiles = new ArrayList<>();
                for (int i = 0; i < files.size(); i++) {
                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("image/jpg"), files.get(i));
                    // MultipartBody.Part is used to send also the actual file name
                    MultipartBody.Part body =
                            MultipartBody.Part.createFormData("file", files.get(i).getName(), requestFile);
                    mfiles.add(body);
                }

                ApiClient.Companion.getInstance().getUserService().uploadImgList("forum", mfiles)
                        .compose(new RxTransformer().<List<UploadImgBean>>transformer())
                        .as(autoDisposable2())
                        .subscribe(new Destiny<List<UploadImgBean>>(new BaseCallBack<List<UploadImgBean>>() {
                            @Override
                            public void success(List<UploadImgBean> uploadImgBeans) {
                                // Forum results arrive as UploadImgBean and feedback results as
                                // UserImageBean, each through its own Navigator method.
                                navigator.onImagesUploaded(uploadImgBeans);
                                cancelLoading();
                            }

                            @Override
                            public void failed(@NotNull String message) {
                                showToastText(message);
                                cancelLoading();
                            }
                        }));
            }
        } else if (type == 2) {
            List<File> files = new ArrayList<>();
            for (String s : images) {
                File file = new File(s);
                files.add(file);
            }

            // Unlike the forum branch, this branch sends the request even when the list is empty.
            List<MultipartBody.Part> mfiles = new ArrayList<>();
            for (int i = 0; i < files.size(); i++) {
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("image/jpg"), files.get(i));
                // MultipartBody.Part is used to send also the actual file name
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("file", files.get(i).getName(), requestFile);
                mfiles.add(body);
            }

            ApiClient.Companion.getInstance().getUserService().uploadFeedBackImage(mfiles)
                    .compose(new RxTransformer().<List<UserImageBean>>transformer())
                    .as(autoDisposable2())
                    .subscribe(new Destiny<List<UserImageBean>>(new BaseCallBack<List<UserImageBean>>() {
                        @Override
                        public void success(List<UserImageBean> uploadImgBeans) {
                            navigator.onFeedbackImagesUploaded(uploadImgBeans);
                            cancelLoading();
                        }

                        @Override
                        public void failed(@NotNull String message) {
                            showToastText(message);
                            cancelLoading();
                        }
                    }));
        }
    }


    /**
     * Routes picked images by request code. 177 and 199 upload all images uncompressed as a forum
     * or feedback list. Any other code compresses every image with BitmapUtils; then 166 uploads
     * only the first as the background and 188 only the first as the avatar.
     */
    public void onImagesPicked(ArrayList<String> images, int requestCode) {
        if (requestCode == 177) {
            uploadImageList(images, 1);
        } else if (requestCode == 199) {
            uploadImageList(images, 2);
        } else {
            ArrayList<String> userImages = new ArrayList<>();
            for (String image : images) {
                String userImage = BitmapUtils.INSTANCE.compress(image);
                userImages.add(userImage);
            }
            // Returns when nothing was picked, so get(0) below always has an element.
            if (userImages.isEmpty()) {
                return;
            }
            if (requestCode == 166) {
                //上传单个背景
                uploadBackground(userImages.get(0));
            } else if (requestCode == 188) {
                //上传单个头像
                uploadAvatar(userImages.get(0));
            }
        }

    }

    /**
     * 上传用户头像
     *
     * @param userImage 头像图片地址
     */
    public void uploadAvatar(String userImage) {
        Logger.INSTANCE.infoWithTag(TAG, "uploadUserImage userImage: " + userImage);
        dismissLoading();
        ApiClient.Companion.getInstance().getUserService().avatarUpload(userImage)
                .compose(new RxTransformer().<UserImageBean>transformer())
                .as(autoDisposable2())
                .subscribe(new Destiny<>(new BaseCallBack<UserImageBean>() {
                    @Override
                    public void success(UserImageBean userImageBean) {
                        // Reports the local path that was uploaded rather than anything from the
                        // response.
                        navigator.onAvatarUploaded(userImage);
                        cancelLoading();
                    }

                    @Override
                    public void failed(@NotNull String message) {
                        // Logs a warning and toasts the server message; the Navigator gets no
                        // failure call.
                        Logger.INSTANCE.warnWithTag(TAG, "uploadUserImage failed!");
                        showToastText(message);
                        cancelLoading();
                    }
                }));
    }


    /**
     * Receives the results of the requests above. Upload failures, except for the background
     * upload, reach the user by toast instead of through a method here, and updateUserInfo never
     * calls it.
     */
    public interface Navigator {
        void showError(String message);

        /**
         * 显示消息
         *
         * @param message 消息内容
         */
        void showMessage(String message);

        void showApplySuccess(String s);


        void hideLoading();

        void showUploadError(String message);

        void showEditSuccess(String s);

        void onImagesUploaded(List<UploadImgBean> uploadImgBeans);

        void showApplyError(String s);

        /**
         * relevanceId is the caller's value passed back unchanged; the boolean is true on success.
         */
        void onRelevanceResult(int relevanceId, boolean b);

        void showEditError(String s);

        void onFeedbackImagesUploaded(List<UserImageBean> uploadImgBeans);

        /**
         * Receives the file URL returned by the server.
         */
        void onBackgroundUploaded(String image);

        /**
         * Receives the local path that was uploaded.
         */
        void onAvatarUploaded(String userImage);

    }
}
