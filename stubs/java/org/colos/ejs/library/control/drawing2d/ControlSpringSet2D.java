package org.colos.ejs.library.control.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.Set;

/**
 * Replacement for the runtime library's set of springs: coils of radius "radius" from (x, y) to
 * (x+sizeX, y+sizeY).
 */
public class ControlSpringSet2D extends ControlShapeSet2D {
  private static final int TURNS = 20;

  protected Set createSet() {
    return new Set() {
      protected void draw(Graphics2D g, double pixel, double x, double y, double sizeX, double sizeY) {
        double length = Math.hypot(sizeX, sizeY);
        if (length == 0) return;
        double normalX = -sizeY / length * radius, normalY = sizeX / length * radius;
        Path2D.Double coil = new Path2D.Double();
        coil.moveTo(x, y);
        for (int i = 1; i < TURNS; i++) {
          int side = i % 2 == 0 ? -1 : 1;
          coil.lineTo(x + sizeX * i / TURNS + side * normalX, y + sizeY * i / TURNS + side * normalY);
        }
        coil.lineTo(x + sizeX, y + sizeY);
        g.setColor(lineColor);
        g.draw(coil);
      }
    };
  }
}
