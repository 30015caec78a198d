/*
 * ActionMode callback that lets the system build its text selection menu unchanged and clears the
 * TextView's focus when the mode ends.
 */
package selection

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

/**
 * 文本选中菜单：保留系统的复制、全选，选中菜单关闭时清除选中
 */
class TextSelectionCallback(private val context: Context?, private val textView: TextView) : ActionMode.Callback {

    /**
     * Returning true lets the action mode start; false would cancel it.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = true

    /**
     * false tells the system the menu was not changed here.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    /**
     * false leaves every menu item to its default handling.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode) {
        textView.clearFocus()
    }
}
