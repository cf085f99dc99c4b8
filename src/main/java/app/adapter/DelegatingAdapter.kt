/*
 * Routes many unrelated single-method callbacks through one object by casting the stored target to
 * the type each callback needs, so each method works only when the adapter was built around a
 * matching target and otherwise fails with a ClassCastException at its cast. The methods keep no
 * state of their own beyond that target. The content commit path wraps keyboard-supplied content
 * in a ClipData-based payload and hands it to the view's receive-content pipeline. The drag-touch
 * path keeps its gesture state on the host object between events, so DOWN, MOVE and UP must arrive
 * in order.
 */
package app.adapter

import android.content.ClipData
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputConnection

import androidx.core.content.edit
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.preference.Preference

import code.name.monkey.retromusic.R
import code.name.monkey.retromusic.activities.WhatsNewFragment
import code.name.monkey.retromusic.activities.tageditor.TagEditorHost
import code.name.monkey.retromusic.fragments.artists.AbsArtistDetailsFragment
import code.name.monkey.retromusic.fragments.player.gradient.GradientPlayerFragment
import code.name.monkey.retromusic.fragments.settings.NotificationSettingsFragment

import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import compat.CommandArgs
import compat.ContentCommitListener
import compat.ViewCommand

import content.ContentInfoImpl

import events.EventListener

import flow.Sink
import flow.SinkBinder
import flow.Source

import input.ContentInfoHolder
import input.InputTarget

import java.io.Serializable

import kotlin.math.abs
import kotlin.math.min

import link.SourceLink

import listener.ScrollChangeListener
import listener.SettingChangeListener

import org.jcodec.containers.mp4.IBoxFactory
import org.jcodec.containers.mp4.boxes.Box
import org.jcodec.containers.mp4.boxes.Header
import org.jcodec.containers.mp4.boxes.UdtaMetaBox

import prefs.PreferenceUtil

import result.ResultCallback

import shape.Corner
import shape.CornerTransform
import shape.RelativeCorner

import state.ViewState

import touch.TouchListener

import widget.ContentReceiverView
import widget.MenuItemClickListener

/**
 * Shared implementation of several single-method callbacks; [target] is the
 * object each callback works on and is cast to the type that callback needs.
 */
