/*
 * Iterates a lazy depth-first file walk. The walk sequence's first slot holds the root and its
 * second slot holds the direction.
 */
package io.walk

import java.io.File

/** Walks the file tree from a walk sequence's start, each directory before or after its contents. */
class FileWalkIterator(seq: FileWalkSequence) :
    Iterator<File> by walk(seq.first as File?, seq.second == FileWalkDirection.TOP_DOWN).iterator()

private fun walk(file: File?, topDown: Boolean): Sequence<File> = sequence {
    if (file == null || !file.exists()) return@sequence
    if (topDown) yield(file)
    /**
     * listFiles returns null for plain files and unreadable directories, so those yield only
     * themselves.
     */
    file.listFiles()?.forEach { yieldAll(walk(it, topDown)) }
    if (!topDown) yield(file)
}
