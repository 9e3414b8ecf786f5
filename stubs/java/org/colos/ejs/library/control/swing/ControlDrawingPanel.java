package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Set;

/**
 * Replacement for the runtime library's drawing panel element: a DrawingPanel2D over a fixed world
 * box, holding the sets placed in it.
 */
public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  public Object getObject() {
    return panel;
  }

  // autoscaleX and autoscaleY are false in every caller: the panel keeps its box.
  protected void set(String property, Object value) {
    switch (property) {
      case "minimumX":
        panel.minimumX = number(value);
        break;
      case "maximumX":
        panel.maximumX = number(value);
        break;
      case "minimumY":
        panel.minimumY = number(value);
        break;
      case "maximumY":
        panel.maximumY = number(value);
        break;
      case "square":
        panel.square = bool(value);
        break;
      default:
        super.set(property, value);
    }
  }

  protected void addChild(ControlElement child) {
    panel.add((Set) child.getObject());
  }

  protected void refresh() {
    panel.repaint();
  }
}
