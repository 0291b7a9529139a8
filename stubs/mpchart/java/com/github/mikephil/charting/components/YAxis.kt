// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components.YAxis): the left or right
// value axis. This chart draws no y-axis labels, so only the on/off switch is kept.
package com.github.mikephil.charting.components

class YAxis : ComponentBase()
