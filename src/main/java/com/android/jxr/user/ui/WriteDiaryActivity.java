/*
 * Drives the compose screen for an entry whose kind comes from the launch 'type' value: an image
 * strip, a title, content with emoji images and coloured #topics, and pickers for date, mood,
 * place, circle and privacy. mSelectList holds the image paths plus one Integer placeholder for
 * the add button, and most edits to it rebuild that placeholder and then refresh the strip.
 * initGlobalParams builds the adapters, watchers and date picker; initData reads the launch
 * arguments and either starts a fresh entry or fills the screen from a draft kept as JSON in user
 * prefs, and that filling needs the adapter built earlier. Circle and place lists need a location,
 * which is asked of the view model and comes back through onWeatherLoaded. Saving writes a
 * WriteBody into the draft cache, while publishing uploads the images first and then sends the
 * body with the server's image list.
 */
package com.android.jxr.user.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.CommonLayoutManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.drakeet.multitype.MultiTypeAdapter;
import androidx.recyclerview.widget.RecyclerView;


import event.RxBus;

import app.listener.ActionListener;

import com.android.jxr.R;
import com.android.jxr.common.base.BaseCommonFragment;
import com.android.jxr.common.window.MoreFuncWindow;
import com.android.jxr.databinding.ActWriteDiaryBinding;
import com.android.jxr.message.window.HintWindow;
import com.android.jxr.user.adapter.MenuAdapter;
import com.android.jxr.user.adapter.PlaceAdapter;
import com.android.jxr.user.adapter.TalkAboutAdapter;
import com.android.jxr.user.base.BaseDialog;
import com.android.jxr.user.event.WebViewEvent;
import com.android.jxr.user.ui.vm.WriteVM;
import com.bean.user.MomentsBean;
import com.bean.user.MoonBean;
import com.bean.user.PlaceBean;
import com.bean.user.TalkAboutBean;
import com.bean.user.UploadImgBean;
import com.bean.user.body.CreateTalkAboutBody;
import com.bean.user.body.MomentBody;
import com.bean.user.body.PlaceBody;
import com.bean.user.body.TalkAboutBody;
import com.bean.user.body.WriteBody;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.SpaceItemDecoration;
import com.network.api.ApiClient;
import com.network.callback.BaseCallBack;
import com.network.commen.Destiny;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.utils.PermissionUtil;
import com.obrora.CompatTextView;
import com.dorrevio.photoselector.ImageSelectorForCircleActivity;
import com.dorrevio.photoselector.edit.IMGEditForCircleActivity;

import app.util.AppConstants;

import dialog.EmojiDialog;


import emoji.EmojiItem;
import emoji.EmojiManager;

import app.image.PrefsUtil;
import app.ui.PhotoHelper;
import photo.PhotoSelector;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.reflect.TypeToken;

import app.ui.PhotoHelper.KeyboardListener;

import model.ImageFolder;
import model.ImageItem;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photoedit.PhotoEditCache;

import app.account.UserSession;

import sheet.BottomSheetDialog;
import sheet.MomentsDialog;
import sheet.MoonDialog;

import toast.ToastHelper;

import touch.EditTextTouchListener;

import glide.api.RxTransformer;

import app.image.DensityHelper;
import app.image.DeviceInfo;
import app.image.ImageLoader;
import app.image.JsonUtil;
import app.image.LocationHelper;
import app.image.Logger;
import app.image.NavigationBarUtil;
import app.image.ViewUtils;

/**
 * 写日志
 */
