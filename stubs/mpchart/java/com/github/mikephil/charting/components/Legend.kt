// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components.Legend): the data-set
// legend. This chart draws none, so only the on/off switch is kept.
package com.github.mikephil.charting.components

class Legend : ComponentBase()
