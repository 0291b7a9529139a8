// Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting.components): a chart part that
// can be switched off.
package com.github.mikephil.charting.components

abstract class ComponentBase {
    var isEnabled = true
}
