package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/**
 * Replacement for the runtime library's slider of doubles: its title shows the value in a decimal
 * format, and with "closest" the value is the nearest tick's.
 */
public class JSliderDouble extends JSlider {
  private static final int RESOLUTION = 100000;
  private final TitledBorder label = BorderFactory.createTitledBorder("");
  private double minimum, maximum = 1, value;
  private int ticks;
  private boolean closest;
  private DecimalFormat format = new DecimalFormat("0.00");

  public JSliderDouble() {
    super(0, RESOLUTION, 0);
    setBorder(label);
    addChangeListener(e -> showValue());
  }

  public double getDoubleValue() {
    double result = minimum + (maximum - minimum) * getValue() / RESOLUTION;
    if (closest && ticks > 1) {
      double step = (maximum - minimum) / (ticks - 1);
      result = minimum + Math.round((result - minimum) / step) * step;
    }
    return result;
  }

  public void setDoubleValue(double value) {
    this.value = value;
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * RESOLUTION));
    showValue();
  }

  public void setRange(double minimum, double maximum) {
    this.minimum = minimum;
    this.maximum = maximum;
    setDoubleValue(value);
  }

  public void setTicks(int ticks) {
    this.ticks = ticks;
    setMajorTickSpacing(ticks > 1 ? RESOLUTION / (ticks - 1) : 0);
    setPaintTicks(ticks > 1);
  }

  public void setClosest(boolean closest) {
    this.closest = closest;
  }

  public void setFormat(String pattern) {
    format = new DecimalFormat(pattern);
    showValue();
  }

  private void showValue() {
    label.setTitle(format.format(getDoubleValue()));
    repaint();
  }
}