public class WriteDiaryActivity extends BaseCommonFragment<ActWriteDiaryBinding, WriteVM>
        implements BaseQuickAdapter.OnItemClickListener, ActionListener, KeyboardListener, WriteVM.Navigator {
    private static final String TAG = "WriteDiaryActivity";
    public static final int TYPE_NEW = 1;
    public static final int TYPE_EDIT = 0;

    public PhotoHelper photoHelper;
    // 已选的图片，末尾的 Integer 为添加按钮占位（无图片时为 1，否则为 0）
    private final ArrayList<Object> mSelectList = new ArrayList<>();
    /**
     * Caps the strip at nine images; mSelectList keeps its trailing placeholder only while fewer
     * than nine paths are held, so three paths give [a, b, c, 0] of size 4 and nine paths give
     * size 9 with no placeholder.
     */
    private final int mMaxImageCount = 9;
    /**
     * Content length seen by the last full pass of the content watcher; it starts at -1 so the
     * first edit never matches, and the watcher's own setText re-enters with the same length and
     * returns early.
     */
    private int lastLength = -1;
    private MultiTypeAdapter adapter;
    private TalkAboutAdapter talkAboutAdapter;
    private BottomSheetDialog.BottomSheetDialogBuilder permissionDialog;
    /**
     * Cursor offset saved by the content watcher before it replaces the text; restoreSelection
     * puts the cursor back there.
     */
    private int selectIndex = 0;  //光标索引
    /**
     * Topics picked from the suggestion list or created on the server; sent in every WriteBody and
     * pruned by removeStaleTopics once their '#name ' text is gone from the content.
     */
    private List<TalkAboutBean.Topic> tags = new ArrayList<>();
    /**
     * 1 means public and 0 private, matching the permission sheet (position 0 gives 1) and the
     * label set by fillFromBody.
     */
    private int privacy = 1;
    private int type = 0;  //0 日记   1发帖 2 毕业了
    private MoonDialog.MoonDialogBuilder moonDialog;
    /**
     * Set to 1 by buildAndUpload and to 0 by the save-draft option; stored in the body and checked
     * by createCacheDraftWrite to choose between uploading and closing.
     */
    private int issueFlag = 0;
    private MomentsDialog.MomentsDialogBuilder momentsDialog;
    /**
     * Image URL of the chosen mood, not its name; stays empty until a mood is picked, a draft
     * supplies one or loadMoonList fills a default, and it is sent as null for posts.
     */
    private String mood = "";
    private String cityName;
    private String weather;
    private String place;
    private String noteTime;
    /**
     * Name of the chosen mood; loadMoonList uses it as the keyword to find the matching mood image
     * and the preselected entry.
     */
    private String moonName = "快乐";
    private MomentsBean momentsBean;
    /**
     * Circle selection. After a pick in the circle dialog at most one of cityId, hospitalId and
     * illnessCode is non-null, depending on the list picked from; initData and fillFromBody may
     * set all of them from the arguments or a draft.
     */
    private String circleId;
    private String cityId;
    private String hospitalId;
    private String illnessCode;
    /**
     * User profile object from the launch JSON; its 'sex' value is sent by loadMomentsList, so
     * that call needs initData to have set it.
     */
    private JSONObject userInfo;
    private String circleIcon;
    private String circleName;
    private BottomSheetDialog.BottomSheetDialogBuilder cancelDialog;
    /**
     * City object from the launch JSON; its 'id' is sent by loadMomentsList.
     */
    private JSONObject city;
    /**
     * Id of the draft being reopened, empty for a new entry; it picks the draft to fill from, the
     * cache entry to replace on save and the entry to drop after a successful publish.
     */
    private String id;
    /**
     * Notebook id from the arguments, or looked up in the draft cache by id; building a body for a
     * post (type 1) overwrites this field with null.
     */
    private String diaryBookId;
    /**
     * Drafts decoded from the JSON string kept in user prefs under the write cache key; every
     * change writes the whole list back.
     */
    public ArrayList<WriteBody> writeBodyCache;
    /**
     * Formats the timestamp stored in each WriteBody; noteTime uses a separate formatter with the
     * same pattern.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private BottomSheetDialog.BottomSheetDialogBuilder placeDialog;

    private TimePickerView timePicker;

    /**
     * Whether the content field has focus, so onKeyboardShow reveals the tool bar only while the
     * content is being edited.
     */
    private boolean hasFocusContent;

    private boolean dataSet = false;

    private boolean setTextChange = true;

    /**
     * Last cursor start reported by the selection listener; the size button uses it to find the
     * line to toggle and to put the cursor back afterwards.
     */
    private int tempCursor = -1;  //光标索引

    /**
     * 光标刷新的回调
     */
    private boolean allowUpdateCursor = true;
    //标题
    private boolean setTitleStyleFlag = false;
    /**
     * 设置文本样式
     */
    private boolean setTextStyleFlag = true;

    /**
     * Per-line size state by line index: true draws the line at 16sp, false at 14sp. setTextStyle
     * adds one false per new line and never removes entries.
     */
    List<Boolean> values = new ArrayList<>();

    private int line = -1;

    /**
     * Lets the image strip be reordered by long-press drag; it moves entries inside mSelectList
     * itself, so the upload order follows what is shown. Swiping is off.
     */
    public ItemTouchHelper dragHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Resets the item background to 0 (transparent) and then rebinds every item, because
            // during the drag only move notifications were sent and bound positions may be stale.
            viewHolder.itemView.setBackgroundColor(0);
            //拖拽结束后刷新数据
            adapter.notifyDataSetChanged();
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags;
            // The image strip uses CommonLayoutManager, so it takes the first branch and items
            // move in all four directions; a plain linear list only moves vertically and any other
            // manager not at all.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager ||
                    recyclerView.getLayoutManager() instanceof CommonLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;//支持横向和纵向拖拽
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;//纵向
            } else {
                dragFlags = 0;
            }
            // Swipe flags are 0, so onSwiped is never triggered and stays empty.
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        }

        //拖拽过程回调，主要作用就是交换数据
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

            // Moves the dragged entry one step at a time with adjacent swaps, which keeps the
            // order of the entries it passes; dragging from 0 to 2 swaps (0,1) then (1,2), so [a,
            // b, c] becomes [b, c, a].
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();

            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mSelectList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mSelectList, i, i - 1);
                }
            }
            // Only a move is notified here; the full rebind follows in clearView when the finger
            // lifts. Returning true accepts every move.
            adapter.notifyItemMoved(fromPosition, toPosition);

            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }
    });

    public void onKeyboardHeightChanged(int size) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_write_diary;
    }

    /**
     * Restores the screen from a saved draft: images, title, content, topics, date, mood, circle
     * and its scope ids, privacy, place and weather. It calls the adapter built in
     * initGlobalParams, so that must have run first.
     */
    @SuppressLint("AutoDispose")
    private void fillFromBody(WriteBody body) {
        Logger.INSTANCE.infoWithTag(TAG, "backData");
        Logger.INSTANCE.infoWithTag(TAG, "backData moonEmojiUrl: " + body.getMood());
        mSelectList.clear();
        for (UploadImgBean uploadImgBean : body.getImgList()) {
            mSelectList.add(uploadImgBean.getImgUrl());
        }

        // Rebuilds the placeholder by the list rule: no path gives [1], one to eight paths get a
        // trailing 0, nine paths get none.
        if (mSelectList.size() == 0) {
            mSelectList.add(1);
        } else {
            if (mSelectList.size() < mMaxImageCount) {
                mSelectList.add(0);
            }
        }

        adapter.setItems(mSelectList);
        adapter.notifyDataSetChanged();
        binding.etTitle.setText(body.getTitle());
        // Turns literal backslash-n pairs in the stored content back into line breaks; setting the
        // text also runs the content watcher, which adds the emoji and topic spans.
        binding.etContent.setText(body.getContent().replace("\\n", "\n"));
        Logger.INSTANCE.error("1");
        // Copies topicName into name, as getTalkAbout does for suggestions, before the list
        // becomes tags.
        for (TalkAboutBean.Topic topic : body.getTopics()) {
            topic.setName(topic.getTopicName());
        }
        tags = body.getTopics();
        noteTime = body.getNoteTime();
        binding.tvDate.setText(noteTime);
        moonName = body.getMoonName();
        binding.tvMoon.setText(moonName);
        mood = body.getMood();
        ImageLoader.INSTANCE.loadUrlWithDefaultHolder(binding.ivMoon, mood);
        binding.tvMoments.setText(body.getCircleName());
        // A missing or empty icon URL hides the icon view; the load below still runs with that
        // value.
        if (body.getCircleIcon() == null || body.getCircleIcon().equals("")) {
            binding.ivCircleIcon.setVisibility(View.GONE);
        }

        ImageLoader.INSTANCE.loadUrlWithDefaultHolder(binding.ivCircleIcon, body.getCircleIcon());
        circleId = body.getCircleId();
        cityId = body.getCityId();
        hospitalId = body.getHospitalId();
        illnessCode = body.getIllnessCode();
        privacy = body.getPrivacy();
        // Privacy 0 shows the private label and any other value the public one.
        binding.tvPermission.setText(privacy == 0 ? "隐私" : "公开");

        place = body.getPlace();
        if (TextUtils.isEmpty(place)) {
            binding.tvPlace.setText("");
        } else {
            // A stored place is a city alone or 'city·address', as the place sheet builds it; with
            // a '·' the part after it is shown, so 'CityA·Park' shows 'Park' and 'CityA·' (one
            // piece after split) shows 'CityA', while a place with no '·' leaves the label as it
            // was.
            if (place.contains("·")) {
                if (place.split("·").length > 1) {
                    String line = place.split("·")[1];
                    binding.tvPlace.setText(line != null ? line : "");
                } else {
                    String line = place.split("·")[0];
                    binding.tvPlace.setText(line != null ? line : "");
                }
            }
        }
        weather = body.getWeather();
    }

    /**
     * Sets up a fresh entry: today's date, the default mood icon and the circle name and icon from
     * the launch arguments. mood is left alone, so loadMoonList can still pick a default mood URL.
     */
    private void fillDefaultDiary() {
        noteTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        binding.tvDate.setText(noteTime);
        binding.ivMoon.setImageResource(R.mipmap.default_moon_icon);

        binding.tvMoon.setText(moonName);
        binding.tvMoments.setText(circleName);
        Glide
                .with(this)
                .load(circleIcon)
                .into(binding.ivCircleIcon);
    }

    /**
     * Wires the screen: the image strip with its two item types, the topic suggestion list, the
     * date picker, the text watchers, click routing and the drag helper. mSelectList starts as
     * [1], so only the add button shows.
     */
    @RequiresApi(api = 24)
    @Override
    public void initGlobalParams() {
        Logger.INSTANCE.infoWithTag(TAG, "initGlobalParams");
        photoHelper = new PhotoHelper();
        photoHelper.attach(getActivity(), getAppContext(), this);
        binding.rvImg.setLayoutManager(new CommonLayoutManager(getAppContext(), CommonLayoutManager.HORIZONTAL, false));
        binding.rvImg.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 12));

        adapter = new MultiTypeAdapter();
        // The item type is chosen by element class: String paths bind as images, Integer
        // placeholders as the add button, which is why mSelectList mixes both types.
        adapter.register(String.class, new ImageBinder(this));
        adapter.register(Integer.class, new AddBinder(position -> {
            onAddClicked(position);
        }));
        mSelectList.add(1);
        adapter.setItems(mSelectList);
        binding.rvImg.setAdapter(adapter);
        binding.rvImg.setHasFixedSize(true);

        talkAboutAdapter = new TalkAboutAdapter(getAppContext());
        binding.rvTalkAbout.setLayoutManager(new LinearLayoutManager(getAppContext()));
        talkAboutAdapter.setOnItemClickListener(this);
        binding.rvTalkAbout.setAdapter(talkAboutAdapter);

        showTimePicker();

        binding.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Logger.INSTANCE.infoWithTag(TAG, "initGlobalParams etTitle beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.INSTANCE.infoWithTag(TAG, "initGlobalParams etTitle onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.INSTANCE.infoWithTag(TAG, "initGlobalParams etTitle afterTextChanged s: " + s.toString());
                // Shows the title length out of 20, so 'hello' gives '5/20'; this watcher only
                // displays the count and does not cut the text.
                binding.tvTitleCount.setText(s.toString().length() + "/20");
            }
        });

        binding.etContent.addTextChangedListener(new TextWatcher() {
            // Finds bracketed tokens such as '[smile]' with a lazy match, so '[a][b]' yields two
            // tokens, and lays an ImageSpan over each token whose full bracketed text has a bitmap
            // in the emoji map; other tokens stay as text.
            private void addEmojiSpans(Editable s, SpannableStringBuilder ssb) {
                final Pattern pattern = Pattern.compile("\\[(\\S+?)\\]");
                Matcher matcher = pattern.matcher(s);
                while (matcher.find()) {
                    String value = matcher.group();
                    Bitmap bitmap = EmojiManager.getEmojiMap().get(value);
                    if (bitmap != null) {
                        ssb.setSpan(new ImageSpan(getContext(), bitmap), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            // Splits the current content on single spaces and colours every occurrence of each
            // piece that holds '#'. Only the last piece drives the suggestion list: its text with
            // '#' removed is searched, while an empty remainder or a piece without '#' hides the
            // list. For 'hi #ru', 'hi' hides the list, '#ru' is coloured and 'ru' is searched.
            private void addTopicSpans(Editable s, SpannableStringBuilder ssb) {
                String[] split = binding.etContent.getText().toString().split(" ");
                Logger.INSTANCE.error(Arrays.toString(split));
                for (int i = 0; i < split.length; i++) {
                    String style = split[i];

                    if (style.contains("#")) {
                        // Quoting makes the piece match literally, so regex characters in it such
                        // as '+' or '(' are not treated as pattern syntax.
                        Pattern p = Pattern.compile(Pattern.quote(style));
                        Matcher matcher1 = p.matcher(s);

                        while (matcher1.find()) {
                            int start = matcher1.start();
                            int end = matcher1.end();
                            ssb.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.c_ec2c64)), start, end,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        if (i + 1 == split.length) {
                            String replace = style.replace("#", "");
                            if (!TextUtils.isEmpty(replace)) {
                                //获取话题
                                getTalkAbout(replace);
                            } else {
                                binding.rvTalkAbout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        binding.rvTalkAbout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Logger.INSTANCE.infoWithTag(TAG, "initGlobalParams etContent beforeTextChanged start: " + start);
                setTextChange = start == 0 ? false : true;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.INSTANCE.infoWithTag(TAG, "initGlobalParams etContent onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.INSTANCE.infoWithTag(TAG, "initGlobalParams etContent afterTextChanged s: " + s.toString());
                // Empty content resets the panels and the count and skips styling; lastLength
                // keeps its previous value.
                if (binding.etContent.getText().toString().isEmpty()) {
                    Logger.INSTANCE.warnWithTag(TAG, "initGlobalParams etContent afterTextChanged etContent is null!");
                    binding.llSelect.setVisibility(View.VISIBLE);
                    binding.rvTalkAbout.setVisibility(View.GONE);
                    binding.tvContentCount.setText("0/999");
                    return;
                }

                // Publishing needs at least 6 characters and at least one image; size > 1 allows
                // for the placeholder, so [a, 0] passes and [1] does not.
                if (binding.etContent.getText().toString().length() >= 6 && mSelectList.size() > 1) {
                    binding.tvIssue.setBackground(getContext().getDrawable(R.drawable.bg_issue_y));
                    binding.tvIssue.setTextColor(getResources().getColor(R.color.white));
                    binding.tvIssue.setEnabled(true);
                } else {
                    binding.tvIssue.setBackground(getContext().getDrawable(R.drawable.bg_issue_n));
                    binding.tvIssue.setTextColor(getResources().getColor(R.color.gray_text_2));
                    binding.tvIssue.setEnabled(false);
                }

                //判断前后字符是否相等，true则隐藏
                if (binding.etContent.getText().toString().length() == lastLength) {
                    binding.llSelect.setVisibility(View.VISIBLE);
                    binding.rvTalkAbout.setVisibility(View.GONE);
                    return;
                }
                // A new length means the text really changed, so the cursor and length are saved
                // before setText moves the cursor. The same-length return above also stops the
                // re-entry caused by the setText below, and it returns as well for an edit that
                // keeps the length, such as replacing one character.
                selectIndex = binding.etContent.getSelectionStart();
                lastLength = binding.etContent.getText().toString().length();

                Logger.INSTANCE.infoWithTag(TAG, "afterTextChanged selectIndex: " + selectIndex + ", length: " + lastLength);

                // The builder copies the text together with its current spans, and emoji images
                // and topic colours are added on top before the whole text is set back.
                SpannableStringBuilder ssb = new SpannableStringBuilder(s);
                addEmojiSpans(s, ssb);
                addTopicSpans(s, ssb);

                binding.etContent.setText(ssb);
                // setText replaces the text and the cursor with it, so the saved offset is applied
                // again here.
                restoreSelection();

                // Drops tags whose '#name ' no longer appears, then updates the count out of 999.
                removeStaleTopics(s.toString());
                binding.tvContentCount.setText(s.toString().length() + "/999");
            }
        });

        binding.etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Logger.INSTANCE.infoWithTag(TAG, "initGlobalParams etContent onFocusChange hasFocus: " + hasFocus);
                // The emoji, topic and size tool bar shows only while the content has focus; the
                // flag is kept for onKeyboardShow.
                binding.rlTool.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                hasFocusContent = hasFocus;
            }
        });

        // updateSelection records the cursor position from this callback for the size button.
        binding.etContent.setOnSelectionListener(this::updateSelection);

        binding.rlDataSelect.setOnClickListener(this::onClick);
        binding.rlMoonSelect.setOnClickListener(this::onClick);
        binding.rlPlaceSelect.setOnClickListener(this::onClick);
        binding.rlMomentsSelect.setOnClickListener(this::onClick);
        binding.rlPermissionSelect.setOnClickListener(this::onClick);
        binding.tvCancel.setOnClickListener(this::onClick);
        binding.tvIssue.setOnClickListener(this::onClick);

        binding.emoji.setOnClickListener(this::onClick);
        binding.tag.setOnClickListener(this::onClick);
        binding.size.setOnClickListener(this::onClick);

        binding.etTitle.setOnClickListener(this::onClick);
        binding.etContent.setOnClickListener(this::onClick);
        binding.complete.setOnClickListener(this::onClick);
        binding.etContent.setOnTouchListener(new EditTextTouchListener(binding.etContent));

        // Attaches long-press reordering to the image strip; the helper edits mSelectList
        // directly.
        dragHelper.attachToRecyclerView(binding.rvImg);
    }

    @RequiresApi(api = 24)
    private void showTimePicker() {
        // The picker is built only once; a second call returns early, and the date row click shows
        // the existing picker.
        if (timePicker != null) {
            Logger.INSTANCE.errorWithTag(TAG, "showDataSheetDialog showDataSheetDialog is not null!");
            return;
        }
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        Calendar startDate = Calendar.getInstance();
        // The earliest selectable date is a fixed past date and the latest is the current moment,
        // so a future date cannot be chosen.
        startDate.setTime(new Date(111, 4, 20));

        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());

        Logger.INSTANCE.infoWithTag(TAG, "initCustomTimePicker startDate: " + startDate.toString() + ", endDate: " + endDate.toString());
        //时间选择器 ，自定义布局
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The pick is stored as a yyyy-MM-dd string in noteTime, which goes into every
                // body built afterwards.
                String currentTime = new SimpleDateFormat("yyyy-MM-dd").format(date);
                noteTime = currentTime;
                binding.tvDate.setText(noteTime);
                Logger.INSTANCE.infoWithTag(TAG, "initCustomTimePicker onTimeSelect date: " + currentTime);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        CompatTextView tvFinish = (CompatTextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker deliver its current value to
                                // onTimeSelect; dismissing alone would not store the choice.
                                timePicker.returnData();
                                timePicker.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.6f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(ContextCompat.getColor(getContext(), R.color.c_eeeeee))
                .build();
    }

    /**
     * Returns the fragment's current context, not the application context, so it is null while the
     * fragment is detached.
     */
    private Context getAppContext() {
        return getContext();
    }

    /**
     * Fetches places near a 'lat,lng' string and fills the place sheet: first the 'do not show a
     * place' entry, then the city name when one is known, then the server's places. The sheet is
     * shown only once the reply arrives.
     */
    @SuppressLint("AutoDispose")
    private void loadPlacesAround(String location) {
        ApiClient.Companion.getInstance().getUserService().getPlaceAround(new PlaceBody(location))
                .compose(new RxTransformer().transformer())

                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new Destiny<PlaceBean>(new BaseCallBack<PlaceBean>() {

                    @Override
                    public void success(PlaceBean data) {
                        List<PlaceBean.Poi> pois = new ArrayList<>();
                        PlaceBean.Poi p = new PlaceBean.Poi();
                        p.setAddress("不显示地点");
                        pois.add(p);
                        PlaceBean.Poi poi = new PlaceBean.Poi();
                        // The city entry is always built but added only for a non-null cityName.
                        poi.setAddress(cityName);
                        if (cityName != null) {
                            pois.add(poi);
                        }

                        pois.addAll(data.getPois());
                        placeDialog.setData(pois);

                        placeDialog.show();
                    }

                    @Override
                    public void failed(@NotNull String msg) {
                        showToast(msg);
                    }
                }));
    }

    @Override
    public WriteVM createViewModel() {
        return new WriteVM(getContext(), this);
    }

    /**
     * Searches topics for the keyword and shows the results in the suggestion list, hiding the
     * option row. With no match it shows one entry holding the keyword and the '创建新话题' marker in
     * relevantCount, which onItemClick treats as a request to create the topic.
     */
    private void getTalkAbout(final String keyWord) {
        ApiClient.Companion.getInstance().getUserService().getTalkAbout(new TalkAboutBody(keyWord, 1, 20, "topics1"))

                .compose(new RxTransformer().transformer())

                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new Destiny<TalkAboutBean>(new BaseCallBack<TalkAboutBean>() {

                    @Override
                    public void success(TalkAboutBean data) {
                        for (TalkAboutBean.Topic record : data.getRecords()) {
                            // Name is filled from topicName, as elsewhere, so every topic in the
                            // adapter and in tags has both set.
                            record.setName(record.getTopicName());
                        }
                        //获取到记录,有记录的话显示所有，
                        // 没记录的话，输入话题内容时，只显示创建话题这一个
                        if (data.getRecords().size() != 0) {
                            talkAboutAdapter.setNewData(data.getRecords());
                        } else {
                            TalkAboutBean.Topic topic = new TalkAboutBean.Topic();
                            topic.setTopicName(keyWord);
                            topic.setRelevantCount("创建新话题");
                            ArrayList<TalkAboutBean.Topic> topics = new ArrayList<>();
                            topics.add(topic);
                            talkAboutAdapter.setNewData(topics);
                        }
                        talkAboutAdapter.notifyDataSetChanged();
                        binding.rvTalkAbout.setVisibility(View.VISIBLE);
                        binding.llSelect.setVisibility(View.GONE);
                    }

                    @Override
                    public void failed(@NotNull String msg) {
                        showToast(msg);
                    }
                }));
    }

    /**
     * Loads the mood list into the mood dialog and marks the entry named by keywords. When no mood
     * URL is set yet, mood first takes the first entry's URL and then the URL of the entry whose
     * name equals keywords, so the default moonName picks its own image when that name is in the
     * list.
     */
    @SuppressLint("AutoDispose")
    private void loadMoonList(final String keywords) {
        Logger.INSTANCE.infoWithTag(TAG, "getMoonList name: " + keywords);
        ApiClient.Companion.getInstance().getUserService().getMoonList()

                .compose(new RxTransformer().transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new Destiny<List<MoonBean>>(new BaseCallBack<List<MoonBean>>() {

                    @Override
                    public void success(List<MoonBean> data) {
                        Logger.INSTANCE.infoWithTag(TAG, "getMoonList success");
                        moonDialog.setData(data);
                        if (data != null && !data.isEmpty() && TextUtils.isEmpty(mood)) {
                            mood = data.get(0).getEmoticonsImgUrl();
                            for (MoonBean bean : data) {
                                if (keywords != null && keywords.equals(bean.getEmoticonsName())) {
                                    mood = bean.getEmoticonsImgUrl();
                                    break;
                                }
                            }
                        }
                        moonDialog.setSelected(keywords);
                    }

                    @Override
                    public void failed(@NotNull String msg) {
                        Logger.INSTANCE.warnWithTag(TAG, "getMoonList failed msg: " + msg);
                        showToast(msg);
                    }
                }));
    }

    /**
     * Creates the mood dialog once but reloads the mood list on every call; a pick stores the URL
     * and name, updates the row and closes the dialog.
     */
    private void prepareMoonDialog() {
        if (moonDialog == null) {
            moonDialog = new MoonDialog.MoonDialogBuilder(getAppContext())
                    .setup()
                    .setListener(new MoonDialog.MoonDialogListener() {
                        @Override
                        public void onMoonSelected(BaseDialog dialog, MoonBean moonBean) {
                            mood = moonBean.getEmoticonsImgUrl();
                            moonName = moonBean.getEmoticonsName();
                            binding.tvMoon.setText(moonName);
                            ImageLoader.INSTANCE.loadUrlWithDefaultHolder(binding.ivMoon, moonBean.getEmoticonsImgUrl());
                            dialog.dismiss();
                        }
                    });
        }
        loadMoonList(moonName);
    }

    /**
     * Loads circles for the city id and the user's sex from the launch JSON, plus coordinates and
     * the whetherDefault flag, then fills and shows the circle dialog; city and userInfo must have
     * been set by initData.
     */
    @SuppressLint("AutoDispose")
    private void loadMomentsList(final Double latitude, final Double longitude, final int whetherDefault) {
        ApiClient.Companion.getInstance().getUserService().getMomentsList(new MomentBody(city.optString("id"),
                latitude,
                longitude, userInfo.optString("sex"), whetherDefault))
                .compose(new RxTransformer().transformer())
                .subscribe(new Destiny<List<MomentsBean>>(new BaseCallBack<List<MomentsBean>>() {

                    @Override
                    public void success(List<MomentsBean> data) {
                        momentsDialog.setData(data);
                        momentsDialog.show();
                    }

                    @Override
                    public void failed(@NotNull String msg) {
                        showToast(msg);
                    }
                }));
    }

    /**
     * Builds the circle dialog once; each call then starts loading the list, which shows the
     * dialog when it arrives.
     */
    private void showMomentsDialog() {
        Logger.INSTANCE.infoWithTag(TAG, "showMomentsSheetDialog");
        if (momentsDialog == null) {
            momentsDialog = new MomentsDialog.MomentsDialogBuilder(getAppContext())
                    .setTitle("选择圈子")
                    .setConfirmText("确定")
                    .setCancelText("取消")
                    .setListener(new MomentsDialog.MomentsDialogListener() {
                        @Override
                        public void onMomentsSelected(BaseDialog dialog, MomentsBean momentsBean, int cityPosition, int type) {
                            binding.tvMoments.setText(momentsBean.getCircleName());

                            circleId = momentsBean.getId();
                            circleIcon = momentsBean.getCircleIcon();
                            circleName = momentsBean.getCircleName();
                            WriteDiaryActivity.this.momentsBean = momentsBean;
                            // type tells which list the pick came from (0 city, 1 hospital, 2
                            // illness) and cityPosition indexes that list; the other two ids are
                            // cleared so only the chosen scope is sent, and a missing list leaves
                            // the id null.
                            if (type == 0) {
                                cityId = momentsBean.getCityVos() != null ? String.valueOf(WriteDiaryActivity.this.momentsBean.getCityVos().get(cityPosition).getId()) : null;
                                hospitalId = null;

                                illnessCode = null;
                            } else if (type == 1) {
                                cityId = null;
                                hospitalId = momentsBean.getHospitalListVos() != null ? WriteDiaryActivity.this.momentsBean.getHospitalListVos().get(cityPosition).getId() : null;
                                illnessCode = null;
                            } else if (type == 2) {
                                cityId = null;
                                hospitalId = null;
                                illnessCode = momentsBean.getIllnessListVos() != null ? WriteDiaryActivity.this.momentsBean.getIllnessListVos().get(cityPosition).getId() : null;

                            }
                            // 更新选择的圈子信息
                            binding.tvMoments.setText(circleName);
                            Glide.with(getAppContext()).load(circleIcon).into(binding.ivCircleIcon);
                        }

                    });
        }

        // With location permission, location turned on and a last known location, the view model
        // is asked for a location in mode 1 and onWeatherLoaded loads circles with real
        // coordinates and flag 0; otherwise they load at once with zero coordinates and flag 1.
        if (PermissionUtil.instance.getDeniedPermissions(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).isEmpty() && isLocationEnabled() && LocationHelper.getInstance().getLastLocation() != null) {
            Logger.INSTANCE.infoWithTag(TAG, "showMomentsSheetDialog has location permission");
            viewModel.requestLocation(1);
        } else {
            Logger.INSTANCE.warnWithTag(TAG, "showMomentsSheetDialog has not location permission");
            loadMomentsList(0.0, 0.0, 1);
        }
    }

    /**
     * Prepares the dialog only when none exists and shows it at once; the list may still be
     * loading and fills in when loadMoonList answers.
     */
    private void showMoonDialog() {
        Logger.INSTANCE.infoWithTag(TAG, "showMoonSheetDialog");
        if (moonDialog == null) {
            prepareMoonDialog();
        }

        moonDialog.show();
    }

    private void showPermissionDialog() {
        Logger.INSTANCE.infoWithTag(TAG, "showPermissionSheetDialog");
        // Built once; position 0 is public (privacy 1) and position 1 private (privacy 0).
        if (permissionDialog == null) {
            permissionDialog = new BottomSheetDialog.BottomSheetDialogBuilder(getContext())
                    .setAdapter(new MenuAdapter(getContext()))
                    .setItems("公开发布", "设为隐私")
                    .setListener(new BottomSheetDialog.BottomSheetListener() {
                        @Override
                        public void onSelected(BaseDialog dialog, int position, Object o) {
                            binding.tvPermission.setText(position == 0 ? "公开" : "隐私");
                            privacy = position == 0 ? 1 : 0;
                        }
                    });
        }
        permissionDialog.show();
    }

    private void showPlaceDialog() {
        Logger.INSTANCE.infoWithTag(TAG, "showPlaceSheetDialog");
        // Built once with auto-dismiss and outside-touch cancel off and a height of two thirds of
        // the screen; the confirm button reruns showPlaceDialog to refresh, and cancel and a pick
        // dismiss it explicitly.
        if (placeDialog == null) {
            placeDialog = ((BottomSheetDialog.BottomSheetDialogBuilder) new BottomSheetDialog.BottomSheetDialogBuilder(getAppContext())
                    .setAdapter(new PlaceAdapter(getAppContext()))
                    .setTitle("附近地点")
                    .setCancelText("取消")
                    .setConfirmText("刷新")
                    .setAutoDismiss(false)
                    .setCanceledOnTouchOutside(false)
                    .setHeight(getPopupHeight()))
                    .setListener(new BottomSheetDialog.BottomSheetListener() {

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            Logger.INSTANCE.infoWithTag(TAG, "showPlaceSheetDialog onRightButton");
                            showPlaceDialog();
                        }

                        @Override
                        public void onSelected(BaseDialog dialog, int position, Object o) {
                            PlaceBean.Poi poi = (PlaceBean.Poi) o;
                            String address = poi.getAddress();
                            Logger.INSTANCE.infoWithTag(TAG, "showPlaceSheetDialog onSelected address: " + address + ", cityName: " + cityName);
                            // The sentinel entry clears place, the city entry stores the city
                            // alone, and any other entry stores 'city·address', so city 'CityA'
                            // with address 'Park' gives 'CityA·Park', the form fillFromBody
                            // splits.
                            if (!address.equals("不显示地点")) {
                                if (!address.equals(cityName)) {
                                    place = cityName + "·" + address;
                                } else {
                                    place = address;
                                }
                            } else {
                                place = null;
                            }
                            binding.tvPlace.setText(poi.getName());
                            // The label prefers the place name and falls back to the address when
                            // the name is null or empty.
                            if (poi.getName() != null && !poi.getName().equals("")) {
                                binding.tvPlace.setText(poi.getName());
                            } else {
                                binding.tvPlace.setText(poi.getAddress());
                            }
                            dialog.dismiss();

                        }
                    });
        }

        // Places load only when the permission check passes: mode 0 sends the location result in
        // onWeatherLoaded to loadPlacesAround, which shows the sheet.
        if (checkLocationPermission(R.string.permission_8)) {
            Logger.INSTANCE.infoWithTag(TAG, "showPlaceSheetDialog has location permission");
            viewModel.requestLocation(0);
        }
    }

    /**
     * 添加按钮的点击事件，拍照、相册其中一项
     */
    private void onAddClicked(int position) {
        showMoreFuncWindow();
    }

    /**
     * 添加按钮更多功能选项弹窗
     */
    private void showMoreFuncWindow() {
        MoreFuncWindow.show(getContext(), new MoreFuncWindow.FuncItem[]{
                new MoreFuncWindow.FuncItem() {
                    @Override
                    public void onSelect() {
                        openCamera();
                    }

                    @Override
                    public Bundle getOptions() {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", getStringRes(R.string.take_photo));
                        return bundle;
                    }
                },
                new MoreFuncWindow.FuncItem() {
                    @Override
                    public void onSelect() {
                        if (checkStoragePermission(R.string.permission_22)) {
                            // Asks only for the slots left: nine minus the paths held, because one
                            // entry of mSelectList is the placeholder; [a, b, 0] gives 9 - 2 = 7
                            // and [1] gives 9.
                            PhotoSelector.select(getAppContext(), new ArrayList<>(), mMaxImageCount - (mSelectList.size() - 1), false, -1);
                        }
                    }

                    @Override
                    public Bundle getOptions() {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", getStringRes(R.string.open_album));
                        return bundle;
                    }
                }
        }).show();
    }

    /**
     * Needs camera and storage permissions; the capture comes back as PhotoSelector.REQUEST_CAMERA
     * in onActivityResult. An IOException from building the intent or a missing camera app is only
     * logged.
     */
    private void openCamera() {
        boolean b = checkPermissions(R.string.permission_9, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (b) {
            try {
                startActivityForResult(PhotoSelector.cameraIntent(getContext()), PhotoSelector.REQUEST_CAMERA);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                Log.e("PhotoPickerFragment", "No Activity Found to handle Intent", e);
            }
        }
    }

    /**
     * Routes the clicks registered in initGlobalParams by view id; ids with no branch here, such
     * as the title and content fields, do nothing.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.rl_data_select) {        //选择日期
            timePicker.show();
        } else if (v.getId() == R.id.rl_moon_select) {      //选择心情
            showMoonDialog();
        } else if (v.getId() == R.id.rl_place_select) {     //选择地点
            showPlaceDialog();
        } else if (v.getId() == R.id.rl_moments_select) {   //选择圈子
            showMomentsDialog();
        } else if (v.getId() == R.id.rl_permission_select) {
            showPermissionDialog();
        } else if (v.getId() == R.id.tv_cancel) {
            showCancelDialog();
        } else if (v.getId() == R.id.tv_issue) {
            buildAndUpload();
        } else if (v.getId() == R.id.add_view) {
            openAlbum();
        } else if (v.getId() == R.id.complete) {
            hideKeyboard();

        } else if (v.getId() == R.id.emoji) {
            Logger.INSTANCE.infoWithTag(TAG, "onClick emoji");
            hideKeyboard();
            EmojiDialog.show(getContext(), new EmojiDialog.Listener() {
                @Override
                public void onEmojiSelected(int groupIndex, EmojiItem emoji) {

                }

                @Override
                public void onEmojiClick(EmojiItem event) {

                    // Inserts the emoji's code text at the cursor; the content watcher then draws
                    // it as an image.
                    int currentIndex = binding.etContent.getSelectionStart();
                    Editable editable = binding.etContent.getText();
                    editable.insert(currentIndex, event.getCode());
                }

                @Override
                public void onDelete() {
                    int currentIndex = binding.etContent.getSelectionStart();
                    Editable editable = binding.etContent.getText();
                    // Works like a backspace. When the character before the cursor is ']', it
                    // scans left to the nearest '[' and removes the whole token if it is a known
                    // emoji, so 'hi[smile]' with the cursor at the end loses '[smile]'; otherwise,
                    // or with no '[' found, one character goes. At offset 0 nothing happens.
                    if (currentIndex <= 0) return;
                    boolean delete = false;
                    char charBeforeIndex = editable.charAt(currentIndex - 1);
                    if (charBeforeIndex == ']') {
                        for (int start = currentIndex - 2; start >= 0; start--) {
                            if (editable.charAt(start) == '[') {
                                CharSequence subSequence = editable.subSequence(start, currentIndex);
                                if (EmojiManager.isEmoji(subSequence.toString())) {
                                    editable.delete(start, currentIndex);
                                    delete = true;
                                }
                                break;
                            }
                        }
                    }
                    if (!delete) {
                        editable.delete(currentIndex - 1, currentIndex);
                    }
                }

                // Resets the panels as if the keyboard had closed, then opens the keyboard on the
                // content field again.
                private void restoreFocus() {
                    onKeyboardHide();
                    showKeyboard(binding.etContent);
                }

                @Override
                public void onShow() {
                    Logger.INSTANCE.error("emoji onShow");
                }

                @Override
                public void onTopicClick() {
                    // Adds a topic marker at the end: '#' for empty content, otherwise ' #', so
                    // 'hi' becomes 'hi #'. The watcher runs on the new text before
                    // restoreSelection places the cursor.
                    Editable edittext = binding.etContent.getText();
                    if (edittext == null || TextUtils.isEmpty(edittext.toString())) {
                        binding.etContent.setText("#");
                    } else {
                        String circleTopic = edittext.toString() + " #";
                        binding.etContent.setText(circleTopic);
                    }

                    restoreSelection();
                }

                @Override
                public void onDismiss() {
                    // Focus goes back to the content 200 ms after the emoji dialog closes rather
                    // than at once.
                    postDelayedRunnable(() -> restoreFocus(), 200L);
                }
            });

        } else if (v.getId() == R.id.tag) {
            Logger.INSTANCE.infoWithTag(TAG, "onClick tag selectIndex: " + selectIndex + ", length: " + lastLength);
            // Inserts ' #' at the cursor and moves the cursor past it: 'abc' with the cursor at 3
            // becomes 'abc #' with the cursor at 5.
            int index = binding.etContent.getSelectionStart();
            if (binding.etContent.getText() != null) {
                StringBuilder stringBuilder = new StringBuilder(binding.etContent.getText());
                stringBuilder.insert(index, " #");
                binding.etContent.setText(stringBuilder);
                binding.etContent.setSelection(index + 2);
            }
        } else if (v.getId() == R.id.size) {
            Logger.INSTANCE.infoWithTag(TAG, "onClick size");
            // setTextStyleFlag lets this one setTextStyle call toggle the line under tempCursor.
            // allowUpdateCursor stays off while the text is replaced, so selection callbacks from
            // setText do not overwrite tempCursor, which then puts the cursor back.
            setTextStyleFlag = true;
            allowUpdateCursor = false;
            setTextStyle(binding.etContent.getText().toString());
            allowUpdateCursor = true;
            binding.etContent.setSelection(tempCursor);

        }
    }

    /**
     * Saves the screen as a draft unless it is wholly empty: no image (only the placeholder), no
     * content and no title shows a toast and keeps the screen open.
     */
    private void issueDiary() {
        String etContent = binding.etContent.getText().toString();
        String etTitle = binding.etTitle.getText().toString();
        Logger.INSTANCE.infoWithTag(TAG, "issue etContent: " + etContent + ", \n etTitle: " + etTitle);

        if (mSelectList.size() <= 1 && etContent.length() <= 0 && etTitle.length() <= 0) {
            showToast("内容为空无法保存到草稿箱");
            return;
        } else {
            createCacheDraftWrite();
        }
    }

    /**
     * Hands the loaded folders to startImageEdit on the main thread.
     */
    private void onFoldersLoaded(ArrayList<ImageFolder> folders) {
        runOnMain(() -> startImageEdit(folders));
    }

    /**
     * Opens the editor on the first image of the first folder with request code 273, which
     * onActivityResult handles together with the selector's code; with no image it shows a hint
     * toast instead.
     */
    private void startImageEdit(ArrayList<ImageFolder> folders) {
        if (folders != null && !folders.isEmpty() && folders.get(0).getImages() != null && folders.get(0).getImages().size() > 0) {
            Intent intent = new Intent(getContext(), IMGEditForCircleActivity.class);
            ArrayList<ImageItem> imgs = new ArrayList<>();
            imgs.add(folders.get(0).getImages().get(0));
            // 单选
            intent.putExtra("IMAGE_PATH_LIST", imgs);
            startActivityForResult(intent, 273);
        } else {
            ToastHelper.INSTANCE.showRes(getContext(), R.string.selector_add_hint);
        }
    }

    /**
     * Opens the selector with the current list and the nine-image cap once storage permission is
     * granted; initData also calls this for a new entry.
     */
    private void openAlbum() {
        if (checkStoragePermission(R.string.permission_22)) {
            PhotoSelector.select(getAppContext(), mSelectList, mMaxImageCount, false, -1);
        }
    }

    /**
     * Publishes: sets issueFlag to 1, wraps each String path in an UploadImgBean, builds a
     * WriteBody with a fresh random id and hands it to uploadImages. For posts (type 1) mood,
     * noteTime and the notebook id are sent as null, the inline assignment also sets diaryBookId
     * to null, and weather is sent only when a place is set.
     */
    private void buildAndUpload() {
        issueFlag = 1;
        ArrayList<UploadImgBean> images = new ArrayList<>();

        for (Object o1 : mSelectList
        ) {
            if (o1 instanceof String) {
                UploadImgBean s = new UploadImgBean();
                s.setImgUrl((String) o1);
                images.add(s);
            }
        }
        WriteBody WriteBody = new WriteBody(UUID.randomUUID().toString(),
                circleId,
                cityId, hospitalId, illnessCode,
                binding.etContent.getText().toString(), type,
                0, images,
                type == 1 ? null : mood,
                type == 1 ? null : noteTime,
                diaryBookId = type == 1 ? null : diaryBookId,
                1,
                place,
                privacy,
                issueFlag,
                0,
                binding.etTitle.getText().toString(),
                tags,
                place == null ? null : weather,
                dateFormat.format(new Date()),
                moonName, circleName, circleIcon);
        uploadImages(mSelectList, WriteBody);
    }

    /**
     * Keeps a tag only if the text contains '#', the topic name and a trailing space, so content
     * 'go #run' without the space drops the tag 'run'. A null list is replaced by an empty one
     * first.
     */
    private void removeStaleTopics(String text) {
        if (tags == null) {
            tags = new ArrayList<>();
        }
        //去除找不到的
        Iterator<TalkAboutBean.Topic> iterator = tags.iterator();
        for (; iterator.hasNext(); ) {
            TalkAboutBean.Topic topic = iterator.next();
            if (text.contains("#" + topic.getTopicName() + " ")) {
            } else {

                // Removal goes through the iterator, so the list can shrink during the loop
                // without ConcurrentModificationException.
                iterator.remove();
            }
        }
    }

    public void onText(String s) {
        Logger.INSTANCE.infoWithTag(TAG, "onText");
        binding.etContent.setText(s);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Handles a tap on a topic suggestion. The '创建新话题' marker entry creates the topic on the
        // server; any other topic joins tags and the text from the last '#' on becomes '#name ',
        // so 'hi #ru' with topic 'run' becomes 'hi #run ' with the cursor at the end. The content
        // must contain a '#'.
        if (baseQuickAdapter instanceof TalkAboutAdapter) {
            binding.rvTalkAbout.setVisibility(View.GONE);
            binding.llSelect.setVisibility(View.VISIBLE);
            TalkAboutBean.Topic o = (TalkAboutBean.Topic) baseQuickAdapter.getData().get(position);
            if (o.getRelevantCount() != null && o.getRelevantCount().equals("创建新话题")) {
                createTalkAbout(o.getTopicName());
            } else {
                tags.add(o);
                String content = binding.etContent.getText().toString();
                int lastIndex = content.lastIndexOf("#");
                // The trailing space is what removeStaleTopics looks for, so the new tag survives
                // the watcher pass that this setText triggers.
                String replace = content.substring(0, lastIndex) + "#" + o.getTopicName() + " ";
                binding.etContent.setText(replace);
                Logger.INSTANCE.error("2");
                binding.etContent.setSelection(binding.etContent.getText().toString().length());
            }
        }
    }

    /**
     * Maps the start of the first space in the content to its end, so 'a b c' gives {1=2}; content
     * without a space gives an empty map.
     */
    public Map<Integer, Integer> getSpaceIndexMap() {
        String content = binding.etContent.getText().toString();
        Map<Integer, Integer> map = new HashMap<>();
        Matcher matcher = Pattern.compile(" ").matcher(content);
        if (matcher.find()) {
            map.put(matcher.start(), matcher.end());
        }
        return map;
    }

    /**
     * Two thirds of the screen height with integer division: 2400 px gives 2400 - 800 = 1600.
     */
    public int getPopupHeight() {
        int windowHeight = getResources().getDisplayMetrics().heightPixels;
        return (windowHeight - windowHeight / 3);
    }

    /**
     * Pads the bottom of the tool bar so it sits above the keyboard. With a navigation bar the
     * padding is the keyboard height minus that bar, for example 900 - 120 = 780, with extra
     * changes for two model strings; without one a second bar-height source is checked and other
     * models get the full keyboard height.
     */
    @Override
    public void onKeyboardShow(int keyboardHeight) {
        Logger.INSTANCE.infoWithTag(TAG, "keyBoardShow：" + keyboardHeight);

        int navigationBarHeight = NavigationBarUtil.getNavigationBarHeight(getActivity());
        Logger.INSTANCE.errorWithTag(TAG, "checkDeviceHasNavigationBar->" + navigationBarHeight);
        if (navigationBarHeight > 0) {

            DeviceInfo instance = DeviceInfo.INSTANCE;
            // For this model 30dp is added to the bar height, which lowers the padding by the same
            // amount.
            if (instance.getModel().equalsIgnoreCase("M2004J19C")) {
                navigationBarHeight = navigationBarHeight + DensityHelper.INSTANCE.dpToPx(getActivity(), 30.0F);
            }

            if (instance.getModel().equalsIgnoreCase("PEXM00")) {
                navigationBarHeight = navigationBarHeight + DensityHelper.INSTANCE.getNavigationBarHeight();
            }

            ViewUtils.INSTANCE.setPadding(binding.rlTool, 0, 0, 0, keyboardHeight - navigationBarHeight);
        } else {
            // Here navigationBarHeight is at most 0; the two model branches compute a new value
            // from the second bar-height source, and any other model gets the whole keyboard
            // height.
            DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
            Logger.INSTANCE.errorWithTag(TAG, "checkDeviceHasNavigationBar model->" + deviceInfo.getModel());
            int navBarHeight = DensityHelper.INSTANCE.getNavigationBarHeight();
            Logger.INSTANCE.errorWithTag(TAG, "checkDeviceHasNavigationBar bar->" + navBarHeight);
            if (navBarHeight > 0) {

                if (deviceInfo.getModel().equalsIgnoreCase("PEXM00")) {
                    navigationBarHeight = navBarHeight - DensityHelper.INSTANCE.dpToPx(getActivity(), 5.0F);
                    ViewUtils.INSTANCE.setPadding(binding.rlTool, 0, 0, 0, keyboardHeight - navigationBarHeight);
                } else if (deviceInfo.getModel().equalsIgnoreCase("M2004J19C")) {
                    navigationBarHeight = navigationBarHeight + DensityHelper.INSTANCE.dpToPx(getActivity(), 30.0F);
                    ViewUtils.INSTANCE.setPadding(binding.rlTool, 0, 0, 0, keyboardHeight - navigationBarHeight);
                } else {
                    ViewUtils.INSTANCE.setPadding(binding.rlTool, 0, 0, 0, keyboardHeight);
                }
            } else {
                ViewUtils.INSTANCE.setPadding(binding.rlTool, 0, 0, 0, keyboardHeight);
            }

        }
        // Shown only when the content holds focus, so the tool bar stays hidden while the title is
        // being typed.
        binding.rlTool.setVisibility(hasFocusContent ? View.VISIBLE : View.GONE);
    }

    /**
     * 软键盘已隐藏
     */
    @Override
    public void onKeyboardHide() {
        // Closing the keyboard hides the suggestions and the tool bar and shows the option rows
        // again.
        Logger.INSTANCE.errorWithTag(TAG, "keyDismiss");
        binding.rvTalkAbout.setVisibility(View.GONE);
        binding.llSelect.setVisibility(View.VISIBLE);
        binding.rlTool.setVisibility(View.GONE);
    }

    /**
     * Prepares the mood dialog and starts loading the mood list, which can set the default mood
     * URL.
     */
    public void onShow() {
        Logger.INSTANCE.infoWithTag(TAG, "onShow");
        prepareMoonDialog();
    }

    /**
     * Location answer: stores weather and city name, then mode 1 loads circles at this point and
     * any other mode loads nearby places as 'lat,lng', for example '31.2,121.5'. latLng must be
     * non-null.
     */
    @Override
    public void onWeatherLoaded(@Nullable String weather, @Nullable String city, int mType, Location latLng) {
        Logger.INSTANCE.infoWithTag(TAG, "onWeatherInfo weather: , city: " + city);
        this.weather = weather;
        cityName = city;

        if (mType == 1) {
            loadMomentsList(latLng.getLatitude(), latLng.getLongitude(), 0);
        } else {
            loadPlacesAround(latLng.getLatitude() + "," + latLng.getLongitude());
        }

    }

    /**
     * A tap on an image opens the edit and delete menu for its position.
     */
    @Override
    public void onItemClick(int i, Object o) {
        showImageMenu(i);
    }

    public void showImageMenu(int position) {
        MoreFuncWindow.show(getContext(), new MoreFuncWindow.FuncItem[]{
                new MoreFuncWindow.FuncItem() {
                    @Override
                    public void onSelect() {

                        if (checkStoragePermission(R.string.permission_22)) {
                            PhotoSelector.loadFolders(getContext(),
                                    list -> {
                                        showFolder(position, list);
                                    });
                        }
                    }

                    private void showFolder(int position, ArrayList<ImageFolder> folders) {
                        runOnMain(() -> {
                            editImage(folders, position);
                        });
                    }

                    private void editImage(ArrayList<ImageFolder> folders, int position) {
                        // Maps each entry of mSelectList to an image of the first folder, by equal
                        // path or through PhotoEditCache's map whose value for that entry equals
                        // the image path. Unmatched entries, the placeholder included, add null so
                        // indexes stay aligned with position; a null at position ends the flow
                        // silently. A match opens the editor in single mode with request code 546.
                        if (folders != null && !folders.isEmpty() && folders.get(0).getImages() != null && folders.get(0).getImages().size() > 0) {
                            ArrayList<ImageItem> realPaths = new ArrayList<>();
                            for (Object o : mSelectList) {
                                ImageItem match = null;
                                for (ImageItem image : folders.get(0).getImages()) {

                                    HashMap<String, String> p = PhotoEditCache.Companion.getInstance().getPaths();
                                    if (o.toString().equals(image.getPath()) || (p.get(o.toString()) != null && p.get(o.toString()).equals(image.getPath()))) {
                                        match = image;
                                        break;
                                    }
                                }
                                realPaths.add(match);
                            }
                            if (realPaths.get(position) == null) {
                                return;
                            }

                            ArrayList<ImageItem> imageItems = new ArrayList<>(1);
                            imageItems.add(realPaths.get(position));
                            Intent intent = new Intent(getContext(), IMGEditForCircleActivity.class);
                            intent.putExtra("IMAGE_POSITION", position);
                            // 单选
                            intent.putExtra("IMAGE_SINGLE", true);
                            intent.putExtra("IMAGE_PATH_LIST", imageItems);
                            intent.putExtra("isEnterEdit", true);
                            Logger.INSTANCE.errorWithTag(TAG, realPaths.toString());
                            startActivityForResult(intent, 546);
                        }
                    }

                    @Override
                    public Bundle getOptions() {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", getStringRes(R.string.edit_photo));
                        return bundle;
                    }
                },
                new MoreFuncWindow.FuncItem() {
                    @Override
                    public void onSelect() {
                        // Removes the image's PhotoEditCache mapping, then the entry by index,
                        // then any placeholder, and rebuilds the placeholder. new Integer makes
                        // remove(Object) drop that value rather than remove(int) drop an index;
                        // deleting one of nine paths leaves eight plus a trailing 0.
                        PhotoEditCache.Companion.getInstance().getPaths().remove(mSelectList.get(position).toString());
                        mSelectList.remove(position);
                        if (mSelectList.contains(1)) {
                            mSelectList.remove(new Integer(1));
                        }
                        if (mSelectList.contains(0)) {
                            mSelectList.remove(new Integer(0));
                        }
                        if (mSelectList.size() == 0) {
                            mSelectList.add(1);
                        } else {
                            if (mSelectList.size() < mMaxImageCount) {
                                mSelectList.add(0);
                            }
                        }
                        adapter.notifyDataSetChanged();

                        refreshImages();

                    }

                    @Override
                    public Bundle getOptions() {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", getStringRes(R.string.del_photo));
                        return bundle;
                    }
                }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; each list-changing case rebuilds the placeholder by
        // the list rule and refreshes the strip.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                //编辑图片返回
                case ImageSelectorForCircleActivity.REQUEST_CODE:
                // Editor results carry the saved paths. When isEnterEdit is set the list is
                // replaced by them; otherwise placeholders are stripped and the paths appended. A
                // missing or null list returns before the finish check below.
                case 273:
                    Logger.INSTANCE.errorWithTag(TAG, "" + requestCode);
                    if (data != null && data.hasExtra("IMAGE_SAVE_NEW_PATH_LIST")) {
                        ArrayList<String> newPathList = data.getStringArrayListExtra("IMAGE_SAVE_NEW_PATH_LIST");
                        if (newPathList == null) {
                            return;
                        }
                        boolean isEnterEdit = data.getBooleanExtra("isEnterEdit", false);
                        if (isEnterEdit) {
                            mSelectList.clear();
                        } else {
                            if (mSelectList.contains(1)) {
                                mSelectList.remove(new Integer(1));
                            }
                            if (mSelectList.contains(0)) {
                                mSelectList.remove(new Integer(0));
                            }

                        }
                        mSelectList.addAll(newPathList);

                        if (mSelectList.size() == 0) {
                            mSelectList.add(1);
                        } else {
                            if (mSelectList.size() < mMaxImageCount) {
                                mSelectList.add(0);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        refreshImages();
                    }
                    break;
                case 546:
                    Logger.INSTANCE.errorWithTag(TAG, "" + requestCode);
                    if (data != null && data.hasExtra("IMAGE_SAVE_NEW_PATH_LIST")) {
                        ArrayList<String> newPathList = data.getStringArrayListExtra("IMAGE_SAVE_NEW_PATH_LIST");
                        if (newPathList == null) {
                            return;
                        }
                        // Replaces only the edited slot with the first returned path; -1 or a
                        // position past the end leaves the list unchanged.
                        int imagePosition = data.getIntExtra("IMAGE_POSITION", -1);
                        if (imagePosition != -1 && mSelectList.size() > imagePosition) {
                            mSelectList.set(imagePosition, newPathList.get(0));
                            adapter.notifyDataSetChanged();
                        }

                    }
                    break;

                //选中的图片结果回调
                case 200:
                // Selector results are appended before the old placeholder is stripped, so [a, 0]
                // plus [b] becomes [a, 0, b], then [a, b], then [a, b, 0].
                case 1000:
                    ArrayList<String> stringList = data.getStringArrayListExtra("select_result");
                    mSelectList.addAll(stringList);
                    if (mSelectList.contains(1)) {
                        mSelectList.remove(new Integer(1));
                    }
                    if (mSelectList.contains(0)) {
                        mSelectList.remove(new Integer(0));
                    }

                    if (mSelectList.size() == 0) {
                        mSelectList.add(1);
                    } else {
                        if (mSelectList.size() < mMaxImageCount) {
                            mSelectList.add(0);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    refreshImages();
                    break;
                // The new photo is found by reloading the folders; onFoldersLoaded then opens the
                // editor on the first image.
                case PhotoSelector.REQUEST_CAMERA:
                    Logger.INSTANCE.errorWithTag(TAG, "loadImageForSDCard");
                    PhotoSelector.loadFolders(getContext(), list -> onFoldersLoaded(list));
                    break;
            }
            // Any result with finish set to true closes the screen after its case has run.
            if (data != null && data.getBooleanExtra("finish", false)) {
                close();
            }
        }
    }

    /**
     * Scrolls to the last image at index size - 2, because the placeholder comes last, so [a, b,
     * c, 0] scrolls to c at 2; a full list of nine has no placeholder and scrolls to 0. It then
     * applies the same publish-button rule as the content watcher.
     */
    private void refreshImages() {
        if (mSelectList.size() > 1) {
            //移动到最尾位置
            binding.rvImg.moveToPosition((LinearLayoutManager) binding.rvImg.getLayoutManager(), mSelectList.size() == mMaxImageCount ? 0 : mSelectList.size() - 2);
        }

        if (binding.etContent.getText().toString().length() >= 6 && mSelectList.size() > 1) {
            binding.tvIssue.setBackground(getContext().getDrawable(R.drawable.bg_issue_y));
            binding.tvIssue.setTextColor(getResources().getColor(R.color.white));
            binding.tvIssue.setEnabled(true);
        } else {
            binding.tvIssue.setBackground(getContext().getDrawable(R.drawable.bg_issue_n));
            binding.tvIssue.setTextColor(getResources().getColor(R.color.gray_text_2));
            binding.tvIssue.setEnabled(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and opens the leave sheet instead of closing directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showCancelDialog();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.INSTANCE.infoWithTag(TAG, "onDestroy");
        // The shared PhotoEditCache path map is cleared with the screen, so edit mappings from
        // this screen do not reach the next one.
        photoHelper.detach(getActivity());
        PhotoEditCache.Companion.getInstance().clearAll();
    }

    public void onDismiss() {
        binding.rvTalkAbout.setVisibility(View.GONE);
        binding.llSelect.setVisibility(View.VISIBLE);
    }

    public int getStatusBarColor() {
        return 0;
    }

    /**
     * 点击取消的弹窗
     */
    private void showCancelDialog() {
        Logger.INSTANCE.infoWithTag(TAG, "showCancelDialog");
        if (cancelDialog == null) {

            cancelDialog = new BottomSheetDialog.BottomSheetDialogBuilder(getContext())
                    .setAdapter(new MenuAdapter(getContext()))
                    .setItems("保存到草稿", "不保存退出")
                    .setListener(new BottomSheetDialog.BottomSheetListener() {
                        @Override
                        public void onSelected(BaseDialog dialog, int position, Object o) {
                            // Position 0 saves a draft with issueFlag 0, so createCacheDraftWrite
                            // closes instead of uploading; position 1 closes without saving.
                            if (position == 0) {
                                issueFlag = 0;
                                issueDiary();
                            } else if (position == 1) {
                                close();
                            }
                        }
                    });
        }
        cancelDialog.show();
    }

    /**
     * Shows loading and uploads every String path as a multipart 'file' part of type image/png
     * under 'user', then passes the server's image list to uploadWrite. With no path nothing is
     * sent.
     */
    @SuppressLint("AutoDispose")
    private void uploadImages(List<Object> selectList, WriteBody body) {
        Logger.INSTANCE.infoWithTag(TAG, "uploadImg selectList: " + selectList.size());

        showLoading();
        List<File> files = new ArrayList<>();

        for (Object o : selectList
        ) {
            if (o instanceof String) {
                files.add(new File((String) o));
            }
        }
        if (files.size() != 0) {
            List<MultipartBody.Part> parts = new ArrayList<>();
            for (int i = 0; i < files.size(); i++) {
                // Each path is opened as a local file, and the part is named after that file's
                // name.
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), files.get(i));
                parts.add(MultipartBody.Part.createFormData("file", files.get(i).getName(), requestFile));
            }
            ApiClient.Companion.getInstance().getUserService()
                    .uploadImgList("user", parts)

                    .compose(new RxTransformer().transformer())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                    .subscribe(new Destiny<List<UploadImgBean>>(new BaseCallBack<List<UploadImgBean>>() {

                        @Override
                        public void success(List<UploadImgBean> data) {
                            uploadWrite(data, body);
                        }

                        @Override
                        public void failed(@NotNull String msg) {
                            hideLoading();
                            showToast(msg);
                        }
                    }));
        }

    }

    /**
     * Sends the body with the uploaded image list in place of the local paths. On success it
     * removes the published entry from the draft cache, posts a WebViewEvent with the server
     * reply, the type and the circle info as JSON, and closes; any failure shows a fixed
     * content-rejection message instead of the server's message.
     */
    @SuppressLint("AutoDispose")
    private void uploadWrite(List<UploadImgBean> images, WriteBody body) {
        Logger.INSTANCE.infoWithTag(TAG, "uploadWrite weather: " + body.getWeather());
        body.setImgList(images);
        ApiClient.Companion.getInstance().getUserService()
                .write(body)

                .compose(new RxTransformer().transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new Destiny<String>(new BaseCallBack<String>() {

                    @Override
                    public void success(String data) {
                        if (writeBodyCache != null && writeBodyCache.size() > 0) {
                            for (Iterator<WriteBody> iterator = writeBodyCache.iterator(); iterator.hasNext(); ) {
                                WriteBody write = iterator.next();
                                // Both the opened draft's id and this body's id are checked,
                                // because each built body carries a new random id.
                                if (write.getId().equals(id) || write.getId().equals(body.getId())) {
                                    iterator.remove();
                                }
                            }
                            PrefsUtil.putString2(getAppContext(), PrefsUtil.USER_PREFS, AppConstants.getWriteCacheKey(), JsonUtil.toJson(writeBodyCache));

                        }

                        // Circle fields are packed as JSON text for the event; a null value leaves
                        // its key out, since JSONObject.put removes a key when given null.
                        JSONObject info = new JSONObject();
                        try {
                            info.put("circleId", circleId);
                            info.put("circleName", circleName);
                            info.put("icon", circleIcon);
                            info.put("cityId", cityId);
                            info.put("illnessId", illnessCode);
                            info.put("hospitalId", hospitalId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        RxBus.Companion.getInstance().post(new WebViewEvent(1, data, type, info.toString()));
                        hideLoading();
                        showToast("发布成功");
                        close();
                    }

                    @Override
                    public void failed(@NotNull String msg) {
                        hideLoading();
                        showToast("您的文章标题或内容不合规，请重新输入");
                    }
                }));
    }

    /**
     * Reads the launch arguments: 'json' holds the token, city, user info, circle fields, type and
     * draft id, and 'diaryBookId' the notebook. Unparseable JSON returns early and leaves the
     * defaults. optString gives '' for a missing key, so the circle fields become empty strings,
     * not null.
     */
    public void initData() {
        Logger.INSTANCE.infoWithTag(TAG, "initData");
        String json = getArguments().getString("json");
        JSONObject obj = null;
        diaryBookId = getArguments().getString("diaryBookId");
        try {
            obj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (obj == null) {
            return;
        }

        String token = obj.optString("token");
        city = obj.optJSONObject("city");

        userInfo = obj.optJSONObject("userInfo");

        circleId = obj.optString("circleId");
        cityId = obj.optString("cityId");
        hospitalId = obj.optString("hospitalId");
        illnessCode = obj.optString("illnessId");
        circleName = obj.optString("circleName");
        circleIcon = obj.optString("icon");

        UserSession.Companion.getInstance().setToken(token);
        type = obj.optInt("type");
        // Posts hide the date and mood rows; their values are also sent as null for posts.
        if (type == 1) {
            binding.rlDataSelect.setVisibility(View.GONE);
            binding.rlMoonSelect.setVisibility(View.GONE);
            binding.tvTitle.setText("写帖子");
        } else if (type == 0) {
            binding.tvTitle.setText("写日记");
        } else if (type == 2) {
            binding.tvTitle.setText("毕业了");
        }
        id = obj.optString("id");

        // An empty id means a new entry: the album opens at once and defaults fill the screen.
        // Otherwise the draft with that id is filled from the cache; a non-empty cache without a
        // match leaves the screen unfilled, and an empty cache falls back to defaults.
        if (id == null || id.equals("")) {
            openAlbum();
            fillDefaultDiary();
        } else {
            if (diaryBookId == null) {

                diaryBookId = findNotebookId(id);
            }
            Logger.INSTANCE.infoWithTag(TAG, "initData diaryBookId: " + diaryBookId);

            writeBodyCache = new ArrayList<>();
            String cache = PrefsUtil.getString2(getAppContext(), PrefsUtil.USER_PREFS, AppConstants.getWriteCacheKey());
            if (cache != null && !cache.equals("")) {
                try {
                    writeBodyCache = JsonUtil.parseList(new JSONArray(cache),
                            new TypeToken<ArrayList<WriteBody>>() {
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (writeBodyCache.size() > 0) {
                for (WriteBody write : writeBodyCache) {
                    if (id.equals(write.getId())) {
                        fillFromBody(write);
                    }
                }
            } else {
                fillDefaultDiary();
            }

        }

        dataSet = true;
    }

    /**
     * Looks up a draft's notebook id in the cached drafts, returning null when the cache is empty,
     * cannot be parsed or has no entry with that id.
     */
    private String findNotebookId(String diaryId) {
        List<WriteBody> writeBodyCache = new ArrayList<>();
        String cache = PrefsUtil.getString2(getAppContext(), PrefsUtil.USER_PREFS, AppConstants.getWriteCacheKey());
        if (cache != null && !cache.equals("")) {
            try {
                writeBodyCache = JsonUtil.parseList(new JSONArray(cache),
                        new TypeToken<ArrayList<WriteBody>>() {
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (writeBodyCache.size() > 0) {
            for (WriteBody write : writeBodyCache) {
                if (write.getId().equals(diaryId)) {
                    return write.getDiaryNotebookId();
                }
            }
        }
        return null;
    }

    /**
     * Builds a body from the screen as buildAndUpload does and stores it in the draft cache. A new
     * entry is appended after dropping the oldest when six or more are stored, so six drafts stay
     * six; a reopened draft replaces the entry with its id, and with no match nothing is stored.
     * issueFlag 1 then uploads; otherwise it confirms and closes.
     */
    public void createCacheDraftWrite() {
        Logger.INSTANCE.infoWithTag(TAG, "createCacheDraftWrite");
        writeBodyCache = new ArrayList<>();
        String cache = PrefsUtil.getString2(getAppContext(), PrefsUtil.USER_PREFS, AppConstants.getWriteCacheKey());
        Logger.INSTANCE.infoWithTag(TAG, "createCacheDraftWrite cacheDraftWrite: " + cache);
        if (cache != null && !cache.equals("")) {
            try {
                writeBodyCache = JsonUtil.parseList(new JSONArray(cache),
                        new TypeToken<ArrayList<WriteBody>>() {
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ArrayList<UploadImgBean> images = new ArrayList<>();

        for (Object o1 : mSelectList
        ) {
            if (o1 instanceof String) {
                UploadImgBean s = new UploadImgBean();
                s.setImgUrl((String) o1);
                images.add(s);
            }
        }

        WriteBody WriteBody = new WriteBody(UUID.randomUUID().toString(),
                circleId,
                cityId, hospitalId, illnessCode,
                binding.etContent.getText().toString(), type, 0, images,
                type == 1 ? null : mood,
                type == 1 ? null : noteTime,
                diaryBookId = type == 1 ? null : diaryBookId,
                1,
                place,
                privacy,
                issueFlag,
                0,
                binding.etTitle.getText().toString(),
                tags,
                place == null ? null : weather,
                dateFormat.format(new Date()), moonName, circleName, circleIcon);

        Logger.INSTANCE.infoWithTag(TAG, "createCacheDraftWrite id: " + id);

        //写入缓存
        if (id == null || id.equals("")) {
            if (writeBodyCache.size() >= 6) {

                writeBodyCache.remove(0);
            }
            writeBodyCache.add(WriteBody);
        } else {
            for (int i = 0; i < writeBodyCache.size(); i++) {
                if (id.equals(writeBodyCache.get(i).getId())) {
                    writeBodyCache.set(i,
                            WriteBody);
                }
            }
        }
        // The whole list is written back as one JSON string under the key it was read from.
        PrefsUtil.putString2(getAppContext(), PrefsUtil.USER_PREFS, AppConstants.getWriteCacheKey(), JsonUtil.toJson(writeBodyCache));

        Logger.INSTANCE.infoWithTag(TAG, "createCacheDraftWrite type: " + issueFlag);
        if (issueFlag == 1) {
            uploadImages(mSelectList, WriteBody);

        } else {
            showToast("保存成功");
            close();
        }
    }

    /**
     * 上传话题
     */
    @SuppressLint("AutoDispose")
    public void createTalkAbout(String title) {
        Logger.INSTANCE.infoWithTag(TAG, "createTalkAbout");
        // On success the topic takes the server reply as its id, joins tags and replaces the text
        // from the last '#' with '#title ', as a picked suggestion does. A failure shows a hint
        // only when its message holds the specific rejection text; other failures show nothing.
        ApiClient.Companion.getInstance().getUserService().createdTalkAbout(new CreateTalkAboutBody("ct", title))

                .compose(new RxTransformer().transformer())

                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new Destiny<Object>(new BaseCallBack<Object>() {

                    @Override
                    public void success(Object data) {
                        String content = binding.etContent.getText().toString();
                        int lastIndex = content.lastIndexOf("#");

                        TalkAboutBean.Topic topic = new TalkAboutBean.Topic();
                        topic.setTopicName(title);
                        topic.setName(title);
                        topic.setId(String.valueOf(data));
                        tags.add(topic);

                        String replace = content.substring(0, lastIndex) + "#" + topic.getTopicName() + " ";
                        binding.etContent.setText(replace);
                        Logger.INSTANCE.error("3");

                        binding.etContent.setSelection(binding.etContent.getText().toString().length());
                    }

                    @Override
                    public void failed(@NotNull String msg) {
                        if (msg.contains("您创建的话题不合格，请重新输入")) {
                            HintWindow.Companion.show(getAppContext(), getResources().getString(R.string.talk_about_illegal), false, new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {

                                }
                            });
                        }
                    }
                }));
    }

    private SpannableString buildTopicSpannable(String from, String to, String content) {
        String[] parts = content.split("#");
        SpannableString spannable = new SpannableString(content);
        for (int i = 1; i < parts.length; i++) {
            String topic = "#" + parts[i];
            int spaceIndex = topic.indexOf(" ");
            int topicIndex = content.indexOf(topic);
            if (spaceIndex == -1) {
                String text = binding.etContent.getText().toString();
                String keyword = text.substring(text.lastIndexOf("#") + 1);
                if (keyword.matches("^[\\u4E00-\\u9FA5A-Za-z0-9]+$") && keyword.length() <= 20) {
                    getTalkAbout(keyword);
                }
            } else {
                binding.rvTalkAbout.setVisibility(View.GONE);
                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.talkabout_color)),
                        topicIndex, spaceIndex + topicIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * 设置文本样式
     */
    private void setTextStyle(String value) {
        // Rebuilds the content line by line with one size span per line plus topic colours.
        // String.split drops trailing empty strings, so trailing newlines are counted first and
        // appended again; 'ab\n\n' counts 2. Text made only of newlines splits to nothing and
        // returns unchanged.
        if (value == null) {
            value = binding.etContent.getText().toString();
        }
        int index = 0;
        int count = 0;
        // 统计末尾换行的数量
        for (String rest = value; index < rest.length(); rest = rest.substring(0, rest.length() - 1)) {
            int length = rest.length();
            index++;
            if (!rest.substring(length - index).contains("\n")) {
                break;
            }
            count++;
        }
        Logger.INSTANCE.infoWithTag(TAG, "setTextStyle count: " + count);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String[] split = value.split("\n");
        if (split.length == 0) return;

        for (int i = 0; i < split.length; i++) {
            if (values.size() < split.length) {
                values.add(false);
            }

            SpannableString spannable = new SpannableString(split[i]);
            highlightSpan(split[i], spannable);
            int start = value.indexOf(split[i]);
            int end = start + split[i].length();
            if (setTextStyleFlag) {
                // With the flag set, the line where start < tempCursor <= end toggles: in 'ab\ncd'
                // with tempCursor 4, 'cd' spans 3 to 5 and flips.
                if (start - tempCursor < 0 && end - tempCursor >= 0) {
                    values.set(i, !values.get(i));
                }
            }
            // True in values gives 16 and false 14, in density-independent units because the
            // second argument is true.
            spannable.setSpan(new AbsoluteSizeSpan(values.get(i) ? 16 : 14, true), 0, split[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(spannable);
            if (i < split.length - 1) {
                ssb.append("\n");
            }
        }
        for (int i = 0; i < count; i++) {
            ssb.append("\n");
        }

        Logger.INSTANCE.infoWithTag(TAG, "onClick size selectionPos: " + tempCursor);
        // The flag is cleared before setText so later calls only reapply the stored sizes; only
        // the size button sets it again.
        setTextStyleFlag = false;
        setTextChange = false;
        setTitleStyleFlag = false;
        binding.etContent.setText(ssb);
    }

    /**
     * Records the cursor start for the size button, except while allowUpdateCursor is off during a
     * restyle.
     */
    private void updateSelection(int selStart, int selEnd) {
        Logger.INSTANCE.infoWithTag(TAG, "start: " + selStart + " ,end: " + selEnd);
        if (allowUpdateCursor) {
            tempCursor = selStart;
        }

        if (!TextUtils.isEmpty(binding.etContent.getText())) {
            String value = binding.etContent.getText().toString();
            String[] lines = value.split("\n");
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                int start1 = value.indexOf(line);
                int end1 = start1 + line.length() - i;
                if (selStart - 1 >= start1 && selStart - 1 <= end1) {
                    this.line = i;
                    break;
                }
            }

        }
    }

    /**
     * Same topic colouring and suggestion lookup as the content watcher, for one line: every
     * occurrence of each '#' piece is coloured and the last piece's text without '#' is searched.
     */
    private void highlightSpan(String value, SpannableString spannable) {

        String[] split = value.split(" ");
        for (int index = 0; index < split.length; index++) {
            String style = split[index];
            if (style.contains("#")) {
                Pattern p = Pattern.compile(Pattern.quote(style));
                Matcher matcher1 = p.matcher(value);

                while (matcher1.find()) {
                    int start = matcher1.start();
                    int end = matcher1.end();
                    spannable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.c_ec2c64)), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (index + 1 == split.length) {
                    String title = style.replace("#", "");
                    if (!TextUtils.isEmpty(title)) {
                        //获取话题
                        getTalkAbout(title);
                    } else {
                        binding.rvTalkAbout.setVisibility(View.GONE);
                    }
                }

            } else {
                binding.rvTalkAbout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * After setText the cursor is placed again: when the saved offset equals the saved length, as
     * when typing at the end, it goes to the end, otherwise to the saved offset; with 10
     * characters and the cursor at 10 it stays at 10.
     */
    private void restoreSelection() {
        Logger.INSTANCE.infoWithTag(TAG, "setSelection selection: " + binding.etContent.getText().length());
        if (lastLength == selectIndex) {
            binding.etContent.setSelection(lastLength);
        } else {
            binding.etContent.setSelection(selectIndex);

        }
    }

}
