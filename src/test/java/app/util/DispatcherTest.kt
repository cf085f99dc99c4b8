/*
 * Tests Dispatcher, which pairs an int kind with an optional target and offers many unrelated
 * callbacks and helpers that act on that target as the kind decides. Most tests wrap a real or
 * Robolectric-backed object with d, which uses kind 0; others use another kind with a known
 * target. Each test calls one method and checks the target, the log or the returned value.
 */
package app.util

import android.content.*
import android.view.*
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.P0_2
import com.bumptech.glide.load.engine.*
import com.yalantis.ucrop.*
import coordinator.*
import holders.*
import java.util.*
import java.util.concurrent.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.*
import org.robolectric.shadows.*

@org.junit.runner.RunWith(RobolectricTestRunner::class)
class DispatcherTest {
    val act = Robolectric.setupActivity(android.app.Activity::class.java)

    fun d(t: Any?) = Dispatcher(0, t)

    val err = Exception()

    // Left 10, top 24, right 20, bottom 48; the rail expectations below add these to its padding.
    val ins = P0_2(WindowInsets.Builder().setInsets(7, android.graphics.Insets.of(10, 24, 20, 48)).build())

    @Test fun job() {
        var n = 0
        d(jobs.Job { n++ }).onCancel()
        assertEquals(1, n)
    }

    @Test fun migrations() {
        val (m1, m2, m3) = Triple(db.Migration(1, 3), db.Migration(1, 2), db.Migration(1, 2))
        // Kind 4 keeps target as a map from start version to a map from end version to migration.
        val d = Dispatcher(4)
        d.addMigrations(m1, m2)
        assertEquals("{1={2=$m2, 3=$m1}}", "${d.target}")
        assertThrows(NullPointerException::class.java) { d.addMigrations(m3, null) }
        // m3 matches m2's start and end, and it replaced m2 before the null threw; additions made
        // before the failure stay.
        assertEquals("{1={2=$m3, 3=$m1}}", "${d.target}")
    }

    @Test fun profile() {
        val r = androidx.profileinstaller.ProfileInstallReceiver()
        // setResultCode writes into the pending result, so the receiver needs one first; the last
        // code, 9, is the one that remains.
        r.pendingResult = BroadcastReceiver.PendingResult(0, null, null, 2, true, false, null, 0, 0)
        d(r).onInstallResult(1, null)
        d(r).onInstallResult(7, err)
        d(r).onInstallResult(9, null)
        d(null).onProfileCompressed()
        val logs = ShadowLog.getLogsForTag("ProfileInstaller")
        assertEquals("[RESULT_INSTALL_SUCCESS, RESULT_IO_EXCEPTION, , DIAGNOSTIC_PROFILE_IS_COMPRESSED] 9 true", "${logs.map { it.msg }} ${r.resultCode} ${logs[1].throwable === err}")
    }

    @Test fun crop() {
        val f = UCropFragment()
        act.setContentView(View(act).also { f.d = it; it.alpha = 0f })
        d(f).fadeIn()
        // Runs the main looper with its clock moved on 300 ms, and the fade must end within that
        // time.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(1f, f.d.alpha)
        f.callback = UCropFragmentCallback { f.d.tag = it.mResultCode to it.mResultData.getSerializableExtra("com.yalantis.ucrop.Error") }
        d(f).onError(err)
        assertEquals(96 to err, f.d.tag)
    }

    @Test fun route() {
        val (r1, r2) = routes.Route() to routes.Route()
        val d = Dispatcher(9)
        (d.target as MutableSet<Any>).addAll(listOf(r1, r2))
        d.removeRoute(r1)
        assertEquals(setOf(r2), d.target)
    }

    @Test fun palette() {
        val f = code.name.monkey.retromusic.fragments.player.PlayerAlbumCoverFragment()
        act.fragmentManager.beginTransaction().add(f, null).commitNow()
        var n = 0
        f.playerFragment = object : code.name.monkey.retromusic.fragments.base.AbsPlayerFragment() { override fun onColorChanged(color: palette.PaletteColors) { n++ } }
        prefs.PreferenceUtil.init(act)
        val edit = prefs.PreferenceUtil.sharedPreferences.edit()
        fun colors(screen: String, page: Int = 0): String {
            // commit also writes the flag that was queued earlier on the same editor without a
            // commit of its own.
            edit.putString("now_playing_screen", screen).commit()
            d(f).applyPaletteColor(palette.PaletteColors(1, 2), page)
            return "%x %x %d".format(f.primaryTextColor, f.secondaryTextColor, n)
        }
        // With adaptive color off, Classic passes 1 and 2 through, Blur gives white text and
        // Normal dark text; the listener fires each time.
        assertEquals("[1 2 1, ffffffff 80ffffff 2, de000000 8a000000 3]", "${listOf(colors("Classic"), colors("Blur"), colors("Normal"))}")
        edit.putBoolean("adaptive_color", true)
        // With adaptive color on, Simple keeps dark text and Flat takes the palette, while page 1
        // changes neither the colors nor the count.
        assertEquals("de000000 8a000000 4, 1 2 5, 1 2 5", "${colors("Simple")}, ${colors("Flat")}, ${colors("Blur", 1)}")
    }

