// Stand-in for TagTextView (com.view.text.view.TagTextView): a TextView, and addTag, which puts a tag into
// a TextView's current text as a span at the tag's position (an image tag: the image at text height
// after its left margin).
package com.view.text.view

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.view.text.config.TagConfig
import com.view.text.config.Type

class TagTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    companion object {
        @JvmStatic
        fun addTag(textView: TextView, config: TagConfig) {
            if (config.type != Type.IMAGE) return
            val image = ContextCompat.getDrawable(textView.context, config.imageResource) ?: return
            val height = textView.textSize.toInt()
            val width = if (image.intrinsicHeight > 0) image.intrinsicWidth * height / image.intrinsicHeight else height
            val tag = InsetDrawable(image, config.marginLeft, 0, 0, 0)
            tag.setBounds(0, 0, config.marginLeft + width, height)
            val position = config.position.coerceIn(0, textView.text.length)
            val text = SpannableStringBuilder(textView.text).insert(position, " ")
            text.setSpan(ImageSpan(tag, ImageSpan.ALIGN_BASELINE), position, position + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = text
        }
    }
}