class DelegatingAdapter(@JvmField val target: Any) :
    TouchListener,
    CornerTransform,
    MenuItemClickListener,
    EventListener,
    IBoxFactory,
    SinkBinder,
    ViewCommand,
    ScrollChangeListener,
    ResultCallback,
    SettingChangeListener,
    OnApplyWindowInsetsListener,
    ContentCommitListener {

    /**
     * Keeps only the input target as the adapter's target.
     */
    constructor(target: InputTarget, state: ViewState) : this(target)

    override fun transform(edges: Corner): Corner {
        val rectF = target as RectF
        // Relative corners pass through unchanged; an absolute corner's size in the rectangle is
        // divided by the shorter side, e.g. a size of 20 on a 100 by 40 rectangle becomes a
        // relative 0.5.
        return if (edges is RelativeCorner) edges else RelativeCorner(edges.sizeIn(rectF) / min(rectF.width(), rectF.height()))
    }

    override fun onSettingChanged(preference: Preference, newValue: Serializable) {
        val fragment = target as NotificationSettingsFragment
        // A non-Boolean value throws here, before anything is written.
        val classicNotification = newValue as Boolean
        // The value is written first and the fragment's settings are refreshed afterwards, so the
        // refresh runs after the new choice is stored.
        PreferenceUtil.sharedPreferences.edit { putBoolean("classic_notification", classicNotification) }
        fragment.invalidateSettings()
    }

    override fun onUriSelected(uri: Any) {
        val fragment = target as TagEditorHost
        fragment.loadImageFromUri(uri as Uri)
    }

    override fun onLanguageSelected(sink: Sink): SourceLink {
        val host = target as Source
        // The target must be a Source; it is paired with the given sink in a new link.
        return SourceLink(host, sink)
    }

    override fun commitContent(contentInfo: ContentInfoHolder, flags: Int, opts: Bundle?): Boolean {
        val inputContentInfo = contentInfo.impl as ContentInfoImpl
        var localOpts = opts
        // On API 25 and later, when the keyboard asks for a read-URI grant, permission is
        // requested first, and a failure is logged and rejects the content by returning false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 &&
            (flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0
        ) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            // The caller's bundle is copied rather than changed, and the unwrapped content info is
            // added under the androidx extra key so the receiver can reach it.
            localOpts = if (opts == null) Bundle() else Bundle(opts)
            localOpts.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO",
                inputContentInfo.unwrap() as Parcelable,
            )
        }
        // The clip holds the content's description and a single item for its content URI.
        val clip = ClipData(
            inputContentInfo.getDescription(),
            ClipData.Item(inputContentInfo.contentUri()),
        )
        // Android 12 and later use one builder; earlier versions fill a second builder's fields
        // directly, and both get the same clip and the same constant.
        val builder: androidx.core.view.e_2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            android.support.v4.media.d_2(clip, 2)
        } else {
            androidx.core.view.f_2().also {
                it.b = clip
                it.c = 2
            }
        }
        builder.j(inputContentInfo.linkUri())
        builder.setExtras(localOpts)
        val payload: ContentInfoCompat = builder.c()
        // Returns true only when the view consumed everything, since performReceiveContent returns
        // null when nothing remains.
        return ViewCompat.performReceiveContent(target as ContentReceiverView, payload) == null
    }

    override fun handleDragTouch(event: MotionEvent): Boolean {
        val host = target as ScrollThumbController
        // When touch is disabled the event is ignored and false is returned.
        if (host.touchEnabled) {
            val eventX = event.x
            val eventY = event.y
            val rect: Rect = host.paddingRect()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    host.downX = eventX
                    host.downY = eventY
                    // A press starts a drag at once only when it lands on a visible thumb (alpha
                    // above zero); the down position is kept for the MOVE checks.
                    if (host.thumbView.alpha > 0 && host.isInTouchTarget(
                            host.thumbView,
                            host.downX,
                            host.downY,
                        )
                    ) {
                        host.dragStartY = host.downY
                        host.dragStartThumbOffset = host.thumbOffset
                        host.setDragging(true)
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // A press that began on the track and has not yet become a drag turns into one
                    // once vertical travel exceeds the touch slop.
                    if (!host.dragging &&
                        host.isInTouchTarget(host.trackView, host.downX, host.downY) &&
                        abs(eventY - host.downY) > host.touchSlop.toFloat()
                    ) {
                        if (host.isInTouchTarget(host.thumbView, host.downX, host.downY)) {
                            // If the press began on the thumb, the drag is anchored at the
                            // previous event's Y and the current offset, so the thumb does not
                            // jump.
                            host.dragStartY = host.lastY
                            host.dragStartThumbOffset = host.thumbOffset
                        } else {
                            host.dragStartY = eventY
                            // Otherwise the thumb is centred on the finger: eventY 300, rect.top
                            // 50 and thumbHeight 40 give an offset of 300 - 50 - 20 = 230, which
                            // is scrolled to at once.
                            host.dragStartThumbOffset = ((eventY - rect.top) - (host.thumbHeight / 2f)).toInt()
                            host.scrollToThumbOffset(host.dragStartThumbOffset)
                        }
                        host.setDragging(true)
                    }
                    if (host.dragging) {
                        // Each move shifts the thumb by the finger's travel since the anchor, e.g.
                        // anchor offset 230 and 15 px of travel scroll to 245.
                        host.scrollToThumbOffset(host.dragStartThumbOffset + (eventY - host.dragStartY).toInt())
                    }
                }
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP,
                -> host.setDragging(false)
            }
            // lastY is recorded on every event for a later anchor, and the return value says
            // whether the event was taken as a drag.
            host.lastY = eventY
            return host.dragging
        }
        return false
    }

    override fun onNestedScrollChanged(v: NestedScrollView, scrollY: Int, oldScrollY: Int) {
        val fragment = target as WhatsNewFragment
        val dy = scrollY - oldScrollY
        // Only the sign of the scroll delta matters; an unchanged position leaves the button
        // untouched.
        if (dy > 0) {
            (fragment.binding!!.actionButton as ExtendedFloatingActionButton).f(2)
        } else if (dy < 0) {
            (fragment.binding!!.actionButton as ExtendedFloatingActionButton).f(3)
        }
    }

    override fun newBox(header: Header): Box {
        val factory = target as IBoxFactory
        // A header whose fourcc matches the udta meta box gets a UdtaMetaBox set up with the
        // target factory; every other header is passed to the target factory.
        return if (header.fourcc == UdtaMetaBox.fourcc()) UdtaMetaBox(header).also { it.setFactory(factory) } else factory.newBox(header)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val fragment = target as GradientPlayerFragment
        // The computed inset is stored on the fragment and applied as bottom padding while the
        // other padding is kept; the insets are returned unchanged.
        fragment.bottomInset = android.support.v4.media.a_2.u(insets)
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, fragment.bottomInset)
        return insets
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as AbsArtistDetailsFragment
        // Maps each sort item to a MediaStore ORDER BY string, e.g. the year item gives "year
        // DESC"; any other item throws.
        val sortOrder = when (item.itemId) {
            R.id.action_sort_order_album -> MediaStore.Audio.Media.ALBUM
            R.id.action_sort_order_duration_desc -> MediaStore.Audio.Media.DURATION + " DESC"
            R.id.action_sort_order_title -> MediaStore.Audio.Media.TITLE_KEY
            R.id.action_sort_order_title_desc -> MediaStore.Audio.Media.TITLE_KEY + " DESC"
            R.id.action_sort_order_year_desc -> MediaStore.Audio.Media.YEAR + " DESC"
            else -> throw IllegalArgumentException("invalid ${item.title}")
        }
        item.isChecked = true
        // Saves the order, then swaps the artist's sortedSongs into the song adapter; returning
        // true marks the click as handled.
        PreferenceUtil.sharedPreferences.edit { putString("artist_detail_song_sort_order", sortOrder) }
        fragment.songAdapter.swapDataSet(fragment.artist.sortedSongs)
        return true
    }

    override fun perform(view: View, arguments: CommandArgs?): Boolean {
        return BottomSheetDragHandleView.b(target as BottomSheetDragHandleView, view)
    }
}
