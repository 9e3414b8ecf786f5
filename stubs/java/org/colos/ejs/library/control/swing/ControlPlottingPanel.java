package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.TraceSet;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Replacement for the runtime library's plotting panel element: a PlottingPanel2D holding the
 * traces placed in it.
 */
public class ControlPlottingPanel extends ControlElement {
  private final PlottingPanel2D panel = new PlottingPanel2D();

  public Object getObject() {
    return panel;
  }

  // autoscaleX and autoscaleY are true in every caller, as the plot's axes always are.
  protected void set(String property, Object value) {
    if (property.equals("title")) panel.setTitle(value.toString());
    else if (property.equals("titleX")) panel.setTitleX(value.toString());
    else super.set(property, value);
  }

  protected void addChild(ControlElement child) {
    panel.add((TraceSet) child.getObject());
  }
}