    @Test fun random() {
        // Both use the same seed and the same order of draws, so r replays the dispatcher's
        // results.
        val d = Dispatcher(11).apply { target = Random(42) }
        val r = Random(42)
        // max - min + 1 = 4 values, 2 through 5.
        assertEquals(2 + r.nextInt(4), d.randomInRange(2, false, 5))
        assertEquals(2 + (Math.abs(r.nextGaussian() / 3) * 4).toInt(), d.randomInRange(2, true, 5))
    }

    @Test fun engines() {
        val pool = Record(null, null, null, 0, false)
        val cache = object : cache.CacheProvider {}
        val j = Dispatcher(25, ObjectHolder().apply { third = cache; fourth = pool }).createEngine() as b_2
        val v = List(4) { object : executors.JobExecutor {} } + List(2) { object : c_2 {} } + pool
        // Anonymous objects compare by identity, so each of the seven slots must land in its own
        // field, in order.
        val e = d(MultiHolder().apply { first = v[0]; second = v[1]; third = v[2]; fourth = v[3]; fifth = v[4]; sixth = v[5]; seventh = pool }).createEngine() as e_2
        assertEquals(v + cache + pool, listOf(e.diskCache, e.source, e.sourceUnlimited, e.animation, e.jobListener, e.resourceListener, e.pool, j.diskCacheProvider, j.pool))
    }

    @Test fun rail() {
        val rail = code.name.monkey.retromusic.views.TintedNavigationRailView(act)
        fun pad(): String {
            // Insets are added to the RelativePadding base, not to the current padding, so
            // repeated calls do not pile up.
            d(rail).onApplyWindowInsets(rail, ins, viewutils.RelativePadding(5, 6, 7, 8))
            return "${rail.paddingStart} ${rail.paddingTop} ${rail.paddingEnd} ${rail.paddingBottom}"
        }
        assertEquals("15 6 7 8", pad())
        rail.apply { fitsSystemWindows = true; paddingTopInsets = false; layoutDirection = 1 }
        // In layout direction 1, start takes the right inset: 5 + 20 = 25. Bottom is 8 + 48 = 56,
        // and top stays 6.
        assertEquals("25 6 7 56", pad())
    }

    @Test fun swipeDismiss() {
        val v = View(act)
        val b = object : com.google.android.material.behavior.SwipeDismissBehavior() { override fun a(view: View) = view.tag == null }
        fun swipe(dir: Int, rtl: Int): String {
            v.layout(0, 0, 100, 100)
            v.layoutDirection = rtl
            b.e = dir
            return "${d(b).perform(v, null)} ${v.left} ${v.alpha}"
        }
        assertEquals("true -100 0.0, true -100 0.0, true 100 0.0", "${swipe(1, 0)}, ${swipe(0, 1)}, ${swipe(2, 1)}")
        b.b = dismiss.DismissListener { it.tag = 1 }
        // The tag set by the listener makes the overridden check false, so the second swipe is
        // refused and left stays 0.
        assertEquals("true 100 0.0, false 0 0.0", "${swipe(0, 0)}, ${swipe(0, 0)}")
    }

    @Test fun coordinator() {
        val cl = CoordinatorLayout(act)
        val seen = StringBuilder()
        val consumed = P0_2(WindowInsets.CONSUMED)
        // Child 0 appends and sees length 1, so it passes the insets on; child 1 sees length 2 and
        // consumes them.
        for (i in 0..2) cl.addView(View(act).apply { fitsSystemWindows = true }, ChildLayoutParams(0, 0).apply {
            behavior = object : ChildBehavior() {
                override fun onApplyWindowInsets(parent: CoordinatorLayout, child: View, insets: P0_2) = if (seen.append(i).length > 1) consumed else insets
            }
        })
        cl.layout(0, 0, 9, 9)
        // Dispatch stops at the consuming child, so child 2's behavior never runs.
        assertTrue(d(cl).onApplyWindowInsets(cl, ins) === consumed && "$seen" == "01" && cl.p && !cl.willNotDraw() && cl.isLayoutRequested)
        cl.layout(0, 0, 9, 9)
        // Applying equal insets again requests no layout.
        d(cl).onApplyWindowInsets(cl, ins)
        assertFalse(cl.isLayoutRequested)
    }

    @Test fun constructors() {
        val pool = Dispatcher(threads.DispatcherThreadFactory("t1", false)).target as ExecutorService
        assertEquals("t1", pool.submit<String> { Thread.currentThread().name }.get())
        val info = Dispatcher(android.net.Uri.parse("content://x/1"), ClipDescription("l", arrayOf()), null).target as input.PlatformContentInfo
        assertEquals("content://x/1", "${info.contentUri()}")
    }
}
