package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

/**
 * Replacement for the runtime library's slider element: a JSliderDouble bound to its "variable".
 * Moving it sets the variable and runs the "dragaction".
 */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    // Only "dragaction" is run here, on every change of value; the library's slider also runs
    // "pressaction" when pressed and "action" when released.
    slider.addChangeListener(e -> changed("variable", slider.getDoubleValue(), "dragaction"));
  }

  public Object getObject() {
    return slider;
  }

  protected void set(String property, Object value) {
    switch (property) {
      case "variable":
        slider.setDoubleValue(number(value));
        break;
      case "minimum":
      case "maximum":
        slider.setRange(number(values.getOrDefault("minimum", 0)), number(values.getOrDefault("maximum", 1)));
        break;
      case "ticks":
        slider.setTicks((int) number(value));
        break;
      case "closest":
        slider.setClosest(bool(value));
        break;
      case "format":
        slider.setFormat(value.toString());
        break;
      case "enabled":
        slider.setEnabled(bool(value));
        break;
      default:
        super.set(property, value);
    }
  }
}
