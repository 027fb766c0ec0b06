// Stand-in for MPAndroidChart (not served): the legend, here only switched on or off.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
