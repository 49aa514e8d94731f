/*
 * Collects header name/value pairs in one flat list, with each name at an even index and its value
 * at the next odd index, and turns them into a HeaderList. add validates both parts before
 * storing, the addLenient forms store without checks, removeAll and get scan only the name slots,
 * and build copies the list into an array.
 */
package unnamed

import java.util.ArrayList

class HeadersBuilder {
    @JvmField
    val namesAndValues = ArrayList<String>(20)

    fun add(name: String, value: String) {
        HeaderChecks.checkName(name)
        HeaderChecks.checkValue(value, name)
        addLenient(name, value)
    }

    fun addLenient(line: String) {
        val index = TextOps.indexOfChar(line, ':', 1, false, 4)

        // When a separator index is found, the text before it becomes the name and the text after
        // it becomes the value. For example "Host: a" stores "Host" and, after trimming, "a".
        if (index != -1) {
            val name = line.substring(0, index)
            val value = line.substring(index + 1)
            addLenient(name, value)
        } else if (line[0] == ':') {
            val value = line.substring(1)
            addLenient("", value)
        } else {
            addLenient("", line)
        }
    }

    fun addLenient(name: String, value: String) {
        namesAndValues.add(name)
        // Only the value is trimmed; the name is stored exactly as given.
        namesAndValues.add(TextOps.trimText(value).toString())
    }

    fun removeAll(name: String) {
        var i = 0

        while (i < namesAndValues.size) {
            if (TextOps.textEquals(name, namesAndValues[i], true)) {
                namesAndValues.removeAt(i)
                namesAndValues.removeAt(i)
                // Removing a pair slides the next pair into index i, so stepping back 2 before the
                // loop's +2 leaves i in place and back-to-back matches are all removed.
                i -= 2
            }
            i += 2
        }
    }

    operator fun get(name: String): String? {
        var i = namesAndValues.size - 2
        // last is the lowest name index the downward walk may reach; when it exceeds i the loop is
        // skipped and null is returned.
        val last = ProgressionMath.lastElement(i, 0, -2)
        // Walk the name slots from the end so the latest value wins.
        if (last <= i) {
            while (true) {
                if (TextOps.textEquals(name, namesAndValues[i], true)) {
                    return namesAndValues[i + 1]
                }
                if (i == last) break
                i -= 2
            }
        }
        return null
    }

    fun build(): HeaderList {
        val `object` = namesAndValues.toTypedArray()
        return HeaderList(`object`)
    }
}
