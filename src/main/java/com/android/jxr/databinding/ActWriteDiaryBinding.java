package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;

public abstract class ActWriteDiaryBinding extends ViewDataBinding {


    @NonNull
    public final com.obrora.CompatEditText contentEdit;
    @NonNull
    public final android.widget.EditText titleEdit;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout listLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.RelativeLayout dataSelectLayout;
    @NonNull
    public final android.widget.RelativeLayout momentsSelectLayout;
    @NonNull
    public final android.widget.RelativeLayout moonSelectLayout;
    @NonNull
    public final android.widget.RelativeLayout permissionSelectLayout;
    @NonNull
    public final android.widget.RelativeLayout placeSelectLayout;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.MultiTypeRecyclerView imageRecycler;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView talkaboutRecycler;
    @NonNull
    public final com.obrora.CompatTextView cancelText;
    @NonNull
    public final com.obrora.CompatTextView contentNumText;
    @NonNull
    public final com.obrora.CompatTextView dataText;
    @NonNull
    public final com.obrora.CompatTextView issueText;
    @NonNull
    public final com.obrora.CompatTextView momentsNameText;
    @NonNull
    public final com.obrora.CompatTextView moonText;
    @NonNull
    public final com.obrora.CompatTextView permissionText;
    @NonNull
    public final com.obrora.CompatTextView placeText;
    @NonNull
    public final com.obrora.CompatTextView titleText;
    @NonNull
    public final com.obrora.CompatTextView titleNumText;
    @NonNull
    public final com.obrora.ImageView momentsIcon;
    @NonNull
    public final com.obrora.ImageView moonIcon;
    @NonNull
    public final com.obrora.ImageView sizeIcon;
    @NonNull
    public final com.obrora.CompatTextView completeText;
    @NonNull
    public final com.obrora.ImageView emojiView;
    @NonNull
    public final com.obrora.ImageView tagIcon;


    public ActWriteDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obrora.CompatTextView complete
        , com.obrora.ImageView emoji
        , com.obrora.CompatEditText etContent
        , android.widget.EditText etTitle
        , com.obrora.ImageView ivMoments
        , com.obrora.ImageView ivMoon
        , android.widget.LinearLayout llContent
        , android.widget.LinearLayout llList
        , androidx.core.widget.NestedScrollView nsScrollView
        , android.widget.RelativeLayout rlDataSelect
        , android.widget.RelativeLayout rlMomentsSelect
        , android.widget.RelativeLayout rlMoonSelect
        , android.widget.RelativeLayout rlPermissionSelect
        , android.widget.RelativeLayout rlPlaceSelect
        , android.widget.RelativeLayout rootView
        , androidx.recyclerview.widget.MultiTypeRecyclerView rvImage
        , androidx.recyclerview.widget.RecyclerView rvTalkabout
        , com.obrora.ImageView size
        , com.obrora.ImageView tag
        , com.obrora.CompatTextView tvCancel
        , com.obrora.CompatTextView tvContentNum
        , com.obrora.CompatTextView tvData
        , com.obrora.CompatTextView tvIssue
        , com.obrora.CompatTextView tvMomentsName
        , com.obrora.CompatTextView tvMoon
        , com.obrora.CompatTextView tvPermission
        , com.obrora.CompatTextView tvPlace
        , com.obrora.CompatTextView tvTitle
        , com.obrora.CompatTextView tvTitleNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.completeText = complete;
        this.emojiView = emoji;
        this.contentEdit = etContent;
        this.titleEdit = etTitle;
        this.momentsIcon = ivMoments;
        this.moonIcon = ivMoon;
        this.contentLayout = llContent;
        this.listLayout = llList;
        this.scrollView = nsScrollView;
        this.dataSelectLayout = rlDataSelect;
        this.momentsSelectLayout = rlMomentsSelect;
        this.moonSelectLayout = rlMoonSelect;
        this.permissionSelectLayout = rlPermissionSelect;
        this.placeSelectLayout = rlPlaceSelect;
        this.rootLayout = rootView;
        this.imageRecycler = rvImage;
        this.talkaboutRecycler = rvTalkabout;
        this.sizeIcon = size;
        this.tagIcon = tag;
        this.cancelText = tvCancel;
        this.contentNumText = tvContentNum;
        this.dataText = tvData;
        this.issueText = tvIssue;
        this.momentsNameText = tvMomentsName;
        this.moonText = tvMoon;
        this.permissionText = tvPermission;
        this.placeText = tvPlace;
        this.titleText = tvTitle;
        this.titleNumText = tvTitleNum;

    }

    @NonNull
    public static ActWriteDiaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActWriteDiaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActWriteDiaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActWriteDiaryBinding)inflateInternal(inflater, R.layout.act_write_diary, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActWriteDiaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActWriteDiaryBinding)inflateInternal(inflater, R.layout.act_write_diary, null, false, bindingComponent);
    }
    public static ActWriteDiaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActWriteDiaryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActWriteDiaryBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.act_write_diary);
    }

}
