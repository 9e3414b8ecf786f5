package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.TraceSet;

/**
 * Replacement for the runtime library's trace set element: at each update trace i takes the point
 * (x, y[i] times sizey). "memory", the earlier runs to keep, is not drawn by this stand-in.
 */
public class ControlTraceSet extends ControlElement {
  private final TraceSet traces = new TraceSet();

  public Object getObject() {
    return traces;
  }

  protected void set(String property, Object value) {
    switch (property) {
      case "elementnumber":
        traces.setNumberOfElements((int) number(value));
        break;
      case "maxpoints":
        traces.setMaximumPoints((int) number(value));
        break;
      case "norepeat":
        traces.noRepeat = bool(value);
        break;
      case "connected":
        traces.setConnected(bool(value));
        break;
      case "color":
        traces.setColor(color(value));
        break;
    }
  }

  protected void refresh() {
    traces.addPoints(number(values.get("x")), (double[]) values.get("y"), number(values.getOrDefault("sizey", 1)));
  }

  protected void initialize() {
    traces.clear();
  }
}
