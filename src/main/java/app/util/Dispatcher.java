/*
 * Bundles many unrelated callbacks and helpers in one class, each picked by the constructor
 * through classId and the object stored in target. Each method casts target to the type its role
 * needs, so calling a method on an instance built for another role fails with ClassCastException.
 * The roles include a registry of migrations keyed by version, logging of profile-install results,
 * crop-screen callbacks, a route set, palette-driven text colors, bounded random numbers, an
 * engine factory, window-inset handling for a navigation rail and a coordinator layout, a
 * swipe-dismiss accessibility action and a thread pool. Only createEngine reads classId after
 * construction.
 */
package app.util;

import routes.Route;

import jobs.Job;

import accessibility.ViewCommand;
import accessibility.CommandArguments;

import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.J_2;
import androidx.core.view.M0_2;
import androidx.core.view.P0_2;
import androidx.core.view.b0_2;
import androidx.core.view.x_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import callbacks.ResultCallback;

import code.name.monkey.retromusic.fragments.NowPlayingScreen;
import code.name.monkey.retromusic.fragments.base.AbsPlayerFragment;
import code.name.monkey.retromusic.fragments.player.PlayerAlbumCoverFragment;
import code.name.monkey.retromusic.views.TintedNavigationRailView;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.yalantis.ucrop.UCropFragment;

import crop.TransformListener;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import holders.MultiHolder;

import os.CancelListener;

import pools.PoolFactory;

import viewutils.InsetsListener;
import viewutils.RelativeInsetsListener;

public final class Dispatcher implements InstallDiagnostics, ViewCommand, x_2, PoolFactory, CancelListener, TransformListener, InsetsListener, RelativeInsetsListener, ResultCallback {

    // Selects which of the merged roles this instance plays.
    public final int classId;
    /**
     * Holds whatever the role works on; it is public and mutable, so its runtime type must match
     * the methods later called on this instance.
     */
    public Object target;

    public Dispatcher(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    /**
     * The target must be a Job; the cancel signal is forwarded unchanged.
     */
    @Override
    public void onCancel() {
        ((Job) target).cancel();
    }

    /**
     * Builds a two-level index from start version to a TreeMap from end version to migration. For
     * example, migrations 1→2 and 1→3 give {1: {2: m12, 3: m13}}. The outer LinkedHashMap keeps
     * start versions in first-seen order, while the inner TreeMap keeps end versions sorted
     * ascending.
     */
    public void addMigrations(db.Migration... migrations) {
        checks.Preconditions.checkNotNull("migrations", migrations);
        for (db.Migration migration : migrations) {
            // A null element in the array throws NullPointerException here, before any map change
            // for that element; earlier elements stay registered.
            migration.getClass();
            int startVersion = migration.startVersion;
            LinkedHashMap linkedHashMap = (LinkedHashMap) target;
            // The int versions are boxed to Integer keys, so lookups compare by value.
            Object obj = linkedHashMap.get(startVersion);
            if (obj == null) {
                obj = new TreeMap();
                linkedHashMap.put(startVersion, obj);
            }
            TreeMap treeMap = (TreeMap) obj;
            int endVersion = migration.endVersion;
            // A later migration with the same start and end versions replaces the earlier one,
            // with a warning.
            if (treeMap.containsKey(endVersion)) {
                Log.w("ROOM", "Overriding migration " + treeMap.get(endVersion) + " with " + migration);
            }
            treeMap.put(endVersion, migration);
        }
    }

    /**
     * Maps the numeric result to its name for logging, then stores the code on the receiver
     * whatever it was; codes not listed, such as 9, log an empty message.
     */
    @Override
    public void onInstallResult(int resultCode, Serializable serializable) {
        String message;
        switch (resultCode) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Only these three codes treat the payload as a Throwable and log it as an error; for
        // every other code the payload is ignored and a debug line is written.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", message, (Throwable) serializable);
        } else {
            Log.d("ProfileInstaller", message);
        }
        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }

