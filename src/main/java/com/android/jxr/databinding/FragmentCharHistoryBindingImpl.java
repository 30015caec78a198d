/*
 * Binds fragment_char_history to a ChatHistoryVM, so the calendar icon's image and the click
 * handlers of the calendar and search icons follow the view model. setChatHistoryVM and the two
 * field-change handlers only set dirty bits and request a rebind. executeBindings later reads and
 * clears those bits under the lock and updates only the views that depend on them. Bit 0x1 is the
 * search flag, 0x2 the view model and 0x4 a full invalidation. Two listener objects are created
 * once and reused, each holding the current view model.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.android.jxr.message.vm.ChatHistoryVM;
import com.common.RefreshRecyclerView;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public class FragmentCharHistoryBindingImpl extends FragmentCharHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only indices 3 to 6 are listed. Slots 1 and 2 hold searchIcon and calendarIcon, whose
        // tags the constructor clears because their properties are bound from the view model.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_icon, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Created lazily in executeBindings and reused on later passes; only the view model inside
     * them is replaced.
     */
    private CalendarClickListener mCalendarClickListener;
    private SearchClickListener mSearchClickListener;

    public FragmentCharHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the two bound icons at 1 and 2, and the four listed ids at 3
        // to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCharHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the search flag and 1 is the view model. These numbers
        // must match the cases in onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (RefreshRecyclerView) bindings[6]
            , (ImageView) bindings[1]
            , (CompatTextView) bindings[4]
            , (View) bindings[5]
            );
        this.calendarIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-everything bit. It satisfies both the 0x6 and the 0x7
                // tests in executeBindings, so every bound property is reapplied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the binding id of the chat history view model
        if (4 == variableId) {
            // The cast fails for a value that is not a ChatHistoryVM; null passes through.
            setChatHistoryVM((ChatHistoryVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChatHistoryVM(@Nullable ChatHistoryVM ChatHistoryVM) {
        // Registering the view model as local field 1 routes its change events to
        // onChatHistoryVMChanged.
        updateRegistration(1, ChatHistoryVM);
        this.mChatHistoryVM = ChatHistoryVM;
        synchronized(this) {
            // Bit 0x2 makes the next pass rebuild the listeners and re-read the search flag from
            // the new view model.
            mDirtyFlags |= 0x2L;
        }
        // 4 matches the id that setVariable accepts, so observers of this binding see the variable
        // change.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Cast is unchecked; slot 0 only ever holds the flag registered in
                // executeBindings.
                return onHistoryFlagChanged((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChatHistoryVMChanged((ChatHistoryVM) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole object changed
    private boolean onHistoryFlagChanged(ObservableField<Boolean> ChatHistoryVMSearchActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 alone passes the 0x7 test but not the 0x6 test. A flag toggle
                    // therefore only swaps the calendar image and leaves the click listeners as
                    // they are.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller a rebind is needed; other field ids are ignored.
            return true;
        }
        return false;
    }
    private boolean onChatHistoryVMChanged(ChatHistoryVM ChatHistoryVM, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Any whole-object change of the view model reruns the same work as setting a
                    // new one.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the same lock. A change that arrives during the pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> historyFlag = null;
        View.OnClickListener calendarClick = null;
        View.OnClickListener searchClick = null;
        int calendarIconRes = 0;
        // Read once into a local so the whole pass uses the same view model even if the setter
        // runs meanwhile.
        ChatHistoryVM chatHistoryVM = mChatHistoryVM;
        boolean chatHistoryVMSearchActive = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (chatHistoryVM != null) {
                    historyFlag = chatHistoryVM.getSearchActive();
                }
            // Registered again on every pass so the observer follows whichever flag the current
            // view model returns. When the view model is null, the registration is for null.
            updateRegistration(0, historyFlag);


                // safeUnbox turns a missing flag or value into false, so no view model means the
                // plain calendar icon.
                chatHistoryVMSearchActive = ViewDataBinding.safeUnbox(historyFlag != null ? historyFlag.get() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(chatHistoryVMSearchActive) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        // Example: with the search flag true, the icon becomes calendar_icon_full; with false or
        // no view model, it is calendar_icon.
        calendarIconRes = ((chatHistoryVMSearchActive) ? (R.mipmap.calendar_icon_full) : (R.mipmap.calendar_icon));
            // Listeners are rebuilt only for bit 0x2 or 0x4 and a non-null view model. Otherwise
            // both stay null, so a dirty pass with a null view model removes the click handlers
            // below.
            if ((dirtyFlags & 0x6L) != 0 && chatHistoryVM != null) {

                // setValue returns the same listener for a non-null value, so one instance is
                // reused across view model changes.
                calendarClick = (((mCalendarClickListener == null) ? (mCalendarClickListener = new CalendarClickListener()) : mCalendarClickListener).setValue(chatHistoryVM));
                searchClick = (((mSearchClickListener == null) ? (mSearchClickListener = new SearchClickListener()) : mSearchClickListener).setValue(chatHistoryVM));
            }
        }
        // Skipped when only the search flag changed, because the listeners depend only on the view
        // model.
        if ((dirtyFlags & 0x6L) != 0) {

            this.calendarIcon.setOnClickListener(calendarClick);
            this.searchIcon.setOnClickListener(searchClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any dirty bit, since the image depends on both the view model and its flag.
            this.calendarIcon.setImageResource(calendarIconRes);
        }
    }
    /**
     * Forwards clicks on the calendar icon to the stored view model's onPickerClick.
     */
    public static class CalendarClickListener implements View.OnClickListener{
        private ChatHistoryVM value;
        public CalendarClickListener setValue(ChatHistoryVM value) {
            this.value = value;
            // Returning null for a null value keeps the view without a listener, so onClick never
            // sees a null view model through this path.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onPickerClick(arg0);
        }
    }
    /**
     * Forwards clicks on the search icon to the stored view model's onSearchClick, with the same
     * null rule as CalendarClickListener.
     */
    public static class SearchClickListener implements View.OnClickListener{
        private ChatHistoryVM value;
        public SearchClickListener setValue(ChatHistoryVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onSearchClick(arg0);
        }
    }
    // all bits set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
