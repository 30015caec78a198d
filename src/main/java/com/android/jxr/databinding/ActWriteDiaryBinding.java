/*
 * Exposes the act_write_diary layout as twenty-nine typed, final view fields, the root
 * NestedScrollView plus twenty-eight views with IDs, and creates instances by inflating that
 * layout or binding an already inflated view. The constructor takes the views with its parameters
 * sorted by name and stores each in a field whose name often differs from its parameter, so field
 * order and parameter order do not match. Overloads without a component pass DataBindingUtil's
 * default component to their explicit-component twins, which call ViewDataBinding and cast the
 * result.
 */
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
    public final com.obrora.CompatEditText etContent;
    @NonNull
    public final android.widget.EditText etTitle;
    /**
     * Stored from parameter llContent, which the subclass fills from ID ll_content.
     */
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    /**
     * Stored from parameter llList, which is filled from ID ll_list.
     */
    @NonNull
    public final android.widget.LinearLayout llSelect;
    /**
     * This is the layout's root view. It is the only field with no entry in the subclass's ID
     * table and takes slot 0 instead.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.RelativeLayout rlDataSelect;
    @NonNull
    public final android.widget.RelativeLayout rlMomentsSelect;
    @NonNull
    public final android.widget.RelativeLayout rlMoonSelect;
    @NonNull
    public final android.widget.RelativeLayout rlPermissionSelect;
    @NonNull
    public final android.widget.RelativeLayout rlPlaceSelect;
    /**
     * Stored from parameter rootView, the view with ID root_view. That is not the layout's root,
     * which is scrollView.
     */
    @NonNull
    public final android.widget.RelativeLayout rlTool;
    /**
     * Stored from parameter rvImage, ID rv_image.
     */
    @NonNull
    public final androidx.recyclerview.widget.MultiTypeRecyclerView rvImg;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTalkAbout;
    @NonNull
    public final com.obrora.CompatTextView tvCancel;
    /**
     * Stored from parameter tvContentNum, ID tv_content_num.
     */
    @NonNull
    public final com.obrora.CompatTextView tvContentCount;
    /**
     * Stored from parameter tvData, ID tv_data.
     */
    @NonNull
    public final com.obrora.CompatTextView tvDate;
    @NonNull
    public final com.obrora.CompatTextView tvIssue;
    /**
     * Stored from parameter tvMomentsName, ID tv_moments_name.
     */
    @NonNull
    public final com.obrora.CompatTextView tvMoments;
    @NonNull
    public final com.obrora.CompatTextView tvMoon;
    @NonNull
    public final com.obrora.CompatTextView tvPermission;
    @NonNull
    public final com.obrora.CompatTextView tvPlace;
    @NonNull
    public final com.obrora.CompatTextView tvTitle;
    /**
     * Stored from parameter tvTitleNum, ID tv_title_num.
     */
    @NonNull
    public final com.obrora.CompatTextView tvTitleCount;
    /**
     * Stored from parameter ivMoments, ID iv_moments.
     */
    @NonNull
    public final com.obrora.ImageView ivCircleIcon;
    @NonNull
    public final com.obrora.ImageView ivMoon;
    @NonNull
    public final com.obrora.ImageView size;
    @NonNull
    public final com.obrora.CompatTextView complete;
    @NonNull
    public final com.obrora.ImageView emoji;
    @NonNull
    public final com.obrora.ImageView tag;


    /**
     * Each parameter is stored in one field, once. The subclass passes its array slots
     * positionally in this order, so two same-typed arguments swapped in either place would still
     * compile but would wire the wrong views to the fields.
     */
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
        this.complete = complete;
        this.emoji = emoji;
        this.etContent = etContent;
        this.etTitle = etTitle;
        this.ivCircleIcon = ivMoments;
        this.ivMoon = ivMoon;
        this.contentLayout = llContent;
        this.llSelect = llList;
        this.scrollView = nsScrollView;
        this.rlDataSelect = rlDataSelect;
        this.rlMomentsSelect = rlMomentsSelect;
        this.rlMoonSelect = rlMoonSelect;
        this.rlPermissionSelect = rlPermissionSelect;
        this.rlPlaceSelect = rlPlaceSelect;
        this.rlTool = rootView;
        this.rvImg = rvImage;
        this.rvTalkAbout = rvTalkabout;
        this.size = size;
        this.tag = tag;
        this.tvCancel = tvCancel;
        this.tvContentCount = tvContentNum;
        this.tvDate = tvData;
        this.tvIssue = tvIssue;
        this.tvMoments = tvMomentsName;
        this.tvMoon = tvMoon;
        this.tvPermission = tvPermission;
        this.tvPlace = tvPlace;
        this.tvTitle = tvTitle;
        this.tvTitleCount = tvTitleNum;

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
        // The layout ID decides which binding class is produced, and the cast then narrows it to
        // this type.
        return (ActWriteDiaryBinding)inflateInternal(inflater, R.layout.act_write_diary, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActWriteDiaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument form, with no parent and no attach.
        return (ActWriteDiaryBinding)inflateInternal(inflater, R.layout.act_write_diary, null, false, bindingComponent);
    }
    public static ActWriteDiaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActWriteDiaryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from act_write_diary. Unlike inflate, it creates no views.
        return (ActWriteDiaryBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.act_write_diary);
    }

}
