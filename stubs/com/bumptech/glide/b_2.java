// Stand-in for Glide's image loader, used here only as a type.
package com.bumptech.glide;

/**
 * Empty, unlike Glide's loader.
 */
public class b_2 {
}
