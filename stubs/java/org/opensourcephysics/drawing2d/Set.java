package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Stand-in for the library's set of 2D elements, drawn with plain Java2D: element i is placed by
 * element i of x, y, sizeX and sizeY, each a double[] or one number for all.
 */
public abstract class Set {
  public int numberOfElements;
  public Object x = 0.0, y = 0.0, sizeX = 0.0, sizeY = 0.0;
  public double radius = 0.1;
  public Color lineColor = Color.BLACK, fillColor = Color.BLUE;

  /** Draws every element, in world coordinates; pixel is the size of one pixel there. */
  public void draw(Graphics2D g, double pixel) {
    for (int i = 0; i < numberOfElements; i++) draw(g, pixel, at(x, i), at(y, i), at(sizeX, i), at(sizeY, i));
  }

  protected abstract void draw(Graphics2D g, double pixel, double x, double y, double sizeX, double sizeY);

  private static double at(Object value, int i) {
    return value instanceof double[] ? ((double[]) value)[i] : ((Number) value).doubleValue();
  }
}
