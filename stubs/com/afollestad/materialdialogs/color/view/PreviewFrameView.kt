// Stand-in for material-dialogs' colour preview frame, which holds the hex field.
package com.afollestad.materialdialogs.color.view

import android.content.Context
import android.widget.EditText
import android.widget.FrameLayout

class PreviewFrameView(context: Context) : FrameLayout(context) {
    lateinit var c: ObservableEditText
}

// Stand-in for material-dialogs' ObservableEditText.
class ObservableEditText(context: Context) : EditText(context) {
    fun getTextLength() = length()
}
