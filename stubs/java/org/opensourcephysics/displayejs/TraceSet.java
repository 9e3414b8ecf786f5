package org.opensourcephysics.displayejs;

import java.awt.Color;

import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Stand-in for the library's set of traces: one JFreeChart series a trace, in one colour.
 */
public class TraceSet {
  public final XYSeriesCollection data = new XYSeriesCollection();
  public final XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer(true, false);
  /** Skips a point equal to the trace's last one. */
  public boolean noRepeat;
  private int maximumPoints = Integer.MAX_VALUE;

  public TraceSet() {
    renderer.setAutoPopulateSeriesPaint(false);
  }

  public void setNumberOfElements(int number) {
    while (data.getSeriesCount() > number) data.removeSeries(number);
    while (data.getSeriesCount() < number) {
      XYSeries trace = new XYSeries(data.getSeriesCount(), false);
      trace.setMaximumItemCount(maximumPoints);
      data.addSeries(trace);
    }
  }

  /** At most this many points a trace: the oldest go first. */
  public void setMaximumPoints(int maximum) {
    maximumPoints = maximum;
    for (int i = 0; i < data.getSeriesCount(); i++) data.getSeries(i).setMaximumItemCount(maximum);
  }

  public void setConnected(boolean connected) {
    renderer.setDefaultLinesVisible(connected);
    renderer.setDefaultShapesVisible(!connected);
  }

  public void setColor(Color color) {
    renderer.setDefaultPaint(color);
  }

  /** Adds the point (x, y[i] times scale) to each trace i. */
  public void addPoints(double x, double[] y, double scale) {
    for (int i = 0; i < data.getSeriesCount(); i++) {
      XYSeries trace = data.getSeries(i);
      int last = trace.getItemCount() - 1;
      double value = y[i] * scale;
      if (noRepeat && last >= 0 && trace.getX(last).doubleValue() == x && trace.getY(last).doubleValue() == value) continue;
      trace.add(x, value);
    }
  }

  public void clear() {
    for (int i = 0; i < data.getSeriesCount(); i++) data.getSeries(i).clear();
  }
}
