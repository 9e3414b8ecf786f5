package org.colos.ejs.library.control.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.Set;

/**
 * Replacement for the runtime library's set of arrows: from (x, y) to (x+sizeX, y+sizeY), with a
 * head.
 */
public class ControlArrowSet2D extends ControlShapeSet2D {
  protected Set createSet() {
    return new Set() {
      protected void draw(Graphics2D g, double pixel, double x, double y, double sizeX, double sizeY) {
        double length = Math.hypot(sizeX, sizeY);
        if (length == 0) return;
        double head = Math.min(8 * pixel, length / 2), alongX = sizeX / length * head, alongY = sizeY / length * head;
        Path2D.Double tip = new Path2D.Double();
        tip.moveTo(x + sizeX, y + sizeY);
        tip.lineTo(x + sizeX - alongX - alongY / 2, y + sizeY - alongY + alongX / 2);
        tip.lineTo(x + sizeX - alongX + alongY / 2, y + sizeY - alongY - alongX / 2);
        tip.closePath();
        g.setColor(lineColor);
        g.draw(new Line2D.Double(x, y, x + sizeX - alongX, y + sizeY - alongY));
        g.setColor(fillColor);
        g.fill(tip);
      }
    };
  }
}
