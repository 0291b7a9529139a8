// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components.Description): the
// chart's description text. This chart draws none, so only the on/off switch is kept.
package com.github.mikephil.charting.components

class Description : ComponentBase()
