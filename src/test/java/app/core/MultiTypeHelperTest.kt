/*
 * Robolectric tests of MultiTypeHelper, whose constructor arguments, often a leading number, pick
 * one of many unrelated roles, from HTTP call adaptation and JSON decoding to shortcuts,
 * registries and view state. Each test builds a fresh helper for one role and checks only the
 * state it leaves behind, so no test depends on another.
 */
package app.core

import actionmode.SupportActionMode
import android.view.*
import android.view.View.*
import android.widget.PopupMenu
import androidx.lifecycle.t_2
import androidx.preference.*
import calls.*
import com.bumptech.glide.load.DataSource.*
import com.github.dhaval2404.imagepicker.constant.ImageProvider.CAMERA
import com.google.gson.*
import com.google.gson.reflect.TypeToken
import common.*
import json.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import transition.EmptyTransition.INSTANCE as EMPTY
import java.io.*
import java.lang.reflect.*
import java.util.*
import java.util.concurrent.*

private class Hidden private constructor()

/**
 * Text stream in a chosen charset whose close only sets a flag, letting tests assert that the
 * converter closed its input.
 */
private class Src(text: String, charset: String = "UTF-8") : ByteArrayInputStream(text.toByteArray(charset(charset))) {
    var closed = false
    override fun close() { closed = true }
}

@RunWith(RobolectricTestRunner::class)
class MultiTypeHelperTest {
    private val ctx = RuntimeEnvironment.getApplication()

