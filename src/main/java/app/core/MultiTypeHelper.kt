/*
 * Routes many unrelated jobs through one class: the integer kind picks a role, each constructor
 * fills the two untyped slots first and second for that role, and each method casts those slots to
 * the types its job needs. The roles include relaying HTTP call results to a callback, optionally
 * through an executor, and choosing creators and reading JSON bodies for deserialization. Others
 * register app shortcuts, hand out load transitions, keep bucketed class-pair registries, cache
 * one l_2 per lifecycle and forward action-mode events. Only the constructors and toString look at
 * kind, so calling a method meant for another role fails with a cast or null error. build and
 * attachToRecyclerView write second after construction, so their instances carry state between
 * calls.
 */
package app.core

import actionmode.ModeCallback
import actionmode.SupportActionMode
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.support.v4.media.d_2
import android.view.Menu
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.m0_2
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.b0_2
import androidx.lifecycle.t_2
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import androidx.recyclerview.widget.RecyclerView
import calls.BodyConverter
import calls.CallCallback
import calls.CallResponse
import calls.CallWrapper
import calls.Errors
import calls.ExecutorCall
import calls.HttpCall
import calls.RemoteCall
import calls.TypeCreator
import card.CardFrame
import code.name.monkey.retromusic.R
import code.name.monkey.retromusic.appshortcuts.AppShortcutLauncherActivity
import collection.IndexedMap
import com.bumptech.glide.b_2
import com.bumptech.glide.l_2
import com.bumptech.glide.load.DataSource
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import common.ActionModeCallbackWrapper
import common.BodyReader
import common.HttpResponse
import common.ResponseCallback
import common.ResponseContent
import content.Services
import creators.ObjectCreator
import factory.IndexedFactory
import factory.IndexedProvider
import factory.LifecycleCleanup
import factory.LifecycleHolder
import json.JsonEngine
import listeners.RecyclerListener
import menu.MenuModel
import menu.MenuWrapper
import picker.PickerBuilder
import prefs.PreferenceAdapter
import prefs.PreferenceClickListener
import reflect.AccessHelper
import registry.ClassPairEntry
import shortcuts.ShortcutApi
import solver.SolverValue
import support.FallbackCreator
import tasks.DeliveryTask
import transition.EmptyTransition
import transition.LoadTransition
import transition.ResourceTransition
import transition.ResourceTransitionFactory
import util.ClassTripleKey
import util.Threads
import widget.ScrollChangeListener
import java.io.IOException
import java.lang.reflect.AccessibleObject
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

class MultiTypeHelper : ScrollChangeListener, ModeCallback, CallWrapper, CallCallback, ResponseCallback, BodyConverter, ResourceTransitionFactory, PreferenceClickListener {
    // Selects which role this instance plays; first and second hold that role's state
    @JvmField
    val kind: Int

    /**
     * Primary slot, whose type depends on the role: for example a Context for kind 4, the creator
     * map for kind 12, or the template LoadTransition for kind 15.
     */
    @JvmField
    var first: Any? = null

    /**
     * Secondary slot, which can also be filled later: build caches its copied transition here and
     * attachToRecyclerView stores the attached view.
     */
    @JvmField
    var second: Any? = null

    constructor(kind: Int, second: Any?) {
        this.kind = kind
        this.second = second
    }

    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Takes second before first, the reverse of the three-argument constructor above.
     */
    constructor(second: Any?, first: Any?, kind: Int, marker: Boolean) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Kind 5 starts first as an empty HashMap, the shape getRequestManager reads as its
     * per-lifecycle cache.
     */
    constructor(factory: IndexedFactory) {
        kind = 5
        first = HashMap<Any?, Any?>()
        second = factory
    }

    /**
     * Kind 4 keeps the Context for createShortcuts; second may be null, and updateShortcuts checks
     * for that.
     */
    constructor(context: Context) {
        kind = 4
        first = context
        second = Services.get(context, ShortcutManager::class.java)
    }

    /**
     * Kind 12 keeps the map that getCreator checks first; the AccessHelper in second opens
     * constructors that are not accessible.
     */
    constructor(instanceCreators: Map<*, *>) {
        kind = 12
        second = AccessHelper.DEFAULT
        first = instanceCreators
    }

    /**
     * Kind 17 keeps the picker builder and the function that onProviderSelected hands the built
     * Intent to.
     */
    constructor(builder: PickerBuilder, onIntent: (Intent) -> Unit) {
        kind = 17
        first = builder
        second = onIntent
    }

