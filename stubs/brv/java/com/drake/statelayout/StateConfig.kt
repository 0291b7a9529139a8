// Stand-in for StateLayout's global settings (com.drake.statelayout.StateConfig): the layouts every
// StateLayout shows for its states.
package com.drake.statelayout

import android.view.View
import androidx.annotation.LayoutRes

object StateConfig {
    @LayoutRes
    var emptyLayout = View.NO_ID

    @LayoutRes
    var errorLayout = View.NO_ID

    @LayoutRes
    var loadingLayout = View.NO_ID
}
