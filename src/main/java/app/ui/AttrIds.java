/*
 * Holds one shared array of 27 attribute resource ids, so styled attribute values can be read
 * against a single fixed ordering.
 */
package app.ui;

/**
 * Abstract with only a static member, so it cannot be instantiated directly. Each attribute's
 * index in the typed array is its position in the list below: activeDotColor is 0 and
 * textBorderColor is 26. Inserting or reordering entries therefore shifts every later index.
 */
public abstract class AttrIds {

    // Styleable attribute ids, in the order the typed array indexes them
    public static final int[] attrIds = new int[]{
            R.attr.activeDotColor,
            R.attr.dotsSpacing,
            R.attr.dotsSize,
            R.attr.dotsCornerRadius,
            R.attr.dotsColor,
            R.attr.dotsStrokeColor,
            R.attr.dotsStrokeWidth,
            R.attr.xDots,
            R.attr.yDots,
            R.attr.dotsAppearance,
            R.attr.jumpingDashLengthXDots,
            R.attr.jumpingDashGapXDots,
            R.attr.trianglesSize,
            R.attr.circlesRadius,
            R.attr.circlesDistance,
            R.attr.triangleXTransparent,
            R.attr.rectangleXTransparent,
            R.attr.circleXTransparent,
            R.attr.isShoulder,
            R.attr.isRotationEnabled,
            R.attr.scaleType,
            R.attr.backgroundUrl,
            R.attr.lengthMax,
            R.attr.text_length,
            R.attr.textBorderWidth,
            R.attr.textBorderRadius,
            R.attr.textBorderColor
    };

}
