// Stand-in for Glide's engine job listener (job completion and resource release).
package com.bumptech.glide.load.engine;

/**
 * Declares no callbacks, unlike Glide's listeners.
 */
public interface c_2 {
}
