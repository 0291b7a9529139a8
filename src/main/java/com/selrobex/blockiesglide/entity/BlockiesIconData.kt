/*
 * Turns a seed string into an identicon. initialize folds the seed into a four-int state, and a
 * xorshift generator over that state then draws three colors and a mirrored size × size pattern,
 * stored row by row in imageData. Colors passed as 0 count as unset and are generated.
 */
package com.selrobex.blockiesglide.entity

import androidx.core.graphics.ColorUtils
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

class BlockiesIconData(
    private val seed: String,
    private val size: Int = DEFAULT_SIZE,
    var color: Int = 0,
    var bgColor: Int = 0,
    var spotColor: Int = 0
) {

    /**
     * Reading this before initialize throws.
     */
    lateinit var imageData: IntArray
        private set
    /**
     * Generator state, changed by seedRand and by every rand call, so the order of the draws fixes
     * the result.
     */
    private val randSeed = intArrayOf(0, 0, 0, 0)

    fun initialize() {
        seedRand(seed)
        createIcon(size)
    }

    private fun seedRand(seed: String): IntArray {
        for (i in 0 until seed.length) {
            // Shifting left by 5 and subtracting the value multiplies it by 31, wrapping on
            // overflow; for example, seed "ab" gives the state [97, 98, 0, 0].
            randSeed[i % 4] =
                (randSeed[i % 4] shl 5) - randSeed[i % 4] + seed[i].code
        }
        return randSeed
    }

    private fun createIcon(size: Int) {
        if (color.isColorInvalid()) {
            color = createColor()
        }
        if (bgColor.isColorInvalid()) {
            bgColor = createColor()
        }
        if (spotColor.isColorInvalid()) {
            spotColor = createColor()
        }
        imageData = createImageData(size)
    }

    private fun rand(): Double {
        val t = randSeed[0] xor (randSeed[0] shl 11)
        randSeed[0] = randSeed[1]
        randSeed[1] = randSeed[2]
        randSeed[2] = randSeed[3]
        randSeed[3] = randSeed[3] xor (randSeed[3] shr 19) xor (t xor (t shr 8))
        val result: Double = randSeed[3].toDouble()

        // Dividing by Int.MIN_VALUE and taking abs maps any int into [0, 1]; the result is 1 only
        // when the value is Int.MIN_VALUE.
        return abs(1 / Int.MIN_VALUE.toDouble() * result)
    }

    private fun createColor(): Int {
        // Hue is 0–359 degrees and saturation 40–100%; lightness is the sum of four draws times
        // 25, which falls in 0–100% and clusters near 50%.
        val h: Float = floor(rand() * 360).toFloat()
        val s = (rand() * 60 + 40).toFloat()
        val l = ((rand() + rand() + rand() + rand()) * 25).toFloat()
        return ColorUtils.HSLToColor(floatArrayOf(h, s / 100, l / 100))
    }

    private fun createImageData(size: Int): IntArray {
        val width = size // Only support square icons for now
        val height = size
        // For width 5, dataWidth is 3 and mirrorWidth is 2, so the row [a, b, c] becomes [a, b, c,
        // b, a].
        val dataWidth = ceil(width / 2.0).toInt()
        val mirrorWidth = width - dataWidth
        val data = ArrayList<Int>()
        for (y in 0 until height) {
            val row: ArrayList<Int> = ArrayList()
            for (x in 0 until dataWidth) {
                // Each cell is 0, 1 or 2; a cell is 2 only when the draw is at least 2/2.3, which
                // happens about 13% of the time.
                row.add(floor(rand() * 2.3).toInt())
            }
            val r: MutableList<Int> = ArrayList()
            for (i in 0 until mirrorWidth) {
                r.add(row[i])
            }
            r.reverse()
            for (i in 0 until mirrorWidth) {
                row.add(r[i])
            }
            for (i in 0 until row.size) {
                data.add(row[i])
            }
        }
        return data.toIntArray()
    }

    private fun List<Int>.toIntArray(): IntArray {
        val result = IntArray(size)
        var index = 0
        for (element in this) result[index++] = element
        return result
    }


    /**
     * Compares the current color fields, which initialize fills in when they are zero, and ignores
     * imageData.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BlockiesIconData
        if (seed != other.seed) return false
        if (size != other.size) return false
        if (color != other.color) return false
        if (bgColor != other.bgColor) return false
        if (spotColor != other.spotColor) return false
        return true
    }

    override fun hashCode(): Int {
        var result = seed.hashCode()
        result = 31 * result + size
        result = 31 * result + color
        result = 31 * result + bgColor
        result = 31 * result + spotColor
        return result
    }

    private fun Int.isColorInvalid() = this == 0

    companion object {
        const val DEFAULT_SIZE = 10
    }
}
