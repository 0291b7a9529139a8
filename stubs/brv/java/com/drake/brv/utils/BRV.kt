// Stand-in for BRV's global settings object (com.drake.brv.utils.BRV): the data-binding variable id that
// BindingAdapter sets to each row's model.
package com.drake.brv.utils

object BRV {
    /** Id of the data-binding variable that receives the model; -1 sets none. */
    var modelId = -1
}
