/*
 * Supports a patient-data window: it formats an archive's illness list and image URLs for display,
 * fetches archives and images, and posts an image to the IM service as a group message. The two
 * fetches pass results to the caller's callback through Destiny after the RxTransformer step;
 * unlike the requests in PatientDataVm, they subscribe without the autoDisposable2 binding. The
 * send only logs its outcome. No fields are shared between the methods.
 */
package com.android.jxr.im.patientdata.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;

import com.android.jxr.common.base.BaseViewModel;
import com.android.jxr.im.patientdata.bean.ImageBean;
import com.android.jxr.im.patientdata.bean.ShowImageItemBean;
import com.bean.Entity;
import com.bean.body.ArchiveBody;
import com.bean.body.GroupSendBody;
import com.bean.body.ImageBody;
import com.bean.body.ImageRspBody;
import com.network.api.ApiClient;
import com.network.callback.BaseCallBack;
import com.network.commen.Destiny;

import java.net.URLEncoder;
import java.util.ArrayList;

import glide.api.RxTransformer;

import app.image.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.manager.ImManager;

public class PatientDataWindowVm extends BaseViewModel {

    public static final String TAG = "PatientDataWindowVm";

    public PatientDataWindowVm(@Nullable Context context) {
        super(context);
    }

    public String getIllnessStr(ArrayList<ArchiveBody.IllnessClassifys> illness) {
        Logger.INSTANCE.infoWithTag(TAG, "getIllnessStr");
        // A null list gives null, while an empty list gives an empty string.
        if (illness == null) return null;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < illness.size(); i++) {
            builder.append(illness.get(i).getIllnessName());
            // The "、" separator is placed only between names. For example, names A, B and C give
            // "A、B、C", and a single name gets no separator.
            if (i < illness.size() - 1) {
                builder.append("、");
            }
        }
        return builder.toString();
    }

    public ArrayList<ShowImageItemBean> getImageBeans(ArrayList<String> images) {
        Logger.INSTANCE.infoWithTag(TAG, "getImageBeans");
        // Returns null for null input, so callers must check before binding it to a view.
        if (images == null) return null;
        ArrayList<ShowImageItemBean> list = new ArrayList<>();
        for (String url : images) {
            ShowImageItemBean imageItemBean = new ShowImageItemBean();
            // Only the URL is set; each bean otherwise keeps its default values.
            imageItemBean.setImageUrl(url);
            list.add(imageItemBean);
        }
        return list;
    }

    /**
     * 获取患者档案
     */
    public void getArchives2(String imUserId, final BaseCallBack<ArchiveBody> callBack) {
        Logger.INSTANCE.infoWithTag(TAG, "getArchives");
        // The archive body is handed to callBack as received; failures are logged at info level,
        // not error.
        ApiClient.Companion.getInstance().getCommService().getArchives(imUserId).compose(new RxTransformer().transformer())
                .subscribe(new Destiny<>(new BaseCallBack<ArchiveBody>() {
                    @Override
                    public void success(ArchiveBody data) {
                        Logger.INSTANCE.infoWithTag(TAG, "getArchives success");
                        callBack.success(data);
                    }

                    @Override
                    public void failed(@NotNull String error) {
                        Logger.INSTANCE.infoWithTag(TAG, "getArchives failed! error: " + error);
                        callBack.failed(error);
                    }
                }));
    }

    /**
     * 获取图片
     */
    public void getImages2(ImageBody reqBody, final BaseCallBack<ImageRspBody> callBack) {
        Logger.INSTANCE.infoWithTag(TAG, "getArchives");
        // Passes the request body straight through and returns the image response unchanged.
        ApiClient.Companion.getInstance().getCommService().getImages(reqBody).compose(new RxTransformer().transformer())
                .subscribe(new Destiny<>(new BaseCallBack<ImageRspBody>() {
                    @Override
                    public void success(ImageRspBody data) {
                        Logger.INSTANCE.infoWithTag(TAG, "getImages success");
                        callBack.success(data);
                    }

                    @Override
                    public void failed(@NotNull String error) {
                        Logger.INSTANCE.errorWithTag(TAG, "getImages failed! error: " + error);
                        callBack.failed(error);
                    }
                }));
    }

    /**
     * 组群发送消息
     */
    @SuppressLint("AutoDispose")
    public void sendImageMessage(ImageBean image) throws Exception {
        Logger.INSTANCE.infoWithTag(TAG, "requestSendGroupMessage: " + image.getUrl());
        GroupSendBody requestBody = new GroupSendBody();
        // These fixed flags and the thumbnail sizes set below are sent as they stand for every
        // image.
        requestBody.setSyncOtherMachine(1);
        requestBody.setImageFormat(1);
        // Seconds since the epoch, narrowed to an int by intValue.
        requestBody.setMsgTime((new Long(System.currentTimeMillis() / 1000)).intValue());
        requestBody.setType(1);
        requestBody.setMsgType("TIMImageElem");
        // The message goes to the IM manager's user id and comes from its doctor id, both read
        // when this method runs.
        requestBody.setToAccount(ImManager.Companion.getInstance().getUserId());
        requestBody.setLabels("");
        requestBody.setWidth(image.getWidth());
        requestBody.setHeight(image.getHeight());
        requestBody.setThumbHeight("429");
        requestBody.setThumbWidth("198");
        // 图片地址需URLEncoder编码
        requestBody.setAndroidImgUrl(URLEncoder.encode(image.getUrl(), "utf-8"));
        requestBody.setFromAccount(ImManager.Companion.getInstance().getDoctorId());
        Logger.INSTANCE.infoWithTag(TAG, "requestSendGroupMessage: decode" + requestBody.getAndroidImgUrl());
        ApiClient.Companion.getInstance().getCommService().sendGroupMessage(requestBody).compose(new RxTransformer().transformer())
                .subscribe(new Destiny<>(new BaseCallBack<Entity>() {
                    @Override
                    public void success(Entity data) {
                        Logger.INSTANCE.infoWithTag(TAG, "requestSendGroupMessage success");
                    }

                    @Override
                    public void failed(@NotNull String error) {
                        Logger.INSTANCE.errorWithTag(TAG, "requestSendGroupMessage failed! error: " + error);
                    }
                }));

    }
}
