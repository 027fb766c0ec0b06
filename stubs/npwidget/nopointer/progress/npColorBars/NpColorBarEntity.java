// Stand-in for the npWidget library (not served): one part of a colour bar. Made from two colours it is a gradient
// part of equal share; made from a colour and a number (NpColorType.TYPE_DATA) it is a part of that length.
package npwidget.nopointer.progress.npColorBars;

public class NpColorBarEntity {
    private final int startColor, endColor;
    private final float value;

    public NpColorBarEntity(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.value = endColor;
    }

    public NpColorBarEntity(int color, float value) {
        this.startColor = color;
        this.endColor = color;
        this.value = value;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }

    public float getValue() {
        return value;
    }
}
