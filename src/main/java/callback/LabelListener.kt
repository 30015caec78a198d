/*
 * Callback contract that hands one chosen label string to a listener.
 */
package callback

interface LabelListener {
    fun onLabelChosen(label: String)
}
