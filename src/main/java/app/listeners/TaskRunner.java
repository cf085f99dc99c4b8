/*
 * Dispatches one of several unrelated UI and background jobs, picked by the integer kind and run
 * against the untyped target given at construction. Kinds 0 to 28 each have their own branch, and
 * every other value falls through to client removal. Several branches drive frame-by-frame work
 * from state kept on the target: scrollbar fade, drag auto-scroll, snowfall, and list auto-scroll.
 * The database branch uses getInvalidatedIds, and the scheduler branch uses drainQueue. The runner
 * itself keeps only its two final fields, so the same instance can be run again with the same
 * effect on a fresh target state.
 */
package app.listeners;

import widget.DragHelper;
import widget.ListLayoutManager;
import widget.ListViewHolder;
import widget.ParticleParams;
import widget.ScrollbarController;

import database.InvalidationObserver;
import database.InvalidationTracker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Messenger;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.D_2;
import androidx.lifecycle.I_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import autoscroll.AutoScroller;
import autoscroll.ListScrolling;
import autoscroll.RampScroller;

import code.name.monkey.retromusic.fragments.base.AbsRecyclerViewFragment;
import code.name.monkey.retromusic.fragments.genres.GenreDetailsFragment;
import code.name.monkey.retromusic.fragments.home.HomeFragment;
import code.name.monkey.retromusic.fragments.other.DetailListFragment;
import code.name.monkey.retromusic.fragments.other.UserInfoFragment;
import code.name.monkey.retromusic.fragments.playlists.PlaylistDetailsFragment;
import code.name.monkey.retromusic.fragments.search.SearchFragment;

import com.afollestad.materialdialogs.color.view.ObservableEditText;
import com.afollestad.materialdialogs.color.view.PreviewFrameView;
import com.jetradarmobile.snowfall.SnowfallView;

import app.core.PanelCallback;
import app.core.ToolbarPanel;

import concurrent.TaskQueue;
import concurrent.TaskScheduler;

import connection.RemoveClientTask;

import drag.DragStateHolder;

import drawable.ContainerDrawable;

import indicator.PositionTracker;

import io.Closeables;

import jobs.QueuedTask;

import layout.HeightTrackingView;

import logging.TaskLog;

import menu.PanelMenu;

import nav.FragmentCommits;

import popup.DropDownList;

import query.RawQuery;

import refs.ReferenceCleaner;

import safemap.EntryIterator;

import snow.SnowParticle;

import statement.SqlStatement;

import tracking.TrackedReference;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.collections.EmptySet;
import kotlin.collections.builders.SetBuilder;

/**
 * Runnable that performs one of several UI and background tasks, selected by {@code kind},
 * on the given {@code target}.
 */
