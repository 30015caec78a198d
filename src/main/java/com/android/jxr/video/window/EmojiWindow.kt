/*
 * Shows a full-screen bottom popup with a comment text box, a paged grid of emoji and buttons to
 * reply or close. On creation, `initViews` fills the box, wires the click handlers and calls
 * `loadFaces`. `loadFaces` builds one `GridView` page per slice of `faceNames` and hands the pages
 * to a `ViewPager`. Emoji taps insert text at the cursor, and the delete cell removes text before
 * it. The `selection` field follows the cursor through `onSelection`. Each close path passes the
 * current text and `selection` to `commitListener`, while the reply button sends the text through
 * `replyListener`.
 */
package com.android.jxr.video.window

import android.content.Context
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.GridView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.android.jxr.R
import com.android.jxr.databinding.WindowCommentInputEmojiBinding
import com.android.jxr.im.uikit.component.face.Emoji
import com.android.jxr.im.uikit.component.face.FaceGroup
import emoji.EmojiManager
import com.android.jxr.video.widget.KeyboardLayout
import com.bean.body.BaseCommentReq
import app.image.ViewUtils
import com.obrora.CompatEditText
import com.obrora.CompatTextView
import com.obrora.ImageView
import app.image.Logger
import click.ClickBinder
import ui.popup.BasePopup
import comment.CommentListener
import comment.CommitListener
import app.image.DensityHelper