    /**
     * Pre-allocates slot contents only for kinds 10, 11, 15, 19 and 21; any other kind leaves both
     * slots null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 10 gives putEntry the IndexedMap in second, which also serves as its lock.
            10 -> {
                first = AtomicReference<Any?>()
                second = IndexedMap<Any?, Any?>()
            }
            // Kind 11 keeps bucket names in insertion order in first and each bucket's entry list
            // in second.
            11 -> {
                first = ArrayList<String?>()
                second = HashMap<String?, MutableList<Any?>>()
            }
            // Kind 15 keeps the template that build copies the first time it needs it.
            15 -> {
                first = LoadTransition(2)
            }
            19 -> {
                first = RecyclerListener(4, this)
            }
            21 -> {
                first = Rect()
                second = Rect()
            }
        }
    }

    /**
     * Returns first cast to Type, so it only works when first holds a Type.
     */
    override fun responseType(): Type = first as Type

    /**
     * Only a first resource that did not come from the memory cache gets a LoadTransition. The
     * copy of the template in first is made once, stored in second and returned on later calls.
     * For example, a first load from disk gets the cached copy, while a memory-cache hit or a
     * later resource gets EmptyTransition.INSTANCE.
     */
    override fun build(dataSource: DataSource?, isFirstResource: Boolean): ResourceTransition {
        if (dataSource != DataSource.MEMORY_CACHE && isFirstResource) {
            if (second == null) {
                second = LoadTransition(first as LoadTransition)
            }
            return second as LoadTransition
        }
        return EmptyTransition.INSTANCE
    }

    /**
     * Sets S on the group to Int.MAX_VALUE, then removes any pending syncRunnable before posting
     * it again. Repeated clicks therefore leave only one queued run.
     */
    override fun onPreferenceClick(preference: Preference?) {
        (first as PreferenceGroup).S = Int.MAX_VALUE
        val adapter = second as PreferenceAdapter
        val handler = adapter.handler
        val syncRunnable = adapter.syncRunnable
        handler.removeCallbacks(syncRunnable)
        handler.post(syncRunnable)
    }

    /**
     * Relays the failure to the callback with the stored call. Anything the callback throws goes
     * to Errors.throwIfFatal and is then printed, so it does not propagate to this method's
     * caller.
     */
    override fun onFailure(e: IOException?) {
        try {
            (first as CallCallback).onFailure(second as HttpCall, e)
        } catch (t: Throwable) {
            Errors.throwIfFatal(t)
            t.printStackTrace()
        }
    }

    /**
     * Parses before delivering. If parseResponse throws, the callback gets onFailure instead and
     * onResponse is skipped by the return. An exception thrown by the callback's own onResponse is
     * printed, not turned into onFailure.
     */
    override fun onResponse(response: HttpResponse?) {
        val callback = first as CallCallback
        val call = second as HttpCall
        val parsed: CallResponse = try {
            call.parseResponse(response)
        } catch (t: Throwable) {
            Errors.throwIfFatal(t)
            try {
                callback.onFailure(call, t)
            } catch (inner: Throwable) {
                Errors.throwIfFatal(inner)
                inner.printStackTrace()
            }
            return
        }
        try {
            callback.onResponse(call, parsed)
        } catch (t: Throwable) {
            Errors.throwIfFatal(t)
            t.printStackTrace()
        }
    }

    /**
     * With no Executor in second, the call is returned unchanged; otherwise it is wrapped together
     * with that executor in an ExecutorCall.
     */
    override fun adapt(call: HttpCall?): Any? {
        val executor = second as Executor?
        return if (executor != null) ExecutorCall(executor, call) else call
    }

    /**
     * Runs delivery on the executor of the ExecutorCall in second. It hands DeliveryTask the
     * callback from first, the response and mode 2; failures below use mode 3.
     */
    override fun onResponse(call: RemoteCall?, response: CallResponse?) {
        (second as ExecutorCall).executor.execute(DeliveryTask(this, first as CallCallback, response, 2))
    }

    /**
     * Passes the scrolled view and the two views held in first and second to
     * ScrollIndicators.update.
     */
    override fun onScrollChange(view: NestedScrollView?, scrollX: Int, scrollY: Int) {
        ScrollIndicators.update(view, first as View, second as View)
    }

