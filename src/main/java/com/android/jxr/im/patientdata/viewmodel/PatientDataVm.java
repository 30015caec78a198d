/*
 * Helpers for a patient-archive editing screen. The list helpers merge newly picked image paths,
 * and turn selected names, indices and image URLs into the codes and ids the server uses.
 * checkChanged compares the saved archive with the edited one to decide whether the save button is
 * enabled. Four requests add an archive, fetch item options, set a remark and update an archive.
 * Each request goes through the shared API client's service, the RxTransformer, an autoDisposable2
 * binding and a Destiny wrapper, then logs the outcome and passes the data or error string to the
 * caller's callback. The view model keeps no state of its own between calls.
 */
package com.android.jxr.im.patientdata.viewmodel;

import android.content.Context;
import android.widget.TextView;

import com.android.jxr.R;
import com.android.jxr.common.base.BaseViewModel;
import com.android.jxr.im.patientdata.bean.ImageRecords;
import com.android.jxr.im.patientdata.bean.ShowArchiveBody;
import com.bean.Entity;
import com.bean.body.ItemBody;
import com.bean.body.NewArchiveBody;
import com.bean.body.UpdateArchiveBody;
import com.network.api.ApiClient;
import com.network.callback.BaseCallBack;
import com.network.commen.Destiny;

import java.util.ArrayList;
import java.util.Iterator;

import glide.api.RxTransformer;