class EmojiWindow(
    context: Context?,
    private val isReply: Boolean,
    private val commitListener: CommitListener,
    private val initialText: String?,
    private var selection: Int,
    private var commentReq: BaseCommentReq,
    private val replyListener: CommentListener
) : BasePopup<WindowCommentInputEmojiBinding>(
    context
), CompatEditText.OnSelectionListener {
    /**
     * Names from the `emoji_custom` string array; they become the cell texts once `loadFaces`
     * copies them into `faceNames`.
     */
    private val emojiNames: Array<String?> =
        getContext().getResources().getStringArray(R.array.emoji_custom)
    private var faceNames: List<String?> = ArrayList()
    private var customFaces: ArrayList<FaceGroup?>? = null
    /**
     * Zero means the page that reserves a delete cell, and every click and layout branch checks
     * it.
     */
    private var groupIndex = 0
    private val pages = ArrayList<View>()

    private val binding: WindowCommentInputEmojiBinding
        get() = mBinding

    override fun getLayoutId(): Int
        = R.layout.window_comment_input_emoji

    override fun getAnimationStyle(): Int
        = 0

    override fun isOutsideDismissable(): Boolean
        = false

    private val deleteLabel = "delete"
    private val columns = 7
    private val rows = 4

    /**
     * This block must stay below `columns` and `rows`, because Kotlin sets properties in
     * declaration order. If it moved above them, `getPageCount` would divide by zero during
     * `initViews`.
     */
    init {
        initViews()
    }

    private fun getPageCount(): Int {
        val size: Int = faceNames.size
        // The first group keeps one cell per page for the delete button.
        val offset: Int = if (groupIndex > 0) 0 else 1
        // The page count rounds up. With 60 names and an offset of 1, each page holds 27 faces: 60
        // / 27 gives 2 with a remainder of 6, so there are 3 pages.
        val rem: Int = size % (columns * rows - offset)
        val base: Int = size / (columns * rows - offset)
        return if (rem != 0) base + 1 else base
    }

    private fun createPage(which: Int): View {
        val localInflater: LayoutInflater = getContext()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val root: View = localInflater.inflate(R.layout.layout_face_grid, null)
        val grid: GridView = root.findViewById(R.id.chart_face_gv)!!
        val offset: Int = if (groupIndex > 0) 0 else 1
        // The page slice is bounded by the list size. On page 2 of the 60-name example, start is
        // 54 and end is min(81, 60), which is 60.
        val start: Int = which * (columns * rows - offset)
        val end: Int = minOf(start + (columns * rows - offset), faceNames.size)
        val subList: ArrayList<String?> = ArrayList(faceNames.subList(start, end))
        // Null cells pad a short last page up to 27 entries, so the delete label always lands at
        // index 27 on every page.
        if (groupIndex == 0 && subList.size < columns * rows - offset) {
            for (i in subList.size until columns * rows - offset) subList.add(null)
        }
        if (groupIndex == 0) {
            Emoji().setIcon(
                BitmapFactory.decodeResource(
                    getContext().getResources(),
                    R.drawable.face_delete
                )
            )
            subList.add(deleteLabel)
        }
        grid.setAdapter(
            FaceGVAdapter(
                subList, getContext()
            )
        )
        grid.setNumColumns(columns)
        // The listener captures this page's own `subList`, so the index it gets maps straight to
        // that page's entries.
        grid.setOnItemClickListener { parent, view, i, l ->
            this@EmojiWindow?.onFaceItemClick(
                subList, parent, view, i, l
            )
        }
        return grid
    }

    private fun onFaceItemClick(
        subList: ArrayList<String?>?,
        parent: AdapterView<*>?,
        view: View?,
        i: Int,
        l: Long
    ) {
        if (groupIndex > 0) return
        // The last cell of a page is the delete button: it removes the two characters before the cursor.
        if (i == columns * rows - 1) {
            val pos: Int = binding.commentInputView.selectionStart
            val editable: Editable = binding.commentInputView.text ?: return
            if (pos <= 1) return
            editable.delete(pos - 2, pos)
            return
        }
        val pos: Int = binding.commentInputView.selectionStart
        val editable: Editable = binding.commentInputView.text ?: return
        // The null padding cells stop here, so tapping an empty cell inserts nothing.
        val face: String = subList?.get(i) ?: return
        editable.insert(pos, face)
    }

    private fun loadFaces() {
        faceNames = listOf(*emojiNames)
        // `faceNames` must be assigned before `setupPages`, because the page count and the slices
        // are both read from it.
        setupPages()
        customFaces = EmojiManager.getCustomFaceList()
        groupIndex = 0
    }

    private fun setupListeners() {
        binding.commentInputView.setOnFocusChangeListener { v, h ->
            this@EmojiWindow?.onFocusChanged(
                v, h
            )
        }
        binding.rootView.setOnKeyboardChangeListener(object :
            KeyboardLayout.KeyboardChangeListener {
            override fun onKeyboardStateChanged(state: Int) {
                // When the keyboard layout reports state 3, the text is committed with `false` and
                // the popup closes.
                if (state  == 3) {
                    commitListener.onCommit(
                        false,
                        binding.commentInputView.text.toString(),
                        selection
                    )
                    this@EmojiWindow.dismiss()
                }
            }
        })
    }

    private fun onFocusChanged(view: View?, focused: Boolean) {
        Logger.debugWithTag("EmojiWindow", "hasFocus " + focused)
    }

    private fun initViews() {
        // The text and cursor are restored only for non-empty initial text. `setSelection` throws
        // if `selection` is past the end of that text.
        if (!TextUtils.isEmpty(initialText)) {
            binding
                .commentInputView
                .requestFocus()
            binding
                .commentInputView
                .setText(
                    initialText
                )
            binding
                .commentInputView
                .setSelection(
                    selection
                )
        }
        ViewUtils.setPadding(binding.emojiParent, 0, 0, 0, DensityHelper.navigationBarHeight)
        // The window fills the screen, so a tap on the root outside the inner views commits with
        // `true` and then closes.
        ClickBinder.bind(binding.rootView) {
            commitListener.onCommit(
                true,
                binding.commentInputView.text.toString(),
                selection
            )
            this@EmojiWindow.dismiss()
        }
        // The comment area gets its own no-op handler, so its taps are handled there and do not
        // reach the root's commit-and-close handler.
        ClickBinder.bind(binding.commentParent) {}
        binding.commentInputView.setOnSelectionListener(this@EmojiWindow)
        binding.emoji.setOnClickListener {
            this@EmojiWindow.onCommentClick(
                it
            )
        }
        val hint: String? = commentReq.hint
        if (hint != null) {
            binding.commentInputView.setHint(
                String.format(
                    this@EmojiWindow.getString(
                        R.string.replay_other
                    ), hint
                )
            )
        }
        ClickBinder.bind(binding.replayView) {
            // A null text closes the popup without sending anything.
            val text: String = binding.commentInputView.text?.toString() ?: run {
                dismiss()
                return@bind
            }
            // Texts shorter than 6 characters are refused with a toast, and the popup stays open.
            if (text.length < 6) {
                this@EmojiWindow.showToastRes(R.string.replay_limit)
                return@bind
            }

            // The request carries the text as its `content` before it is passed on together with
            // `isReply`.
            commentReq.content = text
            replyListener.sendComment(
                text,
                isReply,
                commentReq
            )
            dismiss()
        }
        loadFaces()
        setupListeners()
    }

    /**
     * Renders one face cell: the text view shows the face name, and the image view is shown only
     * for the `deleteText` cell.
     */
    class FaceGVAdapter(
        private val items: ArrayList<String?>,
        private val context: Context
    ) : BaseAdapter() {
        private val columnCount = 7
        private val rowCount = 4
        private val deleteText: String = "delete"
        private var verticalMargin: Int = 70

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup?
        ): View? {
            var v: View? = convertView
            val faceName: String? = items[position]
            // The holder is built and stored as the tag only when a new view is inflated. A
            // recycled view gets it back from its tag, and only its text is refreshed.
            var holder: ViewHolder? = null
            if (v == null) {
                holder = ViewHolder()
                v = LayoutInflater.from(context).inflate(
                    R.layout.item_face_custom, null
                )
                holder.textView = v?.findViewById(R.id.custom_face_tv)
                holder.imageView = v?.findViewById(R.id.face_image)
                val lp1: FrameLayout.LayoutParams =
                    holder.textView?.layoutParams as FrameLayout.LayoutParams
                val lp2: FrameLayout.LayoutParams =
                    holder.textView?.layoutParams as FrameLayout.LayoutParams
                // A padding cell (null name) returns the freshly inflated view before any sizing,
                // margins or tag are set.
                faceName ?: return v
                lp1.width = 100
                lp1.height = 100
                lp2.width = 100
                lp2.height = 100
                // The row is `position / columnCount`, so positions 0–6 form row 0, which gets a
                // 10dp top margin. Middle rows get 70px on top, and the last row (row 3) gets 70px
                // on both top and bottom.
                if (position / columnCount == 0) {
                    lp1.setMargins(0, DensityHelper.dpToPx(context, 10f), 0, 0)
                    lp2.setMargins(0, DensityHelper.dpToPx(context, 10f), 0, 0)
                } else if (rowCount == 2) {
                    lp1.setMargins(0, verticalMargin, 0, 0)
                    lp2.setMargins(0, verticalMargin, 0, 0)
                } else if (position / columnCount < rowCount - 1) {
                    lp1.setMargins(0, verticalMargin, 0, 0)
                    lp2.setMargins(0, verticalMargin, 0, 0)
                } else {
                    lp1.setMargins(0, verticalMargin, 0, verticalMargin)
                    lp2.setMargins(0, verticalMargin, 0, verticalMargin)
                }
                holder?.textView?.setLayoutParams(lp1)
                holder?.imageView?.setLayoutParams(lp2)
                holder?.textView?.setVisibility(
                    if (faceName != deleteText) View.VISIBLE else View.GONE
                )
                holder?.imageView?.setVisibility(
                    if (faceName == deleteText) View.VISIBLE else View.GONE
                )
                v.setTag(holder)
            } else {
                if (v.getTag() is ViewHolder) holder = v.getTag() as ViewHolder
            }
            holder?.textView?.text = faceName
            return v
        }

        override fun getItem(position: Int): String? = items[position]
        override fun getItemId(position: Int): Long = position.toLong()
        override fun getCount(): Int = items.size

        /**
         * Caches the two child views so a recycled cell can skip `findViewById`.
         */
        inner class ViewHolder {
            var imageView: ImageView? = null
            var textView: CompatTextView? = null
        }
    }

    /**
     * The emoji button commits with `false` and closes, the same as keyboard state 3.
     */
    private fun onCommentClick(button: View?) {
        commitListener.onCommit(
            false,
            binding.commentInputView.text.toString(),
            selection
        )
        dismiss()
    }

    private fun setupPages() {
        updateIndicator()
        pages.clear()
        val count: Int = getPageCount()
        // Every page is built up front, since `FaceVPAdapter` only attaches and detaches the
        // stored views.
        for (i in 0..<count) pages.add(createPage(i))
        val adapter = FaceVPAdapter(pages)
        binding.faceViewPagerCustom.setAdapter(adapter)
        // A listener is added on each call, so every `setupPages` call stacks one more on the
        // pager. The selected page is mirrored on the indicator.
        binding.faceViewPagerCustom.addOnPageChangeListener(object :
            androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            var currentPage = 0
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPx: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                binding.faceIndicatorCustom
                    .selectIndicator(position)
                currentPage = position
            }
        })
    }

    private fun updateIndicator() {
        // Reads the current `faceNames` and `groupIndex`, so it matches the pager only when called
        // after both are set.
        binding.faceIndicatorCustom.initIndicator(getPageCount())
    }

    /** Adapter that supplies pre-constructed pages to the ViewPager.  */
    class FaceVPAdapter(private val views: List<View>) : PagerAdapter() {
        override fun getCount(): Int {
            return views.size
        }

        override fun isViewFromObject(arg0: View, arg1: Any): Boolean {
            // The key returned by `instantiateItem` is the page view itself, so an identity check
            // is enough.
            return arg0 === arg1
        }

        /**
         * Only detaches the view; it stays in `views` and is attached again when that position
         * returns.
         */
        override fun destroyItem(container: View, position: Int, `object`: Any) {
            (container as ViewPager).removeView(`object` as View)
        }

        override fun instantiateItem(container: View, position: Int): Any {
            (container as ViewPager).addView(views[position])
            return views[position]
        }
    }

    override fun show() {
        // Anchored at the bottom with no offset; with the full-screen size set in
        // `adjustLayoutParams`, the window covers the whole screen.
        this.showAtLocation(getContentView(), Gravity.BOTTOM, 0, 0)
    }

    override fun adjustLayoutParams(lp: WindowManager.LayoutParams) {
        super.adjustLayoutParams(lp)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun dismiss() {
        // The keyboard listener is cleared before the keyboard is hidden, so a keyboard change
        // during closing cannot trigger the state-3 commit and call `dismiss` again.
        binding.rootView.setOnKeyboardChangeListener(null)
        ViewUtils.hideKeyboard(binding.commentInputView)
        super.dismiss()
    }

    override fun onSelection(selStart: Int, selEnd: Int) {
        // Only the selection end is kept, so a range selection collapses to its end when the text
        // is committed.
        selection = selEnd
    }

    companion object {
        fun show(
            context: Context?,
            isReply: Boolean,
            text: String?,
            selection: Int,
            data: BaseCommentReq,
            lis: CommentListener,
            l: CommitListener
        ) {
            // The parameters are reordered here: `l` becomes `commitListener` and `lis` becomes
            // the reply listener.
            EmojiWindow(
                context,
                isReply,
                l,
                text,
                selection,
                data,
                lis
            ).show()
        }
    }
}