    /** A T that logs the arguments of each call and returns true. */
    private fun <T> recorder(type: Class<T>, log: MutableList<Any?>) = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, args -> log.addAll(args) })!!

    /**
     * Decoding through Gson's Map adapter turns objects into maps with double-valued numbers,
     * hence the 1.0 expectations below.
     */
    private fun json(lenient: Boolean = false) = MultiTypeHelper(JsonEngine(lenient), 0, Gson().getAdapter(Map::class.java))

    private fun http(text: String) = HttpCall(json()) { it.onResponse(HttpResponse(200, ResponseContent(null, Src(text)))) }

    @Test
    fun shortcutsArePublished() {
        // updateShortcuts publishes three dynamic shortcuts, and createShortcuts builds a separate
        // list for inspecting labels, icon resources and the type extra numbered 0 to 2.
        val made = MultiTypeHelper(ctx).apply { updateShortcuts() }.createShortcuts()
        assertEquals(3, ctx.getSystemService(android.content.pm.ShortcutManager::class.java)!!.dynamicShortcuts.size)
        assertEquals(
            "Shortcut 1/Open shortcut 1/${0x7f0800dc}/0 Shortcut 2/Open shortcut 2/${0x7f0800dd}/1 Shortcut 3/Open shortcut 3/${0x7f0800db}/2",
            made.joinToString(" ") { "${it.shortLabel}/${it.longLabel}/${it.icon!!.resId}/${it.intent!!.getLongExtra("code.name.monkey.retromusic.appshortcuts.ShortcutType", -1)}" },
        )
    }

    @Test
    fun oneRequestManagerPerLifecycle() {
        val helper = MultiTypeHelper(factory.IndexedFactory(0))
        val (a, b) = listOf(t_2(), t_2())
        fun get(l: t_2, visible: Boolean) = helper.getRequestManager(ctx, null, l, null, visible)
        val m = get(a, true)
        val n = get(b, false)
        // Asking again with the first t_2 returns the same manager whatever visibility is passed;
        // the visibility given at creation decides started, and a second t_2 gets a distinct
        // manager.
        assertEquals(listOf(m, true, false, false), listOf(get(a, false), m.started, n.started, m === n))
        a.handleLifecycleEvent(t_2.Event.ON_DESTROY)
        // After ON_DESTROY the old manager is dropped, so asking again creates a new one.
        assertNotSame(m, get(a, true))
    }

    @Test
    fun resourceClassRegistries() {
        val cache = MultiTypeHelper(10)
        cache.putEntry(String::class.java, null, null, listOf(1))
        assertEquals(listOf(1), (cache.second as Map<*, *>)[util.ClassTripleKey(String::class.java, null, null)])
        val buckets = MultiTypeHelper(11)
        val entry = registry.ClassPairEntry(InputStream::class.java, String::class.java)
        buckets.getOrCreateEntries("a") += entry
        buckets.getOrCreateEntries("b").addAll(listOf(registry.ClassPairEntry(Any::class.java, Integer::class.java), entry))
        buckets.getOrCreateEntries("a")
        fun found(data: Class<*>, resource: Class<*>) = buckets.getResourceClasses(data, resource).map { it.simpleName }
        val file = FileInputStream::class.java
        // Asking for a again adds no bucket, so bucket order stays a, b. FileInputStream matches
        // InputStream to String and Any to Integer, and String appears once although its entry
        // sits in both buckets; Thread matches only Any, and Number excludes String.
        assertEquals("[a, b][String, Integer][Integer][Integer]", "${buckets.first}${found(file, Any::class.java)}${found(Thread::class.java, Any::class.java)}${found(file, Number::class.java)}")
    }

    @Test
    fun creatorsByType() {
        val helper = MultiTypeHelper(emptyMap<Any, Any>())
        fun make(t: Type) = helper.getCreator(TypeToken.get(t)).construct()!!
        fun p(raw: Class<*>, vararg args: Type) = TypeToken.getParameterized(raw, *args).type
        val types = listOf(
            Hidden::class.java, Integer::class.java, List::class.java, p(Map::class.java, Integer::class.java, Any::class.java),
            p(Map::class.java, String::class.java, Any::class.java), Set::class.java, SortedSet::class.java, Queue::class.java,
            p(EnumSet::class.java, TimeUnit::class.java), SortedMap::class.java, ConcurrentNavigableMap::class.java, ConcurrentMap::class.java,
        )
        // Hidden is built despite its private constructor; Map with String keys gets Gson's
        // LinkedTreeMap but Map with Integer keys gets a LinkedHashMap, and interfaces get default
        // implementations.
        assertEquals(
            "Hidden Integer ArrayList LinkedHashMap LinkedTreeMap LinkedHashSet TreeSet ArrayDeque RegularEnumSet TreeMap ConcurrentSkipListMap ConcurrentHashMap",
            types.joinToString(" ") { make(it).javaClass.simpleName },
        )
        assertEquals("{}", helper.toString())
    }

    @Test
    fun transitionFactory() {
        val factory = MultiTypeHelper(15)
        val t = factory.build(REMOTE, true)
        // build returns a new LoadTransition, not the instance held in first; a disk-cache load
        // with the same flag gets an equal one, while memory-cache loads or a false flag get the
        // empty transition.
        assertTrue(t is transition.LoadTransition && t !== factory.first)
        assertEquals(listOf(t, EMPTY, EMPTY), listOf(factory.build(DATA_DISK_CACHE, true), factory.build(MEMORY_CACHE, true), factory.build(REMOTE, false)))
    }

    @Test
    fun providerChoiceSendsIntent() {
        val builder = picker.PickerBuilder()
        val sent = ArrayList<Any?>()
        val helper = MultiTypeHelper(builder) { sent += it.getSerializableExtra("extra.image_provider") }
        helper.onProviderSelected(null)
        helper.onProviderSelected(CAMERA)
        // A null choice neither sets the provider nor sends anything; CAMERA sets it and sends one
        // intent that carries it.
        assertEquals(listOf(CAMERA, CAMERA), listOf(builder.provider) + sent)
    }

    @Test
    fun solverDump() {
        val dump = MultiTypeHelper(18)
        assertEquals("[ ] null", dump.toString())
        dump.first = solver.SolverValue("x").apply { strengths[0] = 1f }
        // Nine strengths print in order before the name, with the one set to 1 first; an empty
        // helper prints brackets and null.
        assertEquals("[ 1.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 ] x", dump.toString())
    }

    @Test
    fun attachesOnce() {
        val rv = androidx.recyclerview.widget.RecyclerView(ctx)
        val helper = MultiTypeHelper(19)
        helper.attachToRecyclerView(rv)
        assertSame(rv, helper.second)
        assertThrows(IllegalStateException::class.java) { helper.attachToRecyclerView(rv) }
    }

    @Test
    fun httpCallbacks() {
        val queue = ArrayList<Runnable>()
        val (ok, bad) = listOf(http("{}"), http("{"))
        // Without an executor the call comes back unwrapped; with one, each call is wrapped so its
        // callback runs as a queued Runnable.
        MultiTypeHelper(String::class.java, 0, null).run { assertEquals(listOf(String::class.java, ok), listOf(responseType(), adapt(ok))) }
        val failing = HttpCall(json()) { it.onFailure(FileNotFoundException()) }
        val (okEc, failingEc) = listOf(ok, failing).map { MultiTypeHelper(null, 0, Executor { queue += it }).adapt(it) as ExecutorCall }
        val log = ArrayList<Any?>()
        val callback = recorder(CallCallback::class.java, log)
        listOf(okEc, failingEc).forEach { it.enqueue(callback) }
        queue.forEach { it.run() }
        bad.enqueue(callback)
        // The callback receives the wrapper, not the inner call; bad is enqueued unwrapped after
        // the queue has drained.
        assertEquals(listOf(okEc, failingEc, bad), log.filterIndexed { i, _ -> i % 2 == 0 })
        // Each call logs its result second: the good body parses, the missing file reaches
        // onFailure, and the truncated { surfaces as an EOFException.
        assertEquals("CallResponse FileNotFoundException EOFException", log.filterIndexed { i, _ -> i % 2 == 1 }.joinToString(" ") { it!!.javaClass.simpleName })
    }

    @Test
    fun jsonBodyConverter() {
        fun read(src: Src, lenient: Boolean = false, type: String? = null) =
            runCatching { json(lenient).convert(ResponseContent(type, src)) }.also { assertTrue(src.closed) }.getOrElse { it.javaClass }
        // A leading byte-order mark is skipped before parsing.
        assertEquals(mapOf("a" to 1.0), read(Src("\uFEFF{\"a\":1}")))
        // The charset named in the content type decodes the UTF-16LE bytes.
        assertEquals(mapOf("é" to 1.0), read(Src("""{"é":1}""", "UTF-16LE"), type = "text/json; charset=utf-16le"))
        // Data after the document fails with JsonIOException even in lenient mode.
        assertEquals(JsonIOException::class.java, read(Src("""{"a":1} 2"""), lenient = true))
    }

    @Test
    fun scrollIndicators() {
        val (up, down) = listOf(View(ctx), View(ctx))
        val scroll = androidx.core.widget.NestedScrollView(ctx).apply { bottom = 100; addView(View(ctx).apply { this.bottom = 300 }) }
        scroll.onScrollChangeListener = MultiTypeHelper(up, 0, down)
        val seen = listOf(200, 0).map { scroll.scrollTo(0, it); up.visibility to down.visibility }
        // The view is 100 tall over 300 of content, so 200 is the bottom: there only the up
        // indicator shows, and back at 0 only the down one shows.
        assertEquals(listOf(VISIBLE to INVISIBLE, INVISIBLE to VISIBLE), seen)
    }

    @Test
    fun expandShowsAll() {
        val group = PreferenceGroup(ctx)
        repeat(5) { group.addPreference(Preference(ctx)) }
        group.S = 2
        val adapter = prefs.PreferenceAdapter(group)
        assertEquals(3, adapter.visible.size)
        repeat(2) { adapter.visible[2].performClick() }
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        // Five preferences with S at 2 first show as three entries; two clicks on the third and a
        // drained main looper reveal all five, so the expansion is posted rather than applied at
        // once.
        assertEquals(5, adapter.visible.size)
    }

    @Test
    fun actionModePrepareDestroy() {
        val log = ArrayList<Any?>()
        val mode = object : SupportActionMode() {
            override val menu get() = TODO()
            override val menuInflater get() = TODO()
            override fun finish() {}
            override fun invalidate() {}
        }
        val delegate = WindowDelegate(android.app.Dialog(ctx).window!!).apply {
            subDecor = View(ctx)
            modeView = subDecor
            actionMode = mode
            callback = SupportCallback { log += it }
            updateBackCallbackState()
        }
        val helper = MultiTypeHelper(ActionModeCallbackWrapper(ctx, recorder(ActionMode.Callback::class.java, log)), 0, delegate)
        val menu = object : menu.MenuModel, Menu by PopupMenu(ctx, View(ctx)).menu {}
        repeat(2) { assertTrue(helper.onPrepareActionMode(mode, menu)) }
        helper.onDestroyActionMode(mode)
        // The platform callback sees an equal wrapped mode and menu on both prepares; destroy
        // passes that wrapper on, then the support callback gets the original mode, and the
        // delegate drops its action mode and back callback.
        assertEquals(listOf(log[0], log[1], log[0], log[1], log[0], mode, null, null), log + delegate.actionMode + delegate.backCallback)
    }

    @Test
    fun shadowPadding() {
        val card = card.CardFrame(ctx)
        card.padding.set(8, 8, 8, 8)
        MultiTypeHelper(0, card).setShadowPadding(4, 2, 4, 6)
        // Shadow amounts add to the content padding instead of replacing it, 8 + 4 = 12 left and 8
        // + 6 = 14 bottom, and are also kept as the insets.
        assertEquals(listOf(12, 10, 12, 14, android.graphics.Rect(4, 2, 4, 6)), card.run { listOf(paddingLeft, paddingTop, paddingRight, paddingBottom, insets) })
    }
}
