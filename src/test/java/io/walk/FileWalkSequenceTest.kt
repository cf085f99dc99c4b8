/*
 * Tests FileWalkSequence in three roles: a tree walk matching File.walk, a lazy filter over a
 * source sequence, and a generator from a seed and a next function that ends on null.
 */
package io.walk

import java.io.File
import kotlin.io.FileWalkDirection.*
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import sequences.SourceSequence

class FileWalkSequenceTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun walksFileTree() {
        val root = tmp.root
        File(root, "a").writeText("")
        val b = File(root, "sub/b").apply { parentFile.mkdir(); writeText("") }
        for (d in listOf(TOP_DOWN, BOTTOM_UP)) assertEquals(root.walk(d).toList(), FileWalkSequence(root, d).toList())
        // A plain file as the start yields just itself, and a missing path yields nothing.
        assertEquals(listOf(b), FileWalkSequence(b, TOP_DOWN).toList())
        assertEquals(0, FileWalkSequence(File(root, "x"), TOP_DOWN).count())
    }

    @Test
    fun filtersLazily() {
        var calls = 0
        val src = object : SourceSequence { override fun iterator() = (1..5).iterator() }
        val it = FileWalkSequence(src) { calls++; it as Int % 2 == 0 }.iterator()
        assertEquals(listOf(2, 4), it.asSequence().toList())
        // The predicate ran once per source element, five times for 1..5.
        assertEquals(5, calls)
        assertThrows(NoSuchElementException::class.java) { it.next() }
    }

    @Test
    fun generatesFromSeed() {
        val s = FileWalkSequence({ 1 }) { if ((it as Int) < 4) it + 1 else null }
        assertEquals(listOf(1, 2, 3, 4), s.toList())
        // Counting again still gives 4, so each pass restarts from the seed.
        assertEquals(4, s.count())
        assertEquals(0, FileWalkSequence({ null }) { it }.count())
    }
}