    override fun onFailure(call: RemoteCall?, t: Throwable?) {
        (second as ExecutorCall).executor.execute(DeliveryTask(this, first as CallCallback, t, 3))
    }

    /**
     * second records the attached view, so a second call throws, even with the same RecyclerView.
     * The RecyclerListener made by the kind 19 constructor is then passed to j.
     */
    fun attachToRecyclerView(recyclerView: RecyclerView) {
        val listener = first as RecyclerListener
        if (second != null) {
            throw IllegalStateException("RecyclerView instance has already been set")
        }
        second = recyclerView
        recyclerView.j(listener)
    }

    /**
     * Looks for a creator in a fixed order: the instance-creator map, then a no-argument
     * constructor, then a default chosen by collection or map interface, then FallbackCreator. For
     * example, the SortedSet interface has no constructor, so getDeclaredConstructor throws and
     * the SortedSet branch returns IndexedFactory(9).
     */
    fun getCreator(token: TypeToken<*>): ObjectCreator {
        val instanceCreators = first as Map<Any?, Any?>
        val type = token.type
        if (instanceCreators[type] != null) {
            throw ClassCastException()
        }
        val rawType = token.rawType
        if (instanceCreators[rawType] != null) {
            throw ClassCastException()
        }
        var creator: ObjectCreator? = null
        var defaultCreator: d_2? = null
        // NoSuchMethodException is swallowed so that types without a no-argument constructor fall
        // through to the interface-based choices.
        try {
            val declaredConstructor: AccessibleObject = rawType.getDeclaredConstructor()
            // A constructor that is not accessible, such as a private one, is opened through the
            // AccessHelper before it is wrapped.
            if (!declaredConstructor.isAccessible) {
                (second as AccessHelper).makeAccessible(declaredConstructor)
            }
            defaultCreator = d_2(26, declaredConstructor)
        } catch (e: NoSuchMethodException) {
        }
        if (defaultCreator != null) {
            return defaultCreator
        }
        // Order matters: SortedSet and EnumSet are both Sets, so they are tested before Set. Any
        // other Collection, such as the List or Collection interfaces, ends at
        // IndexedProvider(10).
        if (Collection::class.java.isAssignableFrom(rawType)) {
            if (SortedSet::class.java.isAssignableFrom(rawType)) {
                creator = IndexedFactory(9)
            } else if (EnumSet::class.java.isAssignableFrom(rawType)) {
                creator = TypeCreator(2, type)
            } else if (Set::class.java.isAssignableFrom(rawType)) {
                creator = IndexedProvider(9)
            } else if (Queue::class.java.isAssignableFrom(rawType)) {
                creator = IndexedFactory(10)
            } else {
                creator = IndexedProvider(10)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            // ConcurrentNavigableMap extends both ConcurrentMap and SortedMap, so it must be
            // tested first.
            if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                creator = IndexedFactory(11)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                creator = IndexedFactory(7)
            } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                creator = IndexedProvider(7)
            } else if (type is ParameterizedType &&
                !String::class.java.isAssignableFrom(TypeToken.get(type.actualTypeArguments[0]).rawType)
            ) {
                // Maps whose keys are not strings
                creator = IndexedFactory(8)
            } else {
                // Raw Map and maps keyed by String land here. For example, Map<String, Int> gives
                // IndexedProvider(8), while Map<Int, String> took IndexedFactory(8) above.
                creator = IndexedProvider(8)
            }
        }
        if (creator != null) {
            return creator
        }
        // Reached by any type that is neither a Collection nor a Map and has no no-argument
        // constructor.
        return FallbackCreator(rawType, type)
    }

    /**
     * Builds three shortcuts with the same structure. They differ only in builder, label strings,
     * icon and the Long ShortcutType extra of 0, 1 and 2. Each opens AppShortcutLauncherActivity
     * with ACTION_VIEW, and the list keeps that 0, 1, 2 order.
     */
    fun createShortcuts(): List<ShortcutInfo> {
        val context = first as Context
        ShortcutApi.checkApi()
        val builder = ShortcutApi.firstShortcutBuilder(context).setShortLabel(context.getString(R.string.shortcut_one_short))
            .setLongLabel(context.getString(R.string.shortcut_one_long)).setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_one))
        val intent = Intent(context, AppShortcutLauncherActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        intent.putExtras(bundleOf("code.name.monkey.retromusic.appshortcuts.ShortcutType" to 0L))
        val info = builder.setIntent(intent).build()
        ShortcutApi.checkApi()
        val builder1 = ShortcutApi.secondShortcutBuilder(context).setShortLabel(context.getString(R.string.shortcut_two_short))
            .setLongLabel(context.getString(R.string.shortcut_two_long)).setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_two))
        val intent1 = Intent(context, AppShortcutLauncherActivity::class.java)
        intent1.action = Intent.ACTION_VIEW
        intent1.putExtras(bundleOf("code.name.monkey.retromusic.appshortcuts.ShortcutType" to 1L))
        val info1 = builder1.setIntent(intent1).build()
        ShortcutApi.checkApi()
        val builder2 = ShortcutApi.thirdShortcutBuilder(context).setShortLabel(context.getString(R.string.shortcut_three_short))
            .setLongLabel(context.getString(R.string.shortcut_three_long)).setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_three))
        val intent2 = Intent(context, AppShortcutLauncherActivity::class.java)
        intent2.action = Intent.ACTION_VIEW
        intent2.putExtras(bundleOf("code.name.monkey.retromusic.appshortcuts.ShortcutType" to 2L))
        val info2 = builder2.setIntent(intent2).build()
        return listOf(info, info1, info2)
    }

    /**
     * Creates the body's reader once and stores it on the body, so later reads reuse it. The
     * JsonReader's leniency comes from the engine in first. After the TypeAdapter in second reads
     * one value, anything left before END_DOCUMENT, such as a second top-level value, throws
     * JsonIOException. The body is closed in finally whether reading succeeds or throws.
     */
    override fun convert(value: Any?): Any? {
        val body = value as ResponseContent
        var reader = body.reader
        if (reader == null) {
            reader = BodyReader(body.source(), com.bumptech.glide.e_2.c(body.contentType()))
            body.reader = reader
        }
        val gson = first as JsonEngine
        val jsonReader = JsonReader(reader)
        jsonReader.isLenient = gson.lenient
        return try {
            val result = (second as TypeAdapter<*>).read(jsonReader)
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            result
        } finally {
            body.close()
        }
    }

    /**
     * The first request for a bucket appends its name to the order list, so getResourceClasses
     * visits buckets in first-use order. The returned list is the one stored in the map, so
     * entries added to it are seen by later lookups.
     */
    @Synchronized
    fun getOrCreateEntries(bucket: String?): MutableList<Any?> {
        if (!(first as ArrayList<String?>).contains(bucket)) {
            (first as ArrayList<String?>).add(bucket)
        }
        var list = (second as HashMap<String?, MutableList<Any?>>)[bucket]
        if (list == null) {
            list = ArrayList()
            (second as HashMap<String?, MutableList<Any?>>)[bucket] = list
        }
        return list
    }

    /**
     * Must run on the main thread. It keeps one l_2 per lifecycle in first. A new l_2 also gets a
     * LifecycleCleanup listener on its LifecycleHolder. l() is called only on a newly created
     * instance when isParentVisible is true; cached instances are returned unchanged.
     */
    fun getRequestManager(
        context: Context?,
        glide: b_2?,
        lifecycle: t_2?,
        childFragmentManager: b0_2?,
        isParentVisible: Boolean,
    ): l_2 {
        Threads.assertMainThread()
        val managers = first as HashMap<t_2?, l_2>
        var requestManager = managers[lifecycle]
        if (requestManager == null) {
            val lifecycleHolder = LifecycleHolder(lifecycle)
            val treeNode = IndexedProvider(this, childFragmentManager)
            requestManager = l_2(glide, lifecycleHolder, treeNode, context)
            managers[lifecycle] = requestManager
            lifecycleHolder.addListener(LifecycleCleanup(this, lifecycle))
            if (isParentVisible) {
                requestManager.l()
            }
        }
        return requestManager
    }

    /**
     * An entry matches when its dataClass is a supertype of the requested data class and its
     * resourceClass is a subtype of the requested one. For example, an entry of (Object, Bitmap)
     * matches a query of (InputStream, Object). Results follow bucket order, each class appears
     * once, and every stored entry must be a ClassPairEntry.
     */
    @Synchronized
    fun getResourceClasses(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Class<*>> {
        val result = ArrayList<Class<*>>()
        for (bucket in first as ArrayList<String?>) {
            val entries = (second as HashMap<String?, List<ClassPairEntry>>)[bucket] ?: continue
            for (entry in entries) {
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) &&
                    !result.contains(entry.resourceClass)
                ) {
                    result.add(entry.resourceClass)
                }
            }
        }
        return result
    }

    /**
     * Tells the wrapped callback first, then cancels a pending popup show. If a mode view exists,
     * it cancels the previous fadeAnimator, starts a new one with a(0.0f) and stores it so a later
     * call can cancel it. Then it reports the finished mode, clears actionMode and updates
     * back-callback state. callback must be non-null here.
     */
    fun onDestroyActionMode(mode: SupportActionMode?) {
        val wrapper = first as ActionModeCallbackWrapper
        val modeWrapper = wrapper.getActionModeWrapper(mode)
        wrapper.callback.onDestroyActionMode(modeWrapper)
        val delegate = second as WindowDelegate
        if (delegate.modePopup != null) {
            delegate.window.decorView.removeCallbacks(delegate.showPopupRunnable)
        }
        if (delegate.modeView != null) {
            val fadeAnimator = delegate.fadeAnimator
            fadeAnimator?.b()
            val animator: m0_2 = androidx.core.view.b0_2.a(delegate.modeView)
            animator.a(0.0f)
            delegate.fadeAnimator = animator
            animator.d(FadeListener(2, this))
        }
        delegate.callback!!.onSupportActionModeFinished(delegate.actionMode)
        delegate.actionMode = null
        androidx.core.view.M_2.c(delegate.subDecor)
        delegate.updateBackCallbackState()
    }

    /**
     * Caches one MenuWrapper per MenuModel in wrapper.menus, so repeated prepares of the same menu
     * reach the callback as the same Menu object.
     */
    fun onPrepareActionMode(mode: SupportActionMode?, menu: MenuModel?): Boolean {
        androidx.core.view.M_2.c((second as WindowDelegate).subDecor)
        val wrapper = first as ActionModeCallbackWrapper
        val modeWrapper = wrapper.getActionModeWrapper(mode)
        val menus = wrapper.menus
        var wrappedMenu = menus.getOrDefault(menu, null) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(wrapper.context, menu)
            menus.put(menu, wrappedMenu)
        }
        return wrapper.callback.onPrepareActionMode(modeWrapper, wrappedMenu)
    }

    /**
     * A null provider does nothing. The provider is stored on the builder before createIntent so
     * that the Intent reflects it.
     */
    fun onProviderSelected(provider: ImageProvider?) {
        if (provider != null) {
            val builder = first as PickerBuilder
            builder.provider = provider
            val intent = builder.createIntent()
            (second as (Intent) -> Unit)(intent)
        }
    }

    fun putEntry(dataClass: Class<*>?, resourceClass: Class<*>?, transcodeClass: Class<*>?, list: List<*>?) {
        synchronized(second as IndexedMap<Any?, Any?>) {
            (second as IndexedMap<Any?, Any?>).put(ClassTripleKey(dataClass, resourceClass, transcodeClass), list)
        }
    }

    /**
     * Kind 12 prints the creator map. Kind 18 prints nine strengths followed by the value, which
     * needs at least nine strengths; a null value prints "[ ] null". Other kinds use the default
     * text.
     */
    override fun toString(): String {
        when (kind) {
            12 -> return (first as Map<*, *>).toString()
            18 -> {
                val variable = first as SolverValue?
                var text = "[ "
                if (variable != null) {
                    for (i in 0 until 9) {
                        text = text + variable.strengths[i] + " "
                    }
                }
                return text + "] " + variable
            }
            else -> return super.toString()
        }
    }

    /**
     * Stores the new insets on the card, then applies padding equal to the insets plus the card's
     * own padding; for example, left 4 plus padding.left 8 gives 12.
     */
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val card = second as CardFrame
        card.insets.set(left, top, right, bottom)
        val padding = card.padding
        CardFrame.applyPadding(card, left + padding.left, top + padding.top, right + padding.right, bottom + padding.bottom)
    }

    /**
     * Does nothing when no ShortcutManager was found; otherwise it replaces the dynamic shortcuts
     * with the three from createShortcuts.
     */
    fun updateShortcuts() {
        val shortcutManager = second as ShortcutManager?
        if (shortcutManager != null) {
            ShortcutApi.setDynamicShortcuts(shortcutManager, createShortcuts())
        }
    }
}
