/*
 * Robolectric tests checking that DelegatingAdapter, built around one target such as a fragment, a
 * view, a box factory or a content receiver, turns each callback into an effect on that target.
 * Every test makes one or a few adapter calls and then inspects only the target's state.
 */
package app.adapter

import android.content.ClipDescription
import android.graphics.*
import android.graphics.Bitmap.*
import android.net.Uri
import android.os.Bundle
import android.view.*
import android.view.MotionEvent.*
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.preference.Preference
import code.name.monkey.retromusic.R.id.*
import code.name.monkey.retromusic.activities.WhatsNewFragment
import code.name.monkey.retromusic.activities.tageditor.TagEditorHost
import code.name.monkey.retromusic.adapter.SongAdapter
import code.name.monkey.retromusic.fragments.artists.AbsArtistDetailsFragment
import code.name.monkey.retromusic.fragments.player.gradient.GradientPlayerFragment
import code.name.monkey.retromusic.fragments.settings.NotificationSettingsFragment
import code.name.monkey.retromusic.model.*
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import content.ContentInfoImpl
import flow.*
import input.*
import org.jcodec.containers.mp4.BoxFactory
import org.jcodec.containers.mp4.boxes.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.fakes.RoboMenuItem
import prefs.PreferenceUtil
import shape.Corner
import state.ViewState
import widget.ContentReceiverView

@RunWith(RobolectricTestRunner::class)
class DelegatingAdapterTest {
    private val ctx = RuntimeEnvironment.getApplication().also { PreferenceUtil.init(it) }

    @Test
    fun cornerRelativeToShorterSide() {
        // The wrapped rect is 100 by 40 and the corner reports 20; the expected 5 on a 10-wide
        // square equals 20 / 40 × 10, scaled against the shorter side, whereas the longer side
        // would give 2.
        val c = DelegatingAdapter(RectF(0f, 0f, 100f, 40f)).transform(object : Corner { override fun sizeIn(bounds: RectF) = 20f })
        assertEquals(5f, c.sizeIn(RectF(0f, 0f, 10f, 10f)))
    }

    @Test
    fun classicNotificationSavedThenReread() {
        val f = NotificationSettingsFragment()
        DelegatingAdapter(f).onSettingChanged(Preference(ctx), true)
        assertTrue(f.classicNotification)
    }

    @Test
    fun tagEditorLoadsPickedImage() {
        val uri = Uri.parse("content://m/1")
        val png = java.io.ByteArrayOutputStream().also { createBitmap(1, 1, Config.ALPHA_8).compress(CompressFormat.PNG, 0, it) }
        Shadows.shadowOf(ctx.contentResolver).registerInputStream(uri, png.toByteArray().inputStream())
        val host = TagEditorHost(ctx)
        DelegatingAdapter(host).onUriSelected(uri)
        assertNotNull(host.albumArt)
    }

    @Test
    fun languageSinkLinkedToSource() {
        val source = object : Source {}
        assertSame(source, DelegatingAdapter(source).onLanguageSelected(object : Sink {}).source)
    }

    @Test
    fun imeContentHandedToReceiver() {
        val v = ContentReceiverView(ctx, arrayOf("image/*"))
        val c = PlatformContentInfo(Uri.parse("content://t/1"), ClipDescription("", arrayOf("image/png")), Uri.parse("https://e.x"))
        // With flag 1 the receiver gets a payload whose source reads 2, whose link URI survives,
        // and whose extras carry the platform content object under the androidx input-content key.
        assertTrue(DelegatingAdapter(v, object : ViewState {}).commitContent(ContentInfoHolder(c), 1, null))
        val p = v.received[0]
        assertEquals("2 https://e.x", "${p.source} ${p.linkUri}")
        assertSame(c.unwrap(), p.extras!!.get("androidx.core.view.extra.INPUT_CONTENT_INFO"))
        // Delegation keeps every member of c except requestPermission, which now throws
        // SecurityException.
        val failing = ContentInfoHolder(object : ContentInfoImpl by c { override fun requestPermission() = throw SecurityException() })
        val opts = Bundle()
        // With flag 0 the failing holder is still delivered and the call returns true, and the
        // caller's Bundle reaches the receiver as the same instance.
        assertTrue(DelegatingAdapter(v).commitContent(failing, 0, opts) && v.received[1].extras === opts)
        // With flag 1 the SecurityException becomes a false result and nothing is delivered, so
        // received keeps two entries.
        assertFalse(DelegatingAdapter(v).commitContent(failing, 1, null) || v.received.size > 2)
    }