public final class TaskRunner
        implements Runnable {

    /**
     * Selects the branch in run; values outside 0 to 28 are treated as the client-removal case.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast done by the selected branch, otherwise run throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * Nothing is checked here; a mismatch between kind and target only surfaces when run executes.
     */
    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only the fragment is kept, as the target, so the branch chosen by kind must cast to that
     * fragment's type.
     */
    public TaskRunner(View view, D_2 fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    // Runs queued tasks until the scheduler has none left; on failure it hands itself back to the executor.
    private void drainQueue() {
        // Loops until awaitTaskToRun yields null, so one call can run many tasks back to back on
        // the current thread.
        while (true) {
            TaskScheduler scheduler = (TaskScheduler) target;
            QueuedTask task;
            synchronized (scheduler) {
                // Taking the next task under the scheduler's monitor keeps concurrent drainers
                // from claiming the same task.
                task = scheduler.awaitTaskToRun();
            }
            if (task == null) {
                return;
            }
            Logger logger = scheduler.logger;
            TaskQueue queue = task.queue;
            // Checked once per task so that the start time and both log lines are either all
            // produced or all skipped; -1 marks the unused start time.
            boolean loggable = logger.isLoggable(Level.FINE);
            long startNanos;
            if (loggable) {
                startNanos = System.nanoTime();
                TaskLog.log(logger, task, queue, "starting");
            } else {
                startNanos = -1L;
            }
            try {
                TaskScheduler.runTask(scheduler, task);
            } catch (Throwable e) {
                try {
                    // The runner is resubmitted before the throwable is rethrown, so the rest of
                    // the queue still gets a thread even though this one unwinds.
                    synchronized (scheduler) {
                        scheduler.backend.executor.execute(this);
                    }
                    // The finally block runs before the throwable leaves, so the failure duration
                    // is logged even though the rethrow ends this loop and the method.
                    throw e;
                } finally {
                    if (loggable) {
                        TaskLog.log(logger, task, queue, "failed a run in ".concat(TaskLog.formatDuration(System.nanoTime() - startNanos)));
                    }
                }
            }
            if (loggable) {
                // Only reached when runTask returned normally; a failed task never logs both
                // messages.
                TaskLog.log(logger, task, queue, "finished run in ".concat(TaskLog.formatDuration(System.nanoTime() - startNanos)));
            }
        }
    }

    // Collects the ids of the tables flagged as invalidated.
    public SetBuilder getInvalidatedIds() {
        InvalidationTracker tracker = (InvalidationTracker) target;
        SetBuilder builder = new SetBuilder<>();
        // Column 0 of each flagged row is read as an int id; duplicate ids collapse in the set
        // builder.
        Cursor cursor = tracker.database.query(new RawQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 0), null);
        try {
            while (cursor.moveToNext()) {
                builder.add(cursor.getInt(0));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                Closeables.closeFinally(cursor, e);
            }
        }
        Closeables.closeFinally(cursor, null);
        SetBuilder invalidatedIds = com.bumptech.glide.d_2.q(builder);
        // The cleanup statement runs only when something was flagged, so an empty result leaves
        // the table untouched.
        if (!invalidatedIds.isEmpty()) {
            SqlStatement cleanupStatement = tracker.cleanupStatement;
            if (cleanupStatement == null) {
                // This exception is an IllegalStateException, so when getInvalidatedIds is called
                // from run's invalidation branch it is caught there and turned into an empty
                // result.
                throw new IllegalStateException("Required value was null.");
            }
            cleanupStatement.executeUpdateDelete();
        }
        return invalidatedIds;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kinds 0, 5, 6, 8, 9, 22 and 24 do the same thing for different fragment classes:
            // they resume a postponed enter transition.
            case 0: {
                ((AbsRecyclerViewFragment) target).startPostponedEnterTransition();
                break;
            }
            case 1: {
                ScrollbarController scrollbar = (ScrollbarController) target;
                int state = scrollbar.animationState;
                // Only states 1 and 2 start the fade; any other state leaves the animator alone.
                // State 1 also cancels the running animation first.
                if (state == 1 || state == 2) {
                    ValueAnimator valueAnimator = scrollbar.showHideAnimator;
                    if (state == 1) {
                        valueAnimator.cancel();
                    }
                    scrollbar.animationState = 3;
                    // The fade starts from the animator's current value, not from full, so an
                    // interrupted animation continues smoothly down to 0 over 500 ms.
                    valueAnimator.setFloatValues((float) valueAnimator.getAnimatedValue(), 0.0f);
                    valueAnimator.setDuration(500L);
                    valueAnimator.start();
                }
                break;
            }
            case 2: {
                DragHelper dragHelper = (DragHelper) target;
                ListViewHolder selected = dragHelper.selected;
                if (selected != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long scrollStartTime = dragHelper.dragScrollStartTime;
                    // Long.MIN_VALUE is the sentinel for no auto-scroll in progress, in which case
                    // elapsed is 0.
                    long elapsed = scrollStartTime != Long.MIN_VALUE ? currentTimeMillis - scrollStartTime : 0L;
                    ListLayoutManager layoutManager = dragHelper.recyclerView.getLayoutManager();
                    if (dragHelper.tmpRect == null) {
                        dragHelper.tmpRect = new Rect();
                    }
                    View view = selected.itemView;
                    Rect rect = dragHelper.tmpRect;
                    RecyclerView recyclerView = layoutManager.recyclerView;
                    // Without an attached recycler view the rect is zeroed, so the edge checks
                    // below use only the padding.
                    if (recyclerView == null) {
                        rect.set(0, 0, 0, 0);
                    } else {
                        rect.set(recyclerView.R(view));
                    }
                    int scrollX = 0;
                    if (layoutManager.canScrollHorizontally()) {
                        int left = (int) (dragHelper.selectedStartX + dragHelper.dx);
                        int overLeft = left - dragHelper.tmpRect.left - dragHelper.recyclerView.getPaddingLeft();
                        float dx = dragHelper.dx;
                        // Leftward drag past the left edge gives a negative overLeft, which is
                        // used directly. For example, selectedStartX 10, dx -30, rect.left 0 and
                        // padding 8 give left -20 and scrollX -28. Rightward drag measures
                        // overflow past the right edge and clamps non-positive results to 0, and
                        // dx 0 always yields 0.
                        if (!(dx < 0.0f) || overLeft >= 0) {
                            if (dx > 0.0f) {
                                scrollX = dragHelper.selected.itemView.getWidth() + left + dragHelper.tmpRect.right
                                        - (dragHelper.recyclerView.getWidth() - dragHelper.recyclerView.getPaddingRight());
                                if (scrollX <= 0) {
                                    scrollX = 0;
                                }
                            } else {
                                scrollX = 0;
                            }
                        } else {
                            scrollX = overLeft;
                        }
                    }
                    int scrollY = 0;
                    if (layoutManager.canScrollVertically()) {
                        int top = (int) (dragHelper.selectedStartY + dragHelper.dy);
                        // The same rule as the horizontal case: keep the negative overshoot when
                        // dragging up, compute the bottom overflow when dragging down, and use 0
                        // when dy is 0.
                        scrollY = top - dragHelper.tmpRect.top - dragHelper.recyclerView.getPaddingTop();
                        float dy = dragHelper.dy;
                        if (!(dy < 0.0f) || scrollY >= 0) {
                            if (dy > 0.0f) {
                                scrollY = dragHelper.selected.itemView.getHeight() + top + dragHelper.tmpRect.bottom
                                        - (dragHelper.recyclerView.getHeight() - dragHelper.recyclerView.getPaddingBottom());
                                if (scrollY <= 0) {
                                    scrollY = 0;
                                }
                            } else {
                                scrollY = 0;
                            }
                        }
                    }
                    if (scrollX != 0) {
                        int width = dragHelper.selected.itemView.getWidth();
                        // The raw overshoot is reshaped by the callback using the item size and
                        // the time spent auto-scrolling, so scroll speed can grow with elapsed
                        // time.
                        scrollX = dragHelper.callback.interpolateOutOfBoundsScroll(dragHelper.recyclerView, width, scrollX, elapsed);
                    }
                    if (scrollY != 0) {
                        int height = dragHelper.selected.itemView.getHeight();
                        scrollY = dragHelper.callback.interpolateOutOfBoundsScroll(dragHelper.recyclerView, height, scrollY, elapsed);
                    }
                    if (scrollX == 0 && scrollY == 0) {
                        // Resetting the sentinel means the next out-of-bounds drag restarts
                        // elapsed from 0.
                        dragHelper.dragScrollStartTime = Long.MIN_VALUE;
                    } else {
                        if (dragHelper.dragScrollStartTime == Long.MIN_VALUE) {
                            // The start time is recorded only on the first scrolling frame, so
                            // elapsed keeps growing across consecutive frames.
                            dragHelper.dragScrollStartTime = currentTimeMillis;
                        }
                        dragHelper.recyclerView.scrollBy(scrollX, scrollY);
                        ListViewHolder current = dragHelper.selected;
                        if (current != null) {
                            // After scrolling, the held item may now be over a different position,
                            // so a swap is checked with the current selection.
                            dragHelper.moveIfNecessary(current);
                        }
                        // Any pending scrollRunnable callback is removed before this runnable is
                        // passed on with the recycler view.
                        dragHelper.recyclerView.removeCallbacks(dragHelper.scrollRunnable);
                        androidx.core.view.I_2.m(dragHelper.recyclerView, this);
                    }
                }
                break;
            }
            case 3: {
                ((StaggeredGridLayoutManager) target).G0();
                break;
            }
            case 4: {
                InvalidationTracker tracker = (InvalidationTracker) target;
                // The read lock is released in the finally block, including on the early return
                // below.
                Lock lock = tracker.database.readWriteLock.readLock();
                lock.lock();
                Set invalidated;
                try {
                    // compareAndSet lets only one run consume a pending refresh; when it was
                    // already false, or initialization fails, the branch returns without touching
                    // the database or observers.
                    if (tracker.ensureInitialized() && tracker.pendingRefresh.compareAndSet(true, false) && !tracker.database.getOpenHelper().t().w()) {
                        androidx.sqlite.db.framework.b_2 writableDb = tracker.database.getOpenHelper().t();
                        writableDb.h();
                        try {
                            // Any IllegalStateException, including the one thrown for a null
                            // cleanup statement, and any SQLiteException raised here are logged
                            // below and replaced with an empty set.
                            invalidated = getInvalidatedIds();
                            writableDb.C();
                        } finally {
                            writableDb.s();
                        }
                    } else {
                        return;
                    }
                } catch (IllegalStateException e) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                    invalidated = EmptySet.INSTANCE;
                } catch (SQLiteException e) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                    invalidated = EmptySet.INSTANCE;
                } finally {
                    lock.unlock();
                }
                // Observers are notified only when at least one table id came back, and the whole
                // pass holds the observerMap monitor so the map is not changed mid-iteration.
                if (!invalidated.isEmpty()) {
                    synchronized (tracker.observerMap) {
                        Iterator iterator = tracker.observerMap.iterator();
                        while (true) {
                            EntryIterator entries = (EntryIterator) iterator;
                            if (!entries.hasNext()) {
                                break;
                            }
                            ((InvalidationObserver) ((Map.Entry) entries.next()).getValue()).notifyInvalidated(invalidated);
                        }
                    }
                }
                break;
            }
            case 5: {
                ((GenreDetailsFragment) target).startPostponedEnterTransition();
                break;
            }
            case 6: {
                ((HomeFragment) target).startPostponedEnterTransition();
                break;
            }
            case 7: {
                drainQueue();
                break;
            }
            case 8: {
                ((DetailListFragment) target).startPostponedEnterTransition();
                break;
            }
            case 9: {
                ((UserInfoFragment) target).startPostponedEnterTransition();
                break;
            }
            case 10: {
                SnowfallView snowfallView = (SnowfallView) target;
                SnowParticle[] particles = snowfallView.m;
                if (particles != null) {
                    boolean invalidate = false;
                    // Particles that are not alive are skipped entirely; if none is alive, no
                    // redraw is requested.
                    for (SnowParticle particle : particles) {
                        if (particle.isAlive()) {
                            particle.positionX += particle.speedX;
                            particle.positionY += particle.speedY;
                            ParticleParams params = particle.params;
                            int parentHeight = params.parentHeight;
                            double bottom = parentHeight;
                            // A particle past the bottom is either recycled or parked. Recycling a
                            // parked particle clears its stopped flag and resets it with null,
                            // while a moving one restarts at minus its size, just above the top.
                            // Without recycling, it is pinned one size below the bottom and marked
                            // stopped.
                            if (particle.positionY > bottom) {
                                if (particle.recycleFalling) {
                                    if (particle.stopped) {
                                        particle.stopped = false;
                                        particle.reset(null);
                                    } else {
                                        particle.reset(-(double) particle.size);
                                    }
                                } else {
                                    particle.positionY = bottom + particle.size;
                                    particle.stopped = true;
                                }
                            }
                            if (params.fadingEnabled) {
                                Paint paint = particle.getPaint();
                                // Alpha fades linearly with depth. For example, parentHeight 1000,
                                // positionY 250 and alpha 200 give 750 / 1000 × 200 = 150, and a
                                // particle at the bottom gets 0.
                                paint.setAlpha((int) ((float) (parentHeight - particle.positionY) / parentHeight * particle.alpha));
                            }
                            invalidate = true;
                        }
                    }
                    if (invalidate) {
                        snowfallView.postInvalidateOnAnimation();
                    }
                }
                break;
            }
            case 11: {
                ObservableEditText observableEditText = ((PreviewFrameView) target).c;
                // Places the caret at the end of the current text.
                observableEditText.setSelection(observableEditText.getTextLength());
                break;
            }
            case 12: {
                ((PositionTracker) target).update(0);
                break;
            }
            case 13: {
                HeightTrackingView heightView = (HeightTrackingView) target;
                // Stores the current measured height on the view for later comparison.
                heightView.lastHeight = heightView.getHeight();
                break;
            }
            case 14: {
                ViewPager viewPager = (ViewPager) target;
                viewPager.setScrollState(0);
                viewPager.t();
                break;
            }
            case 15: {
                View view = (View) target;
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                break;
            }
            case 16: {
                AutoScroller autoScroller = (AutoScroller) target;
                if (autoScroller.animating) {
                    RampScroller scroller = autoScroller.scroller;
                    // A reset restarts the ramp from now: stopTime -1 marks it as not stopping,
                    // deltaTime is set so the first frame's elapsed time is near 0, and stopValue
                    // is set to 0.5.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scroller.startTime = currentAnimationTimeMillis;
                        scroller.stopTime = -1L;
                        scroller.deltaTime = currentAnimationTimeMillis;
                        scroller.stopValue = 0.5f;
                    }
                    if (scroller.stopTime > 0) {
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        // Once a stop was requested, animation continues through the ramp-down
                        // window and ends only after stopTime plus rampDownDuration has passed.
                        if (now > scroller.stopTime + ((long) scroller.rampDownDuration)) {
                            autoScroller.animating = false;
                            break;
                        }
                    }
                    if (!autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                        break;
                    }
                    View targetView = autoScroller.targetView;
                    // Sends a single ACTION_CANCEL to the target view the first time it
                    // scrolls after needsCancel is set.
                    if (autoScroller.needsCancel) {
                        autoScroller.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        targetView.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    // deltaTime 0 means the ramp was never started, so no elapsed time can be
                    // measured.
                    if (scroller.deltaTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    } else {
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        float value = scroller.getValueAt(now);
                        // elapsed is measured since the previous frame because deltaTime is
                        // advanced to now on every pass.
                        long elapsed = now - scroller.deltaTime;
                        scroller.deltaTime = now;
                        // The factor 4v - 4v² equals 4v(1 - v), so it peaks at 1 when v is 0.5 and
                        // is 0 at v 0 or 1. For example, v 0.5, 16 ms elapsed and velocity 2 give
                        // a delta of 32; the int cast truncates fractions toward zero.
                        int delta = (int) (((value * 4.0f) + ((-4.0f * value) * value)) * ((float) elapsed) * scroller.targetVelocity);
                        ListScrolling.scrollListBy(autoScroller.targetList, delta);
                        androidx.core.view.I_2.m(targetView, this);
                    }
                }
                break;
            }
            case 17: {
                // The target then runs on this same thread at background priority.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) target).run();
                break;
            }
            case 18: {
                ReferenceCleaner cleaner = (ReferenceCleaner) target;
                // This branch never breaks: it blocks on the reference queue and cleans up each
                // reference as it arrives. An interruption only restores the interrupt flag before
                // waiting again.
                while (true) {
                    try {
                        cleaner.cleanUp((TrackedReference) cleaner.referenceQueue.remove());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            case 19: {
                ((DragStateHolder) target).setDragState(0);
                break;
            }
            case 20: {
                Object pendingValue;
                I_2 liveData = (I_2) target;
                synchronized (liveData.a_3) {
                    pendingValue = liveData.f;
                    liveData.f = I_2.k;
                }
                liveData.i(pendingValue);
                break;
            }
            case 21: {
                try {
                    FragmentCommits.executePendingCommits((androidx.fragment.app.I_2) target);
                } catch (IllegalStateException e) {
                    // Only the exact after-onSaveInstanceState message is swallowed; any other
                    // message, including a null one, is rethrown.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                }
                break;
            }
            case 22: {
                ((PlaylistDetailsFragment) target).startPostponedEnterTransition();
                break;
            }
            case 23: {
                com.bumptech.glide.l_2 multiTransformation = (com.bumptech.glide.l_2) target;
                multiTransformation.c.e(multiTransformation);
                break;
            }
            case 24: {
                ((SearchFragment) target).startPostponedEnterTransition();
                break;
            }
            case 25: {
                ToolbarPanel toolbarPanel = (ToolbarPanel) target;
                PanelCallback callback = toolbarPanel.windowCallback;
                Menu menu = toolbarPanel.getMenu();
                // Updates are suspended only when the menu is a PanelMenu; plain menus are rebuilt
                // without batching.
                PanelMenu panelMenu = menu instanceof PanelMenu ? (PanelMenu) menu : null;
                if (panelMenu != null) {
                    panelMenu.suspendUpdates();
                }
                try {
                    menu.clear();
                    // When either callback returns false the menu is cleared again, so a refused
                    // create or prepare leaves it empty instead of half-built.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    // Resuming in finally keeps the menu from staying suspended if a callback
                    // throws.
                    if (panelMenu != null) {
                        panelMenu.resumeUpdates();
                    }
                }
                break;
            }
            case 26: {
                ContainerDrawable drawable = (ContainerDrawable) target;
                // The drawable is invalidated right after its animation is started so it redraws
                // with the new state.
                drawable.animate(true);
                drawable.invalidateSelf();
                break;
            }
            case 27: {
                DropDownList dropDownList = (DropDownList) target;
                // Clearing hoverRunnable before refreshing the drawable state lets the refresh run
                // with no hover callback pending.
                dropDownList.hoverRunnable = null;
                dropDownList.drawableStateChanged();
                break;
            }
            case 28: {
                ((Toolbar) target).y();
                break;
            }
            default: {
                // Reached for any kind not listed above, including negative values. It removes the
                // connection keyed by the binder of the callbacks' messenger.
                RemoveClientTask removal = (RemoveClientTask) target;
                removal.service.connections.remove(((Messenger) removal.callbacks.messenger).getBinder());
            }
        }
    }
}
