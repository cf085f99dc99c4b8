// Stand-in for Glide's RequestManager: follows its lifecycle, started or stopped.
package com.bumptech.glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.manager.LifecycleListener;

import app.listeners.TaskRunner;

import factory.IndexedProvider;
import factory.LifecycleHolder;

public class l_2 implements LifecycleListener {
    public final LifecycleHolder c;
    public boolean started;
    public boolean destroyed;

    public l_2(b_2 glide, LifecycleHolder lifecycle, IndexedProvider treeNode, Context context) {
        this.c = lifecycle;
        // Off the main thread, registration waits for the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            lifecycle.e(this);
        } else {
            new Handler(Looper.getMainLooper()).post(new TaskRunner(23, this));
        }
    }

    // onStart: requests resume.
    public void l() {
        // Only a flag is set; Glide resumes its requests here.
        started = true;
    }

    @Override
    public void onStart() {
        l();
    }

    @Override
    public void onStop() {
        started = false;
    }

    @Override
    public void onDestroy() {
        // Nothing is cleared or unregistered, unlike Glide's RequestManager.
        started = false;
        destroyed = true;
    }
}
