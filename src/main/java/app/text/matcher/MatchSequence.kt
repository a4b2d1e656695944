/*
 * MatchSequence lazily splits input into the index ranges between successive matches, like a split
 * that yields positions instead of substrings. nextMatch receives the text and a search index and
 * returns a match's start and length, or null when none remains. Each iterator keeps its own state
 * and computes one range per pending hasNext or next call.
 */
package app.text.matcher

class MatchSequence(
    @JvmField val input: CharSequence,
    @JvmField val startIndex: Int,
    @JvmField val limit: Int,
    @JvmField val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) :
    Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> {

        return object : Iterator<IntRange> {

            var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
            var nextItem: IntRange? = null

            var currentStartIndex: Int = startIndex.coerceIn(0, input.length)
            var nextSearchIndex: Int = currentStartIndex
            var counter: Int = 0

            private fun calcNext() {

                if (nextSearchIndex < 0) {

                    nextState = 0
                    nextItem = null
                } else {

                    // With limit 2 on "a,b,c" and comma matches of length 1, the first call yields
                    // 0..0 and the second, reaching the limit, yields the rest as 2..4. counter
                    // increments only when limit is positive.
                    if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {

                        nextItem = currentStartIndex..input.lastIndex
                        // -1 marks that the final range has been produced, so the next calcNext
                        // reports done.
                        nextSearchIndex = -1
                    } else {

                        val match: Pair<Int, Int>? = nextMatch(input, nextSearchIndex)

                        if (match == null) {
                            // No match makes the tail from currentStartIndex the last range; for
                            // empty input this is the single empty range 0..-1.
                            nextItem = currentStartIndex..input.lastIndex
                            nextSearchIndex = -1
                        } else {
                            val (index: Int, length: Int) = match

                            nextItem = currentStartIndex until index
                            currentStartIndex = index + length
                            // After a zero-length match the search moves one position past it, so
                            // nextMatch is not asked again at the same index, while the next range
                            // still starts at the match.
                            nextSearchIndex = currentStartIndex + (if (length == 0) 1 else 0)
                        }
                    }

                    nextState = 1
                }
            }

            override fun next(): IntRange {
                if (nextState == -1) calcNext()
                if (nextState == 0) throw NoSuchElementException()
                val result: IntRange = nextItem as IntRange
                nextItem = null
                nextState = -1
                return result
            }

            override fun hasNext(): Boolean {
                if (nextState == -1) calcNext()
                return nextState == 1
            }
        }
    }
}