    @Test
    fun thumbDrag() {
        val owner = FrameLayout(ctx).apply { setPadding(0, 20, 0, 0); addView(View(ctx)); layout(0, 0, 9, 400) }
        owner.getChildAt(0).layout(0, 0, 9, 3800)
        val thumb = View(ctx).apply { layout(0, 20, 9, 60) }
        // The owner is 400 tall with top padding 20 and one 3800-tall child; the thumb spans 20 to
        // 60 and the track spans 20 to 400.
        val c = ScrollThumbController(owner, thumb, View(ctx).apply { layout(0, 20, 9, 400) })
        fun touch(action: Int, y: Float) = DelegatingAdapter(c).handleDragTouch(obtain(0, 0, action, 5f, y, 0))
        // A press at 30 lands inside the thumb, so it is handled and marks the thumb pressed; the
        // release then clears that state.
        assertTrue(touch(ACTION_DOWN, 30f) && thumb.isPressed)
        assertFalse(touch(ACTION_UP, 30f) || thumb.isPressed)
        // A press at 200 misses the thumb and is refused, yet the later moves are still handled.
        assertFalse(touch(ACTION_DOWN, 200f))
        assertTrue(touch(ACTION_MOVE, 300f) && c.thumbOffset == 260)
        // A 10-pixel move shifts the offset by 10, and 2700 equals 270 × 3400 / 340: the child's
        // overflow of 3800 − 400 over the thumb's free travel of 380 − 40.
        assertTrue(touch(ACTION_MOVE, 310f) && c.thumbOffset == 270 && owner.scrollY == 2700)
    }

    @Test
    fun fabShrinksAndExtendsOnScroll() {
        val fab = ExtendedFloatingActionButton(ctx)
        val a = DelegatingAdapter(WhatsNewFragment().apply { binding = WhatsNewFragment.Binding(fab) })
        val v = NestedScrollView(ctx)
        // Arguments 120 then 100 collapse the button, and the swapped pair extends it again, so
        // the relation between the two values decides its state.
        a.onNestedScrollChanged(v, 120, 100)
        assertFalse(fab.isExtended)
        a.onNestedScrollChanged(v, 100, 120)
        assertTrue(fab.isExtended)
    }

    @Test
    fun udtaBoxFactory() {
        val f = BoxFactory.getDefault()
        // A meta header yields a UdtaMetaBox whose private factory field, read by reflection, is
        // the factory passed in; mvhd still yields the standard MovieHeaderBox.
        val meta = DelegatingAdapter(f).newBox(Header.createHeader("meta", 0)) as UdtaMetaBox
        assertSame(f, NodeBox::class.java.getDeclaredField("factory").apply { isAccessible = true }.get(meta))
        assertTrue(DelegatingAdapter(f).newBox(Header.createHeader("mvhd", 0)) is MovieHeaderBox)
    }

    @Test
    fun gradientPlayerPaddedByBottomInset() {
        val f = GradientPlayerFragment()
        val v = View(ctx).apply { setPadding(1, 2, 3, 4) }
        val insets = WindowInsets.Builder().setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 48)).build()
        DelegatingAdapter(f).onApplyWindowInsets(v, WindowInsetsCompat.toWindowInsetsCompat(insets))
        // Only a 48-pixel navigation-bar bottom inset is given: the fragment records 48, left
        // padding 1 stays, and bottom padding 4 is replaced by 48 rather than added to.
        assertEquals("48 1 48", "${f.bottomInset} ${v.paddingLeft} ${v.paddingBottom}")
    }

    @Test
    fun artistSongSortMenu() {
        val f = object : AbsArtistDetailsFragment() {}
        f.songAdapter = SongAdapter()
        f.artist = Artist(listOf(Song("b", "Z", 3, 2005), Song("C", "X", 1, 2001), Song("a", "Y", 2, 1999)))
        // Every key yields a different order of b, C and a. Title order abC shows that sorting
        // ignores case, since plain code-point order would put C first.
        for ((id, expected) in mapOf(
            action_sort_order_album to "album Cab",
            action_sort_order_duration_desc to "duration DESC baC",
            action_sort_order_title to "title_key abC",
            action_sort_order_title_desc to "title_key DESC Cba",
            action_sort_order_year_desc to "year DESC bCa",
        )) {
            assertTrue(DelegatingAdapter(f).onMenuItemClick(RoboMenuItem(id)))
            val order = PreferenceUtil.sharedPreferences.getString("artist_detail_song_sort_order", "")
            assertEquals(expected, order + " " + f.songAdapter.dataSet.joinToString("") { it.title })
        }
        // An id outside the sort actions throws IllegalArgumentException rather than returning
        // false.
        assertThrows(IllegalArgumentException::class.java) { DelegatingAdapter(f).onMenuItemClick(RoboMenuItem(1)) }
    }

    @Test
    fun dragHandleClickExpandsAndCollapses() {
        val h = BottomSheetDragHandleView(ctx).apply { attached = true }
        // With the handle attached, successive clicks move sheetState from 3 to 4, toggling
        // between the two.
        assertTrue(DelegatingAdapter(h).perform(h, null) && h.sheetState == 3)
        assertTrue(DelegatingAdapter(h).perform(h, null) && h.sheetState == 4)
    }
}