import app.image.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PatientDataVm extends BaseViewModel {

    public static final String TAG = "PatientDataVm";

    public PatientDataVm(@Nullable Context context) {
        super(context);
    }

    /**
     * 合并添加的图片
     */
    public void addImagePaths(ArrayList<String> allList, ArrayList<String> lastList) {
        // Both lists are required; when either is null, neither list is changed.
        if (allList == null || lastList == null) {
            Logger.INSTANCE.errorWithTag(TAG, "getAddedList allList or lastList is null!");
            return;
        }

        // 先移除原有图片列表中的storage列表图片
        for (Iterator<String> iterator = lastList.iterator(); iterator.hasNext(); ) {
            // Paths containing "storage" are entries from an earlier merge, so they are dropped
            // before allList is inserted again. For example, [x, storage/a] merged with
            // [storage/a, storage/b] gives [x, storage/a, storage/b] and not a duplicate.
            String imgUrl = iterator.next();
            if (imgUrl.contains("storage")) {
                // Removing through the iterator, not lastList.remove, avoids a
                // ConcurrentModificationException during the loop.
                iterator.remove();
            }
        }

        // 新图片插入到原有图片中
        lastList.addAll(1, allList);
        // Inserting at index 1 keeps lastList's first element in front. lastList must still hold
        // at least one element after the removal step, or addAll throws IndexOutOfBoundsException.
        // allList itself is left unchanged.
        Logger.INSTANCE.infoWithTag(TAG, "getAddedList allList: " + allList.size() + ", lastList: " + lastList.size());
    }

    /**
     * 根据名字获取code
     */
    public String getIdByName(ArrayList<ItemBody.CommData> list, String name) {
        // Returns an empty string when list is null or no name matches.
        String code = "";
        if (list != null) {
            for (ItemBody.CommData data : list) {
                if (data.getName().equals(name)) {
                    // The loop does not break, so when several entries share the name, the code of
                    // the last one is returned.
                    code = data.getCode();
                }
            }
        }
        return code;
    }

    /**
     * 获取患者疾病code列表
     */
    public ArrayList<String> toIllnessClassifys(ArrayList<Integer> list, ArrayList<ItemBody.IllnessClassifys> illList) {

        ArrayList<String> codeList = new ArrayList<>();

        // Returns an empty list rather than null, so callers can iterate the result directly.
        if (list == null || illList == null) {
            Logger.INSTANCE.errorWithTag(TAG, "getDiseaseCodeList list is null!");
            return codeList;
        }

        for (int i = 0; i < list.size(); i++) {
            // Each value in list is an index into illList, not a code. For example, list [0, 2]
            // picks the codes of illList's first and third entries. An index outside illList
            // throws IndexOutOfBoundsException.
            String code = illList.get(list.get(i)).getIllnessCode();
            codeList.add(code);
        }

        return codeList;
    }

    /**
     * 获取图片列表
     */
    public ArrayList<String> getImageUrls(ArrayList<ImageRecords> list) {
        ArrayList<String> urlList = new ArrayList<>();

        if (list == null) {
            Logger.INSTANCE.errorWithTag(TAG, "getImageList list is null!");
            return urlList;
        }

        for (ImageRecords records : list) {
            // Order is preserved, so position i in the result matches list.get(i), and
            // getDeleteImage can later map a URL back to its record.
            urlList.add(records.getImgUrl());
        }

        return urlList;
    }

    /**
     * 获取图片id
     */
    public String getDeleteImage(String url, ArrayList<ImageRecords> list) {
        // Stays null when list is null or no record's URL matches, so callers must handle a null
        // id.
        String id = null;

        if (list == null) {
            Logger.INSTANCE.errorWithTag(TAG, "getImageId list is null!");
            return id;
        }

        for (ImageRecords records : list) {
            // Null records are skipped. With duplicate URLs, the id of the last matching record
            // wins.
            if (records != null && records.getImgUrl().equals(url)) {
                id = records.getId();
            }
        }

        return id;
    }

    /**
     * 更新保存按钮状态
     */
    public boolean checkChanged(ShowArchiveBody oldData, NewArchiveBody newData, TextView tvSave, boolean isIllnessChanged, boolean isImageChanged) {
        // 数据是否有修改
        boolean isUpdateData;
        // newData is dereferenced in both branches, so it must not be null.
        if (oldData == null) {
            // 如果旧数据为空，如果有新数据，则认为旧数据做了新增操作
            isUpdateData = newData.getAttendingDoctoattendingDoctor() != null
                    || newData.getArchivesImgs() != null && newData.getArchivesImgs().size() != 0
                    || newData.getIllnessClassifys() != null
                    || newData.getRemark() != null
                    || newData.getSetMeal() != null
                    || newData.getTreatmentOptions() != null
                    || newData.getTreatmentStage() != null
                    || newData.getUserRemark() != null;
        } else {
            Logger.INSTANCE.infoWithTag(TAG, "isUpdateData oldData: " + oldData.toString());
            Logger.INSTANCE.infoWithTag(TAG, "isUpdateData newData: " + newData.toString());
            // Equality rests on both classes' toString output. The archives count as unchanged
            // only when the two strings match character for character, which requires both
            // toString methods to list the same fields in the same format.
            isUpdateData = !oldData.toString().equals(newData.toString());
        }

        // 如果数据有变化，疾病有变化，图片有添加，保存按钮可点击
        boolean isCanSave = isUpdateData || isIllnessChanged || isImageChanged;
        tvSave.setClickable(isCanSave);
        if (isCanSave) {
            // Besides setting clickability, the text colour gives the enabled or disabled look.
            // The boolean result is also returned so the caller can act on it.
            tvSave.setTextColor(getColor2(R.color.c_ec2c64));
        } else {
            tvSave.setTextColor(getColor2(R.color.gray_text_2));
        }

        return isCanSave;
    }

    /**
     * 添加患者档案
     */
    public void addArchives(NewArchiveBody body, final BaseCallBack<Entity> callback) {
        Logger.INSTANCE.infoWithTag(TAG, "addArchives");
        // autoDisposable2 binds the subscription through the base view model; Destiny adapts the
        // stream to the BaseCallBack, whose success or failed then calls the caller's callback.
        ApiClient.Companion.getInstance().getCommService().addArchives(body).compose(new RxTransformer().transformer())
                .as(autoDisposable2()).subscribe(new Destiny<>(new BaseCallBack<Entity>() {
            @Override
            public void success(Entity data) {
                Logger.INSTANCE.infoWithTag(TAG, "addArchives success");
                callback.success(data);
            }

            @Override
            public void failed(@NotNull String error) {
                Logger.INSTANCE.errorWithTag(TAG, "addArchives failed! error: " + error);
                callback.failed(error);
            }
        }));
    }

    /**
     * 获取条目数据
     */
    public void getItems2(final BaseCallBack<ItemBody> callback) {
        Logger.INSTANCE.infoWithTag(TAG, "getItems");
        // Same pipeline as addArchives, with the ItemBody options passed through unchanged.
        ApiClient.Companion.getInstance().getCommService().getItems().compose(new RxTransformer().transformer())
                .as(autoDisposable2()).subscribe(new Destiny<>(new BaseCallBack<ItemBody>() {
            @Override
            public void success(ItemBody data) {
                Logger.INSTANCE.infoWithTag(TAG, "getItems success");
                callback.success(data);
            }

            @Override
            public void failed(@NotNull String error) {
                Logger.INSTANCE.errorWithTag(TAG, "getItems failed! error: " + error);
                callback.failed(error);
            }
        }));
    }

    /**
     * 设置备注
     */
    public void updateUserRemark(String imUserId, String name, final BaseCallBack<Entity> callBack) {
        Logger.INSTANCE.infoWithTag(TAG, "requestSetRemark");
        // Sends imUserId and the new name as the remark. The caller only learns the outcome
        // through callBack.
        ApiClient.Companion.getInstance().getCommService().setRemark(imUserId, name).compose(new RxTransformer().transformer())
                .as(autoDisposable2()).subscribe(new Destiny<>(new BaseCallBack<Entity>() {
            @Override
            public void success(Entity data) {
                Logger.INSTANCE.infoWithTag(TAG, "requestSetRemark success");
                callBack.success(data);
            }

            @Override
            public void failed(@NotNull String error) {
                Logger.INSTANCE.errorWithTag(TAG, "requestSetRemark failed! error: " + error);
                callBack.failed(error);
            }
        }));
    }

    /**
     * 更新患者信息
     */
    public void updateArchives(UpdateArchiveBody reqBody, final BaseCallBack<Entity> callBack) {
        Logger.INSTANCE.infoWithTag(TAG, "updateArchives");
        // Same pipeline as addArchives, using the update body for an archive that already exists.
        ApiClient.Companion.getInstance().getCommService().updateArchives(reqBody).compose(new RxTransformer().transformer())
                .as(autoDisposable2()).subscribe(new Destiny<>(new BaseCallBack<Entity>() {
            @Override
            public void success(Entity data) {
                Logger.INSTANCE.infoWithTag(TAG, "updateArchives success");
                callBack.success(data);
            }

            @Override
            public void failed(@NotNull String error) {
                Logger.INSTANCE.errorWithTag(TAG, "updateArchives failed! error: " + error);
                callBack.failed(error);
            }
        }));
    }
}
