// Stand-in for TagTextView's tag kinds (com.view.text.config.Type): an image tag.
package com.view.text.config

enum class Type {
    IMAGE
}
