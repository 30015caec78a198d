/*
 * Callback that reports an action on a word item, with its view and position.
 */
package callback

import android.view.View

interface WordActionListener {
    fun onWordAction(view: View, position: Int)
}