    @Override
    public void onProgressChanged(float value) {
        ((UCropFragment) target).getClass();
    }

    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * The animator returned by animate() starts by itself, so the view fades to fully opaque over
     * 300 ms, accelerating, without a start call.
     */
    @Override
    public void fadeIn() {
        ((UCropFragment) target).d.animate().alpha(1.0f).setDuration(300L).setInterpolator(new AccelerateInterpolator());
    }

    /**
     * Failures are not thrown; the exception travels as an Intent extra inside a finished crop
     * result with code 96, handed to the fragment's callback.
     */
    @Override
    public void onError(Exception exc) {
        Intent intent = new Intent();
        intent.putExtra("com.yalantis.ucrop.Error", exc);
        ((UCropFragment) target).callback.onCropFinish(new UCropFragment.UCropResult(96, intent));
    }

    @Override
    public void onProgressStopped(float value) {
        ((UCropFragment) target).getClass();
    }

    /**
     * Locks on this Dispatcher, not on the set; removing a route that is absent leaves the set
     * unchanged.
     */
    public synchronized void removeRoute(Route route) {
        checks.Preconditions.checkNotNull("route", route);
        ((LinkedHashSet) target).remove(route);
    }

    /**
     * Colors from a page that is no longer current are dropped: nothing happens unless position
     * equals the fragment's currentPosition. The player fragment is told of the new palette before
     * the text colors are chosen.
     */
    public void applyPaletteColor(palette.PaletteColors color, int position) {
        checks.Preconditions.checkNotNull("color", color);
        PlayerAlbumCoverFragment playerAlbumCoverFragment = (PlayerAlbumCoverFragment) target;
        if (playerAlbumCoverFragment.currentPosition == position) {
            AbsPlayerFragment absPlayerFragment = playerAlbumCoverFragment.playerFragment;
            if (absPlayerFragment != null) {
                absPlayerFragment.onColorChanged(color);
            }
            // Both theme colors are computed up front because the non-adaptive branch and the
            // default branch both need them.
            int themePrimary = theme.ThemeColors.primaryTextColor(playerAlbumCoverFragment.requireContext(), colors.ColorUtil.isColorLight(com.bumptech.glide.d_2.h0(playerAlbumCoverFragment)));
            int themeSecondary = theme.ThemeColors.secondaryTextColor(playerAlbumCoverFragment.requireContext(), colors.ColorUtil.isColorLight(com.bumptech.glide.d_2.h0(playerAlbumCoverFragment)));
            NowPlayingScreen screen = prefs.Settings.nowPlayingScreen();
            switch (screen) {
                case Flat:
                case Normal:
                case Material:
                    // With adaptive color on, these three screen styles use the palette like Color
                    // and Classic; otherwise they use theme colors.
                    if (prefs.Settings.isAdaptiveColor()) {
                        playerAlbumCoverFragment.setTextColors(color.primaryColor, color.secondaryColor);
                        break;
                    }
                    playerAlbumCoverFragment.setTextColors(themePrimary, themeSecondary);
                    break;
                case Color:
                case Classic:
                    playerAlbumCoverFragment.setTextColors(color.primaryColor, color.secondaryColor);
                    break;
                case Blur:
                    // The secondary color is the same white at half alpha.
                    playerAlbumCoverFragment.setTextColors(Color.WHITE, colors.ColorUtil.withAlpha(Color.WHITE, 0.5f));
                    break;
                // Any screen style not named above falls back to theme colors.
                default:
                    playerAlbumCoverFragment.setTextColors(themePrimary, themeSecondary);
                    break;
            }
        }
    }

    // Gaussian value scaled into the open interval (-1, 1); out-of-range samples are redrawn.
    public double nextGaussianClamped() {
        Random random = (Random) target;
        // Dividing by 3 puts about 99.7% of draws inside (-1, 1), so the recursive redraw rarely
        // runs more than once.
        double nextGaussian = random.nextGaussian() / 3;
        return (nextGaussian <= -1 || nextGaussian >= 1) ? nextGaussianClamped() : nextGaussian;
    }

