/*
 * Robolectric tests of TaskRunner, whose integer kind picks the deferred work that its run
 * performs on a target, from fragment transitions and list dragging to database refresh, animation
 * frames and service clients. The run helper executes one runner on the calling thread and hands
 * back the target, so each test asserts what that single run left behind; idle advances the main
 * looper's clock for work that a run posts.
 */
package app.listeners

import android.app.*
import android.graphics.drawable.*
import android.os.*
import android.view.*
import android.widget.*
import androidx.lifecycle.*
import androidx.recyclerview.widget.*
import androidx.viewpager.widget.*
import app.core.*
import autoscroll.*
import backend.*
import com.afollestad.materialdialogs.color.view.*
import com.bumptech.glide.l_2
import com.jetradarmobile.snowfall.*
import concurrent.*
import connection.*
import database.*
import drag.*
import drawable.*
import factory.*
import indicator.*
import java.util.concurrent.TimeUnit.*
import java.util.logging.*
import jobs.*
import layout.*
import menu.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import popup.*
import refs.*
import snow.*
import widget.*

@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {
    private val ctx = RuntimeEnvironment.getApplication()
    // A synchronized list, since the logger filter and the cleaner thread append from other
    // threads.
    private val seen = java.util.Vector<Any>()
    private val activity by lazy { Robolectric.setupActivity(Activity::class.java) }

    private fun <T : Any> run(kind: Int, target: T) = target.also { TaskRunner(kind, it).run() }
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(ms, MILLISECONDS)

    @Test fun fragmentTransitions() {
        // isPostponed is private, so it is read by reflection; after each kind's run the postponed
        // enter transition must be released.
        val postponed = Fragment::class.java.getDeclaredMethod("isPostponed").apply { isAccessible = true }
        mapOf(0 to "base.AbsRecyclerView", 5 to "genres.GenreDetails", 6 to "home.Home", 8 to "other.DetailList",
            9 to "other.UserInfo", 22 to "playlists.PlaylistDetails", 24 to "search.Search").forEach { (kind, name) ->
            val f = Class.forName("code.name.monkey.retromusic.fragments.${name}Fragment").newInstance() as androidx.fragment.app.D_2
            TaskRunner(View(ctx), f.apply { postponeEnterTransition() }, kind).run()
            assertEquals(false, postponed(f))
        }
    }

    @Test fun scrollbarFadesOut() {
        val s = ScrollbarController(View(ctx), ColorDrawable(), ColorDrawable())
        val anim = s.showHideAnimator.apply { start(); end() }
        run(1, s)
        // Start then end leaves the animator finished at 1, so the state is 2; kind 1 then moves
        // it to state 3 and restarts the animator with a 500 ms duration.
        assertEquals(listOf(3, true, 500L), listOf(s.animationState, anim.isRunning, anim.duration))
    }

    private fun drag(orientation: Int, start: Float, delta: Float) = RecyclerView(ctx).apply list@{
        activity.setContentView(this)
        layoutManager = ListLayoutManager(orientation)
        layout(0, 0, 400, 400)
        // Two 100-pixel items sit in a 400-pixel list: the first at the origin, the second just
        // beyond the bottom-right corner at 400.
        repeat(2) { addView(ListViewHolder(View(ctx), it).itemView.apply { layout(400 * it, 400 * it, 400 * it + 100, 400 * it + 100) }) }
        run(2, DragHelper().apply {
            recyclerView = this@list
            selected = getChildAt(0).tag as ListViewHolder
            callback = DragHelper.Callback { _, _, to -> seen.add(to) }
            selectedStartX = start; selectedStartY = start; dx = delta; dy = delta
        })
    }

    @Test fun dragEdgeScroll() {
        val scrolls = listOf(drag(1, 0f, -40f).scrollY, drag(0, 300f, 40f).scrollX, drag(0, 0f, -40f).scrollX, drag(1, 100f, 40f).scrollY)
        val rv = drag(1, 300f, 60f)
        // Each step scrolls one pixel toward the edge the dragged item crosses; an item moved to
        // 140–240 stays inside and does not scroll. Only the last drag, to 360–460, reports the
        // second child as its target.
        assertEquals(listOf(-1, 1, -1, 0, rv.getChildAt(1).tag, 1), scrolls + seen + rv.scrollY)
        shadowOf(Looper.getMainLooper()).runOneTask()
        // One queued main-looper task repeats the step, scrolling to 2.
        assertEquals(2, rv.scrollY)
    }

    @Test fun staggeredGridGap() {
        val lm = StaggeredGridLayoutManager(2, 1)
        val rv = RecyclerView(ctx).apply { layoutManager = lm; repeat(2) { addView(ListViewHolder(View(ctx), it).itemView) } }
        rv.layout(0, 0, 400, 400)
        run(3, lm)
        assertFalse(rv.isLayoutRequested)
        // The second child now starts at 40 rather than 0, which makes kind 3 request a layout.
        rv.getChildAt(1).layout(200, 40, 400, 140)
        run(3, lm)
        assertTrue(rv.isLayoutRequested)
    }

    @Test fun invalidationRefresh() {
        val t = InvalidationTracker(Database(ctx, null), 4)
        val db = t.apply { ensureInitialized() }.database.t().db
        val log = "room_table_modification_log"
        // Tables 1 and 3 are flagged; the observer watches 1 and 2, named songs and albums.
        db.execSQL("UPDATE $log SET invalidated = 1 WHERE table_id IN (1, 3)")
        t.observerMap[0] = InvalidationObserver(intArrayOf(1, 2), arrayOf("songs", "albums")) { seen.add(it) }
        run(4, t)
        assertTrue(seen.isEmpty())
        t.pendingRefresh.set(true)
        run(4, t)
        val flagged = db.rawQuery("SELECT * FROM $log WHERE invalidated = 1", null).use { it.count }
        // The observer gets only songs, the one overlap; the pending flag clears, and every flag,
        // table 3 included, resets to 0.
        assertEquals(listOf(setOf("songs"), false, 0), seen + t.pendingRefresh.get() + flagged)
        t.pendingRefresh.set(true)
        t.database.close()
        run(4, t)
        // On a closed database the refresh logs one ROOM entry instead of throwing.
        assertEquals(1, org.robolectric.shadows.ShadowLog.getLogsForTag("ROOM").size)
    }

    @Test fun taskQueueLoop() {
        val s = TaskScheduler(TaskBackend(), Logger.getAnonymousLogger().apply {
            level = Level.FINE
            // The filter records each new message and returns false for it, so nothing is printed.
            filter = java.util.logging.Filter { !seen.add(it.message) }
        })
        synchronized(s) {
            for (name in "ab") {
                TaskQueue(s, "Q1").schedule(object : QueuedTask("$name") {
                    // Because a throws and b returns -1, the log holds one failed and one finished
                    // run after the two starting lines.
                    override fun runOnce() = if (name == 'a') throw RuntimeException("x") else -1L
                }, 0)
            }
        }
        val deadline = System.nanoTime() + SECONDS.toNanos(5)
        // The tasks run on the backend's executor, so the test polls for up to five seconds for
        // two completions.
        while (s.backend.executor.completedTaskCount < 2 && System.nanoTime() < deadline) Thread.sleep(10)
        val log = "Q1 failed a run in .{6}: a, Q1 finished run in .{6}: b, Q1 starting {14}: a, Q1 starting {14}: b"
        // Sorting removes any dependence on thread order; .{6} matches the timing text, and a run
        // of 14 spaces pads the starting lines.
        assertTrue(Regex(log).matches(seen.sortedBy { "$it" }.joinToString()))
    }

    @Test fun snowfallFrame() {
        val params = ParticleParams().apply { parentHeight = 1000; fadingEnabled = true }
        val flakes = listOf(240.0, 995.0).map { SnowParticle().apply { this.params = params; positionY = it; speedY = 10.0; alpha = 200; size = 8 } }
        run(10, SnowfallView(ctx).apply { m = flakes.toTypedArray() })
        // Speed 10 moves the first flake from 240 to 250, and fading leaves alpha 150, which
        // equals 200 × (1 − 250 / 1000). The second flake, at 1008 past the 1000 bottom, is no
        // longer alive.
        assertEquals(listOf(250.0, 1008.0, 150, false), flakes.map { it.positionY } + flakes[0].paint.alpha + flakes[1].isAlive)
    }

    @Test fun colourFieldCursor() {
        val field = ObservableEditText(ctx).apply { setText("#FF00FF") }
        run(11, PreviewFrameView(ctx).apply { c = field })
        // The cursor is placed after the seventh and last character.
        assertEquals(7 to 7, field.selectionStart to field.selectionEnd)
    }

    @Test fun positionTracker() {
        val v = View(ctx)
        val t = PositionTracker(v).apply { update(3) }
        // The flag is cleared first so that only an invalidation by the run counts.
        shadowOf(v).clearWasInvalidated()
        assertTrue(run(12, t).position == 0 && shadowOf(v).wasInvalidated())
    }

    @Test fun heightRecorded() = assertEquals(120, run(13, HeightTrackingView(ctx).apply { layout(0, 0, 10, 120) }).lastHeight)

    @Test fun pagerIdle() {
        val p = ViewPager(ctx).apply { repeat(3) { addView(View(ctx)) }; currentItem = 2; scrollState = 2; layout(0, 0, 100, 100) }
        p.pageScrollStateListeners.add { seen += it }
        run(14, p)
        // The state listener receives 0, the first page, two away from current item 2, becomes
        // GONE, and a layout is requested.
        assertEquals(listOf(0, View.GONE, true), seen + p.getChildAt(0).visibility + p.isLayoutRequested)
    }

    @Test fun softKeyboardShown() {
        run(15, EditText(ctx))
        // Kind 15 opens the soft keyboard for the field through the input method service.
        assertTrue(shadowOf(ctx.getSystemService(android.view.inputmethod.InputMethodManager::class.java)).isSoftInputVisible)
    }

    @Test fun listAutoScroll() {
        val list = object : ListView(ctx) {
            override fun onTouchEvent(e: MotionEvent) = seen.add(e.action)
        }.apply { adapter = ArrayAdapter(ctx, android.R.layout.simple_list_item_1, Array(50) { it }); layout(0, 0, 100, 100) }
        val s = AutoScroller(list).apply { animating = true; needsReset = true; needsCancel = true; scroller.targetVelocity = 2f }
        run(16, s)
        idle(500)
        s.scroller.deltaTime = SystemClock.uptimeMillis() - 16
        run(16, s)
        // needsCancel sends ACTION_CANCEL to the list, and velocity 2 over a 16 ms frame scrolls 2
        // × 16 = 32 pixels.
        assertEquals(listOf(MotionEvent.ACTION_CANCEL, -32), seen + list.getChildAt(0).top)
        s.scroller.stopTime = 1
        // A stop time of 1, already past, ends the animation.
        assertFalse(run(16, s).animating)
    }

    @Test fun backgroundPriority() {
        run(17, Runnable { seen += Thread.currentThread() })
        // The runnable runs on the calling thread, which is left at priority 10.
        assertEquals(listOf(Thread.currentThread(), 10), seen + Process.getThreadPriority(Process.myTid()))
    }

    @Test fun referenceCleaner() {
        val c = ReferenceCleaner { key, resource -> seen += key to resource }
        // The runner is started on a daemon thread so that it cannot keep the JVM alive.
        Thread(TaskRunner(18, c)).apply { isDaemon = true }.start()
        c.activate("k", Any(), "res")
        c.active["k"]!!.enqueue()
        repeat(500) { if (seen.isEmpty()) Thread.sleep(10) }
        // The cleaner reports the key and resource of the enqueued reference and removes it from
        // active; the poll waits up to five seconds.
        assertTrue(seen == listOf("k" to "res") && c.active.isEmpty())
    }

    @Test fun dragStateIdleOnce() {
        val d = DragStateHolder { seen += it }.apply { dragState = 2; capturedView = View(ctx) }
        run(19, d)
        run(19, d)
        // The first run reports state 0 and clears the captured view; the second reports nothing
        // because the state is already idle.
        assertEquals(listOf(0, null), seen + d.capturedView)
    }

    @Test fun postedValueDelivered() {
        val data = run(20, I_2().apply { observers.add { seen += it }; f = "x" })
        assertEquals(listOf("x", "x", 0, I_2.k), seen + data.value + data.version + data.f)
    }

    @Test fun pendingCommits() {
        val host = androidx.fragment.app.I_2().apply { pendingCommits += Runnable { seen += "c" }; stateSaved = true }
        assertEquals(1, run(21, host).pendingCommits.size)
        host.stateSaved = false
        run(21, host)
        // While state is saved the commit stays queued; once that is cleared the commit runs, and
        // an exception from a commit reaches the caller unchanged.
        assertEquals(listOf("c"), seen)
        host.pendingCommits += Runnable { throw IllegalStateException("boom") }
        assertEquals("boom", assertThrows(IllegalStateException::class.java) { run(21, host) }.message)
    }

    @Test fun requestManagerRegisters() {
        val lifecycle = t_2().apply { handleLifecycleEvent(t_2.Event.ON_RESUME) }
        lateinit var m: l_2
        Thread { m = l_2(null, LifecycleHolder(lifecycle), IndexedProvider(0), null) }.apply { start(); join() }
        assertFalse(m.started)
        idle()
        assertTrue(m.started)
    }

    @Test fun toolbarMenuRebuilt() {
        val panel = ToolbarPanel(PanelMenu(ctx).apply { add("Old") })
        for (prepared in listOf(true, false)) {
            panel.windowCallback = object : PanelCallback {
                override fun onCreatePanelMenu(id: Int, menu: Menu) = menu.add("Settings") != null
                override fun onPreparePanel(id: Int, view: View?, menu: Menu) = prepared
            }
            seen += run(25, panel).menu.size()
        }
        // A prepared panel rebuilds to just Settings, dropping Old; an unprepared one ends empty.
        assertEquals(listOf(1, 0), seen)
    }

    @Test fun drawableCrossFade() {
        val d = ContainerDrawable(200)
        d.callback = object : View(ctx) {
            override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) { seen += time }
        }
        val (old, new) = List(2) { GradientDrawable().apply { d.select(this) } }
        idle(100)
        run(26, d)
        // Halfway through 200 ms, 255 splits as 128 for the new drawable and 127 for the old, and
        // the next frame is scheduled 16 ms ahead.
        assertEquals(listOf<Any>(SystemClock.uptimeMillis() + 16, 128, 127), listOf(seen.last(), new.alpha, old.alpha))
    }

    @Test fun dropDownHover() {
        val l = run(27, DropDownList(ctx).apply { hoverRunnable = Runnable {}; isPressed = true })
        assertArrayEquals(l.drawableState, l.selector.state)
    }

    @Test fun toolbarOverflowShown() {
        val t = run(28, androidx.appcompat.widget.Toolbar(activity).apply { activity.setContentView(this); menu.add("More") })
        idle()
        // The overflow opens through posted work, hence the idle before the check.
        assertTrue(t.isOverflowMenuShowing)
    }

    @Test fun otherKindsRemoveClient() {
        val a = Binder()
        val service = ClientService().apply { connections[a] = "A"; connections[Binder()] = "B" }
        run(29, RemoveClientTask(service, ClientCallbacks(Messenger(a))))
        // The messenger wraps binder a, so only connection A is removed.
        assertEquals(listOf("B"), service.connections.values.toList())
    }
}
