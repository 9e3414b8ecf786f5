package org.colos.ejs.library.control.drawing2d;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Set;

/**
 * Replacement for the runtime library's set of shapes: filled ellipses of size sizeX by sizeY
 * centred at (x, y). The spring and arrow sets take its properties.
 */
public class ControlShapeSet2D extends ControlElement {
  protected final Set set = createSet();

  protected Set createSet() {
    return new Set() {
      protected void draw(Graphics2D g, double pixel, double x, double y, double sizeX, double sizeY) {
        Shape ellipse = new Ellipse2D.Double(x - sizeX / 2, y - sizeY / 2, sizeX, sizeY);
        g.setColor(fillColor);
        g.fill(ellipse);
        g.setColor(lineColor);
        g.draw(ellipse);
      }
    };
  }

  public Object getObject() {
    return set;
  }

  /**
   * Only these eight properties take effect; any other is ignored here and each element is drawn
   * as an ellipse, whereas the library's shape set also offers other styles, such as rectangles.
   */
  protected void set(String property, Object value) {
    switch (property) {
      case "numberOfElements":
        set.numberOfElements = (int) number(value);
        break;
      case "x":
        set.x = numbers(value);
        break;
      case "y":
        set.y = numbers(value);
        break;
      case "sizeX":
        set.sizeX = numbers(value);
        break;
      case "sizeY":
        set.sizeY = numbers(value);
        break;
      case "radius":
        set.radius = number(value);
        break;
      case "lineColor":
        set.lineColor = color(value);
        break;
      case "fillColor":
        set.fillColor = color(value);
        break;
    }
  }

  private static Object numbers(Object value) {
    return value instanceof double[] ? value : number(value);
  }
}