    /**
     * Returns a value in the inclusive range [min, max]. Uniform mode draws 0..span from
     * nextInt(span + 1), which throws when span + 1 is not positive. Gaussian mode scales |g| in
     * [0, 1) by span + 1 and truncates, favoring values near min: with min 10, max 20 and g =
     * -0.45, 0.45 × 11 = 4.95 becomes 4, giving 14.
     */
    public int randomInRange(int min, boolean gaussian, int max) {
        int nextInt;
        int span = max - min;
        if (gaussian) {
            nextInt = (int) (Math.abs(nextGaussianClamped()) * (span + 1));
        } else {
            nextInt = ((Random) target).nextInt(span + 1);
        }
        return min + nextInt;
    }

    /**
     * For id 25 the target must be an ObjectHolder, and only its third and fourth slots are passed
     * on. Any other id expects a MultiHolder whose seven slots are passed in order, with the first
     * four cast as job executors.
     */
    @Override
    public Object createEngine() {
        switch (this.classId) {
            case 25:
                holders.ObjectHolder jobHolder = (holders.ObjectHolder) target;
                return new com.bumptech.glide.load.engine.b_2((cache.CacheProvider) jobHolder.third, (holders.Record) jobHolder.fourth);
            default:
                MultiHolder engineHolder = (MultiHolder) target;
                return new com.bumptech.glide.load.engine.e_2((executors.JobExecutor) engineHolder.first, (executors.JobExecutor) engineHolder.second, (executors.JobExecutor) engineHolder.third, (executors.JobExecutor) engineHolder.fourth, (com.bumptech.glide.load.engine.c_2) engineHolder.fifth, (com.bumptech.glide.load.engine.c_2) engineHolder.sixth, (holders.Record) engineHolder.seventh);
        }
    }

    /**
     * Adds system insets to the rail's relative padding and writes the result to the view,
     * returning the insets as received. Top and bottom padding each follow the rail's own Boolean
     * when it is set; when it is null, the result of I_2.b on the rail decides.
     */
    @Override
    public P0_2 onApplyWindowInsets(View view, P0_2 insets, viewutils.RelativePadding padding) {
        TintedNavigationRailView tintedNavigationRailView = (TintedNavigationRailView) target;
        boolean padTop = true;
        if (tintedNavigationRailView.paddingTopInsets != null) {
            // Auto-unboxing of the non-null Boolean flag.
            padTop = tintedNavigationRailView.paddingTopInsets;
        } else {
            if (!androidx.core.view.I_2.b(tintedNavigationRailView)) {
                padTop = false;
            }
        }
        M0_2 insetsImpl = insets.a;
        if (padTop) {
            padding.top += insetsImpl.g(7).b;
        }
        boolean padBottom = true;
        if (tintedNavigationRailView.paddingBottomInsets != null) {
            padBottom = tintedNavigationRailView.paddingBottomInsets;
        } else {
            if (!androidx.core.view.I_2.b(tintedNavigationRailView)) {
                padBottom = false;
            }
        }
        if (padBottom) {
            padding.bottom += insetsImpl.g(7).d;
        }
        int layoutDirection = J_2.d(view);
        // Start-side padding depends on layout direction, so start and end map to left or right
        // only after this check.
        boolean isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;
        int startInset = insets.b();
        int rightInset = insets.c();
        int start = padding.start;
        // In right-to-left layout, the c() value is added to start instead of b().
        // End padding is passed through unchanged.
        if (isRtl) {
            startInset = rightInset;
        }
        padding.start = start + startInset;
        // The padding object is changed in place, so the caller's RelativePadding holds the summed
        // values afterwards.
        J_2.k(view, padding.start, padding.top, padding.end, padding.bottom);
        return insets;
    }

    /**
     * Acts only when behavior.a(view) is true, otherwise returns false. The view is moved a full
     * width sideways and made transparent, then the listener, if any, is notified. The move is
     * negative only for swipe direction 0 in right-to-left layout or direction 1 in left-to-right
     * layout. For example, direction 0 in left-to-right layout moves by +width. Once the view is
     * dismissed the result is true, whether or not a listener exists.
     */
    @Override
    public boolean perform(View view, CommandArguments arguments) {
        boolean positiveOffset = false;
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) target;
        if (behavior.a(view)) {
            boolean isRtl = J_2.d(view) == View.LAYOUT_DIRECTION_RTL;
            int swipeDirection = behavior.e;
            if ((swipeDirection != 0 || !isRtl) && (swipeDirection != 1 || isRtl)) {
                positiveOffset = true;
            }
            b0_2.k(view, positiveOffset ? view.getWidth() : -view.getWidth());
            view.setAlpha(0.0f);
            dismiss.DismissListener listener = behavior.b;
            if (listener != null) {
                listener.onDismiss(view);
                return true;
            }
            return true;
        }
        return false;
    }

    /**
     * The flag is not stored and target stays null until assigned through the public field.
     */
    public Dispatcher(int classId, boolean flag) {
        this.classId = classId;
    }

    /**
     * Id 28 wraps the context in a ContextHolder built with false.
     */
    public Dispatcher(Context context) {
        this.classId = 28;
        this.target = new contexts.ContextHolder(context, false);
    }

    /**
     * Id 20 keeps the view's overlay rather than the view itself.
     */
    public Dispatcher(View view) {
        this.classId = 20;
        this.target = view.getOverlay();
    }

    /**
     * Only ids 4, 9 and 11 get their own targets. Every other id falls to default and gets a
     * ConnectionPool with a minute time unit.
     */
    public Dispatcher(int classId) {
        this.classId = classId;
        switch (classId) {
            case 4:
                this.target = new LinkedHashMap();
                return;
            default:
                TimeUnit timeUnit = TimeUnit.MINUTES;
                checks.Preconditions.checkNotNull("timeUnit", timeUnit);
                connections.ConnectionPool connectionPool = new connections.ConnectionPool(tasks.TaskRunner.INSTANCE, timeUnit);
                this.target = connectionPool;
                return;
            case 9:
                this.target = new LinkedHashSet();
                return;
            case 11:
                // Seeding from the clock means two instances created in the same millisecond
                // produce identical sequences.
                this.target = new Random(System.currentTimeMillis());
                return;
        }
    }

    public Dispatcher(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.classId = 22;
        // On API 25 and above the platform-backed type is used; older devices get a Record built
        // with the same three values plus 6 and false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.target = new input.PlatformContentInfo(uri, clipDescription, uri2);
        } else {
            this.target = new holders.Record(uri, clipDescription, uri2, 6, false);
        }
    }

    /**
     * Work happens only when the insets differ from those already stored in o, so repeating the
     * same insets causes no relayout. With new insets, p records whether d() is positive, and
     * drawing is skipped when it is not and there is no background.
     */
    @Override
    public P0_2 onApplyWindowInsets(View view, P0_2 insets) {
        int index = 0;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
        if (!Objects.equals(coordinatorLayout.o, insets)) {
            coordinatorLayout.o = insets;
            boolean hasTopInset = insets.d() > 0;
            coordinatorLayout.p = hasTopInset;
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            // Unless the insets already report n() as true, children that pass I_2.b and have a
            // behavior receive the insets in child order. Each child receives the previous child's
            // result, and the walk stops once n() turns true.
            if (!insets.a.n()) {
                int childCount = coordinatorLayout.getChildCount();
                while (true) {
                    if (index >= childCount) {
                        break;
                    }
                    View childAt = coordinatorLayout.getChildAt(index);
                    if (androidx.core.view.I_2.b(childAt)) {
                        coordinator.ChildBehavior childBehavior = ((coordinator.ChildLayoutParams) childAt.getLayoutParams()).behavior;
                        if (childBehavior != null) {
                            insets = childBehavior.onApplyWindowInsets(coordinatorLayout, childAt, insets);
                            if (insets.a.n()) {
                                break;
                            }
                        }
                    }
                    index++;
                }
            }
            // The layout is requested after any change, including when no child behavior ran.
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    public Dispatcher(threads.DispatcherThreadFactory threadFactory) {
        this.classId = 7;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // With zero core threads and a SynchronousQueue, each task is handed straight to a thread:
        // an idle one if available, otherwise a new one up to Integer.MAX_VALUE. Idle threads end
        // after 60 seconds.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, timeUnit, new SynchronousQueue(), threadFactory);
    }
}
